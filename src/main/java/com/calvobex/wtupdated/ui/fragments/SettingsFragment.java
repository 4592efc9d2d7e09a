/*
 * Builds the settings screen: spinners for distance units, speed units, language and chart colors,
 * a location-sync checkbox, height and weight pickers, a sensor sensitivity dialog, step-counter
 * help chosen by device maker, and data export and import run as background work. Every choice is
 * read from and written to the injected PreferencesManager. Unit and language changes are also
 * posted on the global EventBus so other screens can react. Export and import run as WorkManager
 * one-time requests whose IDs are saved in preferences, so that onActivityCreated can attach
 * progress observers again after the fragment is recreated. Storage permission requests, the file
 * pick and the hint activities all return through request codes that onRequestPermissionsResult
 * and onActivityResult route back to the next step.
 */
package com.calvobex.wtupdated.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import butterknife.BindView;

import com.calvobex.wtupdated.BaseApplication;
import com.calvobex.wtupdated.R;
import com.calvobex.wtupdated.locale.Language;
import com.calvobex.wtupdated.prefs.PreferencesManager;
import com.calvobex.wtupdated.prefs.UnitSettings;
import com.calvobex.wtupdated.features.ExportDataWorker;
import com.calvobex.wtupdated.features.ImportDataWorker;
import com.calvobex.wtupdated.ui.activities.stepresolver.HintStepResolverActivity;
import com.calvobex.wtupdated.ui.activities.stepresolver.adapter.StepItem;
import com.calvobex.wtupdated.ui.components.ColorPalette;
import com.calvobex.wtupdated.ui.components.heightpicker.HeightPickerDialog;
import com.calvobex.wtupdated.ui.components.heightpicker.HeightPickerDialog.HeightUnit;
import com.calvobex.wtupdated.ui.components.weightpicker.WeightPicker.WeightPickerBuilderImpl;
import com.calvobex.wtupdated.ui.components.weightpicker.WeightPicker.WeightUnit;
import com.calvobex.wtupdated.ui.components.stepcounter.OnSettingsClickListener;
import com.calvobex.wtupdated.ui.components.stepcounter.StepCounterResolverDialog;
import com.calvobex.wtupdated.ui.fragments.picker.ViewBinderArrayAdapter;
import com.calvobex.wtupdated.ui.fragments.picker.binder.Binder;
import com.calvobex.wtupdated.ui.fragments.picker.binder.ColorItemBinder;
import com.calvobex.wtupdated.ui.fragments.picker.binder.FlagItemBinder;
import com.calvobex.wtupdated.ui.fragments.picker.binder.TextBinder;
import com.calvobex.wtupdated.ui.fragments.picker.model.ColorItem;
import com.calvobex.wtupdated.ui.fragments.picker.model.FlagItem;
import com.calvobex.wtupdated.util.AnalyticsHelper;
import com.calvobex.wtupdated.util.ArrayUtils;
import com.calvobex.wtupdated.util.UnitConverter;
import com.calvobex.wtupdated.bus.LanguageChangedEvent;
import com.calvobex.wtupdated.bus.UnitsChangedEvent;
import com.calvobex.wtupdated.function.Converter;

import external.device.settings.helper.DeviceSettingsHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.honorato.multistatetogglebutton.MultiStateToggleButton;

public class SettingsFragment extends TitledLayoutFragment {

    @BindView(R.id.tvSettingsWeight)
    TextView tvSettingsWeight;

    @BindView(R.id.tvActionName)
    TextView tvActionName;

    @BindView(R.id.settings_languages_spinner)
    Spinner languageSpinner;

    @BindView(R.id.ivInfo)
    ImageView ivInfo;

    /**
     * Injected in onCreate. It is the single store for every setting on this screen, and it also
     * holds the string IDs of pending export and import work between visits.
     */
    @Inject
    PreferencesManager preferences;

