package com.chenenyu.router;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for com.chenenyu.router (not served): resolves a route key through the route tables
 * handed to it at start and starts that Activity (see {@link RouteRequest}); fills @InjectParam
 * fields through the target's generated ParamInjector.
 */
public final class Router {

    private static final String TAG = "Router";
    private static final String INJECTOR_SUFFIX = "$$Router$$ParamInjector";
    private static final Map<String, Class<?>> sRoutes = new HashMap<>();

    private Router() {
    }

    public static void handleRouteTable(RouteTable table) {
        table.handle(sRoutes);
    }

    public static RouteRequest build(String path) {
        return new RouteRequest(path);
    }

    static Class<?> resolve(String path) {
        return sRoutes.get(path);
    }

    public static void injectParams(Object target) {
        try {
            Class<?> injector = Class.forName(target.getClass().getName() + INJECTOR_SUFFIX);
            ((ParamInjector) injector.newInstance()).inject(target);
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "no ParamInjector for " + target.getClass().getName());
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
