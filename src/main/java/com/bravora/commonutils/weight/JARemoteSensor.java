package com.bravora.commonutils.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The PTZ joystick panel of the older live-view screens.
 */
public class JARemoteSensor extends FrameLayout {

    public JARemoteSensor(Context context) {
        super(context);
    }

    public JARemoteSensor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
