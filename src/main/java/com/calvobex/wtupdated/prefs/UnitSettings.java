/*
 * Mutable holder for the unit and display choices that PreferencesManager saves to and loads from
 * "SettingsPreferences": three int codes for distance units, speed units and chart color, plus a
 * location sync switch. The codes are kept exactly as given, each defaulting to 0 when loaded, and
 * no range is checked here.
 */
package com.calvobex.wtupdated.prefs;

public class UnitSettings {
    private int distanceUnits;
    private int speedUnits;
    private int chartColorUnits;
    private boolean syncLocation;

    public UnitSettings(int distanceUnits, int speedUnits, int chartColorUnits, boolean syncLocation) {
        this.distanceUnits = distanceUnits;
        this.speedUnits = speedUnits;
        this.chartColorUnits = chartColorUnits;
        this.syncLocation = syncLocation;
    }

    public int getChartColorUnits() {
        return chartColorUnits;
    }

    public int getDistanceUnits() {
        return distanceUnits;
    }

    public int getSpeedUnits() {
        return speedUnits;
    }

    public boolean isSyncLocation() {
        return syncLocation;
    }

    public void setChartColorUnits(int chartColorUnits) {
        this.chartColorUnits = chartColorUnits;
    }

    public void setSyncLocation(boolean syncLocation) {
        this.syncLocation = syncLocation;
    }

    public void setDistanceUnits(int distanceUnits) {
        this.distanceUnits = distanceUnits;
    }

    public void setSpeedUnits(int speedUnits) {
        this.speedUnits = speedUnits;
    }
}
