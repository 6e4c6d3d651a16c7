/* Stands in for the camera SDK (com.app.jagles), which is not here: see JAConnector. */
package com.app.jagles.connect.listener.playback;

/**
 * Playback callback of a display: err_code 0 when a playback stream has started on a channel.
 */
public abstract class FramePlaybackAbs {

    public void onFramePlaybackCallBack(int err_code, int channel) {
    }
}
