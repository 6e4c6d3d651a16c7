/*
 * Holds, per device channel, what the live view keeps between visits: the channel and how to reach
 * the device, how it was shown, and which features it has. The outer class has no members of its
 * own; all the state sits in the nested bean. Until a setter runs, the ints are 0, the flags
 * false, displayAspect 0f and the strings null.
 */
package com.bravora.commonutils.pojo;

/**
 * What the live view remembers of each device channel between visits (kept by HabitCache).
 */
public class DeviceInfoCacheInfo {

    /**
     * A plain mutable bean: each setter stores its argument unchecked, so negative numbers and
     * null strings are kept as given.
     */
    public static class DeviceDisplayBean {
        private int channel;
        private String deviceConnectKey;
        private String deviceEseeId;
        private String devicePassword;
        private int setupMode;
        private int displayMode;
        private boolean autoCruise;
        private boolean closeDevice;
        /**
         * Stored apart from displayAspectMode; neither setter derives or updates the other.
         */
        private float displayAspect;
        private int displayAspectMode;
        private boolean enableAudio;
        private boolean panorama;
        private int scene;
        private boolean supportPtz;
        /**
         * Stored apart from supportPtz; nothing here forces it false when PTZ is unsupported.
         */
        private boolean supportPtzSpeed;
        private int deviceType;

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public String getDeviceConnectKey() {
            return deviceConnectKey;
        }

        public void setDeviceConnectKey(String deviceConnectKey) {
            this.deviceConnectKey = deviceConnectKey;
        }

        public void setDeviceEseeId(String deviceEseeId) {
            this.deviceEseeId = deviceEseeId;
        }

        public void setDevicePassword(String devicePassword) {
            this.devicePassword = devicePassword;
        }

        public int getSetupMode() {
            return setupMode;
        }

        public void setSetupMode(int setupMode) {
            this.setupMode = setupMode;
        }

        public int getDisplayMode() {
            return displayMode;
        }

        public void setDisplayMode(int displayMode) {
            this.displayMode = displayMode;
        }

        public void setAutoCruise(boolean autoCruise) {
            this.autoCruise = autoCruise;
        }

        public void setCloseDevice(boolean closeDevice) {
            this.closeDevice = closeDevice;
        }

        public void setDisplayAspect(float displayAspect) {
            this.displayAspect = displayAspect;
        }

        public int getDisplayAspectMode() {
            return displayAspectMode;
        }

        public void setDisplayAspectMode(int displayAspectMode) {
            this.displayAspectMode = displayAspectMode;
        }

        public boolean isEnableAudio() {
            return enableAudio;
        }

        public void setEnableAudio(boolean enableAudio) {
            this.enableAudio = enableAudio;
        }

        public void setPanorama(boolean panorama) {
            this.panorama = panorama;
        }

        public void setScene(int scene) {
            this.scene = scene;
        }

        public void setSupportPtz(boolean supportPtz) {
            this.supportPtz = supportPtz;
        }

        public void setSupportPtzSpeed(boolean supportPtzSpeed) {
            this.supportPtzSpeed = supportPtzSpeed;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }
    }
}
