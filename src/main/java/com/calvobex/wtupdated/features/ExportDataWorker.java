/*
 * Exports the finished workouts returned by the DAO into one archive, data.wt, in the app's
 * external Downloads folder. doWork loads the workouts and collects the image file each one names
 * from the internal files directory. It writes the workouts as JSON lines to a temporary db.txt.
 * zipFiles then packs the images and db.txt into the archive while publishing progress, and db.txt
 * is deleted afterwards. The outcome is logged to analytics and returned as the work result.
 */
package com.calvobex.wtupdated.features;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calvobex.wtupdated.BaseApplication;
import com.calvobex.wtupdated.analytics.Analytics;
import com.calvobex.wtupdated.room.FinishedWorkoutEntity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ExportDataWorker extends Worker {
    public ExportDataWorker(
            @NonNull Context appContext,
            @NonNull WorkerParameters params) {
        super(appContext, params);
    }


    /**
     * Entries are named by file name alone, so input names must be unique; ZipOutputStream rejects
     * a second entry with the same name. Errors are printed and rethrown.
     */
    public void zipFiles(String _files[], String zipFile) throws Exception {
        try (FileOutputStream dest = new FileOutputStream(zipFile);
             ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(
                    dest))) {
            // One 80000-byte buffer is reused for every file, matching the buffered input size
            // below.
            byte data[] = new byte[80000];

            for (int i = 0; i < _files.length; i++) {
                Log.v("Compress", "Adding: " + _files[i]);
                // Progress is the index of the file about to be added, so with 3 files it reports
                // 0, 1 and 2 against a total of 3 and never reaches the total.
                setProgressAsync(new Data.Builder().putInt("progress", i).putLong("total", _files.length).build());
                // The half-second pause per file means an archive of n files takes at least n ×
                // 0.5 seconds.
                Thread.sleep(500);
                try (FileInputStream fi = new FileInputStream(_files[i]);
                     BufferedInputStream origin = new BufferedInputStream(fi, 80000)) {
                    // Entries are stored flat, by file name only
                    ZipEntry entry = new ZipEntry(_files[i].substring(_files[i].lastIndexOf("/") + 1));
                    out.putNextEntry(entry);
                    int count;

                    while ((count = origin.read(data, 0, 80000)) != -1) {
                        out.write(data, 0, count);
                    }
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

    }


    @NonNull
    @Override
    public Result doWork() {
        try {
            File exportDir = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString());

            // Despite the variable name, the file holds one Gson JSON object per workout on each
            // line, not CSV.
            String csvFile = exportDir.toString()+"/db.txt";

            // Dates are written as yyyy-MM-dd HH:mm:ss, the same pattern the import worker parses
            // with.
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

            // FileOutputStream truncates, so each export replaces the previous data.wt.
            String _zipFile = exportDir.toString()+"/data.wt";
            String prPath = getApplicationContext().getFilesDir().getPath();

            Log.d("WORK_MANAGER", "AA: " + prPath);

            List<FinishedWorkoutEntity> allFinishedWorkouts = BaseApplication.getDatabase().finishedWorkoutDao().getAll();

            // One extra slot for the database dump
            int totalItems = allFinishedWorkouts.size() + 1;
            List<String> fileList = new ArrayList<>(totalItems);
            // The trailing separator keeps a sibling such as ".../files2/x" from passing the
            // prefix check meant for ".../files".
            String baseCanonicalPath = new File(prPath).getCanonicalPath() + File.separator;

            for (int i = 0; i < allFinishedWorkouts.size(); i++) {
                FinishedWorkoutEntity dObj = allFinishedWorkouts.get(i);
                File imageFile = new File(prPath + "/" + dObj.imageName);
                // Missing images and images whose name resolves outside the files directory (for
                // example "../x") are left out, so the file list can be shorter than totalItems.
                if (imageFile.isFile() && imageFile.getCanonicalPath().startsWith(baseCanonicalPath)) {
                    fileList.add(imageFile.getAbsolutePath());
                }
            }
            // Passing false truncates any db.txt left from an earlier run.
            FileWriter fileWriter = new FileWriter(csvFile, false);
            for (FinishedWorkoutEntity dObj : allFinishedWorkouts) {
                String k = gson.toJson(dObj);
                fileWriter.append(k);
                fileWriter.append('\n');
            }
            fileWriter.close();
            // The dump goes into the archive after the images; import looks it up by the name
            // db.txt.
            fileList.add(csvFile);
            String[] _files = fileList.toArray(new String[0]);

            zipFiles(_files, _zipFile);

            File delFile = new File(csvFile);

            // db.txt is removed only after zipping succeeds; an exception skips this step and
            // leaves the file in place.
            if (delFile.exists()) {
                delFile.delete();
            }

            Analytics analytics = new Analytics(getApplicationContext());
            // The count is workouts plus one, not archived files: 5 workouts with 2 missing images
            // log 6 while the archive holds 4 entries.
            analytics.logEvent("Export", "Success. " + totalItems);

            return Result.success();
        }
        catch (Exception ex) {
            Analytics analytics = new Analytics(getApplicationContext());
            analytics.logEvent("Export", "Failure. " + ex.getLocalizedMessage());

            // Any exception along the way, including from zipFiles, ends here.
            return Result.failure();
        }
    }
}
