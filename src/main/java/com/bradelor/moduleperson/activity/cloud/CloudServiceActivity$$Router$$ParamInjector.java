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
        // Fails if the intent has no extras. mChannel keeps its field value (0) when no channel is
        // passed.
        Bundle bundle = targetActivity.getIntent().getExtras();
        targetActivity.mInfo= (DeviceInfo) bundle.getSerializable("INTENT_INFO");
        targetActivity.mChannel= bundle.getInt("INTENT_CHANNEL",targetActivity.mChannel);
    }
}
