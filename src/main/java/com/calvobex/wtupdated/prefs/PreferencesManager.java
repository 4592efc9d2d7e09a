/*
 * Reads and writes app settings and workout state in two private SharedPreferences files:
 * "SettingsPreferences" holds the unit settings and "SharedPreferences" holds everything else.
 * Every getter reads its value from the file with a fixed default, and every setter writes with
 * apply(), which updates the in-memory values at once and saves to disk in the background. Enums
 * are stored as ints, either as ordinals or by hand-written codes, and are mapped back in the
 * getters.
 */
package com.calvobex.wtupdated.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvobex.wtupdated.locale.Language;
import com.calvobex.wtupdated.common.services.listeners.state.TrackerState;
import com.calvobex.wtupdated.enums.Gender;
import com.calvobex.wtupdated.ui.components.heightpicker.HeightPickerDialog.HeightUnit;
import com.calvobex.wtupdated.ui.components.weightpicker.WeightPicker.WeightUnit;

import java.util.Arrays;
import java.util.List;

public class PreferencesManager {
    private final Context context;

    public PreferencesManager(Context context) {
        this.context = context;
    }

    /**
     * Stored under "is.sensor.high"; getSensorHigh returns 0 until a value has been written.
     */
    public void setSensorHigh(int sensorHigh) {
        context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE)
                .edit()
                .putInt("is.sensor.high", sensorHigh)
                .apply();
    }

    /**
     * Writes all four fields through one editor so they are applied together; getUnitSettings
     * reads them back with defaults 0, 0, 0 and true.
     */
    public void saveUnitSettings(UnitSettings s) {
        SharedPreferences.Editor editor = context.getSharedPreferences("SettingsPreferences", Context.MODE_PRIVATE).edit();
        editor.putInt("distance_units", s.getDistanceUnits());
        editor.putInt("speed_units", s.getSpeedUnits());
        editor.putInt("chart_color_units", s.getChartColorUnits());
        editor.putBoolean("sync_location_units", s.isSyncLocation());
        editor.apply();
    }

    /**
     * synchronized lets only one save through this manager instance run at a time. The five keys
     * are the same ones that getTrackStats and resetTrackStats use.
     */
    public synchronized void saveTrackStats(TrackStats trackStats) {
        SharedPreferences.Editor editor = context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).edit();
        editor.putFloat("total_distance", trackStats.getTotalDistance());
        editor.putFloat("distance", trackStats.getDistance());
        editor.putFloat("speed", trackStats.getSpeed());
        editor.putFloat("av_speed", trackStats.getAvSpeed());
        editor.putFloat("accuracy", trackStats.getAccuracy());
        editor.apply();
    }

    /**
     * getGpsWidth returns -1 until this has been called, which tells an unset value apart from any
     * stored value other than -1.
     */
    public void setGpsWidthStatus(int status) {
        context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE)
                .edit()
                .putInt("status.gps.width.key", status)
                .apply();
    }

    public void setWeight(float weight) {
        context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE)
                .edit()
                .putFloat("settings_weight", weight)
                .apply();
    }

    /**
     * Stores the ordinal, so the saved value depends on WeightUnit's constant order;
     * getWeightUnits reads it back through WeightUnit.fromIndex.
     */
    public void setWeightUnits(WeightUnit units) {
        context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE)
                .edit()
                .putInt("settings_weight_units", units.ordinal())
                .apply();
    }

    /**
     * One-way flag: nothing here sets it back to false, and isMigrationToRoomDone returns false
     * until it is set.
     */
    public void setMigrationToRoomDone() {
        SharedPreferences.Editor editor = context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).edit();
        editor.putBoolean("migration_to_room_db", true);
        editor.apply();
    }

    /**
     * Likewise only ever sets "show_dialog" to true; isShowDialog defaults to false.
     */
    public void setShowDialog() {
        SharedPreferences.Editor editor = context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).edit();
        editor.putBoolean("show_dialog", true);
        editor.apply();
    }

    /**
     * getExportId and getImportId return "" when no id has been saved.
     */
    public void setExportId(String exportId) {
        context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE)
                .edit()
                .putString("export_id", exportId)
                .apply();
    }

    public void setImportId(String sessionId) {
        SharedPreferences.Editor editor = context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).edit();
        editor.putString("import_id", sessionId);
        editor.apply();
    }

    /**
     * Values are stored as lon then lan, and getLocation returns them in that order, each 0 when
     * unset. resetLocation also writes 0, so a reset location and a never-saved one read the same.
     */
    public void setLocation(float lon, float lan) {
        SharedPreferences.Editor editor = context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).edit();
        editor.putFloat("lon", lon);
        editor.putFloat("lan", lan);
        editor.apply();
    }

    /**
     * The ordinal is stored, and getServiceStatus maps codes 0, 1 and 2 back by hand. The two stay
     * consistent only while TrackerState declares RUNNING, PAUSED and STOPPED in that order.
     */
    public void setServiceStatus(TrackerState workoutStatus) {
        SharedPreferences.Editor editor = context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).edit();
        editor.putInt("ServiceStatusKey", workoutStatus.ordinal());
        editor.apply();
    }

    public void setWalkSeconds(int walkSeconds) {
        SharedPreferences.Editor editor = context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).edit();
        editor.putInt("WalkSeconds", walkSeconds);
        editor.apply();
    }

    /**
     * A flag reads as set (true) until clearFlag writes false for the same key, so an unknown flag
     * name also counts as set.
     */
    public boolean isFlagSet(String flag) {
        return context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).getBoolean(flag, true);
    }

    public boolean isShowDialog() {
        return context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).getBoolean("show_dialog", false);
    }

    /**
     * Writes 0 to the same five keys that saveTrackStats uses. Since getTrackStats also defaults
     * to 0, reset stats read the same as never-saved ones.
     */
    public void resetTrackStats() {
        SharedPreferences.Editor editor = context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).edit();
        editor.putFloat("total_distance", 0);
        editor.putFloat("distance", 0);
        editor.putFloat("speed", 0);
        editor.putFloat("av_speed", 0);
        editor.putFloat("accuracy", 0);
        editor.apply();
    }

    public void resetLocation() {
        SharedPreferences.Editor editor = context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).edit();
        editor.putFloat("lon", 0);
        editor.putFloat("lan", 0);
        editor.apply();
    }

    public void clearFlag(String flag) {
        SharedPreferences.Editor editor = context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).edit();
        editor.putBoolean(flag, false);
        editor.apply();
    }

    public String getExportId() {
        return context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).getString("export_id", "");
    }

    public int getHeight() {
        return context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).getInt("settings_height", 0);
    }

    public HeightUnit getHeightUnits() {
        // When no unit has been saved, the default 0 is passed to HeightUnit.fromValue;
        // setHeightUnits writes the unit's ordinal.
        return HeightUnit.fromValue(context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).getInt("settings_height_units", 0));
    }

    public String getImportId() {
        return context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).getString("import_id", "");
    }

    public Language getLanguage() {
        // Ids match Language.id. The default label shares case 0's branch, so an unset preference
        // or any unknown stored id, for example 9, falls back to DEFAULT.
        int langId = context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).getInt("sp_language", Language.DEFAULT.id);
        switch (langId) {
            default:
            case 0:
                return Language.DEFAULT;
            case 1:
                return Language.EN;
            case 2:
                return Language.RU;
            case 3:
                return Language.UA;
            case 4:
                return Language.DE;
            case 5:
                return Language.NL;
            case 6:
                return Language.PT;
            case 7:
                return Language.ES;
        }
    }

    /**
     * Returns a fixed-size list built by Arrays.asList, with lon at index 0 and lan at index 1.
     */
    public List<Float> getLocation() {
        SharedPreferences prefs = context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
        return Arrays.asList(prefs.getFloat("lon", 0), prefs.getFloat("lan", 0));
    }

    public int getRouteCount() {
        // Defaults to 1, not 0, when no count has been stored.
        return context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).getInt("route_count", 1);
    }

    public int getSensorHigh() {
        return context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).getInt("is.sensor.high", 0);
    }

    public TrackerState getServiceStatus() {
        // The default of 2 makes an unset status read as STOPPED, and any code outside 0 to 2 is
        // also treated as STOPPED.
        int code = context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).getInt("ServiceStatusKey", 2);
        if (code == 0) return TrackerState.RUNNING;
        if (code == 1) return TrackerState.PAUSED;
        if (code == 2) return TrackerState.STOPPED;
        return TrackerState.STOPPED;
    }

    public UnitSettings getUnitSettings() {
        SharedPreferences prefs = context.getSharedPreferences("SettingsPreferences", Context.MODE_PRIVATE);
        int distanceUnit = prefs.getInt("distance_units", 0);
        int speedUnit = prefs.getInt("speed_units", 0);
        int chartColorUnit = prefs.getInt("chart_color_units", 0);
        // Location sync defaults to on, while the three unit choices default to 0.
        boolean syncLocation = prefs.getBoolean("sync_location_units", true);
        return new UnitSettings(distanceUnit, speedUnit, chartColorUnit, syncLocation);
    }

    public TrackStats getTrackStats() {
        SharedPreferences prefs = context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
        float totalDistance = prefs.getFloat("total_distance", 0);
        float distance = prefs.getFloat("distance", 0);
        float speed = prefs.getFloat("speed", 0);
        float avSpeed = prefs.getFloat("av_speed", 0);
        float accuracy = prefs.getFloat("accuracy", 0);
        return new TrackStats(totalDistance, distance, speed, avSpeed, accuracy);
    }

    public int getGpsWidth() {
        return context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).getInt("status.gps.width.key", -1);
    }

    /**
     * Returns 0 until setWalkSeconds has stored a value.
     */
    public int getWalkSeconds() {
        return context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).getInt("WalkSeconds", 0);
    }

    public float getWeight() {
        return context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).getFloat("settings_weight", 0);
    }

    public WeightUnit getWeightUnits() {
        return WeightUnit.fromIndex(context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).getInt("settings_weight_units", 0));
    }

    public boolean isMigrationToRoomDone() {
        return context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).getBoolean("migration_to_room_db", false);
    }

    public boolean isProfileSet() {
        return context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).getBoolean("settings_profile_properties", false);
    }

    /**
     * Stores the gender's resource id rather than its ordinal.
     */
    public void setGender(Gender gender) {
        context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE)
                .edit()
                .putInt("settings_gender", gender.getResId())
                .apply();
    }

    public void setHeight(int height) {
        context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE)
                .edit()
                .putInt("settings_height", height)
                .apply();
    }

    public void setHeightUnits(HeightUnit units) {
        context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE)
                .edit()
                .putInt("settings_height_units", units.ordinal())
                .apply();
    }

    /**
     * Takes a raw id with no range check; ids outside 0 to 7 read back as Language.DEFAULT.
     */
    public void setLanguage(int langId) {
        context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE)
                .edit()
                .putInt("sp_language", langId)
                .apply();
    }

    /**
     * Like the migration flag, this only sets "settings_profile_properties" to true; isProfileSet
     * defaults to false.
     */
    public void setProfileSet() {
        context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("settings_profile_properties", true)
                .apply();
    }

    public void setRouteCount(int count) {
        context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE)
                .edit()
                .putInt("route_count", count)
                .apply();
    }
}
