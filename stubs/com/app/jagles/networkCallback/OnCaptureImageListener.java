/* Stands in for the camera SDK (com.app.jagles), which is not here: see JAConnector. */
package com.app.jagles.networkCallback;

/**
 * Result of a capture (screenshot or thumbnail) taken by a display.
 */
public interface OnCaptureImageListener {

    void OnCaptureImage(int captureType, int channel, int valueFrom);
}
