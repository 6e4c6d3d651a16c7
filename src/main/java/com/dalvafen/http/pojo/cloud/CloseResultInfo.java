package com.dalvafen.http.pojo.cloud;

/**
 * A channel whose cloud upload was switched off.
 */
public class CloseResultInfo {

    private int channel;
    private int cloud_id;

    public int getChannel() {
        return channel;
    }

    public int getCloud_id() {
        return cloud_id;
    }
}
