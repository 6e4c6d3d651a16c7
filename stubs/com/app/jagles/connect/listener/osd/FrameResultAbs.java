/* Stands in for the camera SDK (com.app.jagles), which is not here: see JAConnector. */
package com.app.jagles.connect.listener.osd;

/**
 * Frame callbacks of a display. The stand-in display sends no frames.
 */
public abstract class FrameResultAbs {

    public void onFrameResultCallBack(int nEventID, int nError, long timestamp, int nWidth, int nHeight, long nPos) {
    }

    public void onOOBFrameResultCallBack(int nEventID, int channel, long nPos) {
    }

    public void onFishParamCallBack(float fTranslateX, float fTranslateY, float fRadius, float fParamA, float fParamB,
                                    float fParamC, byte[] fishAdjust, int width, int height) {
    }
}
