/*
 * Registers activity classes of a second module under string route keys by writing them into a
 * caller-supplied map, in the same form as the main module's table. The handle method keeps no
 * state and only adds entries, so the caller owns the map and decides when it is filled. Most keys
 * are the fully qualified class name, but several use a shortened or lowercase form, or a package
 * path that differs from the import. A lookup must use the key exactly as written here, not the
 * class name.
 */
package com.chenenyu.router;

import com.bradelor.moduleperson.activity.about.AboutActivity;
import com.bradelor.moduleperson.activity.alarm.DateSelectedActivity;
import com.bradelor.moduleperson.activity.alarm.MessageAlertActivity;
import com.bradelor.moduleperson.activity.alarm.MessageDisplayActivity;
import com.bradelor.moduleperson.activity.alarm.MessageScreenInfoActivity;
import com.bradelor.moduleperson.activity.alarm.ipad.IpadMessageAlertActivity;
import com.bradelor.moduleperson.activity.cloud.CloudDetailActivity;
import com.bradelor.moduleperson.activity.cloud.CloudDeviceListActivity;
import com.bradelor.moduleperson.activity.cloud.CloudExchangeActivity;
import com.bradelor.moduleperson.activity.cloud.CloudFeedbackActivity;
import com.bradelor.moduleperson.activity.cloud.CloudIntroduceActivity;
import com.bradelor.moduleperson.activity.cloud.CloudOfflineRebindActivity;
import com.bradelor.moduleperson.activity.cloud.CloudRecordActivity;
import com.bradelor.moduleperson.activity.cloud.CloudRecordActivity02;
import com.bradelor.moduleperson.activity.cloud.CloudServiceListActivity;
import com.bradelor.moduleperson.activity.cloud.CloudStoreActivity02;
import com.bradelor.moduleperson.activity.cloud.OrderDetailActivity;
import com.bradelor.moduleperson.activity.cloud.OrderPayActivity;
import com.bradelor.moduleperson.activity.help.AddDeviceHelpActivity;
import com.bradelor.moduleperson.activity.help.AddHelpActivity;
import com.bradelor.moduleperson.activity.help.AdvanceUserHelpActivity;
import com.bradelor.moduleperson.activity.help.CloudFunctionHelp;
import com.bradelor.moduleperson.activity.help.CommonPreviewActivity;
import com.bradelor.moduleperson.activity.help.CommonProblemActivity;
import com.bradelor.moduleperson.activity.help.HelpPageActivity;
import com.bradelor.moduleperson.activity.help.MoreHelpActivity;
import com.bradelor.moduleperson.activity.help.OfflineHelpActivity;
import com.bradelor.moduleperson.activity.help.QuestHelpV2Activity;
import com.bradelor.moduleperson.activity.help.ReasonsHelpV2Activity;
import com.bradelor.moduleperson.activity.help.UsingHelpActivity;
import com.bradelor.moduleperson.activity.help.UsingHelpActivity02;
import com.bradelor.moduleperson.activity.information.BindAccountActivity;
import com.bradelor.moduleperson.activity.information.BindMailActivity;
import com.bradelor.moduleperson.activity.information.BindMobileActivity;
import com.bradelor.moduleperson.activity.information.InputNewPasswordActivity;
import com.bradelor.moduleperson.activity.information.ModifyPasswordActivity;
import com.bradelor.moduleperson.activity.information.PersonalInformationActivity;
import com.bradelor.moduleperson.activity.resource.NativeGalleryActivity;
import com.bradelor.moduleperson.activity.resource.NativePlayActivity;
import com.bradelor.moduleperson.activity.resource.NativeResourcesActivity02;
import com.bradelor.moduleperson.activity.setting.MobileDataStatisticsActivity;
import com.bradelor.moduleperson.activity.setting.SettingActivity;
import com.bradelor.moduleperson.activity.share.DeviceShareManageActivity;
import com.bradelor.moduleperson.activity.terms.TermsServiceActivity;

import java.util.Map;

/**
 * Each put pairs a route key with one activity class; the class holds no fields, so any instance
 * behaves the same.
 */
