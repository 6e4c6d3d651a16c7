/*
 * Wraps one View and its Activity with helpers for size, visibility, enabled look and LinearLayout
 * weight. Visibility changes all pass through setVisibility, which applies them at once or hands
 * them to the Activity's UI thread.
 */
package com.bravora.modulemain.helper.display;

import android.app.Activity;
import android.support.annotation.CallSuper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ViewHelper {

    private Activity activity;
    private View view;
    protected boolean pressed;

    /**
     * The activity is used only to reach its UI thread in setVisibility.
     */
    public ViewHelper(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public int getWidth() {
        return view.getWidth();
    }

    /**
     * A value above -3 is applied, so MATCH_PARENT (-1), WRAP_CONTENT (-2) and pixel sizes pass,
     * while -3 or lower keeps that side; resize(-3, 200) changes only the height.
     */
    public void resize(int widthValue, int heightValue) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (widthValue > -3) {
            layoutParams.width = widthValue;
        }
        if (heightValue > -3) {
            layoutParams.height = heightValue;
        }
        view.setLayoutParams(layoutParams);
    }

    public boolean isVisible() {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * The plain variants pass false and test the thread; the OnUI variants pass true and skip the
     * test, so they must be called on the UI thread.
     */
    public void hide() {
        setVisibility(View.INVISIBLE, false);
    }

    public void gone() {
        setVisibility(View.GONE, false);
    }

    public void show() {
        setVisibility(View.VISIBLE, false);
    }

    public void hideOnUI() {
        setVisibility(View.INVISIBLE, true);
    }

    public void goneOnUI() {
        setVisibility(View.GONE, true);
    }

    /**
     * The runnable goes onto the view's message queue, so it runs after the visibility change.
     */
    public void goneOnUIAndPost(Runnable runnable) {
        goneOnUI();
        view.post(runnable);
    }

    public void showOnUI() {
        setVisibility(View.VISIBLE, true);
    }

    public void showOnUIAndPost(Runnable runnable) {
        showOnUI();
        view.post(runnable);
    }

    /**
     * Off the thread named "main" the change is posted, so visibility has not changed yet when
     * this returns.
     */
    public void setVisibility(final int visibility, boolean isUIThread) {
        if (isUIThread || Thread.currentThread().getName().equals("main")) {
            view.setVisibility(visibility);
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(visibility);
                }
            });
        }
    }

    /**
     * Pins the height to the measured one with weight 0 so a LinearLayout parent stops sharing
     * space by weight; other or null layout params are left untouched.
     */
    public void holdOnHeight() {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) lp).weight = 0;
            lp.height = view.getMeasuredHeight();
            view.setLayoutParams(lp);
        }
    }

    /**
     * Height 0 plus a weight lets the LinearLayout parent hand out height by weight.
     */
    public void autoLayout(int weight) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) lp).weight = weight;
            lp.height = 0;
            view.setLayoutParams(lp);
        }
    }

    public void setText(CharSequence title, CharSequence content) {

    }

    public void setTextResId(int titleResId, int contentResId) {

    }

    public void setImageResId(int defResId, int drawableResId) {

    }

    /**
     * Returns true only when the state changes, so overriding subclasses, which must call this,
     * can skip redundant work.
     */
    @CallSuper
    public boolean setPressed(boolean isPressed) {
        if (pressed != isPressed) {
            pressed = isPressed;
            return true;
        }
        return false;
    }

    /**
     * A disabled view is also dimmed to 30% opacity.
     */
    public void setEnable(boolean isEnable) {
        view.setEnabled(isEnable);
        view.setAlpha(isEnable ? 1f : 0.3f);
    }
}
