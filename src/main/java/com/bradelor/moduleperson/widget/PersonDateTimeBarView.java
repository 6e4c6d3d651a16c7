/*
 * Extends DateTimeBarView without adding behaviour. It provides the plain and the attribute-set
 * constructors, so it can be created in code or inflated from layouts.
 */
package com.bradelor.moduleperson.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.bravora.commonutils.weight.DateTimeBarView;

/**
 * The cloud recordings' time bar.
 */
public class PersonDateTimeBarView extends DateTimeBarView {

    public PersonDateTimeBarView(Context context) {
        super(context);
    }

    public PersonDateTimeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
