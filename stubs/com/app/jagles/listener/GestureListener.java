/* Stands in for the camera SDK (com.app.jagles), which is not here: see JAConnector. */
package com.app.jagles.listener;

/**
 * Touch gestures on a display, reported with the render index touched.
 */
public interface GestureListener {

    void onSingleClick(int width, int height, int unDealtTouchNumber, boolean isLandScape, int totalTouchNumber, int renderIndex);

    void onDoubleClick(int width, int height, int unDealtTouchNumber, boolean isLandScape, int totalTouchNumber, int renderIndex);

    void onPageChange(int width, int height, int unDealtTouchNumber, boolean isLandScape, int totalTouchNumber, int renderIndex);
}
