package com.dalvafen.http.manager;

import android.graphics.BitmapFactory;
import android.os.Environment;

import com.dalvafen.http.pojo.device.ThumbInfo;

import java.io.File;

/**
 * The last picture of each channel, kept on the phone as a JPEG named after the device's connect
 * key and the channel.
 */
public class ThumbManager {

    private static ThumbManager mInstance;

    public interface OnThumbCallback {
        void onThumb(ThumbInfo thumbInfo);
    }

    public static synchronized ThumbManager getInstance() {
        if (mInstance == null) {
            mInstance = new ThumbManager();
        }
        return mInstance;
    }

    /**
     * Where the channel's picture is kept.
     */
    public String getThumbPath(String connectKey, int channel) {
        File dir = new File(Environment.getExternalStorageDirectory(), "JAThumb");
        return new File(dir, connectKey + "_" + channel + ".jpg").getAbsolutePath();
    }

    /**
     * The channel's picture with its size, or null when there is none.
     */
    public ThumbInfo getThumb(String connectKey, int channel) {
        String path = getThumbPath(connectKey, channel);
        if (!new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new ThumbInfo(path, options.outWidth, options.outHeight);
    }

    /**
     * Reads the picture on a worker thread and hands it (or null) to the callback there.
     */
    public void getThumb(final String connectKey, final int channel, final OnThumbCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onThumb(getThumb(connectKey, channel));
            }
        }).start();
    }
}
