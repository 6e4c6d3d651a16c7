/* Stands in for the camera SDK (com.app.jagles), which is not here: see JAConnector. */
package com.app.jagles.view;

import javax.microedition.khronos.opengles.GL10;

/**
 * Told when a display's surface is ready.
 */
public interface OnGLDisplayCreateListener {

    void onGLDisplayCreateCallBack(GL10 gl, long displayModel, int width, int height);
}
