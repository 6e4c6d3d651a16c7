/* Stands in for the camera SDK (com.app.jagles), which is not here: see JAConnector. */
package com.app.jagles.video;

import java.util.ArrayList;
import java.util.List;

/**
 * The renderer behind a display. The stand-in draws nothing: it keeps what it is told and reports
 * a fixed frame size for the channels that have a stream open.
 */
public class GLVideoRender {

    public static final int FRAME_WIDTH = 1280;
    public static final int FRAME_HEIGHT = 720;

    private final List<Long> mConnectCtxs = new ArrayList<>();
    private final boolean[] mPlaying = new boolean[36];
    private boolean mKeepAspect;
    private String mPlayFile;

    public void KeepAspect(boolean keep, int index) {
        mKeepAspect = keep;
    }

    public void setConnectCtxs(List<Long> ctxs) {
        mConnectCtxs.clear();
        if (ctxs != null) {
            mConnectCtxs.addAll(ctxs);
        }
    }

    public List<Long> getConnectCtxs() {
        return mConnectCtxs;
    }

    public int getFrameWidth(int index) {
        return isPlaying(index) ? FRAME_WIDTH : 0;
    }

    public int getFrameHeight(int index) {
        return isPlaying(index) ? FRAME_HEIGHT : 0;
    }

    /**
     * Shows a file in a render window: a picture (play false, e.g. a thumbnail) or a recording to play.
     */
    public void LoadFileToPlay(boolean play, String path, int split, int index) {
        mPlayFile = path;
        if (play) {
            setPlaying(index, true);
        }
    }

    public String getPlayFile() {
        return mPlayFile;
    }

    public void setPlaying(int index, boolean playing) {
        if (index >= 0 && index < mPlaying.length) {
            mPlaying[index] = playing;
        }
    }

    public boolean isPlaying(int index) {
        return index >= 0 && index < mPlaying.length && mPlaying[index];
    }
}
