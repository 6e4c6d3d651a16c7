/*
 * Registers activity classes of the main module under string route keys by writing them into a map
 * that the caller supplies and owns. The single handle method keeps no state of its own, so the
 * entries it adds to that map are its only effect. Most keys are the fully qualified name of the
 * class they point to, but several keys differ from their target and name a class without the V2
 * suffix, so one class can be reached under two keys. Because Map.put replaces any existing value,
 * a key already present in the map ends up pointing at the class written here.
 */
package com.chenenyu.router;

import com.bravora.modulemain.activity.MainActivity;
import com.bravora.modulemain.activity.TestActivity;
import com.bravora.modulemain.activity.display.CommonDisplayActivity;
import com.bravora.modulemain.activity.display.DemoDisplayActivity;
import com.bravora.modulemain.activity.display.GroupDisplayActivityV2;
import com.bravora.modulemain.activity.display.HLSNVRDisplayActivity;
import com.bravora.modulemain.activity.display.HLSSingleDisplayActivity;
import com.bravora.modulemain.activity.display.SingleDisplayActivityV2;
import com.bravora.modulemain.activity.home.ChangingHomeActivity;
import com.bravora.modulemain.activity.ipad.DeviceAdvancedSettingActivity;
import com.bravora.modulemain.activity.ipad.GatewayAdvancedSettingActivity;
import com.bravora.modulemain.activity.ipad.IpadGateWayChannelSettingActivity;
import com.bravora.modulemain.activity.ipad.IpadGateWaySettingActivity;
import com.bravora.modulemain.activity.ipad.IpadSettingActivity;
import com.bravora.modulemain.activity.preset.PresetUsageActivity;
import com.bravora.modulemain.activity.setting.AdjustCoordinateActivity;
import com.bravora.modulemain.activity.setting.AlarmMotionActivity;
import com.bravora.modulemain.activity.setting.AudioVolumeActivity;
import com.bravora.modulemain.activity.setting.CordonHelpActivity;
import com.bravora.modulemain.activity.setting.CordonSettingActivity;
import com.bravora.modulemain.activity.setting.AlarmVoiceCustomActivity;
import com.bravora.modulemain.activity.setting.DeviceAPInfoActivity;
import com.bravora.modulemain.activity.setting.DeviceConnectWifiActivity;
import com.bravora.modulemain.activity.setting.DeviceInfoActivity;
import com.bravora.modulemain.activity.setting.DeviceModifyPasswordActivity;
import com.bravora.modulemain.activity.setting.DeviceMotionSettingManagerActivity;
import com.bravora.modulemain.activity.setting.DeviceSettingManagerActivity;
import com.bravora.modulemain.activity.setting.DeviceWifiInfoActivity;
import com.bravora.modulemain.activity.setting.GatewayChannelSettingActivityV2;
import com.bravora.modulemain.activity.setting.GateWayFirmwareUpgradeActivity;
import com.bravora.modulemain.activity.setting.GatewaySettingActivityV2;
import com.bravora.modulemain.activity.setting.GatewayAdvancedSetting;
import com.bravora.modulemain.activity.setting.GatewayChannelInfoActivity;
import com.bravora.modulemain.activity.setting.PIRScheduleActivity;
import com.bravora.modulemain.activity.setting.PrivacyMaskActivity;
import com.bravora.modulemain.activity.setting.RecordAlarmVoiceActivity;
import com.bravora.modulemain.activity.setting.RecordScheduleActivity;
import com.bravora.modulemain.activity.setting.SingleSettingActivityV2;
import com.bravora.modulemain.activity.setting.TFCardSettingActivity;
import com.bravora.modulemain.activity.setting.TimeZoneActivity;
import com.bravora.modulemain.activity.setting.WorkModeActivity;
import com.bravora.modulemain.activity.share.DeviceShareActivity;

import java.util.Map;

/**
 * Each entry this table writes pairs a route key with an activity class; the class has no fields,
 * so any instance behaves the same.
 */
