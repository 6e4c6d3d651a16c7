/*
 * Runs once per process when the application is created: it registers five module route tables
 * with Router, then starts the user cache, the application helper and its usage logger, the cloud
 * API manager and the push manager, in that order.
 */
package com.dalvafen.eseecloud30;

import android.app.Application;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.chenenyu.router.ModuleBackupRouteTable;
import com.chenenyu.router.ModuleDeviceRouteTable;
import com.chenenyu.router.ModuleLoginRouteTable;
import com.chenenyu.router.ModuleMainRouteTable;
import com.chenenyu.router.ModulePersonRouteTable;
import com.chenenyu.router.Router;
import com.dalvafen.analytics.UsageLog;
import com.dalvafen.eseecloud30.utils.PushManager;
import com.dalvafen.http.api.OpenAPIManager;

/**
 * Sets the app going: the route tables, the caches, the activity tracker and its usage log, the
 * cloud API and the alarm push.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Router.handleRouteTable(new ModuleMainRouteTable());
        Router.handleRouteTable(new ModulePersonRouteTable());
        Router.handleRouteTable(new ModuleLoginRouteTable());
        Router.handleRouteTable(new ModuleDeviceRouteTable());
        Router.handleRouteTable(new ModuleBackupRouteTable());
        UserCache.getInstance().init(this);
        // The helper is started before its event listener is set on the next line.
        ApplicationHelper.getInstance().init(this);
        ApplicationHelper.setLogEventListener(new UsageLog());
        // Started before PushManager, whose server calls go through OpenAPIManager.instance.
        OpenAPIManager.instance(this).init();
        // Comes last because its init sets itself as ApplicationHelper's push listener and keeps
        // the application context for later calls.
        PushManager.getInstance().init(this);
    }
}