    @BindView(R.id.settings_distance_units_spinner)
    Spinner distanceUnitsSpinner;

    @BindView(R.id.settings_speed_units_spinner)
    Spinner speedUnitsSpinner;

    @BindView(R.id.settings_check_box)
    CheckBox syncCheckBox;
    @BindView(R.id.app_version)
    TextView appVersion;

    @BindView(R.id.layoutProgress)
    LinearLayout layoutProgress;

    @BindView(R.id.tvProgress)
    TextView tvProgress;

    @BindView(R.id.buttonExport)
    Button buttonExport;

    @BindView(R.id.buttonImport)
    Button buttonImport;

    @BindView(R.id.heightArea)
    View heightArea;

    @BindView(R.id.weightArea)
    View weightArea;

    @BindView(R.id.customizeSensorSensitivityLayout)
    View customizeSensorSensitivityLayout;

    @BindView(R.id.stepCounterResolver)
    View stepCounterProblemResolver;

    @BindView(R.id.customizeGPSLayout)
    View customizeGPSLayout;

    /**
     * This spinner selects the chart color scheme: its position is saved as the chart color units
     * in UnitSettings.
     */
    @BindView(R.id.settings_chart_color_spinner)
    Spinner displayUnitsSpinner;

    @BindView(R.id.privacyPolicy)
    View vPrivacyPolicy;

    /**
     * Method-reference factory that turns an item view into a binder that fills the view with a
     * string. Each factory is passed twice to ViewBinderArrayAdapter, once for the closed spinner
     * view and once for drop-down rows. They are static because they capture no fragment state.
     */
    private static final Converter<View, Binder<String>> stringItemFactory = TextBinder::new;

    /**
     * Same pattern for the language spinner: each row view is filled with a FlagItem holding a
     * flag drawable and a localized name.
     */
    private static final Converter<View, Binder<FlagItem>> languageItemFactory = FlagItemBinder::new;

    /**
     * Same pattern for the chart color spinner: each row view is filled with a ColorItem holding a
     * palette and its label.
     */
    private static final Converter<View, Binder<ColorItem>> colorItemFactory = ColorItemBinder::new;

