package com.bravora.modulemain.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.bravora.commonutils.weight.JARecyclerView;

/**
 * The hour strip of the schedule screen, over which a finger is dragged to mark hours.
 */
public class DragRecyclerView extends JARecyclerView {

    public DragRecyclerView(Context context) {
        super(context);
    }

    public DragRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
