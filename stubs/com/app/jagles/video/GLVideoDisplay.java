/* Stands in for the camera SDK (com.app.jagles), which is not here: see JAConnector. */
package com.app.jagles.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The plain video surface used by the cloud playback screens. The stand-in shows nothing.
 */
public class GLVideoDisplay extends View {

    public GLVideoDisplay(Context context) {
        super(context);
    }

    public GLVideoDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