public class ModulePersonRouteTable implements RouteTable {
    /**
     * Writes 44 entries into routeTable in place, each under a distinct key, and returns nothing.
     * A null map throws NullPointerException on the first put. Existing entries with the same keys
     * are overwritten, because that is how Map.put behaves.
     */
    @Override
    public void handle(Map<String, Class<?>> routeTable) {
        routeTable.put("com.bradelor.moduleperson.activity.setting.MobileDataStatisticsActivity", MobileDataStatisticsActivity.class);
        // The key ends in bindAccount rather than the class name, so BindAccountActivity can only
        // be reached by this short lowercase string.
        routeTable.put("com.bradelor.moduleperson.activity.information.bindAccount", BindAccountActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.cloud.CloudDeviceListActivity", CloudDeviceListActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.share.DeviceShareManageActivity", DeviceShareManageActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.about.AboutActivity", AboutActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.help.MoreHelpActivity", MoreHelpActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.help.AdvanceUserHelpActivity", AdvanceUserHelpActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.alarm.MessageScreenInfoActivity", MessageScreenInfoActivity.class);
        // CloudRecordActivity02 and CloudRecordActivity, further down, are separate classes with
        // separate keys; the key chosen by the caller decides which screen opens.
        routeTable.put("com.bradelor.moduleperson.activity.cloud.CloudRecordActivity02", CloudRecordActivity02.class);
        // This key matches its class name exactly even though it lacks the Activity suffix, so it
        // is registered the normal way.
        routeTable.put("com.bradelor.moduleperson.activity.help.CloudFunctionHelp", CloudFunctionHelp.class);
        routeTable.put("com.bradelor.moduleperson.activity.alarm.DateSelectedActivity", DateSelectedActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.alarm.MessageAlertActivity", MessageAlertActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.help.ReasonsHelpV2Activity", ReasonsHelpV2Activity.class);
        routeTable.put("com.bradelor.moduleperson.activity.help.AddHelpActivity", AddHelpActivity.class);
        // The key starts with a lowercase i while the class is InputNewPasswordActivity, so a
        // lookup by the capitalised class name misses.
        routeTable.put("com.bradelor.moduleperson.activity.information.inputNewPasswordActivity", InputNewPasswordActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.help.OfflineHelpActivity", OfflineHelpActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.setting.SettingActivity", SettingActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.cloud.OrderDetailActivity", OrderDetailActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.help.CommonProblemActivity", CommonProblemActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.help.HelpPageActivity", HelpPageActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.help.AddDeviceHelpActivity", AddDeviceHelpActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.resource.NativeGalleryActivity", NativeGalleryActivity.class);
        // UsingHelpActivity02 is registered apart from UsingHelpActivity further down; each key
        // reaches only its own class.
        routeTable.put("com.bradelor.moduleperson.activity.help.UsingHelpActivity02", UsingHelpActivity02.class);
        routeTable.put("com.bradelor.moduleperson.activity.resource.NativePlayActivity", NativePlayActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.alarm.MessageDisplayActivity", MessageDisplayActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.help.QuestHelpV2Activity", QuestHelpV2Activity.class);
        // Lowercase first letter again: modifyPasswordActivity is the key, ModifyPasswordActivity
        // is the class.
        routeTable.put("com.bradelor.moduleperson.activity.information.modifyPasswordActivity", ModifyPasswordActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.cloud.CloudExchangeActivity", CloudExchangeActivity.class);
        // The key nativeResourcesActivity maps to NativeResourcesActivity02, and neither the
        // capitalised name nor the 02 name is registered as a key.
        routeTable.put("com.bradelor.moduleperson.activity.resource.nativeResourcesActivity", NativeResourcesActivity02.class);
        // The key says personInformationActivity but the target is PersonalInformationActivity, so
        // the two names differ in more than case.
        routeTable.put("com.bradelor.moduleperson.activity.information.personInformationActivity", PersonalInformationActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.cloud.CloudDetailActivity", CloudDetailActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.information.BindMobileActivity", BindMobileActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.cloud.CloudRecordActivity", CloudRecordActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.terms.TermsServiceActivity", TermsServiceActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.cloud.CloudStoreActivity02", CloudStoreActivity02.class);
        routeTable.put("com.bradelor.moduleperson.activity.information.BindMailActivity", BindMailActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.cloud.CloudServiceListActivity", CloudServiceListActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.help.UsingHelpActivity", UsingHelpActivity.class);
        // The key leaves out the ipad package segment that appears in the import path of
        // IpadMessageAlertActivity, so the class's own qualified name is not a valid key.
        routeTable.put("com.bradelor.moduleperson.activity.alarm.IpadMessageAlertActivity", IpadMessageAlertActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.cloud.OrderPayActivity", OrderPayActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.help.CommonPreviewActivity", CommonPreviewActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.cloud.CloudFeedbackActivity", CloudFeedbackActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.cloud.CloudIntroduceActivity", CloudIntroduceActivity.class);
        // Final entry. A new screen needs an import and one put line here, because the map is
        // filled only by these explicit calls; a class without a line cannot be found through this
        // table.
        routeTable.put("com.bradelor.moduleperson.activity.cloud.CloudOfflineRebindActivity", CloudOfflineRebindActivity.class);
    }
}
