package com.bravora.commonutils.odm;

import java.util.List;

/**
 * The ODM switches of optional setting rows (by type, e.g. "videoSetting", "useHelp") and the
 * store page's address.
 */
public class JAODMConfigInfo {

    private List<SettingsBean> settings;
    private String storeURL;

    public List<SettingsBean> getSettings() {
        return settings;
    }

    public String getStoreURL() {
        return storeURL;
    }

    public static class SettingsBean {
        private String type;
        private boolean enable;

        public String getType() {
            return type;
        }

        public boolean isEnable() {
            return enable;
        }
    }
}
