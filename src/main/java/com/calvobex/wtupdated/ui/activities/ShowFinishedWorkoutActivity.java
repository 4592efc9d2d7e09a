/*
 * Shows one finished workout: its date, duration, steps, calories, distance, average speed and
 * recorded route. onCreate binds views and injects dependencies, then loadWorkout fetches the
 * workout by the id in the launch intent and fills the views using the unit settings, while
 * initMap requests the map asynchronously. RouteCallbackHandler draws the route on routeMap, or
 * parks it in pendingRoutes for onMapReady if the map is not ready. A banner ad is created up
 * front and loaded only when the billing query's answer allows it.
 */
package com.calvobex.wtupdated.ui.activities;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.calvobex.wtupdated.BaseApplication;
import com.calvobex.wtupdated.R;
import com.calvobex.wtupdated.ads.AdFactory;
import com.calvobex.wtupdated.ads.BannerAd;
import com.calvobex.wtupdated.prefs.PreferencesManager;
import com.calvobex.wtupdated.prefs.UnitSettings;
import com.calvobex.wtupdated.map.MapHelper;
import com.calvobex.wtupdated.steps.file.StepFileLoader;
import com.calvobex.wtupdated.steps.units.DurationUnit;
import com.calvobex.wtupdated.steps.units.UnitFactory;
import com.calvobex.wtupdated.steps.units.UnitFormatter;
import com.calvobex.wtupdated.model.GeoLocation;
import com.calvobex.wtupdated.room.FinishedWorkoutEntity;
import com.calvobex.wtupdated.room.WorkoutRepository;
import com.calvobex.wtupdated.ui.components.OvalRectDistanceView;
import com.calvobex.wtupdated.util.AnalyticsHelper;
import com.calvobex.wtupdated.util.TimeUtils;

