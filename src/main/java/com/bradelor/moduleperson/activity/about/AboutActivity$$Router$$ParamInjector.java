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
        // Fails if the intent has no extras; the page title keeps its field value when absent.
        Bundle bundle = targetActivity.getIntent().getExtras();
        targetActivity.mTitle = bundle.getString("page_title", targetActivity.mTitle);
    }
}
