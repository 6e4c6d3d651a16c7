/*
 * Login reply holding the access token and its expiry, which UserLoginActivity copies into
 * UserCache, plus BaseInfo's error fields.
 */
package com.dalvafen.http.pojo.user;

import com.dalvafen.http.pojo.base.BaseInfo;

public class LoginUserInfo extends BaseInfo {

    private String access_token;
    private long expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }
}
