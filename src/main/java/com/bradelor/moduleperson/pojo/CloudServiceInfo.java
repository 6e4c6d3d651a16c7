package com.bradelor.moduleperson.pojo;

import java.io.Serializable;

/**
 * One cloud-recording package of the account, as the cloud server lists it. Times are in seconds.
 * bind_status tells the device (esee id) and channel the package is bound to; an unbound package
 * has no esee id.
 */
public class CloudServiceInfo implements Serializable {

    private int cloud_id;
    private int order_id;
    private String cloud_name;
    /** The kind of recording the package holds, sent to the camera with its upload setting. */
    private int cloud_video;
    private long cloud_starttime;
    private long cloud_endtime;
    /** The channel the package records. */
    private int chal;
    private BindStatus bind_status;

    public int getCloud_id() {
        return cloud_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getCloud_name() {
        return cloud_name;
    }

    public int getCloud_video() {
        return cloud_video;
    }

    public long getCloud_starttime() {
        return cloud_starttime;
    }

    public long getCloud_endtime() {
        return cloud_endtime;
    }

    public int getChal() {
        return chal;
    }

    public BindStatus getBind_status() {
        return bind_status;
    }

    public static class BindStatus implements Serializable {
        private String eseeid;
        private int channel;
        private String dev_name;
        /** 1 while the device uploads to the package, 0 when not. */
        private int state;

        public String getEseeid() {
            return eseeid;
        }

        public int getChannel() {
            return channel;
        }

        public String getDev_name() {
            return dev_name;
        }

        public int getState() {
            return state;
        }
    }
}