    @BindView(R.id.tvSettingsHeight)
    TextView tvSettingsHeight;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public int getTitleResId() {
        return R.string.settings_title;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The populate and init methods need the bound views and preferences already set.
        // observeWorkProgress has to run even when no work is pending, because it also installs
        // the export, import and info click listeners.
        super.onActivityCreated(savedInstanceState);

        populateDistanceUnitsSpinner();
        populateSpeedUnitsSpinner();
        populateLanguageSpinner();
        populateDisplayColorSpinner();
        showAppVersion();
        initSyncCheckBox();
        initHeightArea();
        initWeightArea();
        initClickListeners();
        observeWorkProgress();
        AnalyticsHelper.trackScreen(getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onActivityCreated reads preferences. If it ran any later,
        // every populate and init method would see a null preferences field.
        BaseApplication.getComponent().injectSettingsFragment(this);
    }

    private void showAppVersion(){
        appVersion.setText(AnalyticsHelper.getAppVersion(getContext()));
    }

    private void populateLanguageSpinner() {
        // Maps each Language constant to a flag item in enum order. The code treats the spinner
        // position and the Language id as the same number, in setSelection, in the comparison and
        // in setLanguage, so this order must match those ids.
        List<FlagItem> list = ArrayUtils.mapArray(Language.values(),
                language -> new FlagItem(language.flagResId, getString(language.nameResId)));
        FlagItem[] flagItems = list.toArray(new FlagItem[list.size()]);
        ViewBinderArrayAdapter adapter = new ViewBinderArrayAdapter<>(
                getContext(),
                R.layout.spinner_item_language_drop_down,
                R.layout.spinner_item_language_drop_down,
                languageItemFactory,
                languageItemFactory,
                flagItems
        );
        languageSpinner.setAdapter(adapter);
        // The false argument turns off the selection animation. The listener is attached only
        // after the stored language is selected.
        languageSpinner.setSelection(preferences.getLanguage().id, false);
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner can report the stored position back on first layout. This comparison
                // keeps that callback from saving the same language and posting the language event.
                if (preferences.getLanguage().id != position) {
                    // The position is stored as the new language id. The event is posted after
                    // saving, so subscribers that read preferences see the new language.
                    preferences.setLanguage(position);
                    EventBus.getDefault().post(new LanguageChangedEvent());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void populateSpeedUnitsSpinner() {
        UnitSettings units = preferences.getUnitSettings();
        // Spinner positions index this resource array, and the chosen index is what UnitSettings
        // stores as the speed units. Reordering the array would therefore change what saved values
        // mean.
        String[] speedUnitsString = getResources().getStringArray(R.array.settings_speed_units);
        ViewBinderArrayAdapter adapter = new ViewBinderArrayAdapter<>(
                getContext(),
                R.layout.sortby_spinner_top_item,
                R.layout.sortby_spinner_top_item,
                stringItemFactory,
                stringItemFactory,
                speedUnitsString
        );
        speedUnitsSpinner.setAdapter(adapter);
        speedUnitsSpinner.setSelection(units.getSpeedUnits(), false);
        speedUnitsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // UnitSettings is reloaded here instead of reusing the copy from setup. Otherwise
                // a change made in another spinner since setup would be overwritten with the stale
                // value on save.
                UnitSettings units = preferences.getUnitSettings();
                units.setSpeedUnits(position);
                preferences.saveUnitSettings(units);
                // Posted after saveUnitSettings, so subscribers that reload the unit settings get
                // the new speed unit.
                EventBus.getDefault().post(new UnitsChangedEvent());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initSyncCheckBox() {
        UnitSettings units = preferences.getUnitSettings();
        syncCheckBox.setChecked(units.isSyncLocation());
        syncCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Same read-modify-write on a freshly loaded UnitSettings, so only the sync flag
            // changes and the unit fields saved by the spinners are kept.
            UnitSettings u = preferences.getUnitSettings();
            u.setSyncLocation(isChecked);
            preferences.saveUnitSettings(u);
        });
    }

    private void initWeightArea() {
        // The label is first filled from the stored weight and unit. The picker listener is given
        // this fragment rather than a copy of any values.
        setWeightText(preferences.getWeight(), preferences.getWeightUnits());
        weightArea.setOnClickListener(view -> {
            // Values are re-read on every click, so the picker opens with what was last saved
            // rather than what was loaded when the screen was built.
            float currentWeight = preferences.getWeight();
            WeightUnit currentUnit = preferences.getWeightUnits();
            WeightPickerBuilderImpl builder = new WeightPickerBuilderImpl(getContext());
            builder.setTitleResId(R.string.weight_picker_title);
            builder.setConfirmButtonResId(R.string.picker_ok);
            builder.setCancelButtonResId(R.string.picker_cancel);
            builder.setWeight(currentWeight);
            builder.setUnit(currentUnit);
            builder.setListener(new SettingsWeightListener(SettingsFragment.this));
            builder.build().show();
        });
    }

    private void showSensorSensitivityDialog() {
        Context c = getContext();
        if (c != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(c);
            builder.setTitle(getString(R.string.settings_sensor_sensitivity));
            View dialogRoot = LayoutInflater.from(c).inflate(R.layout.dialog_sensor_sensitivity, null, false);
            // The two-state toggle mirrors the stored value: 0 selects the first button and 1 the
            // second. Any other stored value leaves both buttons unselected. The switch below
            // ignores any position other than 0 and 1.
            int currentValue = preferences.getSensorHigh();
            MultiStateToggleButton btnSensors = dialogRoot.findViewById(R.id.btnSensors);
            boolean[] values = {currentValue == 0, currentValue == 1};
            btnSensors.setStates(values);
            btnSensors.setOnValueChangedListener(position -> {
                switch (position) {
                    case 0: {
                        // Each toggle saves at once. Closing the dialog does not revert anything,
                        // because no value is written when it closes.
                        preferences.setSensorHigh(0);
                        break;
                    }
                    case 1: {
                        preferences.setSensorHigh(1);
                        break;
                    }
                }
            });
            // The OK button only closes the dialog, since the choice was already saved by the
            // toggle listener.
            builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            });
            builder.setView(dialogRoot);
            builder.show();
        }
    }

