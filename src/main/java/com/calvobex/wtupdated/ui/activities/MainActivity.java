/*
 * Hosts the navigation drawer and the fragments it switches between, and handles selecting,
 * deleting and renaming finished workouts in a list that a fragment hands over through
 * scrollToPosition. Startup runs in stages: onCreate checks Play services, whose outcome arrives
 * in onActivityResult under code 10101; that leads either to a profile screen (code 10111) or to
 * setupContent, which injects dependencies, creates ads and billing, wires the drawer and, 500 ms
 * later, shows the first fragment. Deletion runs through UndoHelper and ends in onActionConfirmed,
 * which removes the stored row and its image file.
 */
package com.calvobex.wtupdated.ui.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.navigation.NavigationView;
import com.calvobex.wtupdated.BaseApplication;
import com.calvobex.wtupdated.R;
import com.calvobex.wtupdated.core.FragmentNavigator;
import com.calvobex.wtupdated.ads.AdFactory;
import com.calvobex.wtupdated.ads.BannerAd;
import com.calvobex.wtupdated.ads.InterstitialAd;
import com.calvobex.wtupdated.analytics.Analytics;
import com.calvobex.wtupdated.prefs.PreferencesManager;
import com.calvobex.wtupdated.room.FinishedWorkoutEntity;
import com.calvobex.wtupdated.room.WorkoutRepository;
import com.calvobex.wtupdated.ui.fragments.ChartsFragment;
import com.calvobex.wtupdated.ui.fragments.FinishedWorkoutsFragment;
import com.calvobex.wtupdated.ui.fragments.RemoveAdvertisementFragment;
import com.calvobex.wtupdated.ui.fragments.SettingsFragment;
import com.calvobex.wtupdated.ui.fragments.TitledLayoutFragment;
import com.calvobex.wtupdated.ui.fragments.TrackWorkoutFragment;
import com.calvobex.wtupdated.ui.fragments.advert.AdvertisementHost;
import com.calvobex.wtupdated.ui.fragments.picker.item.WorkoutItem;
import com.calvobex.wtupdated.util.AnalyticsHelper;
import com.calvobex.wtupdated.bus.LanguageChangedEvent;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.Payload;
import eu.davidea.flexibleadapter.helpers.ActionModeHelper;
import eu.davidea.flexibleadapter.helpers.UndoHelper;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import i.a.a.a.f0;
import i.a.a.a.f_2;
import i.a.a.a.m;
import i.a.a.a.r;
import i.a.a.a.w;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends AppCompatActivity implements AdvertisementHost, NavigationView.OnNavigationItemSelectedListener,
        FinishedWorkoutsFragment.FragmentInteractionListener, FlexibleAdapter.OnItemLongClickListener, FlexibleAdapter.OnItemClickListener,
        ActionMode.Callback, UndoHelper.OnActionListener {

    /**
     * Set only by injectMainActivity in bindViews, which runs from setupContent after the startup
     * checks; until then every injected field is null, which is why onBackPressed tests navigator.
     */
    @Inject
    WorkoutRepository workoutRepository;

    @Inject
    FragmentNavigator navigator;

    @Inject
    Analytics analytics;
    @Inject
    PreferencesManager preferences;
    @Inject
    AdFactory adManager;
    @Inject
    f_2 billingListener;

    /**
     * These views must exist in activity_main; they are bound in onCreate and again in bindViews.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.errorMessage)
    TextView errorMessage;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.navView)
    NavigationView navigationView;

    /**
     * Null until initServices, so onActivityResult and the connectivity receiver check it before
     * use.
     */
    private i.a.a.a.a_2 billingClient;
    /**
     * adapter and recyclerView come from scrollToPosition; they and actionMode stay null until
     * that call.
     */
    private FlexibleAdapter<AbstractFlexibleItem> adapter;
    private ActionModeHelper actionMode;
    private RecyclerView recyclerView;

    private BannerAd bannerAd;
    private InterstitialAd interstitialAd;

    /**
     * onNavigationItemSelected compares against this to ignore a repeat tap.
     */
    private int selectedPosition = 0;
    /**
     * Starts true and only the purchase query callback in refreshPurchases sets it false, so no
     * interstitial shows before that query has answered.
     */
    boolean skipInterstitial = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        AnalyticsHelper.initActivity(this);
        // On success this reaches setupContent through onActivityResult; otherwise setup waits for
        // the error dialog's result.
        checkPlayServices();

        // Menu indexes 0 to 4 must match the positions in createFragment and the selectedPosition
        // values set in onNavigationItemSelected.
        navigationView.getMenu().getItem(0).setChecked(true);
        navigationView.getMenu().getItem(0).setTitle(R.string.menu_item_track_workout);
        navigationView.getMenu().getItem(1).setTitle(R.string.menu_item_completed_workouts);
        navigationView.getMenu().getItem(2).setTitle(R.string.menu_item_charts);
        navigationView.getMenu().getItem(3).setTitle(R.string.menu_item_remove_advertisement);
        navigationView.getMenu().getItem(4).setTitle(R.string.menu_item_settings);

        // Each choice logs one event named RateApp_, the app version, then _Yes, _Later or _No.
        com.kobakei.ratethisapp.RateThisApp.setCallback(new com.kobakei.ratethisapp.RateThisApp.Callback() {
            @Override
            public void onYesClicked() {
                analytics.logEvent("RateApp_" + AnalyticsHelper.getAppVersion(MainActivity.this) + "_Yes");
            }

            @Override
            public void onCancelClicked() {
                analytics.logEvent("RateApp_" + AnalyticsHelper.getAppVersion(MainActivity.this) + "_Later");
            }

            @Override
            public void onNoClicked() {
                analytics.logEvent("RateApp_" + AnalyticsHelper.getAppVersion(MainActivity.this) + "_No");
            }
        });
    }

    @Override
    public void showInterstitial() {
        if (!skipInterstitial) {
            interstitialAd.show(this);
        }
    }

    /**
     * Drawer selections use showFragment; only the default fragment goes through replaceFragment.
     */
    private void showFragment(TitledLayoutFragment fragment) {
        navigator.showFragment(fragment, this, R.id.fragmentContainer);
    }

    private void replaceFragment(TitledLayoutFragment fragment) {
        navigator.replaceFragment(fragment, this, R.id.fragmentContainer);
    }

    /**
     * Offline, the remove-advert item is hidden and no query is sent. Online, the callback decides
     * whether to reveal that item, allow interstitials and load the banner, so bannerAd must
     * already exist; initServices creates it first. The connectivity receiver calls this again on
     * each change.
     */
    private void refreshPurchases() {
        if (!isOnline(this)) {
            NavigationView n_view = navigationView;
            n_view.getMenu().findItem(R.id.fragment_remove_advert).setVisible(false);
            return;
        }
        m billingHelper = billingClient;
        w.d_2 request = w.d_2.b();
        request.d();
        billingHelper.d(request, result -> {
            w.b_2 subscriptions = result.e("inapp");
            boolean hasPurchases = subscriptions.b;
            boolean noAds = subscriptions.c("" + "advert_free");

            // Later online queries never undo these changes; only the offline path hides the item
            // again.
            if (hasPurchases && !noAds) {
                navigationView.getMenu().findItem(R.id.fragment_remove_advert).setVisible(true);
                skipInterstitial = false;
                bannerAd.load();
            }

        });
        Log.d("WORK_MANAGER", md5Hex(Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID)).toUpperCase());
    }

    /**
     * The error dialog and the success path both use request code 10101, so the outcome always
     * lands in the same branch of onActivityResult; on success that method is called directly with
     * RESULT_OK. If the error can't be resolved or no dialog appears, only a toast is shown and
     * setup does not continue.
     */
    private void checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int result = apiAvailability.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            final int PLAY_SERVICES_RESOLUTION_REQUEST = 10101;
            if (!apiAvailability.isUserResolvableError(result) || !apiAvailability.showErrorDialogFragment(this, result, PLAY_SERVICES_RESOLUTION_REQUEST)) {
                Toast.makeText(this, apiAvailability.getErrorString(result), Toast.LENGTH_LONG).show();
            }
            return;
        }
        onActivityResult(10101, Activity.RESULT_OK, null);
    }

    /**
     * Each call builds a new fragment; a position outside 0 to 4 gives null, which selectFragment
     * skips.
     */
    private TitledLayoutFragment createFragment(int position) {
        TitledLayoutFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new TrackWorkoutFragment();
                break;
            case 1:
                fragment = new FinishedWorkoutsFragment();
                break;
            case 2:
                fragment = new ChartsFragment();
                break;
            case 3:
                fragment = new RemoveAdvertisementFragment();
                break;
            case 4:
                fragment = new SettingsFragment();
                break;
            default:
                break;
        }
        return fragment;
    }

    /**
     * Order matters: both ads exist before refreshPurchases, whose callback loads bannerAd.
     * onInitComplete runs as soon as refreshPurchases returns, whether or not its purchase
     * callback has run yet.
     */
    private void initServices(Runnable onInitComplete) {
        bannerAd = adManager.createBanner(findViewById(R.id.adView), "Banner_Main");
        interstitialAd = adManager.createInterstitial("Interstitial_shoved");
        billingClient = m.c(this, billingListener);
        billingClient.f();
        refreshPurchases();
        onInitComplete.run();
    }

    /**
     * Shows the toolbar and hides the error text; the first fragment appears only after the 500 ms
     * delay below.
     */
    private void setupContent() {
        toolbar.setVisibility(View.VISIBLE);
        errorMessage.setVisibility(View.GONE);
        bindViews();

        initServices(() -> {
            setupDrawer();
            trackAppOpen();
        });
        // The default fragment is always shown first. If the intent has SETTINGS_LANGUAGE true, as
        // onEvent sets after a language change, settings (position 4) is then shown over it and
        // checked in the drawer.
        new Handler().postDelayed(() -> {

            Bundle extra = getIntent().getExtras();
            showDefaultFragment();
            if (extra != null) {

                if (extra.getBoolean("SETTINGS_LANGUAGE", false)) {
                    if (drawerLayout != null) {
                        selectedPosition = 4;
                        selectFragment(selectedPosition);
                        navigationView.getMenu().getItem(selectedPosition).setChecked(true);
                    }
                }
            }
        }, 500);
    }

    /**
     * syncState matches the toolbar toggle icon to the drawer's current state; item taps then
     * reach onNavigationItemSelected.
     */
    private void setupDrawer() {
        androidx.appcompat.app.ActionBarDrawerToggle actionBarDrawerToggle = new androidx.appcompat.app.ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);

        DrawerLayout.DrawerListener toggle = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        };

        drawerLayout.addDrawerListener(toggle);
    }

    /**
     * Must run before initServices and trackAppOpen, which use adManager, analytics and navigator.
     */
    private void bindViews() {
        ButterKnife.bind(this);
        BaseApplication.getAppComponent().injectMainActivity(this);
        setSupportActionBar(toolbar);
    }

    /**
     * Each time navigator calls this listener with a fragment, the toolbar shows that fragment's
     * title.
     */
    private void trackAppOpen() {
        navigator.setListener(f -> setToolbarTitle(f.getTitle(this)));

        analytics.logEvent("App_is_opened", "Version: " + AnalyticsHelper.getAppVersion(this));
    }

    /**
     * The title override uses the one-item text for a count of 1 and the many-item text otherwise,
     * for example for 3.
     */
    private void startActionMode(int position) {
        actionMode = new ActionModeHelper(adapter, R.menu.activity_menu_context, this) {
            @Override
            public void updateContextTitle(int count) {
                if (mActionMode != null) {
                    mActionMode.setTitle((count == 1) ?
                            getString(R.string.action_selected_one, Integer.toString(count)) :
                            getString(R.string.action_selected_many, Integer.toString(count)));
                }
            }
        };

        actionMode.withDefaultMode(position);
        actionMode.disableDragOnActionMode(true);
        actionMode.disableSwipeOnActionMode(true);
    }

    /**
     * Hashes the message bytes in the platform default charset and writes each of the 16 digest
     * bytes as two lowercase hex digits: & 0xFF turns -1 into 255, giving ff, and the loop pads a
     * to 0a, so a successful result has 32 characters. If MD5 is unavailable it logs and returns
     * an empty string.
     */
    public static String md5Hex(String message) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(message.getBytes());
            byte[] b = md.digest();
            StringBuffer buf = new StringBuffer();

            for (int i = 0; i < b.length; i++) {
                String s = Integer.toHexString(b[i] & 0xFF);
                while (s.length() < 2) {
                    s = "0" + s;
                }
                buf.append(s);
            }
            return buf.toString();

        } catch (NoSuchAlgorithmException e) {
            Log.d("WORK_MANAGER", e.getLocalizedMessage());
        }
        return "";
    }

    /**
     * No active network counts as offline.
     */
    public boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    private void selectFragment(int position) {
        TitledLayoutFragment fragment = createFragment(position);
        if (fragment != null) {
            showFragment(fragment);
        }
    }

    /**
     * Position 0 always gives a fragment, so replaceFragment never gets null.
     */
    public void showDefaultFragment() {
        TitledLayoutFragment fragment = createFragment(0);
        replaceFragment(fragment);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int previouslySelected = selectedPosition;
        int id = menuItem.getItemId();
        if (id == R.id.fragment_track_workout) {
            selectedPosition = 0;
        } else if (id == R.id.fragment_finished_workouts) {
            selectedPosition = 1;
        } else if (id == R.id.fragment_show_charts) {
            selectedPosition = 2;
        } else if (id == R.id.fragment_remove_advert) {
            selectedPosition = 3;
        } else if (id == R.id.fragment_settings) {
            selectedPosition = 4;
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        if (previouslySelected == selectedPosition) {
            return false;
        }
        menuItem.setChecked(true);
        // The task reads selectedPosition when it fires, so two taps within 350 ms both show the
        // later choice.
        new Handler().postDelayed(() -> {
            selectFragment(selectedPosition);
        }, 350);
        return true;
    }

    @Override
    public void scrollToPosition(RecyclerView recyclerView, int position) {
        this.recyclerView = recyclerView;
        // Unchecked cast: the adapter must hold AbstractFlexibleItem items. The action-mode callbacks below
        // need both fields.
        adapter = (FlexibleAdapter<AbstractFlexibleItem>) recyclerView.getAdapter();
        startActionMode(position);
    }

    @Override
    public boolean onItemClick(View view, int position) {
        AbstractFlexibleItem adapterItem = adapter.getItem(position);
        // While actionMode is set and getMode() is non-zero, clicks go to the action mode instead of
        // opening a workout.
        if (adapter.getMode() != 0 && actionMode != null) {
            return actionMode.onClick(position);
        } else if (adapterItem instanceof WorkoutItem) {
            FinishedWorkoutEntity workout = ((WorkoutItem) adapterItem).getEntry();
            Intent showFinishedWorkout = new Intent(MainActivity.this, ShowFinishedWorkoutActivity.class);
            showFinishedWorkout.putExtra("selectedItemId", workout.imageName);
            startActivity(showFinishedWorkout);
        }
        return false;
    }

    @Override
    public void onActionCanceled(int type, List<Integer> positions) {
        if (type == 1) {
            for (int i : positions) {
                adapter.notifyItemChanged(i);
            }
        } else if (type == 0) {
            adapter.restoreDeletedItems();
            if (adapter.isRestoreWithSelection()) {
                actionMode.restoreSelection(this);
            }
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        if (AnalyticsHelper.isMarshmallowOrAbove()) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark, getTheme()));
        } else if (AnalyticsHelper.isLollipopOrAbove()) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    @Override
    public void onItemLongClick(int position) {
        actionMode.onLongClick(this, position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (billingClient != null) {
            billingClient.p(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10101) {
            if (resultCode == Activity.RESULT_OK) {
                // A new PreferencesManager is made here because the injected one is not set until
                // setupContent.
                if (!new PreferencesManager(getApplicationContext()).isProfileSet()) {
                    startActivityForResult(new Intent(this, SelectGenderActivity.class), 10111);
                } else {
                    setupContent();
                }
            } else {
                finish();
            }
        } else if (requestCode == 10111) {
            if (resultCode == Activity.RESULT_OK) {
                setupContent();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (navigator == null) {
            super.onBackPressed();
            return;
        }
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (actionMode != null && actionMode.destroyActionModeIfCanBeDestroyed()) {
            // the action mode consumed the back press
            ;
        } else if (!navigator.goBack(this)) {
            super.onBackPressed();
        } else {

            selectedPosition = 0;
            navigationView.getMenu().getItem(0).setChecked(true);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Each connectivity change after initServices queries purchases again. The receiver must
        // be unregistered in onPause, and unregistering a receiver that isn't registered throws.
        registerReceiver(connectivityReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(connectivityReceiver);
    }

    @Subscribe
    public void onEvent(LanguageChangedEvent event) {
        finish();
        Intent i = this.getIntent();
        i.putExtra("SETTINGS_LANGUAGE", true);
        startActivity(i);
    }

    @Override
    public void onActionConfirmed(int type, int position) {
        if (type == 1) {
            // For type 1, removeItems is first called with getUndoPositions() before the deletion pass.
            adapter.removeItems(adapter.getUndoPositions());
        }
        for (AbstractFlexibleItem genericItem : adapter.getDeletedItems()) {
            switch (genericItem.getLayoutRes()) {
                case R.layout.item_recycler_item:
                    WorkoutItem item = (WorkoutItem) genericItem;
                    workoutRepository.deleteWorkout(item.getEntry().imageName).subscribe();
                    String cm = getApplicationContext().getFilesDir().getPath();
                    File f = new File(cm + "/" + item.getEntry().imageName);

                    if (f.exists()) {
                        f.delete();
                    }
                    Log.d("WORK_MANAGER", "file deleted");
                    break;

            }
        }
    }

    @Override
    public void purchaseAdvertFree() {
        billingClient.r("inapp", "advert_free", null, new r<f0>() {
            @Override
            public void a(f0 purchaseResponse) {
                bannerAd.hide();

                navigator.goBack(MainActivity.this);

                navigationView.getMenu().findItem(R.id.fragment_remove_advert).setVisible(false);
                navigationView.getMenu().getItem(0).setChecked(true);

                selectedPosition = 0;
            }
        });
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_delete:
                adapter.setRestoreSelectionOnUndo(true);
                adapter.setPermanentDelete(false);
                String snackMsg = String.format(getResources().getString(R.string.action_deleted), adapter.getSelectedItemCount());
                UndoHelper itemSwipeCallback = new UndoHelper(adapter, this);
                itemSwipeCallback.withPayload(Payload.CHANGE);
                itemSwipeCallback.start(adapter.getSelectedPositions(), findViewById(R.id.mainView), snackMsg, getString(R.string.undo), 5000);
                actionMode.destroyActionModeIfCanBeDestroyed();
                return true;
            case R.id.action_select_all:
                adapter.selectAll();
                actionMode.updateContextTitle(adapter.getSelectedItemCount());
                return true;
            case R.id.action_rename:
                if (adapter.getSelectedItemCount() == 1) {
                    showRenameDialog();
                }
                return true;
        }
        return false;
    }

    /**
     * Edits the first selected item, filled in with its displayName. On OK, the entry in the list
     * is renamed at once so the redrawn row shows it, and the stored workout found by imageName is
     * saved with the same text. For a non-workout item the field starts empty and OK does nothing.
     */
    private void showRenameDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this);
        builder.setTitle(R.string.edit_enter_name);
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_rename, null, false);
        int position = adapter.getSelectedPositions().get(0);
        AbstractFlexibleItem adapterItem = adapter.getItem(position);
        FinishedWorkoutEntity workout = null;

        if (adapterItem instanceof WorkoutItem) {
            workout = ((WorkoutItem) adapterItem).getEntry();
        }
        EditText editText = view.findViewById(R.id.et_dialog_rename_value);
        if (workout != null) {
            editText.setText(workout.displayName);
        }
        FinishedWorkoutEntity finalWorkout = workout;
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            if (finalWorkout != null) {
                finalWorkout.displayName = editText.getText().toString();
                workoutRepository.getWorkoutByImageName(finalWorkout.imageName)
                        .subscribe((completableWorkout, err) -> {
                            completableWorkout.displayName = editText.getText().toString();
                            workoutRepository.updateWorkout(completableWorkout).subscribe();
                        });
                adapter.notifyItemChanged(position);
                actionMode.destroyActionModeIfCanBeDestroyed();
            }
        });
        builder.setCancelable(true);
        builder.setView(view);
        builder.show();
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        if (AnalyticsHelper.isMarshmallowOrAbove()) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorAccentDark_light, getTheme()));
        } else if (AnalyticsHelper.isLollipopOrAbove()) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorAccentDark_light));
        }
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    /**
     * Before setSupportActionBar there is no action bar and the title is dropped.
     */
    public void setToolbarTitle(String toolbarTitle) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(toolbarTitle);
        }
    }

    /**
     * Created with the activity, but registered only between onResume and onPause. Before
     * initServices has made billingClient, a change is ignored: initServices queries purchases
     * itself.
     */
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (billingClient != null) {
                refreshPurchases();
            }
        }
    };
}
