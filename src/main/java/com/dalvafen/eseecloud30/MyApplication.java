package com.dalvafen.eseecloud30;

import android.app.Application;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.dalvafen.analytics.UsageLog;
import com.dalvafen.eseecloud30.utils.PushManager;
import com.dalvafen.http.api.OpenAPIManager;

/**
 * Sets the app going: the caches, the activity tracker and its usage log, the cloud API and the
 * alarm push.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        UserCache.getInstance().init(this);
        ApplicationHelper.getInstance().init(this);
        ApplicationHelper.setLogEventListener(new UsageLog());
        OpenAPIManager.instance(this).init();
        PushManager.getInstance().init(this);
    }
}