    private void initHeightArea() {
        setHeightText(preferences.getHeight(), preferences.getHeightUnits());
        heightArea.setOnClickListener(view -> {
            // Re-read on every click for the same reason as the weight area: the picker starts
            // from the last saved height and unit.
            int currentHeight = preferences.getHeight();
            HeightUnit currentUnit = preferences.getHeightUnits();
            HeightPickerDialog.HeightPickerDialogBuilder builder = new HeightPickerDialog.HeightPickerDialogBuilder(getContext());
            builder.setTitleId(R.string.height_picker_title);
            builder.setPositiveButtonId(R.string.picker_ok);
            builder.setNegativeButtonId(R.string.picker_cancel);
            builder.setInitialValue(currentHeight);
            builder.setUnit(currentUnit);
            builder.setListener(new SettingsHeightListener(this));
            builder.create().show();
        });
    }

    final void setHeightText(int height, HeightUnit heightUnit) {
        // Height is stored as one integer. In CM mode it is shown as is. Otherwise UnitConverter
        // splits it into feet and inches, and height_ft_in_value gets, in order, the feet, the
        // feet label, the inches and the inches label.
        if (heightUnit == HeightUnit.CM) {
            tvSettingsHeight.setText(String.format(
                    getString(R.string.height_cm_value),
                    height,
                    getString(R.string.height_cm)));
        } else {
            Pair<Integer, Integer> feetAndInches = UnitConverter.toFeetAndInches(height);
            tvSettingsHeight.setText(String.format(getString(R.string.height_ft_in_value),
                    feetAndInches.first,
                    getString(R.string.height_ft),
                    feetAndInches.second,
                    getString(R.string.height_in)));
        }
    }

    final void setWeightText(float weight, WeightUnit weightUnit) {
        // Weight is stored in kilograms and converted only for display. KG shows the stored
        // number; any other unit shows kgToPounds of it. The same weight_value format takes the
        // number followed by the unit label.
        if (weightUnit == WeightUnit.KG) {
            tvSettingsWeight.setText(String.format(
                    getString(R.string.weight_value),
                    weight,
                    getString(R.string.weight_kg)));
        } else {
            tvSettingsWeight.setText(String.format(
                    getString(R.string.weight_value),
                    UnitConverter.kgToPounds(weight),
                    getString(R.string.weight_lbs)));
        }
    }

    /*===================================
    ========EXPORT/IMPORT================
     =================================== */

