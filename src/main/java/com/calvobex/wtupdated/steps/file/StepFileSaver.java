/*
 * Writes a string to a new app-private file on a background thread, then reports the file's name
 * to the listener on the UI thread. The name is the current time in milliseconds plus ".txt" and
 * is fixed when the object is constructed.
 */
package com.calvobex.wtupdated.steps.file;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.OutputStream;

public class StepFileSaver extends AsyncTask<Void, Void, Void> {

	private final Context context;
	private final String data;
	private final SaveListener listener;
	private final String fileName;


	public StepFileSaver(Context context, String data, SaveListener listener) {
		this.context = context;
		this.listener = listener;
		this.data = data;

		fileName = System.currentTimeMillis() + ".txt";
	}

	private void writeFile(Context context, String fileName, String content) {
		// MODE_PRIVATE replaces any existing file with the same name. getBytes() encodes the text
		// with the platform default charset.
		try (OutputStream os = context.openFileOutput(fileName,Context.MODE_PRIVATE)) {
			os.write(content.getBytes());
			os.flush();
		} catch (IOException e){
			e.printStackTrace();
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		writeFile(context, fileName, data);
		return null;
	}

	@Override
	protected void onPostExecute(Void aVoid) {
		// The name is reported even if the write failed, because an IOException is only logged.
		listener.onSaved(fileName);
	}

	public interface SaveListener {
		void onSaved(String filePath);
	}
}