public class ModuleMainRouteTable implements RouteTable {
    /**
     * Fills routeTable in place and returns nothing. A null map makes the first put throw
     * NullPointerException, and a map that rejects writes fails on that first put. Keys are
     * compared with String.equals, so case and spelling must match exactly; GateWay and Gateway
     * are different keys. All 45 entries use distinct keys.
     */
    @Override
    public void handle(Map<String, Class<?>> routeTable) {
        // Entries do not depend on each other, so their order only matters if two share a key,
        // which none here do. A repeated key would keep only the class from the later line.
        routeTable.put("com.bravora.modulemain.activity.share.DeviceShareActivity", DeviceShareActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.GatewayChannelInfoActivity", GatewayChannelInfoActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.PrivacyMaskActivity", PrivacyMaskActivity.class);
        routeTable.put("com.bravora.modulemain.activity.preset.PresetUsageActivity", PresetUsageActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceWifiInfoActivity", DeviceWifiInfoActivity.class);
        routeTable.put("com.bravora.modulemain.activity.home.ChangingHomeActivity", ChangingHomeActivity.class);
        routeTable.put("com.bravora.modulemain.activity.TestActivity", TestActivity.class);
        // The NVRDisplayActivity key resolves to GroupDisplayActivityV2, the same class as the
        // GroupDisplayActivity key further down, so both strings open one screen.
        routeTable.put("com.bravora.modulemain.activity.display.NVRDisplayActivity", GroupDisplayActivityV2.class);
        routeTable.put("com.bravora.modulemain.activity.ipad.DeviceAdvancedSettingActivity", DeviceAdvancedSettingActivity.class);
        // This setting-package key is separate from the ipad-package
        // GatewayAdvancedSettingActivity key below; the two differ in package and suffix and point
        // to different classes.
        routeTable.put("com.bravora.modulemain.activity.setting.GatewayAdvancedSetting", GatewayAdvancedSetting.class);
        routeTable.put("com.bravora.modulemain.activity.setting.GateWayFirmwareUpgradeActivity", GateWayFirmwareUpgradeActivity.class);
        routeTable.put("com.bravora.modulemain.activity.display.CommonDisplayActivity", CommonDisplayActivity.class);
        routeTable.put("com.bravora.modulemain.activity.display.DemoDisplayActivity", DemoDisplayActivity.class);
        routeTable.put("com.bravora.modulemain.activity.ipad.IpadSettingActivity", IpadSettingActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.TimeZoneActivity", TimeZoneActivity.class);
        routeTable.put("com.bravora.modulemain.activity.ipad.GatewayAdvancedSettingActivity", GatewayAdvancedSettingActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.RecordScheduleActivity", RecordScheduleActivity.class);
        routeTable.put("com.bravora.modulemain.activity.MainActivity", MainActivity.class);
        routeTable.put("com.bravora.modulemain.activity.display.HLSSingleDisplayActivity", HLSSingleDisplayActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceModifyPasswordActivity", DeviceModifyPasswordActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.AlarmMotionActivity", AlarmMotionActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.PIRScheduleActivity", PIRScheduleActivity.class);
        routeTable.put("com.bravora.modulemain.activity.ipad.IpadGateWayChannelSettingActivity", IpadGateWayChannelSettingActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceMotionSettingManagerActivity", DeviceMotionSettingManagerActivity.class);
        routeTable.put("com.bravora.modulemain.activity.display.HLSNVRDisplayActivity", HLSNVRDisplayActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.TFCardSettingActivity", TFCardSettingActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.WorkModeActivity", WorkModeActivity.class);
        // Second key for GroupDisplayActivityV2, alongside the NVRDisplayActivity key above;
        // removing one entry breaks lookups by that string only.
        routeTable.put("com.bravora.modulemain.activity.display.GroupDisplayActivity", GroupDisplayActivityV2.class);
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceAPInfoActivity", DeviceAPInfoActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.AdjustCoordinateActivity", AdjustCoordinateActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceSettingManagerActivity", DeviceSettingManagerActivity.class);
        // SingleDisplayActivity maps to SingleDisplayActivityV2, and no entry uses the V2 name as
        // a key, so a lookup by SingleDisplayActivityV2 finds nothing.
        routeTable.put("com.bravora.modulemain.activity.display.SingleDisplayActivity", SingleDisplayActivityV2.class);
        routeTable.put("com.bravora.modulemain.activity.ipad.IpadGateWaySettingActivity", IpadGateWaySettingActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceConnectWifiActivity", DeviceConnectWifiActivity.class);
        // Same pattern as the display entry: the key drops the V2 suffix, and
        // SingleSettingActivityV2 has no key of its own.
        routeTable.put("com.bravora.modulemain.activity.setting.SingleSettingActivity", SingleSettingActivityV2.class);
        routeTable.put("com.bravora.modulemain.activity.setting.AlarmVoiceCustomActivity", AlarmVoiceCustomActivity.class);
        // This key is spelled GateWay with a capital W and leads to
        // GatewayChannelSettingActivityV2, the same class as the exact-name key near the end.
        routeTable.put("com.bravora.modulemain.activity.setting.GateWayChannelSettingActivity", GatewayChannelSettingActivityV2.class);
        // Like the channel entry above, this GateWay-spelled key and the GatewaySettingActivityV2
        // key at the end both resolve to GatewaySettingActivityV2.
        routeTable.put("com.bravora.modulemain.activity.setting.GateWaySettingActivity", GatewaySettingActivityV2.class);
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceInfoActivity", DeviceInfoActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.RecordAlarmVoiceActivity", RecordAlarmVoiceActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.AudioVolumeActivity", AudioVolumeActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.CordonHelpActivity", CordonHelpActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.CordonSettingActivity", CordonSettingActivity.class);
        // Registers the V2 class under its own exact name as well, so lookups by either this
        // string or the GateWay-spelled one succeed.
        routeTable.put("com.bravora.modulemain.activity.setting.GatewayChannelSettingActivityV2", GatewayChannelSettingActivityV2.class);
        // Final entry. A new screen needs an import and one put line here, because the map is
        // filled only by these explicit calls; a class without a line cannot be found through this
        // table.
        routeTable.put("com.bravora.modulemain.activity.setting.GatewaySettingActivityV2", GatewaySettingActivityV2.class);
    }
}
