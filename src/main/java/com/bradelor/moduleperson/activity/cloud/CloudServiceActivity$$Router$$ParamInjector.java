/*
 * Copies the launch extras of the intent into the activity's injected fields: the device info
 * under INTENT_INFO, and the channel under INTENT_CHANNEL, falling back to the field's current
 * value.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.os.Bundle;

import com.app.jagles.pojo.DeviceInfo;
import com.chenenyu.router.ParamInjector;

/**
 * Router参数注入类
 */
public class CloudServiceActivity$$Router$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object target) {
        CloudServiceActivity targetActivity = (CloudServiceActivity) target;
        // Without extras, or without a channel, the fields keep their values (mChannel 0).
        Bundle bundle = targetActivity.getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        targetActivity.mInfo= (DeviceInfo) bundle.getSerializable("INTENT_INFO");
        targetActivity.mChannel= bundle.getInt("INTENT_CHANNEL",targetActivity.mChannel);
    }
}
