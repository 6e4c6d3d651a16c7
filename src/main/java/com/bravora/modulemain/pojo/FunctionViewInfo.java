/*
 * Describes one button's look and state: a fixed key, normal and pressed resource ids for image,
 * text and text colour, and flags for switch behaviour, size, hidden text, touch, enabled and
 * pressed. The look setters return the instance, so a button is built in one chained expression.
 * The state setters return nothing. The getCurrent* methods read the pressed flag and pick the
 * pressed resource, or fall back to the normal one when the pressed id is 0.
 */
package com.bravora.modulemain.pojo;

/**
 * One function button of the live-view bars. The helper keeps one instance per key, shared by
 * every bar that shows the key, so pressed and enabled state is the same on all of them.
 */
public class FunctionViewInfo {

    /**
     * The only value the constructor takes, and final, so a button keeps its key for its whole
     * life.
     */
    private final int key;
    private int imageResId;
    /**
     * 0 means no pressed image: isSupportPressed is then false, and getCurrentImageResId keeps
     * returning imageResId even while pressed.
     */
    private int pressedImageResId;
    private int contentResId;
    private int pressedContentResId;
    private int contentColorResId;
    private int pressedContentColorResId;
    private boolean sswitch;
    private int size;
    private boolean hideContent;
    /**
     * The only flag that starts on; enabled and pressed start false.
     */
    private boolean touchEnable = true;
    private boolean enabled;
    private boolean pressed;

    public FunctionViewInfo(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }

    /**
     * Returns this for chaining, e.g. new
     * FunctionViewInfo(k).setImageResId(a).setPressedImageResId(b).setSize(s).
     */
    public FunctionViewInfo setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public FunctionViewInfo setPressedImageResId(int pressedImageResId) {
        this.pressedImageResId = pressedImageResId;
        return this;
    }

    public FunctionViewInfo setContentResId(int contentResId) {
        this.contentResId = contentResId;
        return this;
    }

    public FunctionViewInfo setPressedContentResId(int pressedContentResId) {
        this.pressedContentResId = pressedContentResId;
        return this;
    }

    public FunctionViewInfo setContentColorResId(int contentColorResId) {
        this.contentColorResId = contentColorResId;
        return this;
    }

    public FunctionViewInfo setPressedContentColorResId(int pressedContentColorResId) {
        this.pressedContentColorResId = pressedContentColorResId;
        return this;
    }

    public FunctionViewInfo setSswitch(boolean sswitch) {
        this.sswitch = sswitch;
        return this;
    }

    public FunctionViewInfo setSize(int size) {
        this.size = size;
        return this;
    }

    public FunctionViewInfo setHideContent(boolean hideContent) {
        this.hideContent = hideContent;
        return this;
    }

    /**
     * Unlike the look setters this returns void, so it cannot end a chain.
     */
    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public boolean isTouchEnable() {
        return touchEnable;
    }

    public boolean isSswitch() {
        return sswitch;
    }

    public int getSize() {
        return size;
    }

    public boolean isHideContent() {
        return hideContent;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isPressed() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    /**
     * Flips the flag whether or not a pressed image exists, so a button without one changes state
     * but not look.
     */
    public void togglePressed() {
        pressed = !pressed;
    }

    /**
     * A button shows a pressed look only when it has a pressed image.
     */
    public boolean isSupportPressed() {
        return pressedImageResId != 0;
    }

    public int getCurrentImageResId() {
        // Pressed with pressedImageResId 5 gives 5; pressed with 0 gives imageResId; not pressed
        // gives imageResId in either case.
        return pressed && pressedImageResId != 0 ? pressedImageResId : imageResId;
    }

    public int getCurrentContentResId() {
        // Each resource falls back on its own, so a button may swap its image while keeping its
        // normal text.
        return pressed && pressedContentResId != 0 ? pressedContentResId : contentResId;
    }

    public int getCurrentContentColorResId() {
        // Same rule for the colour: a pressed colour id of 0 keeps contentColorResId.
        return pressed && pressedContentColorResId != 0 ? pressedContentColorResId : contentColorResId;
    }
}
