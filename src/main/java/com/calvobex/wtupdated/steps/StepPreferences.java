/*
 * Keeps a set of step counters, two flags and one float in a single private SharedPreferences
 * file, behind one process-wide instance. Every setter opens the file, writes one key through an
 * editor and calls apply(). Every getter reads its key back with a default of 0 or false. No
 * method here reads the float back, so reading it depends on the public LOCATION_KEY.
 */
package com.calvobex.wtupdated.steps;

import android.content.Context;
import android.content.SharedPreferences;

public class StepPreferences {
	/**
	 * Each key names one stored value in the file. Renaming a key leaves the data already stored
	 * under the old name unreachable by the getters.
	 */
	private final static String  CURRENT_STEPS_KEY = "current_steps";
	private final static String  STEPS_KEY = "steps";
	private final static String  ALL_STEPS_KEY = "all_steps_steps";
	private final static String  START_STEPS_KEY = "start_steps";
    private final static String  PAUSE_STEPS_KEY = "pause_steps";
	private final static String  DRIVING_STEPS_KEY = "driving_steps";
	private final static String  IS_DRIVING_KEY = "is_driving";
	private final static String  PAUSE_PRESSED_KEY = "pause_pressed";
	/**
	 * Public, unlike the other keys, so code outside this class can name the stored float
	 * directly.
	 */
	public final static String  LOCATION_KEY = "location";
	/**
	 * Every value handled by this class goes into this one file, opened in MODE_PRIVATE.
	 */
	private final static String  SHARED_PREF_NAME = "walktracker_steps";

	/**
	 * Created on the first getInstance call and then reused.
	 */
	private static StepPreferences instance;
	/**
	 * Used for every file access, for the whole lifetime of the shared instance.
	 */
	private final Context context;

	private StepPreferences(Context context) {
		this.context = context;
	}

	/**
	 * Only the Context from the first call is stored. Contexts passed on later calls are ignored,
	 * because the cached instance is returned as it is.
	 */
	public static StepPreferences getInstance(Context context){
		if (instance == null)
			instance = new StepPreferences(context);

		return instance;
	}

	/**
	 * apply() updates the in-memory copy at once and writes to disk in the background. A getter
	 * called right after a setter therefore already sees the new value.
	 */
	public void setSteps(int steps) {
		SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(STEPS_KEY, steps);
		editor.apply();
	}

	public void setAllSteps(int steps) {
		SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(ALL_STEPS_KEY, steps);
		editor.apply();
	}

	public void setStartSteps(int steps) {
		SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(START_STEPS_KEY, steps);
		editor.apply();
	}

	public void setPauseSteps(int steps) {
		SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(PAUSE_STEPS_KEY, steps);
		editor.apply();
	}

	public void setDrivingSteps(int steps) {
		SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(DRIVING_STEPS_KEY, steps);
		editor.apply();
	}

	public void setCurrentSteps(int steps) {
		SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(CURRENT_STEPS_KEY, steps);
		editor.apply();
	}

	public void setDriving(boolean driving) {
		SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(IS_DRIVING_KEY, driving);
		editor.apply();
	}

	public void setPausePressed(boolean pause) {
		SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(PAUSE_PRESSED_KEY, pause);
		editor.apply();
	}

	/**
	 * Writes a float under LOCATION_KEY. No matching getter exists in this class.
	 */
	public void setLocation(float location) {
		SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = prefs.edit();
		editor.putFloat(LOCATION_KEY, location);
		editor.apply();
	}

	/**
	 * A key that was never written reads as 0, so a counter that was never set looks the same as
	 * one stored as zero. The same holds for the other int getters below.
	 */
	public int getSteps(){
		SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
		return prefs.getInt(STEPS_KEY, 0);
	}

	public int getAllSteps(){
		SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
		return prefs.getInt(ALL_STEPS_KEY, 0);
	}

	public int getStartSteps(){
		SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
		return prefs.getInt(START_STEPS_KEY, 0);
	}

	public int getPauseSteps(){
		SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
		return prefs.getInt(PAUSE_STEPS_KEY, 0);
	}

	public int getDrivingSteps() {
		SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
		return prefs.getInt(DRIVING_STEPS_KEY, 0);
	}

	public int getCurrentSteps() {
		SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
		return prefs.getInt(CURRENT_STEPS_KEY, 0);
	}

	/**
	 * Both boolean flags read as false until they are first written.
	 */
	public boolean isDriving() {
		SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
		return prefs.getBoolean(IS_DRIVING_KEY, false);
	}

	public boolean isPausePressed() {
		SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
		return prefs.getBoolean(PAUSE_PRESSED_KEY, false);
	}
}
