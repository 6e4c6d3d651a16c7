/*
 * Carries one preset list row, through plain getters and setters: its item type, a picture path, a
 * preset number and name, and the row's place in the list.
 */
package com.bravora.modulemain.pojo;

/**
 * One row of the preset list: item type 1 is the trailing "add" entry, 2 a preset.
 */
public class PresetItemInfo {

    private int itemType;
    /**
     * Stays null until set; the getter returns it as it is.
     */
    private String imagePath;
    private int presetPosition;
    /**
     * Kept apart from presetPosition; setting one leaves the other unchanged.
     */
    private int position;
    private String presetName;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getPresetPosition() {
        return presetPosition;
    }

    public void setPresetPosition(int presetPosition) {
        this.presetPosition = presetPosition;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPresetName() {
        return presetName;
    }

    public void setPresetName(String presetName) {
        this.presetName = presetName;
    }
}
