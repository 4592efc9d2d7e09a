/*
 * Reads a named app-private file on a background thread and turns each line into a GeoLocation.
 * Points are grouped into segments that close at each "SS" line and are keyed 0, 1, 2 and so on in
 * file order, which the LinkedHashMap keeps. When reading ends, the listener receives the map on
 * the UI thread. Points after the last "SS" line are not put into the map.
 */
package com.calvobex.wtupdated.steps.file;

import android.content.Context;
import android.os.AsyncTask;

import com.calvobex.wtupdated.model.GeoLocation;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StepFileLoader extends AsyncTask<Void, Void, Void> {

	private final Context context;
	private final String fileName;
	private final LoadListener listener;

	final Map<Integer, List<GeoLocation>> segments = new LinkedHashMap<>();

	public StepFileLoader(Context context, LoadListener listener, String fileName) {
		this.context = context;
		this.listener = listener;
		this.fileName = fileName;
	}

	/**
	 * Splits the line on '$' and passes the second field as the first GeoLocation argument and the
	 * first field as the second. For example, "1.5$2.5" gives GeoLocation(2.5, 1.5). A null or
	 * empty line, or one without '$', gives (0, 0).
	 */
	private GeoLocation parseLine(String line) {
		// A line holds two coordinates separated by '$'
		if ((line != null) && (line.length() > 0) && (line.contains("$"))) {

			String[] coordinates = line.split("\\$");
			return new GeoLocation(Double.parseDouble(coordinates[1]), Double.parseDouble(coordinates[0]));
		}
		return new GeoLocation(0, 0);
	}

	@Override
	protected Void doInBackground(Void... params) {
		try (FileInputStream fis = context.openFileInput(fileName);
			 BufferedReader reader = new BufferedReader(new InputStreamReader(fis))) {
			String line;
			List<GeoLocation> locations = new ArrayList<>();
			int segment = 0;

			while ((line = reader.readLine()) != null) {
				// "SS" closes the current segment
				if (line.equals("SS")) {
					// The current list is stored and then replaced with a new one, so each segment
					// keeps its own list and later points do not leak into it.
					segments.put(segment, locations);
					locations = new ArrayList<>();
					segment++;
				} else {
					locations.add(parseLine(line));
				}
			}
		} catch(FileNotFoundException fileNotFound){
			// Read errors are only logged. onPostExecute still runs with whatever segments were
			// filled before the failure, which may be none.
			fileNotFound.printStackTrace();
		} catch(IOException ioException){
			ioException.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void aVoid) {
		// Runs on the UI thread after doInBackground returns, so the listener can update views
		// directly.
		listener.onLoaded(segments);
	}

	public interface LoadListener {
		void onLoaded(Map<Integer, List<GeoLocation>> segments);
	}
}
