/*
 * A RecyclerView with only the three standard constructors; callers such as the backup screens set
 * its layout manager and adapter themselves before it shows any rows.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The app's list view: a RecyclerView.
 */
public class JARecyclerView extends RecyclerView {

    public JARecyclerView(Context context) {
        super(context);
    }

    public JARecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JARecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
