/*
 * Registers the device module's activities in the string-to-class map passed to handle. The method
 * makes 21 put calls with distinct string keys, so it only adds or overwrites entries and never
 * removes one. Because the keys are distinct, the order of the calls does not change the final
 * map. Each key is written out as a literal rather than taken from the class, so a lookup succeeds
 * only with that exact text.
 */
package com.chenenyu.router;

import com.dalvafen.device.activity.ConnectWifiActivityV2;
import com.dalvafen.device.activity.SelectWifiActivity;
import com.dalvafen.device.activity.SelectWifiSetActivity;
import com.dalvafen.device.activity.SelectWifiV2Activity;
import com.dalvafen.device.activity.common.AddDeviceGuideTipVoiceV2Activity;
import com.dalvafen.device.activity.common.AddDeviceTypeActivity;
import com.dalvafen.device.activity.discover.AddLanDeviceActivity;
import com.dalvafen.device.activity.scan.CodeScanActivity;
import com.dalvafen.device.activity.scan.CodeScanV2Activity;
import com.dalvafen.device.activity.server.AddDeviceSuccessV2Activity;
import com.dalvafen.device.activity.server.AddIDDeviceActivity;
import com.dalvafen.device.activity.server.AddIPDeviceActivity;
import com.dalvafen.device.activity.server.GroupChannelSelectActivity;
import com.dalvafen.device.activity.server.GroupNameInputActivity;
import com.dalvafen.device.activity.server.ipad.IpadGroupChannelSelectActivity;
import com.dalvafen.device.activity.smartlink.AboutSmartLinkActivity;
import com.dalvafen.device.activity.smartlink.SmartLinkActivity;
import com.dalvafen.device.activity.smartlink.SmartLinkConnectFailedActivity;
import com.dalvafen.device.activity.smartlink.SmartLinkDeviceActivity;
import com.dalvafen.device.activity.smartlink.WifiInfoSettingActivity;
import com.dalvafen.device.activity.wired.SearchWiredDeviceActivity;

import java.util.Map;

public class ModuleDeviceRouteTable implements RouteTable {
    /**
     * Overrides RouteTable.handle. The map is changed in place and nothing is returned.
     */
    @Override
    public void handle(Map<String, Class<?>> map) {
         // A key already in the map is replaced here, since Map.put keeps one class per key.
         map.put("com.dalvafen.device.activity.smartlink.SmartLinkActivity", SmartLinkActivity.class);
         map.put("com.dalvafen.device.activity.smartlink.SmartLinkDeviceActivity", SmartLinkDeviceActivity.class);
         map.put("com.dalvafen.device.activity.SelectWifiSetActivity", SelectWifiSetActivity.class);
         // CodeScanV2Activity and CodeScanActivity are filed under separate keys, so registering
         // one does not hide the other.
         map.put("com.dalvafen.device.activity.scan.CodeScanV2Activity", CodeScanV2Activity.class);
         map.put("com.dalvafen.device.activity.server.AddIDDeviceActivity", AddIDDeviceActivity.class);
         // The key carries the server.ipad segment in full, so a lookup that leaves out ipad does
         // not match it.
         map.put("com.dalvafen.device.activity.server.ipad.IpadGroupChannelSelectActivity", IpadGroupChannelSelectActivity.class);
         map.put("com.dalvafen.device.activity.server.AddIPDeviceActivity", AddIPDeviceActivity.class);
         map.put("com.dalvafen.device.activity.server.AddDeviceSuccessV2Activity", AddDeviceSuccessV2Activity.class);
         // SelectWifiV2Activity and SelectWifiActivity also sit under separate keys, and both stay
         // reachable.
         map.put("com.dalvafen.device.activity.SelectWifiV2Activity", SelectWifiV2Activity.class);
         map.put("com.dalvafen.device.activity.smartlink.SmartLinkConnectFailedActivity", SmartLinkConnectFailedActivity.class);
         map.put("com.dalvafen.device.activity.smartlink.AboutSmartLinkActivity", AboutSmartLinkActivity.class);
         map.put("com.dalvafen.device.activity.scan.CodeScanActivity", CodeScanActivity.class);
         map.put("com.dalvafen.device.activity.SelectWifiActivity", SelectWifiActivity.class);
         map.put("com.dalvafen.device.activity.common.AddDeviceTypeActivity", AddDeviceTypeActivity.class);
         map.put("com.dalvafen.device.activity.ConnectWifiActivityV2", ConnectWifiActivityV2.class);
         map.put("com.dalvafen.device.activity.server.GroupNameInputActivity", GroupNameInputActivity.class);
         map.put("com.dalvafen.device.activity.common.AddDeviceGuideTipVoiceV2Activity", AddDeviceGuideTipVoiceV2Activity.class);
         map.put("com.dalvafen.device.activity.discover.AddLanDeviceActivity", AddLanDeviceActivity.class);
         map.put("com.dalvafen.device.activity.discover.SearchWiredDeviceActivity", SearchWiredDeviceActivity.class);
         map.put("com.dalvafen.device.activity.common.GroupChannelSelectActivity", GroupChannelSelectActivity.class);
         map.put("com.dalvafen.device.activity.smartlink.WifiInfoSettingActivity", WifiInfoSettingActivity.class);
    }
}
