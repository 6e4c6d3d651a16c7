/*
 * Registers the login module's six activities in the string-to-class map passed to handle, each
 * under a key spelled as its fully qualified class name. handle only calls put, so an existing
 * entry with the same key is overwritten and nothing is removed.
 */
package com.chenenyu.router;

import com.dalvafen.modulelogin.activity.ProtocalActivity;
import com.dalvafen.modulelogin.activity.RegisterActivity;
import com.dalvafen.modulelogin.activity.SplashActivity;
import com.dalvafen.modulelogin.activity.ThirdLoginActivity;
import com.dalvafen.modulelogin.activity.UserLoginActivity;
import com.dalvafen.modulelogin.activity.VerifyCodeActivity;

import java.util.Map;

public class ModuleLoginRouteTable implements RouteTable {
    /**
     * The map is filled in place and is neither returned nor cleared.
     */
    @Override
    public void handle(Map<String, Class<?>> map) {
         map.put("com.dalvafen.modulelogin.activity.UserLoginActivity", UserLoginActivity.class);
         map.put("com.dalvafen.modulelogin.activity.VerifyCodeActivity", VerifyCodeActivity.class);
         map.put("com.dalvafen.modulelogin.activity.ProtocalActivity", ProtocalActivity.class);
         map.put("com.dalvafen.modulelogin.activity.ThirdLoginActivity", ThirdLoginActivity.class);
         map.put("com.dalvafen.modulelogin.activity.RegisterActivity", RegisterActivity.class);
         map.put("com.dalvafen.modulelogin.activity.SplashActivity", SplashActivity.class);
    }
}
