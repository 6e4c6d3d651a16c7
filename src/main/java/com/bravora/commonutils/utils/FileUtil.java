package com.bravora.commonutils.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Where the app keeps its files on the phone's storage.
 */
public class FileUtil {

    private static final String APP_DIR = "EseeCloud";

    /**
     * Path of a preset's preview picture; its folder is made if missing.
     */
    public static String getPresetImage(String fileName) {
        return inDir(new File(Environment.getExternalStorageDirectory(), APP_DIR + "/preset"), fileName);
    }

    public static void deletePresetImage(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }

    /**
     * Path of a file in the download folder; the folder is made if missing.
     */
    public static String getDownloadDir(String fileName) {
        return inDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
    }

    /**
     * The pictures and videos that the app's 2.x versions kept in the app's own folder, to be
     * copied to the public one.
     */
    public static List<File> getFileOnAPP2X(Context context) {
        List<File> list = new ArrayList<>();
        File[] files = context.getFilesDir().listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".mp4"))) {
                    list.add(file);
                }
            }
        }
        return list;
    }

    private static String inDir(File dir, String fileName) {
        dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }
}
