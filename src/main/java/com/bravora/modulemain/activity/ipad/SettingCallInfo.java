package com.bravora.modulemain.activity.ipad;

/**
 * How a pad settings pane hands a change back to the screen that hosts it: a new settings JSON
 * for the device, or the time zone the user chose.
 */
public interface SettingCallInfo {

    void updateInfo(int type, String json);

    void updateTimeZone(int type, TimeZoneFragment.TimeZoneInfo info);
}