import i.a.a.a.f_2;
import i.a.a.a.m;
import i.a.a.a.w;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ShowFinishedWorkoutActivity extends AppCompatActivity
{
    static
    {
        // Lets AppCompat inflate vector drawables from resources. It sits in a static block so the
        // setting is in place before any instance of this class creates views.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.steps)
    TextView tvSteps;
    @BindView(R.id.vNotApplicable)
    View vNotApplicable;
    @BindView(R.id.viewCalories)
    View tvViewCalories;
    @BindView(R.id.vNotApplicableCalories)
    View vNotApplicableCalories;

    @BindView(R.id.duration)
    TextView duration;
    @BindView(R.id.speed)
    TextView speed;
    @BindView(R.id.distanceView)
    OvalRectDistanceView ordView;
    @BindView(R.id.tvCalories)
    TextView tvCalories;
    @BindView(R.id.tvSpeedUnits)
    TextView tvSpeedUnits;

    /**
     * The injected fields are package-private so the injector in this package can assign them.
     * They must be set before loadWorkout runs.
     */
    AdFactory adProvider;
    private BannerAd bannerAds;
    WorkoutRepository workoutDao;
    f_2 billing;
    FinishedWorkoutEntity workout;
    PreferencesManager profileStore;
    /**
     * Stays null until onMapReady. RouteCallbackHandler checks it to decide between drawing now
     * and deferring.
     */
    MapHelper routeMap;
    /**
     * A route read before the map was ready; onMapReady draws it.
     */
    Map<Integer, List<GeoLocation>> pendingRoutes;

    @SuppressLint("CheckResult")
    private void loadWorkout()
    {
        // The launch intent must carry a selectedItemId extra, and the workout is looked up by
        // image name using that value.
        String selectedItemId = getIntent().getExtras().getString("selectedItemId");
        workoutDao.getWorkoutByImageName(selectedItemId)
          .subscribe((finishedWorkout, throwable) ->
          {
              workout = finishedWorkout;
              UnitSettings unitSettings = profileStore.getUnitSettings();
              UnitFormatter distanceFormat =
                UnitFactory.distanceUnitOf(unitSettings.getDistanceUnits());
              UnitFormatter speedFormat =
                UnitFactory.speedUnitOf(unitSettings.getSpeedUnits());
              date.setText(TimeUtils.formatDayAndTime(workout.date));
              duration.setText(DurationUnit.TIME.format(workout.time));
              int steps = workout.steps;
              // A negative step count means no steps were recorded, so the number is hidden and
              // the not-applicable view is shown instead. A count of 0 is still printed as 0.
              if (steps > -1)
              {
                  tvSteps.setText(String.format(Locale.getDefault(), "%d", steps));
              }
              else
              {
                  tvSteps.setVisibility(View.INVISIBLE);
                  vNotApplicable.setVisibility(View.VISIBLE);
              }
              int calories = workout.calories;
              // Calories follow the same rule, but hide the whole calories view rather than only
              // its text.
              if (calories > -1)
              {
                  tvCalories.setText(String.format(Locale.getDefault(), "%d", calories));
              }
              else
              {
                  tvViewCalories.setVisibility(View.INVISIBLE);
                  vNotApplicableCalories.setVisibility(View.VISIBLE);
              }
              // When the factory returns no formatter for the chosen unit, that distance or speed
              // view keeps its layout text.
              if (distanceFormat != null)
              {
                  ordView.setValue(distanceFormat.format(workout.distance));
                  ordView.setUnits(distanceFormat.getLabel(this));
              }
              if (speedFormat != null)
              {
                  speed.setText(speedFormat.format(workout.averageSpeed));
                  tvSpeedUnits.setText(speedFormat.getLabel(this));
              }
              new StepFileLoader(this, new RouteCallbackHandler(this), workout.imageName)
                .execute();
          });

        // The banner is created before the billing query starts, so the query's callback finds it
        // already assigned.
        bannerAds = adProvider.createBanner(findViewById(R.id.adView), "Banner_Finished");

        // don't load ad if user has purchased it for no ads.
        m billingClient = m.c(this, billing);
        billingClient.f();
        w.d_2 queryRequest2 = w.d_2.b();
        queryRequest2.d();
        // The banner loads only at the end of this callback. The callback returns early unless the
        // inapp result passes its first check and fails the advert_free check.
        billingClient.d(queryRequest2, new w.a_2()
        {
            @Override
            public void a(w.c_2 result2)
            {
                w.b_2 inAppProduct = result2.e("inapp");
                if (!inAppProduct.b) { return; }
                if (inAppProduct.c("advert_free"))
                {
                    return;
                }
                bannerAds.load();
            }
        });
    }


    /**
     * Walks the routes in map order and returns the first point of the first route that has
     * points, or null when all routes are empty. For example, {1: [], 2: [a, b]} gives a.
     */
    final GeoLocation firstRoutePoint(Map<Integer, List<GeoLocation>> routes)
    {
        for (Map.Entry<Integer, List<GeoLocation>> entry : routes.entrySet())
        {
            final List<GeoLocation> route = entry.getValue();
            if (route.size() > 0)
            {
                return route.get(0);
            }
        }
        return null;
    }


    /**
     * Looks only at the final entry in iteration order and returns its last point, or null if that
     * entry is empty. For example, {1: [a, b], 2: [c]} gives c. RouteCallbackHandler passes only
     * non-empty routes, so there the result is the end of the last route.
     */
    final GeoLocation lastRoutePoint(Map<Integer, List<GeoLocation>> routes)
    {
        int count = 0;
        int length = routes.size();
        for (Map.Entry<Integer, List<GeoLocation>> entry : routes.entrySet())
        {
            final List<GeoLocation> route = entry.getValue();
            if (count == length - 1 && route.size() > 0)
            {
                return route.get(route.size() - 1);
            }
            count++;
        }
        return null;
    }


    private void bindViews()
    {
        // Views must be bound and dependencies injected before setupToolbar and loadWorkout use
        // them.
        ButterKnife.bind(this);
        BaseApplication.getComponent().injectShowFinishedWorkoutActivity(this);
    }

    private void initMap()
    {
        SupportMapFragment mapFragment =
          (SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(new OnMapReadyCallback()
        {
            @Override
            public void onMapReady(GoogleMap baseMap)
            {
                routeMap = new MapHelper(baseMap);
                routeMap.setupMap(ShowFinishedWorkoutActivity.this);
                // Covers routes that arrived while routeMap was still null. Replaying them through
                // a fresh handler draws them now that the map exists.
                if (pendingRoutes != null)
                {
                    new RouteCallbackHandler(ShowFinishedWorkoutActivity.this).onLoaded(pendingRoutes);
                }
            }
        });
    }

    private void setupToolbar()
    {
        toolbar.setTitle(R.string.finished_details_title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The back arrow is tinted white and set as the up indicator. If either the drawable or
        // the action bar is missing, the default indicator stays.
        Drawable backArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);

        if (backArrow != null)
        {
            backArrow.setColorFilter(
              getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);
            if (getSupportActionBar() != null)
            {
                getSupportActionBar().setHomeAsUpIndicator(backArrow);
            }
        }
    }


    // region Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finished_workout);
        bindViews();
        setupToolbar();
        // loadWorkout starts before initMap, but either asynchronous callback may finish first.
        // pendingRoutes handles the case where routes arrive before the map.
        loadWorkout();
        initMap();
        AnalyticsHelper.logScreenView(this);
    }
    // endregion


    // region menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        final int i = item.getItemId();
        // The toolbar's up arrow closes this screen rather than navigating to a parent.
        if (i == android.R.id.home)
        {
            finish();
            return true;
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }
    }
    // endregion
}
