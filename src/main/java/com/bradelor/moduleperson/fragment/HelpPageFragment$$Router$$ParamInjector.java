/*
 * Fills a HelpPageFragment's info from the serializable stored under INTENT_HELP_INFO in its
 * arguments; without arguments info keeps its value, and any other target type fails the cast.
 */
package com.bradelor.moduleperson.fragment;

import android.os.Bundle;

import com.bravora.commonutils.odm.JAHelp;
import com.chenenyu.router.ParamInjector;

/**
 * Router参数注入类
 */
public class HelpPageFragment$$Router$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object target) {
        HelpPageFragment targetFragment = (HelpPageFragment) target;
        Bundle bundle = targetFragment.getArguments();
        if (bundle == null) {
            return;
        }
        targetFragment.info = (JAHelp.HelpsBean) bundle.getSerializable("INTENT_HELP_INFO");
    }
}
