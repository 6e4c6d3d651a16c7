/*
 * Holds what a settings row is drawn from: its item type, three texts, the text field's typed
 * value and length cap, a set of display switches and a channel number. Only getEditContent
 * derives a value; every other getter returns its field as stored. Divider and next icon start on,
 * the other switches start off, the ints start at 0 and the strings at null.
 */
package com.bravora.modulemain.pojo;

/**
 * One row of a settings list (see SettingItemRecyclerAdapter for the item types).
 */
public class SettingItemInfo {

    private int itemType;
    private String title;
    private String content;
    private String description;
    /**
     * Null means the user has not typed yet; getEditContent then falls back to content.
     */
    private String editContent;
    private int contentMaxLength;
    private boolean expand;
    private boolean enablePadding;
    /**
     * Starts true and this class offers no setter for it, so every row reports a divider.
     */
    private boolean enableDivider = true;
    /**
     * Starts true, so a row shows the next arrow unless setNextIcon(false) is called.
     */
    private boolean nextIcon = true;
    private boolean enableAnimation;
    private boolean checkBoxEnable;
    private boolean redIcon;
    private boolean unCheckStatus;
    /**
     * Defaults to 0 when never set.
     */
    private int channel;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * What is in the row's text field (type 1); the content until the user types.
     */
    public String getEditContent() {
        // Traces: editContent null and content "Cam1" gives "Cam1"; both null gives ""; any
        // non-null editContent wins, even an empty one, so clearing the field does not bring the
        // content back.
        return editContent == null ? (content == null ? "" : content) : editContent;
    }

    public void setEditContent(String editContent) {
        // Passing null returns the row to showing its content.
        this.editContent = editContent;
    }

    public int getContentMaxLength() {
        return contentMaxLength;
    }

    /**
     * Most characters the text field (type 1) takes; 0 for no limit.
     */
    public void setContentMaxLength(int contentMaxLength) {
        // Stored as given, with no check of sign or range.
        this.contentMaxLength = contentMaxLength;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isEnablePadding() {
        return enablePadding;
    }

    public void setEnablePadding(boolean enablePadding) {
        this.enablePadding = enablePadding;
    }

    public boolean isEnableDivider() {
        return enableDivider;
    }

    public boolean isNextIcon() {
        return nextIcon;
    }

    public void setNextIcon(boolean nextIcon) {
        this.nextIcon = nextIcon;
    }

    public boolean isEnableAnimation() {
        return enableAnimation;
    }

    /**
     * Whether the row's spinner (type 5) turns, e.g. while the time is being synchronized.
     */
    public void setEnableAnimation(boolean enableAnimation) {
        this.enableAnimation = enableAnimation;
    }

    public boolean isCheckBoxEnable() {
        return checkBoxEnable;
    }

    public void setCheckBoxEnable(boolean checkBoxEnable) {
        this.checkBoxEnable = checkBoxEnable;
    }

    public boolean isRedIcon() {
        return redIcon;
    }

    public void setRedIcon(boolean redIcon) {
        this.redIcon = redIcon;
    }

    public boolean isUnCheckStatus() {
        return unCheckStatus;
    }

    /**
     * Draws the row greyed out (e.g. a disabled channel).
     */
    public void setUnCheckStatus(boolean unCheckStatus) {
        this.unCheckStatus = unCheckStatus;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }
}
