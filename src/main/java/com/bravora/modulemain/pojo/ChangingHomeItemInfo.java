package com.bravora.modulemain.pojo;

/**
 * One row of the home/away switch: a title row (item type 1) with the home type (1 at home,
 * otherwise away), or a device row (item type 2) with how far its switch has got.
 */
public class ChangingHomeItemInfo {

    public enum Procedure {
        Waiting,
        Changing,
        Fail,
        Success
    }

    private int itemType;
    private int homeType;
    private String title;
    private Procedure procedure = Procedure.Waiting;
    private int progress;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getHomeType() {
        return homeType;
    }

    public void setHomeType(int homeType) {
        this.homeType = homeType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Procedure getProcedure() {
        return procedure;
    }

    public void setProcedure(Procedure procedure) {
        this.procedure = procedure;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
