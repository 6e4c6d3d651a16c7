/* Stands in for the camera SDK (com.app.jagles), which is not here: see JAConnector. */
package com.app.jagles.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import com.app.jagles.connect.StandInCamera;
import com.app.jagles.connect.listener.osd.FrameResultAbs;
import com.app.jagles.connect.listener.playback.FramePlaybackAbs;
import com.app.jagles.connect.listener.searchBackTime.SearchRecordTimeAbs;
import com.app.jagles.listener.CaptureImageListener;
import com.app.jagles.listener.DownloadRecordListener;
import com.app.jagles.listener.GestureListener;
import com.app.jagles.networkCallback.OnCaptureImageListener;
import com.app.jagles.video.GLVideoRender;

/**
 * The video display (a GL surface in the SDK; here a plain View that draws its border colour). It
 * tells its OnGLDisplayCreateListener once that it is ready after it is attached, and keeps what
 * the screens set on it. openVideo opens the stream: the device reports connect state 15 (data
 * channel open) for that render index, after 1 and 6 if it was not connected there yet. Record
 * search, playback and download answer from the device's recordings (see StandInCamera.getRecords).
 */
public class JAGLDisplay extends View {

    private static final int MAX_RENDER = 36;
    /** The window counts of the split modes setSplit takes (by index). */
    private static final int[] SPLIT_WINDOWS = {1, 4, 6, 8, 9, 13, 16};

    public boolean isRecord;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final GLVideoRender mRender = new GLVideoRender();
    private final boolean[] mLoading = new boolean[MAX_RENDER];
    private final int[] mConnectTip = new int[MAX_RENDER];
    /** What each render window plays ("key channel") and, while it records, where and since when. */
    private final String[] mStreams = new String[MAX_RENDER];
    private final String[] mRecordPaths = new String[MAX_RENDER];
    private final long[] mRecordStarts = new long[MAX_RENDER];
    private OnGLDisplayCreateListener mCreateListener;
    private boolean mCreateReported;
    private FrameResultAbs mFrameResultAbs;
    private FramePlaybackAbs mFramePlaybackAbs;
    private SearchRecordTimeAbs mSearchRecordTimeAbs;
    private GestureListener mGestureListener;
    private OnCaptureImageListener mCaptureResultListener;
    private CaptureImageListener mCaptureByMonitorResultListener;
    private DownloadRecordListener mDownloadRecordListener;
    private boolean mScrollEnable;
    private int mSplitMode;
    private int mSelectIndex;
    private int mPanoramaMode;
    private boolean mHardwareDecoder;
    private boolean mDestroyed;

    public JAGLDisplay(Context context) {
        super(context);
    }

