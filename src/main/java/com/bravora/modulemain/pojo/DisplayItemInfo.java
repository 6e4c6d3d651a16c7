/*
 * Holds three int values for a display item: a normal icon, a pressed icon and a mode parameter,
 * each read and written through a plain getter and setter with no checks.
 */
package com.bravora.modulemain.pojo;

public class DisplayItemInfo {
    private int iconNormal;
    private int iconPress;
    private int modeParameter;

    public int getIconPress() {
        return iconPress;
    }

    public void setIconPress(int iconPress) {
        this.iconPress = iconPress;
    }

    public int getIconNormal() {
        return iconNormal;
    }

    public void setIconNormal(int iconNormal) {
        this.iconNormal = iconNormal;
    }

    public int getModeParameter() {
        return modeParameter;
    }

    public void setModeParameter(int modeParameter) {
        this.modeParameter = modeParameter;
    }
}
