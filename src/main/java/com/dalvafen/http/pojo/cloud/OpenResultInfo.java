package com.dalvafen.http.pojo.cloud;

/**
 * A channel whose cloud upload was switched on.
 */
public class OpenResultInfo {

    private int channel;
    private int cloud_id;

    public int getChannel() {
        return channel;
    }

    public int getCloud_id() {
        return cloud_id;
    }
}
