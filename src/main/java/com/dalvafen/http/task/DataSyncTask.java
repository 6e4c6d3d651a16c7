package com.dalvafen.http.task;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Copies the listed files (folders with what they hold) into the target folder; what is already
 * there is kept.
 */
public class DataSyncTask extends AsyncTask<Void, Void, Integer> {

    private List<File> mFiles;
    private String mTargetDir;

    public DataSyncTask(List<File> files, String targetDir) {
        mFiles = files;
        mTargetDir = targetDir;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        int count = 0;
        if (mFiles == null) {
            return count;
        }
        for (File file : mFiles) {
            try {
                count += copy(file, new File(mTargetDir, file.getName()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return count;
    }

    private static int copy(File source, File target) throws IOException {
        if (source.isDirectory()) {
            int count = 0;
            File[] children = source.listFiles();
            if (children != null) {
                for (File child : children) {
                    count += copy(child, new File(target, child.getName()));
                }
            }
            return count;
        }
        if (!source.isFile() || target.exists()) {
            return 0;
        }
        target.getParentFile().mkdirs();
        InputStream in = new FileInputStream(source);
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return 1;
    }
}
