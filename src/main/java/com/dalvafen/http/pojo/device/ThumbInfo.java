package com.dalvafen.http.pojo.device;

/**
 * A channel's last picture kept on the phone and its size in pixels.
 */
public class ThumbInfo {

    private String path;
    private int sourceWidth;
    private int sourceHeight;

    public ThumbInfo(String path, int sourceWidth, int sourceHeight) {
        this.path = path;
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
    }

    public String getPath() {
        return path;
    }

    public int getSourceWidth() {
        return sourceWidth;
    }

    public int getSourceHeight() {
        return sourceHeight;
    }
}
