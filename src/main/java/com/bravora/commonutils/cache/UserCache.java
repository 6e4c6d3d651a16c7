/*
 * Keeps the signed-in user's data in one private SharedPreferences file behind a single shared
 * instance. Each getter reads one key with a fixed default, and each setter writes one key with
 * apply. Any getter or setter called before init fails on the still-null mPreferences. A key never
 * written reads as an empty string, 0 or false.
 */
package com.bravora.commonutils.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's account and tokens, kept in the app's preferences. init(Context) must run
 * once at start, before any getter.
 */
public class UserCache {

    /**
     * Name of the preferences file. Renaming it or any key below makes values stored in earlier
     * runs unreadable under the new name.
     */
    private static final String PREFERENCES = "user_cache";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_FCM_PUSH_REGISTER_ID = "fcm_push_register_id";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_USER_PASSWORD = "user_password";
    private static final String KEY_LOGIN_TYPE = "login_type";
    private static final String KEY_REMEMBER_PASSWORD = "remember_password";
    private static final String KEY_BIND_MOBILE = "bind_mobile";
    private static final String KEY_BIND_MAIL = "bind_mail";
    private static final String KEY_EXPIRE_IN = "expire_in";
    private static final String KEY_WECHAT_TOKEN = "wechat_token";
    private static final String KEY_WECHAT_BIND_STATE = "wechat_bind_state";
    private static final String KEY_APP_STATEMENT = "app_statement";

    /**
     * Created when the class loads, so getInstance never returns null, though it may return an
     * instance not yet initialised.
     */
    private static final UserCache sInstance = new UserCache();

    private SharedPreferences mPreferences;

    public static UserCache getInstance() {
        return sInstance;
    }

    /**
     * Calling init again only reassigns the same file, so stored values are kept.
     */
    public void init(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public String getAccessToken() {
        // An empty string, not null, when no token is stored, so callers should test for
        // emptiness.
        return mPreferences.getString(KEY_ACCESS_TOKEN, "");
    }

    public void setAccessToken(String accessToken) {
        // apply changes the in-memory values at once and writes to disk later, so a read right
        // after sees the new token.
        mPreferences.edit().putString(KEY_ACCESS_TOKEN, accessToken).apply();
    }

    public String getFCMPushRegisterID() {
        return mPreferences.getString(KEY_FCM_PUSH_REGISTER_ID, "");
    }

    public void setFCMPushRegisterID(String registerId) {
        mPreferences.edit().putString(KEY_FCM_PUSH_REGISTER_ID, registerId).apply();
    }

    public String getUserName() {
        return mPreferences.getString(KEY_USER_NAME, "");
    }

    public String getUserPassword() {
        return mPreferences.getString(KEY_USER_PASSWORD, "");
    }

    public void setUserPassword(String password) {
        mPreferences.edit().putString(KEY_USER_PASSWORD, password).apply();
    }

    /**
     * 1 and 2 are third-party logins, which keep no password.
     */
    public int getLoginType() {
        // 0 when no login type was ever stored.
        return mPreferences.getInt(KEY_LOGIN_TYPE, 0);
    }

    public void setLoginType(int loginType) {
        mPreferences.edit().putInt(KEY_LOGIN_TYPE, loginType).apply();
    }

    public boolean isUserRememberPassword() {
        // false when the flag was never stored.
        return mPreferences.getBoolean(KEY_REMEMBER_PASSWORD, false);
    }

    public String getBindMobile() {
        // An empty string when no mobile was stored.
        return mPreferences.getString(KEY_BIND_MOBILE, "");
    }

    public void setBindMobile(String mobile) {
        mPreferences.edit().putString(KEY_BIND_MOBILE, mobile).apply();
    }

    public void setUserName(String userName) {
        mPreferences.edit().putString(KEY_USER_NAME, userName).apply();
    }

    public String getBindMail() {
        return mPreferences.getString(KEY_BIND_MAIL, "");
    }

    public void setBindMail(String mail) {
        mPreferences.edit().putString(KEY_BIND_MAIL, mail).apply();
    }

    /**
     * Seconds the access token stays valid.
     */
    public void setExpireIn(long expireIn) {
        mPreferences.edit().putLong(KEY_EXPIRE_IN, expireIn).apply();
    }

    public void setWeChatToken(String token) {
        mPreferences.edit().putString(KEY_WECHAT_TOKEN, token).apply();
    }

    /**
     * -1 when unknown (signed out).
     */
    public void setWeChatBindState(int state) {
        // The state is written as an int, so -1 and real states share one key.
        mPreferences.edit().putInt(KEY_WECHAT_BIND_STATE, state).apply();
    }

    /**
     * Which statement (terms) the user has seen; 1 after signing out.
     */
    public void setAppStatement(int statement) {
        mPreferences.edit().putInt(KEY_APP_STATEMENT, statement).apply();
    }
}
