/*
 * Holds one row's title, an int value and two image resource ids for the selected and unselected
 * look, through plain getters and setters with no checks.
 */
package com.bravora.modulemain.pojo;

/**
 * One row of a single-choice list (MultiItemDialog, MultiItemWrapperWindow).
 */
public class MultiItemData {

    private String title;
    /**
     * A listener receives the whole row in onMultiItemClicked and can read this int from it to
     * tell the choices apart.
     */
    private int value;
    private int selectedImgResId;
    private int unselectedImgResId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getSelectedImgResId() {
        return selectedImgResId;
    }

    public void setSelectedImgResId(int selectedImgResId) {
        this.selectedImgResId = selectedImgResId;
    }

    public int getUnselectedImgResId() {
        return unselectedImgResId;
    }

    public void setUnselectedImgResId(int unselectedImgResId) {
        this.unselectedImgResId = unselectedImgResId;
    }
}
