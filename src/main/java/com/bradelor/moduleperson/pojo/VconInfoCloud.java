/*
 * Gson fills these nested classes from the camera's JSON reply by the serialized names. The path
 * runs IPCam, then OsscloudSetting, then the Upload list, and each entry holds an Enabled flag.
 */
package com.bradelor.moduleperson.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The camera's answer to the upload-state query (command 118): per channel, whether it uploads
 * its recordings to the cloud.
 */
public class VconInfoCloud {

    @SerializedName("IPCam")
    private IPCamBean IPCam;

    public IPCamBean getIPCam() {
        return IPCam;
    }

    public static class IPCamBean {
        @SerializedName("OsscloudSetting")
        private OsscloudSettingBean OsscloudSetting;

        public OsscloudSettingBean getOsscloudSetting() {
            return OsscloudSetting;
        }
    }

    public static class OsscloudSettingBean {
        @SerializedName("Upload")
        private List<UploadBean> Upload;

        /**
         * Null when the reply has no Upload key, since Gson leaves absent fields unset; callers
         * must check before indexing.
         */
        public List<UploadBean> getUpload() {
            return Upload;
        }
    }

    public static class UploadBean {
        @SerializedName("Enabled")
        private boolean Enabled;

        public boolean isEnabled() {
            return Enabled;
        }
    }
}
