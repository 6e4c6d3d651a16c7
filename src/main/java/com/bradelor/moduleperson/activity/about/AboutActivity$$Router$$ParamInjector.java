package com.bradelor.moduleperson.activity.about;

import android.os.Bundle;

import com.chenenyu.router.ParamInjector;

/**
 * Router参数注入类
 */
public class AboutActivity$$Router$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object target) {
        AboutActivity targetActivity = (AboutActivity) target;
        // Without extras, or without a title, the page title keeps its field value.
        Bundle bundle = targetActivity.getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        targetActivity.mTitle = bundle.getString("page_title", targetActivity.mTitle);
    }
}
