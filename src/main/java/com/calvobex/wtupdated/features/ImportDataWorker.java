package com.calvobex.wtupdated.features;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.gms.common.util.IOUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calvobex.wtupdated.BaseApplication;
import com.calvobex.wtupdated.analytics.Analytics;
import com.calvobex.wtupdated.room.FinishedWorkoutEntity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Restores from a data.wt archive. It unpacks the archive into the cache, then wipes the files
 * directory and the workout table, moves the unpacked files in and inserts one workout per line of
 * db.txt.
 */
public class ImportDataWorker extends Worker {
    public ImportDataWorker(
            @NonNull Context appContext,
            @NonNull WorkerParameters params) {
        super(appContext, params);
    }

    /**
     * Copies the picked document into cache/indata.wt. If no descriptor is returned, nothing is
     * written and unzip finds no file.
     */
    private void copyUriToCache(final String uri) {
        try {
            ParcelFileDescriptor parcelFileDescriptor =
                    getApplicationContext().getContentResolver().openFileDescriptor(Uri.parse(uri), "r", null);

            if (parcelFileDescriptor != null) {
                File file = new File(getApplicationContext().getCacheDir(), "indata.wt");

                try (ParcelFileDescriptor descriptor = parcelFileDescriptor;
                     FileInputStream inputStream = new FileInputStream(descriptor.getFileDescriptor());
                     FileOutputStream outputStream = new FileOutputStream(file)) {
                    IOUtils.copyStream(inputStream, outputStream);
                }
            }
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    private void clearDatabase() {
        BaseApplication.getDatabase().finishedWorkoutDao().deleteAll();
    }

    private void deleteFile(final String path) {
        File zipFile = new File(path);
        if (zipFile.exists()) zipFile.delete();
    }

    /**
     * Depth-first, so each directory is empty before it is deleted. The root itself is removed
     * too; unzip recreates it.
     */
    private void deleteRecursively(File root) {
        if (root.isDirectory()) {
            for (File child: root.listFiles()) {
                deleteRecursively(child);
            }
        }

        root.delete();
    }

    private void ensureDirectory(String path) {
        File d = new File(path);
        if (!d.isDirectory()) d.mkdirs();
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            Data data = getInputData();
            // Holds a content URI string, which copyUriToCache parses.
            String path = data.getString("inPath");

            String prPath = getApplicationContext().getFilesDir().getPath();
            // The archive is unpacked here first, so one that cannot be copied or unzipped leaves
            // the existing images and rows as they were.
            File inDir = new File(getApplicationContext().getCacheDir(), "import");

            copyUriToCache(path);

            // Must match the name copyUriToCache writes to.
            String tmpFilePath = getApplicationContext().getCacheDir().getPath() + "/indata.wt";
            deleteRecursively(inDir);
            try {
                unzip(tmpFilePath, inDir.getPath());
            } finally {
                deleteFile(tmpFilePath);
            }

            // The date format must match ExportDataWorker's so that dates parse back.
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

            File dbFile = new File(inDir, "db.txt");

            // db.txt comes out of the archive and stays in the files directory afterwards. It is
            // opened before anything is removed, so an archive without it changes nothing.
            try (BufferedReader bufferedReader = new BufferedReader(new FileReader(dbFile))) {
                // Existing images and rows are removed, so the archive contents replace them entirely
                // rather than merging.
                deleteRecursively(new File(prPath));
                clearDatabase();
                inDir.renameTo(new File(prPath));
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    FinishedWorkoutEntity entity = gson.fromJson(line, FinishedWorkoutEntity.class);
                    BaseApplication.getDatabase().finishedWorkoutDao().insert(entity);
                }
            }

            Analytics analytics = new Analytics(getApplicationContext());
            analytics.logEvent("Import", "Success");

            return Result.success();

        } catch (IOException e) {
            Analytics analytics = new Analytics(getApplicationContext());
            analytics.logEvent("Import", "Failure");

            return Result.failure();
        }
    }



    /**
     * Entries whose canonical path falls outside the target are skipped. Errors are printed and
     * rethrown.
     */
    public void unzip(String _zipFile, String _targetLocation) throws IOException {
        ensureDirectory(_targetLocation);

        try (FileInputStream inputStream = new FileInputStream(_zipFile);
             ZipInputStream zipInput = new ZipInputStream(inputStream)) {
            int size;

            FileChannel channel = inputStream.getChannel();

            // Used as the percent divisor. A zero-length file yields no entries, so the division
            // never runs with zero.
            long totalSize = new File(_zipFile).length();

            ZipEntry ze = null;
            while ((ze = zipInput.getNextEntry()) != null) {
                // Progress is the share of the archive read so far, in percent
                setProgressAsync(new Data.Builder()
                        .putInt("progress", (int)(channel.position() * 100L / totalSize))
                        .putLong("total", -1L)
                        .build());

                if (ze.isDirectory()) {
                    File dir = new File(_targetLocation + "/" + ze.getName());
                    // The trailing separator keeps a sibling directory with the same prefix from
                    // passing the check.
                    if (!dir.getCanonicalPath().startsWith(new File(_targetLocation).getCanonicalPath() + File.separator)) {
                        zipInput.closeEntry();
                        continue;
                    }
                    ensureDirectory(dir.getPath());
                } else {
                    // Skip entries whose path leads outside the target directory
                    File outFile = new File(_targetLocation + "/" + ze.getName());
                    if (!outFile.getCanonicalPath().startsWith(new File(_targetLocation).getCanonicalPath() + File.separator)) {
                        zipInput.closeEntry();
                        continue;
                    }
                    try (FileOutputStream fout = new FileOutputStream(_targetLocation + "/" + ze.getName())) {
                        // Copies the entry one byte at a time until its end.
                        while ((size = zipInput.read()) != -1) {
                            fout.write(size);
                        }
                    }
                    zipInput.closeEntry();
                }

            }
        } catch (Exception e) {
            System.out.println(e);
            throw e;
        }

    }
}