    public JAGLDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportCreated();
    }

    private void reportCreated() {
        if (mCreateReported || mCreateListener == null || !isAttachedToWindow()) {
            return;
        }
        mCreateReported = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCreateListener != null && !mDestroyed) {
                    mCreateListener.onGLDisplayCreateCallBack(null, 1, getWidth(), getHeight());
                }
            }
        });
    }

    public void setGLDisplayCreateListener(OnGLDisplayCreateListener listener) {
        mCreateListener = listener;
        reportCreated();
    }

    public void setFrameResultAbs(FrameResultAbs frameResultAbs) {
        mFrameResultAbs = frameResultAbs;
    }

    public void setFramePlaybackAbs(FramePlaybackAbs framePlaybackAbs) {
        mFramePlaybackAbs = framePlaybackAbs;
    }

    public void setSearchRecordTimeAbs(SearchRecordTimeAbs searchRecordTimeAbs) {
        mSearchRecordTimeAbs = searchRecordTimeAbs;
    }

    public void setGestureListener(GestureListener listener) {
        mGestureListener = listener;
    }

    public void setCaptureResultListener(OnCaptureImageListener listener) {
        mCaptureResultListener = listener;
    }

    public void setCaptureByMonitorResultListener(CaptureImageListener listener) {
        mCaptureByMonitorResultListener = listener;
    }

    public void setDownloadRecordListener(DownloadRecordListener listener) {
        mDownloadRecordListener = listener;
    }

    public GLVideoRender getRender() {
        return mRender;
    }

    public void setScrollEnable(boolean enable) {
        mScrollEnable = enable;
    }

    public void setSwitchPanoramaMode(int mode) {
        mPanoramaMode = mode;
    }

    public void setBorderColor(int color) {
        setBackgroundColor(color);
    }

    public float getViewAspect() {
        return getHeight() == 0 ? 16f / 9f : (float) getWidth() / getHeight();
    }

    public int GetSplitMode() {
        return mSplitMode;
    }

    /**
     * Split mode by index: 1, 4, 6, 8, 9, 13 or 16 windows; the page of windows holding the
     * selected index is shown.
     */
    public void setSplit(int mode) {
        mSplitMode = mode < 0 || mode >= SPLIT_WINDOWS.length ? 0 : mode;
    }

    public void SetVideoSelectIndex(int index) {
        mSelectIndex = index;
    }

    public boolean getVideoVISIBLE(int index) {
        int windows = SPLIT_WINDOWS[mSplitMode];
        return index >= 0 && index < MAX_RENDER && index / windows == mSelectIndex / windows;
    }

    public boolean isOnePlay() {
        return SPLIT_WINDOWS[mSplitMode] == 1;
    }

    public boolean isCalling() {
        return false;
    }

    public void enableHarWareDecoder(boolean enable, boolean force, int index) {
        mHardwareDecoder = enable;
    }

    public void showLoading(int index) {
        if (index >= 0 && index < MAX_RENDER) {
            mLoading[index] = true;
        }
    }

    public void hideLoading(int index) {
        if (index >= 0 && index < MAX_RENDER) {
            mLoading[index] = false;
        }
    }

    public boolean isLoading(int index) {
        return index >= 0 && index < MAX_RENDER && mLoading[index];
    }

    public void setChannelConnectTip(int state, int code, int index) {
        if (index >= 0 && index < MAX_RENDER) {
            mConnectTip[index] = state;
        }
    }

    /**
     * Opens the live stream of a channel of a connected device in a render window.
     */
    public void openVideo(String key, int stream, int channel, int renderIndex, boolean open) {
        mRender.setPlaying(renderIndex, true);
        mStreams[renderIndex] = key + " " + channel;
        StandInCamera.openStream(key, channel, renderIndex);
    }

    public void closeVideo(String key, int stream, int channel, int renderIndex) {
        mRender.setPlaying(renderIndex, false);
    }

    /**
     * Searches the recordings of a channel between two times ("local time as UTC" seconds): the
     * SearchRecordTimeAbs is told each recording (start, end, channel), then (year, month 1-12, day,
     * 1, channel) once for each day with recordings.
     */
    public void searchRecordDate(String key, final int channel, long startTime, long endTime, int renderIndex) {
        final List<int[]> days = new ArrayList<>();
        final List<long[]> spans = new ArrayList<>();
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        for (long[] record : StandInCamera.getRecords(key, channel)) {
            if (record[1] < startTime || record[0] > endTime) {
                continue;
            }
            spans.add(record);
            cal.setTimeInMillis(record[0] * 1000L);
            int[] day = {cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH), 1, channel};
            boolean seen = false;
            for (int[] d : days) {
                seen |= d[0] == day[0] && d[1] == day[1] && d[2] == day[2];
            }
            if (!seen) {
                days.add(day);
            }
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mSearchRecordTimeAbs != null && !mDestroyed) {
                    for (long[] span : spans) {
                        mSearchRecordTimeAbs.onSearchRecordSpanCallBack(span[0], span[1], channel);
                    }
                    for (int[] d : days) {
                        mSearchRecordTimeAbs.onSearchRecordTimeCallBack(d[0], d[1], d[2], d[3], d[4]);
                    }
                }
            }
        });
    }

    /**
     * Plays back a channel from a time (as searched, local time as UTC): the recording at or after it
     * starts, and the FramePlaybackAbs is told its time by the device's playback clock (seconds) for
     * the render index; -1 when there is none.
     */
    public void startPlayback(String key, int channel, long time, final int renderIndex) {
        long found = -1;
        for (long[] record : StandInCamera.getRecords(key, channel)) {
            long at = Math.max(time, record[0]);
            if (record[1] > time && (found < 0 || at < found)) {
                found = at;
            }
        }
        mRender.setPlaying(renderIndex, found >= 0);
        final int result = (int) (found < 0 ? -1 : found - StandInCamera.getPlaybackZoneSeconds(key));
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mFramePlaybackAbs != null && !mDestroyed) {
                    mFramePlaybackAbs.onFramePlaybackCallBack(result, renderIndex);
                }
            }
        });
    }

    /**
     * Downloads the recordings of a channel between two times ("local time as UTC" seconds) into a
     * file: the stand-in writes one line per recording ("start end", seconds). Fails when there is
     * none or the file cannot be written; the DownloadRecordListener is told either way.
     */
    public void downloadRecord(String key, int channel, long startTime, long endTime, final String path, int renderIndex) {
        StringBuilder content = new StringBuilder();
        for (long[] record : StandInCamera.getRecords(key, channel)) {
            if (record[1] >= startTime && record[0] <= endTime) {
                content.append(record[0]).append(' ').append(record[1]).append('\n');
            }
        }
        boolean written = false;
        if (content.length() > 0) {
            try (FileOutputStream out = new FileOutputStream(path)) {
                out.write(content.toString().getBytes("UTF-8"));
                written = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        final boolean success = written;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDownloadRecordListener != null && !mDestroyed) {
                    mDownloadRecordListener.onDownloadRecord(path, success);
                }
            }
        });
    }

    /** Records what a render window plays into a video file, written when the recording stops. */
    public void startRecord(String path, int renderIndex) {
        mRecordPaths[renderIndex] = path;
        mRecordStarts[renderIndex] = System.currentTimeMillis();
    }

    /**
     * Stops the recording of a render window: the stand-in's video file holds one line, the stream
     * it recorded and the times (ms) it started and stopped.
     */
    public void stopRecord(int renderIndex) {
        String path = mRecordPaths[renderIndex];
        mRecordPaths[renderIndex] = null;
        if (path == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write((mStreams[renderIndex] + " " + mRecordStarts[renderIndex] + " " + System.currentTimeMillis() + "\n").getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void stopPlayback(int renderIndex) {
        mRender.setPlaying(renderIndex, false);
    }

    public void directDestroy() {
        mDestroyed = true;
        mCreateListener = null;
        mHandler.removeCallbacksAndMessages(null);
    }
}
