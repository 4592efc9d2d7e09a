/*
 * Builds and holds the app's object graph by hand, in the shape Dagger generates. A Builder
 * collects the modules, and the private constructor runs initialize once to wrap each module's
 * provider in DoubleCheck. The public Injector methods then copy those cached instances into
 * activities and fragments. DoubleCheck creates each object on its first get() and reuses it
 * afterwards, so every target injected by one component shares the same analytics, preferences,
 * repository and other instances. Create the component through builder(), set an AppModule, then
 * call the inject method that matches the screen being created.
 */
package com.calvobex.wtupdated.di;

import android.content.Context;

import com.calvobex.wtupdated.di.module.AdModule;
import com.calvobex.wtupdated.di.module.AnalyticsModule;
import com.calvobex.wtupdated.di.module.AppModule;
import com.calvobex.wtupdated.di.module.BillingModule;
import com.calvobex.wtupdated.di.module.ContextModule;
import com.calvobex.wtupdated.di.module.LocationModule;
import com.calvobex.wtupdated.di.module.NavigatorModule;
import com.calvobex.wtupdated.di.module.PreferencesModule;
import com.calvobex.wtupdated.di.module.RepositoryModule;
import com.calvobex.wtupdated.di.module.ServicesModule;
import com.calvobex.wtupdated.di.module.StepsModule;
import com.calvobex.wtupdated.di.module.WorkoutModule;
import com.calvobex.wtupdated.di.module.LocationRepositoryModule;
import com.calvobex.wtupdated.steps.StepPreferences;
import com.calvobex.wtupdated.core.FragmentNavigator;
import com.calvobex.wtupdated.core.LocationProvider;
import com.calvobex.wtupdated.ads.AdFactory;
import com.calvobex.wtupdated.analytics.Analytics;
import com.calvobex.wtupdated.db.RepositoryProvider;
import com.calvobex.wtupdated.prefs.PreferencesManager;
import com.calvobex.wtupdated.room.WorkoutRepository;
import com.calvobex.wtupdated.room.LocationRepository;
import com.calvobex.wtupdated.ui.activities.MainActivity;
import com.calvobex.wtupdated.ui.activities.MainActivityInjector;
import com.calvobex.wtupdated.ui.activities.ShowFinishedWorkoutActivity;
import com.calvobex.wtupdated.ui.activities.ShowFinishedWorkoutInjector;
import com.calvobex.wtupdated.ui.fragments.ChartsFragment;
import com.calvobex.wtupdated.ui.fragments.ChartsFragmentInjector;
import com.calvobex.wtupdated.ui.fragments.FinishedWorkoutsFragment;
import com.calvobex.wtupdated.ui.fragments.FinishedWorkoutsFragmentInjector;
import com.calvobex.wtupdated.ui.fragments.SettingsFragment;
import com.calvobex.wtupdated.ui.fragments.SettingsFragmentInjector;
import com.calvobex.wtupdated.ui.fragments.TrackWorkoutFragment;
import com.calvobex.wtupdated.ui.fragments.TrackWorkoutFragmentInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import i.a.a.a.f_2;
import javax.inject.Provider;

public final class AppComponentImpl implements Injector {
    /**
     * Every Provider field is filled once by initialize and never reassigned afterwards. Calling
     * get() creates the object lazily on first use and returns that same instance on each later
     * call.
     */
    private Provider<FragmentNavigator> navigator;

    private Provider<Analytics> analytics;

    private Provider<AdFactory> adFactory;

    /**
     * Only the two activities receive this f_2 instance; no fragment inject helper reads it.
     */
    private Provider<f_2> billing;

    private Provider<PreferencesManager> preferences;

    private Provider<StepPreferences> userPreferences;

    private Provider<LocationProvider> locationProvider;

    private Provider<WorkoutRepository> workoutDao;

    private Provider<LocationRepository> locationRepository;

    /**
     * Read by the analytics, ad, preferences, billing, step and location providers in initialize,
     * so it must be assigned before any of those six.
     */
    private Provider<Context> context;

    private Provider<RepositoryProvider> repositoryProvider;

    /**
     * Private, so a component can only come from Builder.build after its checks have passed.
     */
    private AppComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each module call receives a field's value at that moment. context must be
     * assigned before analytics, and analytics before adFactory; placing a dependent call above
     * them would hand the module a null provider. The navigator, workout, repository-provider and
     * location-repository calls take only servicesModule and do not depend on the order.
     */
    private void initialize(final Builder builder) {
        this.navigator = DoubleCheck.provider(NavigatorModule.provideNavigator(builder.servicesModule));
        this.context = DoubleCheck.provider(ContextModule.provideContext(builder.appModule));
        this.analytics = DoubleCheck.provider(AnalyticsModule.provideAnalytics(builder.servicesModule, context));
        this.adFactory = DoubleCheck.provider(AdModule.provideAdFactory(builder.servicesModule, context, analytics));
        this.workoutDao = DoubleCheck.provider(WorkoutModule.provideWorkoutRepository(builder.servicesModule));
        this.preferences = DoubleCheck.provider(PreferencesModule.providePreferences(builder.servicesModule, context));
        this.billing = DoubleCheck.provider(BillingModule.provideBilling(builder.servicesModule, context));
        this.userPreferences = DoubleCheck.provider(StepsModule.provideStepPreferences(builder.servicesModule, context));
        this.locationProvider = DoubleCheck.provider(LocationModule.provideLocationProvider(builder.servicesModule, context));
        this.repositoryProvider = DoubleCheck.provider(RepositoryModule.provideRepositoryProvider(builder.servicesModule));
        this.locationRepository = DoubleCheck.provider(LocationRepositoryModule.provideLocationRepository(builder.servicesModule));
    }

