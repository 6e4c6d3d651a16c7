package com.dalvafen.http.pojo.cloud;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.util.List;

/**
 * Reply of binding cloud packages to channels (bind_status) or taking them off a device
 * (unbind_status, with the packages set free).
 */
public class CloudBindResultInfo extends BaseInfo {

    private int bind_status;
    private int unbind_status;
    private List<UnBindSuccess> unBindSuccess;

    public int getBind_status() {
        return bind_status;
    }

    public int getUnbind_status() {
        return unbind_status;
    }

    public List<UnBindSuccess> getUnBindSuccess() {
        return unBindSuccess;
    }

    public static class UnBindSuccess {

        private int cloud_id;
        /** Seconds. */
        private long starttime;
        private long endtime;

        public int getCloud_id() {
            return cloud_id;
        }

        public long getStarttime() {
            return starttime;
        }

        public long getEndtime() {
            return endtime;
        }
    }
}
