package com.chenenyu.router;

import java.util.Map;

/**
 * Stand-in for com.chenenyu.router (not served): a module's table of route keys and the
 * Activity classes they open.
 */
public interface RouteTable {
    void handle(Map<String, Class<?>> routeTable);
}