    /**
     * Each injection helper calls get() on the shared providers, so the first screen injected
     * triggers creation of those objects. Here the PreferencesManager goes in through
     * injectDataProvider.
     */
    private ChartsFragment injectChartsMembers(ChartsFragment instance) {
        ChartsFragmentInjector.injectAnalytics(instance, analytics.get());
        ChartsFragmentInjector.injectDataProvider(instance, preferences.get());
        ChartsFragmentInjector.injectWorkoutRepository(instance, workoutDao.get());
        return instance;
    }

    private FinishedWorkoutsFragment injectFinishedWorkoutsMembers(FinishedWorkoutsFragment instance) {
        FinishedWorkoutsFragmentInjector.injectDataProvider(instance, preferences.get());
        FinishedWorkoutsFragmentInjector.injectWorkoutRepository(instance, workoutDao.get());
        return instance;
    }

    /**
     * MainActivity takes six instances and is the only target that receives the navigator.
     */
    private MainActivity injectMainMembers(MainActivity instance) {
        MainActivityInjector.injectNavigator(instance, navigator.get());
        MainActivityInjector.injectAdManager(instance, adFactory.get());
        MainActivityInjector.injectAnalytics(instance, analytics.get());
        MainActivityInjector.injectPreferences(instance, preferences.get());
        MainActivityInjector.injectBillingListener(instance, billing.get());
        MainActivityInjector.injectWorkoutRepository(instance, workoutDao.get());
        return instance;
    }

    private SettingsFragment injectSettingsMembers(SettingsFragment instance) {
        SettingsFragmentInjector.injectPreferences(instance, preferences.get());
        return instance;
    }

    /**
     * Takes the same set as MainActivity minus navigator and analytics; the PreferencesManager is
     * passed to injectProfileStore.
     */
    private ShowFinishedWorkoutActivity injectShowFinishedMembers(ShowFinishedWorkoutActivity instance) {
        ShowFinishedWorkoutInjector.injectProfileStore(instance, preferences.get());
        ShowFinishedWorkoutInjector.injectAdProvider(instance, adFactory.get());
        ShowFinishedWorkoutInjector.injectBilling(instance, billing.get());
        ShowFinishedWorkoutInjector.injectWorkoutDao(instance, workoutDao.get());
        return instance;
    }

    /**
     * The widest injection: eight of the eleven providers, everything except navigator, billing
     * and context. The StepPreferences instance goes in through injectStepCounter and the
     * PreferencesManager through injectWorkoutTracker.
     */
    private TrackWorkoutFragment injectTrackWorkoutMembers(TrackWorkoutFragment instance) {
        TrackWorkoutFragmentInjector.injectAnalytics(instance, analytics.get());
        TrackWorkoutFragmentInjector.injectWorkoutTracker(instance, preferences.get());
        TrackWorkoutFragmentInjector.injectStepCounter(instance, userPreferences.get());
        TrackWorkoutFragmentInjector.injectAdFactory(instance, adFactory.get());
        TrackWorkoutFragmentInjector.injectLastLocationProvider(instance, locationProvider.get());
        TrackWorkoutFragmentInjector.injectRepositoryProvider(instance, repositoryProvider.get());
        TrackWorkoutFragmentInjector.injectWorkoutDao(instance, workoutDao.get());
        TrackWorkoutFragmentInjector.injectLocationRepository(instance, locationRepository.get());
        return instance;
    }

    /**
     * The public Injector methods only delegate to the private helpers and drop the returned
     * instance. The target is filled in place, so it must already exist when passed in.
     */
    @Override
    public void injectMainActivity(MainActivity target) {
        injectMainMembers(target);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment target) {
        injectSettingsMembers(target);
    }

    @Override
    public void injectChartsFragment(ChartsFragment target) {
        injectChartsMembers(target);
    }

    @Override
    public void injectTrackWorkoutFragment(TrackWorkoutFragment target) {
        injectTrackWorkoutMembers(target);
    }

    @Override
    public void injectFinishedWorkoutsFragment(FinishedWorkoutsFragment target) {
        injectFinishedWorkoutsMembers(target);
    }

    @Override
    public void injectShowFinishedWorkoutActivity(ShowFinishedWorkoutActivity target) {
        injectShowFinishedMembers(target);
    }

    /**
     * Collects the modules before the component exists. Each build call creates a new
     * AppComponentImpl, so each component gets its own DoubleCheck caches and therefore its own
     * set of shared instances.
     */
    public static final class Builder {
        private ServicesModule servicesModule;

        private AppModule appModule;

        private Builder() {
        }

        public Builder setAppModule(AppModule appModule) {
            // Preconditions.checkNotNull throws NullPointerException on null, so a null AppModule
            // fails here rather than at build.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Injector build() {
            // servicesModule is optional: when unset, a default ServicesModule is created.
            if (servicesModule == null) {
                this.servicesModule = new ServicesModule();
            }
            // AppModule has no default; calling build without setAppModule throws
            // IllegalStateException naming the class.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl(this);
        }
    }
}
