/*
 * Plain data holders for the preview and playback settings, filled by Gson when JAODMManager reads
 * its configuration. The fields have getters only, so their values come from the JSON, and each
 * field name must match its JSON key. Any object missing from the JSON leaves its field null, and
 * any missing flag is false. The nesting runs from deviceOption to a device kind to videoRatio.
 */
package com.bravora.commonutils.odm.round2;

import java.util.List;

/**
 * The ODM look of live view and playback: colours, and per kind of device whether and how the
 * video ratio can be chosen.
 */
public class JAPreviewPlayback {

    /**
     * Null when the JSON has no "color" object.
     */
    private ColorBean color;
    private DeviceOptionBean deviceOption;

    public ColorBean getColor() {
        return color;
    }

    public DeviceOptionBean getDeviceOption() {
        return deviceOption;
    }

    public static class ColorBean {
        private String videoBorderColor;
        private String buttonSelectedColor;
        private String timingRecordColor;
        private String moveRecordColor;

        /**
         * Four leading characters, then the colour (e.g. "0xFFFFC617" gives #FFC617 with the
         * first four dropped: the readers take substring(4)).
         */
        public String getVideoBorderColor() {
            return videoBorderColor;
        }

        public String getButtonSelectedColor() {
            return buttonSelectedColor;
        }

        public String getTimingRecordColor() {
            return timingRecordColor;
        }

        public String getMoveRecordColor() {
            return moveRecordColor;
        }
    }

    public static class DeviceOptionBean {
        private boolean showPreviewEnable;
        private SingleDeviceBean singleDevice;
        /**
         * Gson matches keys to field names, so this one is read only from an upper-case "NVR" key.
         */
        private DeviceBean NVR;
        private DeviceBean gateway;

        public boolean isShowPreviewEnable() {
            return showPreviewEnable;
        }

        public SingleDeviceBean getSingleDevice() {
            return singleDevice;
        }

        public DeviceBean getNVR() {
            return NVR;
        }

        public DeviceBean getGateway() {
            return gateway;
        }
    }

    public static class SingleDeviceBean {
        /**
         * Single devices keep their options one level deeper, under "general", unlike NVR and
         * gateway.
         */
        private DeviceBean general;

        public DeviceBean getGeneral() {
            return general;
        }
    }

    /**
     * Shared by NVR, gateway and the single-device "general" entry, so a change here affects all
     * three.
     */
    public static class DeviceBean {
        private VideoRatioBean videoRatio;

        public VideoRatioBean getVideoRatio() {
            return videoRatio;
        }
    }

    public static class VideoRatioBean {
        private boolean enable;
        private String videoRatio;
        /**
         * The choices offered to the user; null when the JSON leaves them out.
         */
        private List<String> videoRatioOptions;

        public boolean isEnable() {
            return enable;
        }

        /**
         * The default ratio: "auto", "4:3" or "16:9".
         */
        public String getVideoRatio() {
            return videoRatio;
        }

        public List<String> getVideoRatioOptions() {
            return videoRatioOptions;
        }
    }
}