    // Asks for storage permissions first; the block runs only when they are already granted
    private void requestStoragePermissionThen(int requestCode, Runnable block) {
        // Runtime permissions exist only from M onward, so earlier versions run the block at once.
        // When a request is made, the outcome arrives in onRequestPermissionsResult with the same
        // requestCode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        } else {
            block.run();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 belongs to export and 2 to import, matching the codes passed to
        // requestStoragePermissionThen. An empty result array, as when the request is interrupted,
        // is ignored without a toast.
        if (requestCode == 1) {
            if (grantResults.length <= 0) return;
            // Both results, in the order requested, must be granted to continue. A partial grant
            // shows the export toast.
            if (grantResults.length == 2 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                showExportDialog();
            } else {
                Toast.makeText(getContext(), "Export not allowed", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 2) {
            if (grantResults.length <= 0) return;
            if (grantResults.length == 2 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // For import, a successful grant leads to the file picker, so the user then
                // chooses a file before any import work is queued.
                pickImportFile();
            } else {
                Toast.makeText(getContext(), "Import not allowed", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void startExport() {
        // The request carries no input data. Its ID is saved before observing, so a recreated
        // fragment can find the running export again through preferences.
        WorkRequest exportRequest = new OneTimeWorkRequest.Builder(ExportDataWorker.class)
                .build();
        WorkManager.getInstance().enqueue(exportRequest);
        preferences.setExportId(exportRequest.getId().toString());
        // Both buttons are disabled while work runs, and the progress observer enables them again
        // once the work reaches SUCCEEDED or FAILED.
        buttonExport.setEnabled(false);
        buttonImport.setEnabled(false);
        layoutProgress.setVisibility(View.VISIBLE);
        // Attaches an observer to the export ID that was just saved, so the progress text and
        // buttons follow the new work.
        observeWorkProgress();
    }

    private void showExportDialog() {
        Context c = getContext();
        if (c != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(c);
            builder.setTitle(getString(R.string.import_export_info_export));
            View dialogRoot = LayoutInflater.from(c).inflate(R.layout.dialog_export_to_file_approve, null, false);
            // getExternalFilesDir can return null when shared storage is not available. In that
            // case the literal "Download" is put into the text instead of a path. Html.fromHtml
            // renders the markup in the formatted string.
            Object exportDir = c.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            TextView exportDetails = dialogRoot.findViewById(R.id.exportDetails);
            exportDetails.setText(Html.fromHtml(String.format(getString(R.string.import_export_info_export_details), exportDir != null ? exportDir : "Download")));
            // Export starts only from the positive button. The negative button just closes the
            // dialog.
            builder.setPositiveButton(R.string.import_export_info_export, (dialog, which) -> {
                startExport();
            });
            builder.setNegativeButton(R.string.picker_cancel, (dialog, which) -> {
            });
            builder.setView(dialogRoot);
            builder.show();
        }
    }

    private void startImport(String dirUri) {
        // The picked content URI, as a string, is passed under the key "inPath" in the worker's
        // input Data.
        Data inputData = new Data.Builder()
                .putString("inPath", dirUri)
                .build();
        try {
            // The import is handled like the export: the ID is saved for re-observation, both
            // buttons are disabled, and the observer takes over from there.
            OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(ImportDataWorker.class);
            requestBuilder.setInputData(inputData);
            WorkRequest importRequest = requestBuilder.build();
            WorkManager.getInstance().enqueue(importRequest);
            preferences.setImportId(importRequest.getId().toString());
            buttonExport.setEnabled(false);
            buttonImport.setEnabled(false);
            layoutProgress.setVisibility(View.VISIBLE);
            observeWorkProgress();
        } catch (Exception exc) {
            Toast.makeText(getContext(), "Error importing file", Toast.LENGTH_SHORT).show();
        }
    }

    private void pickImportFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(intent, 110);
    }

    private void openBatteryOptimizationSettings() {
        Intent intent = new Intent();
        // Opens the system screen where apps can be exempted from battery optimization. It is the
        // fallback for unlisted manufacturers, the LG dialog's settings action, and the follow-up
        // after the hint flow that uses request code 1001.
        intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        startActivity(intent);
    }

    private void showHuaweiStepHints() {
        // Two hint pages, each a title, a message and an image, are passed to
        // HintStepResolverActivity as a parcelable list under "items". Request code 1001 makes
        // onActivityResult open battery optimization settings when the activity returns.
        ArrayList<StepItem> items = new ArrayList<>(Arrays.asList(
                new StepItem(R.string.hint_dialog_huawei_title_1, R.string.hint_dialog_huawei_message_1, R.drawable.hua1),
                new StepItem(R.string.hint_dialog_huawei_title_2, R.string.hint_dialog_huawei_message_2, R.drawable.hua2)
        ));
        Intent i = new Intent(getContext(), HintStepResolverActivity.class);
        i.putParcelableArrayListExtra("items", items);
        startActivityForResult(i, 1001);
    }

    private void showLgStepCounterDialog() {
        StepCounterResolverDialog.StepCounterResolverDialogBuilder builder = new StepCounterResolverDialog.StepCounterResolverDialogBuilder(getContext());
        builder.setTitleResId(R.string.step_counter_permission);
        builder.setMessageResId(R.string.dialog_lg_stepcounter_message);
        builder.setNegativeButtonResId(R.string.picker_cancel);
        // This dialog's settings action leads to battery optimization settings. The other
        // StepCounterResolverDialog variant below calls DeviceSettingsHelper instead.
        builder.setListener(new OnSettingsClickListener() {
            @Override
            public void onSettingsClick() {
                openBatteryOptimizationSettings();
            }
        });
        builder.build().show();
    }

    private void showXiaomiStepCounterDialog() {
        StepCounterResolverDialog.StepCounterResolverDialogBuilder builder = new StepCounterResolverDialog.StepCounterResolverDialogBuilder(getContext());
        builder.setTitleResId(R.string.step_counter_permission);
        builder.setMessageResId(R.string.dialog_xiaomi_stepcounter_message);
        builder.setNegativeButtonResId(R.string.picker_cancel);
        // The settings action is a lambda that hands the current context to
        // DeviceSettingsHelper.openSettings.
        builder.setListener(() -> DeviceSettingsHelper.openSettings(getContext()));
        builder.build().show();
    }

    private void showSamsungStepHints() {
        ArrayList<StepItem> items = new ArrayList<>(Arrays.asList(
                new StepItem(R.string.hint_dialog_samsung_title_1, R.string.hint_dialog_samsung_message_1, R.drawable.sams_1),
                new StepItem(R.string.hint_dialog_samsung_title_2, R.string.hint_dialog_samsung_message_2, R.drawable.sams_2)
        ));
        Intent i = new Intent(getContext(), HintStepResolverActivity.class);
        i.putParcelableArrayListExtra("items", items);
        // Request code 1000 makes onActivityResult call DeviceSettingsHelper.openSettings when
        // this hint activity returns.
        startActivityForResult(i, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both hint codes lead to a settings screen whatever resultCode is returned, so backing
        // out of the hints still opens settings.
        if (requestCode == 1000) {
            DeviceSettingsHelper.openSettings(getContext());
        } else if (requestCode == 1001) {
            openBatteryOptimizationSettings();
        }
        // Only a successful pick with a non-null URI starts an import. The storage permission is
        // checked again here, under import request code 2, before the work is queued.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            Uri uri = data != null ? data.getData() : null;
            String dirUri = uri != null ? uri.toString() : null;
            if (dirUri != null) {
                requestStoragePermissionThen(2, () -> startImport(dirUri));
            } else {
                Toast.makeText(getContext(), "Import error", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void observeWorkProgress() {
        // A stored ID is non-empty only while a job started here has not yet been seen finishing.
        // It is parsed with UUID.fromString, which throws IllegalArgumentException for text that
        // is not in UUID form.
        String exportId = preferences.getExportId();
        if (!exportId.isEmpty()) {
            WorkManager.getInstance(getContext())
                    .getWorkInfoByIdLiveData(UUID.fromString(exportId))
                    .observe(this, workInfo -> {
                        WorkInfo.State state = workInfo.getState();
                        // The worker's progress Data holds "progress" as an int and "total" as a
                        // long. Both default to 0 when absent, for example before the first
                        // progress update, which shows "0/0". An update with 25 of 100 items shows
                        // "25/100".
                        long progress = workInfo.getProgress().getInt("progress", 0);
                        long total = workInfo.getProgress().getLong("total", 0L);
                        tvProgress.setText(String.format(Locale.getDefault(), "%d/%d", progress, total));
                        Log.d("WORK_MANAGER", "onChanged: " + state + ", Progress: " + progress);
                        if (state == WorkInfo.State.RUNNING) {
                            buttonExport.setEnabled(false);
                            buttonImport.setEnabled(false);
                            layoutProgress.setVisibility(View.VISIBLE);
                            tvActionName.setText(getString(R.string.ie_export));
                        } else if (state == WorkInfo.State.SUCCEEDED || state == WorkInfo.State.FAILED) {
                            // Clearing the ID stops later visits from observing a finished job.
                            // The buttons come back and the progress panel is hidden.
                            preferences.setExportId("");
                            buttonExport.setEnabled(true);
                            buttonImport.setEnabled(true);
                            layoutProgress.setVisibility(View.GONE);
                        }
                    });
        }

        String importId = preferences.getImportId();
        if (!importId.isEmpty()) {
            WorkManager.getInstance()
                    .getWorkInfoByIdLiveData(UUID.fromString(importId))
                    .observe(this, workInfo -> {
                        WorkInfo.State state = workInfo.getState();
                        // Import progress uses only the "progress" value, formatted through
                        // ie_import_percent. For example, 40 is inserted as the number in that
                        // percent string.
                        long progress = workInfo.getProgress().getInt("progress", 0);
                        tvProgress.setText(String.format(Locale.getDefault(), getString(R.string.ie_import_percent), progress));
                        Log.d("WORK_MANAGER", "onChanged: " + state);
                        if (state == WorkInfo.State.RUNNING) {
                            buttonExport.setEnabled(false);
                            buttonImport.setEnabled(false);
                            layoutProgress.setVisibility(View.VISIBLE);
                            tvActionName.setText(getString(R.string.ie_import));
                        } else if (state == WorkInfo.State.SUCCEEDED || state == WorkInfo.State.FAILED) {
                            // Same clean-up as for export: the stored import ID is cleared and the
                            // screen returns to its idle state.
                            preferences.setImportId("");
                            buttonExport.setEnabled(true);
                            buttonImport.setEnabled(true);
                            layoutProgress.setVisibility(View.GONE);
                        }
                    });
        }

        // The click listeners are set here, so this method has to run during setup even when no
        // work is pending. Export uses request code 1 and import uses code 2.
        buttonExport.setOnClickListener(view -> {
            requestStoragePermissionThen(1, () -> showExportDialog());
        });
        buttonImport.setOnClickListener(view -> {
            requestStoragePermissionThen(2, () -> pickImportFile());
        });
        ivInfo.setOnClickListener(view -> {
            Context c = getContext();
            if (c != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getString(R.string.import_export_info_title));
                View dialogRoot = LayoutInflater.from(c).inflate(R.layout.dialog_export_import_info, null, false);
                // Same directory lookup and "Download" fallback as the export dialog, so both
                // dialogs describe the same target.
                Object exportDir = c.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                TextView exportDetails = dialogRoot.findViewById(R.id.exportDetails);
                exportDetails.setText(Html.fromHtml(String.format(getString(R.string.import_export_info_export_details), exportDir != null ? exportDir : "Download")));
                TextView importDetails = dialogRoot.findViewById(R.id.importDetails);
                // The import text has no arguments, so it is rendered as HTML directly without
                // String.format.
                importDetails.setText(Html.fromHtml(getString(R.string.import_export_info_import_details)));
                builder.setPositiveButton(R.string.ok, (dialog, which) -> {
                });
                builder.setView(dialogRoot);
                builder.show();
            }
        });
    }

    /* ============================================================================
    ===========================End Export/Import ==================================
    ===============================================================================*/

    private void initClickListeners() {
        customizeSensorSensitivityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSensorSensitivityDialog();
            }
        });
        customizeGPSLayout.setOnClickListener(v -> {
            // Opens the system location settings, where location sources such as GPS are switched
            // on or off.
            Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(myIntent);
        });
        stepCounterProblemResolver.setOnClickListener(view -> {
            // The lower-cased manufacturer string picks the help flow. Each matched case returns
            // right away. Two strings lead to the same dialog, and any manufacturer not listed
            // falls through to battery optimization settings.
            String manufacturer = Build.MANUFACTURER.toLowerCase();
            switch (manufacturer) {
                case "xiaomi": {
                    showXiaomiStepCounterDialog();
                    return;
                }
                case "huawei": {
                    showHuaweiStepHints();
                    return;
                }
                case "lge":
                case "lg": {
                    showLgStepCounterDialog();
                    return;
                }
                case "samsung": {
                    showSamsungStepHints();
                    return;
                }
                case "asus": {
                    // Asus devices are shown the same hints as Huawei
                    showHuaweiStepHints();
                    return;
                }
                default: {
                    openBatteryOptimizationSettings();
                }
            }
        });
        // Opens the privacy policy page in whichever app handles ACTION_VIEW for that web address.
        vPrivacyPolicy.setOnClickListener(view -> startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.iubenda.com/privacy-policy/YOUR_POLICY_ID")
        )));
    }

    private void populateDisplayColorSpinner() {
        UnitSettings units = preferences.getUnitSettings();
        // Each label is paired with the palette at the same index from ColorPalette.getColors, so
        // the array position, the palette index and the stored chart color units are one number.
        // For example, position 2 pairs the third label with getColors(2).
        String[] displayColorUnitDrawable = getResources().getStringArray(R.array.settings_display_colors_units);
        ColorItem[] colorItems = new ColorItem[displayColorUnitDrawable.length];
        for (int i = 0; i < displayColorUnitDrawable.length; i++) {
            int[] colors = ColorPalette.getColors(i);
            String text = displayColorUnitDrawable[i];
            colorItems[i] = new ColorItem(colors, text);
        }
        ViewBinderArrayAdapter adapter = new ViewBinderArrayAdapter<>(
                getContext(),
                R.layout.spinner_item_color_drop_down,
                R.layout.spinner_item_color_drop_down,
                colorItemFactory,
                colorItemFactory,
                colorItems
        );
        displayUnitsSpinner.setAdapter(adapter);
        // The stored chart color index selects the starting row, without animation, before the
        // listener is attached.
        displayUnitsSpinner.setSelection(units.getChartColorUnits(), false);
        displayUnitsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same read-modify-write on freshly loaded settings as the other unit spinners. A
                // color change is announced as a UnitsChangedEvent.
                UnitSettings units = preferences.getUnitSettings();
                units.setChartColorUnits(position);
                preferences.saveUnitSettings(units);
                EventBus.getDefault().post(new UnitsChangedEvent());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void populateDistanceUnitsSpinner() {
        UnitSettings units = preferences.getUnitSettings();
        // Same pattern as the speed spinner: the position in settings_distance_units is what
        // UnitSettings stores as the distance units.
        String[] distanceUnitsString = getResources().getStringArray(R.array.settings_distance_units);
        ViewBinderArrayAdapter adapter = new ViewBinderArrayAdapter<>(
                getContext(),
                R.layout.sortby_spinner_top_item,
                R.layout.sortby_spinner_top_item,
                stringItemFactory,
                stringItemFactory,
                distanceUnitsString
        );
        distanceUnitsSpinner.setAdapter(adapter);
        distanceUnitsSpinner.setSelection(units.getDistanceUnits(), false);
        distanceUnitsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reloaded again so a distance change does not overwrite the speed or color
                // choices saved since setup.
                UnitSettings units = preferences.getUnitSettings();
                units.setDistanceUnits(position);
                preferences.saveUnitSettings(units);
                EventBus.getDefault().post(new UnitsChangedEvent());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
