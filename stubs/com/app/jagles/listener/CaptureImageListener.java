/* Stands in for the camera SDK (com.app.jagles), which is not here: see JAConnector. */
package com.app.jagles.listener;

/**
 * Result of a capture taken by the monitor.
 */
public interface CaptureImageListener {

    void OnCaptureImage(int captureRet, int index, int type);
}
