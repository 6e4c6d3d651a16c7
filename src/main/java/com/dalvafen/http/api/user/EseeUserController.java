/*
 * Account requests, each a single form post to its VRCamOpenApi endpoint through the inherited
 * post. Binding a phone or mail takes two calls in order: the sendVerify request, then the
 * matching operation request with the reply's token and the code the user received. Only
 * modifyPasswordByOld passes a reflect Type to post instead of a Class.
 */
package com.dalvafen.http.api.user;

import android.content.Context;

import com.dalvafen.http.api.VRCamOpenApi;
import com.dalvafen.http.api.base.BaseUserController;
import com.dalvafen.http.http.response.JAResultListener;

import java.lang.reflect.Type;

public class EseeUserController extends BaseUserController {

    public EseeUserController(Context context) {
        super(context);
    }

    @Override
    public <T> long login(String account, String password, Class<T> cls, JAResultListener<Integer, T> listener) {
        // login is the only request here that sends REAL_APP_BUNDLE; account and password go as
        // given.
        return post(VRCamOpenApi.USER_LOGIN, params("account", account, "password", password,
                "app_bundle", VRCamOpenApi.REAL_APP_BUNDLE), cls, listener);
    }

    @Override
    public <T> long modifyPasswordByOld(String accessToken, String oldPassword, String newPassword, Type type, JAResultListener<Integer, T> listener) {
        // Hands the Type on to post, so the caller may name a parameterized result type, which a
        // Class cannot express.
        return post(VRCamOpenApi.USER_MODIFY_PASSWORD, params("access_token", accessToken,
                "old_password", oldPassword, "new_password", newPassword), type, listener);
    }

    @Override
    public <T> long addLoginUser(String account, String password, int type, Class<T> cls, JAResultListener<Integer, T> listener) {
        // type goes as its decimal string, so 7 becomes "7".
        return post(VRCamOpenApi.USER_ADD_LOGIN_USER, params("account", account, "password", password,
                "type", String.valueOf(type)), cls, listener);
    }

    @Override
    public <T> long sendVerify4BindPhone(String accessToken, String phone, Class<T> cls, JAResultListener<Integer, T> listener) {
        return post(VRCamOpenApi.USER_SEND_VERIFY_BIND_PHONE, params("access_token", accessToken,
                "phone", phone), cls, listener);
    }

    @Override
    public <T> long phoneOperation(String accessToken, String token, String verifyCode, boolean bind, Class<T> cls, JAResultListener<Integer, T> listener) {
        // bind true sends operation=bind and false sends operation=unbind; the token must come
        // from sendVerify4BindPhone's reply.
        return post(VRCamOpenApi.USER_PHONE_OPERATION, params("access_token", accessToken, "token", token,
                "verify_code", verifyCode, "operation", bind ? "bind" : "unbind"), cls, listener);
    }

    @Override
    public <T> long sendVerify4BindMail(String accessToken, String mail, Class<T> cls, JAResultListener<Integer, T> listener) {
        return post(VRCamOpenApi.USER_SEND_VERIFY_BIND_MAIL, params("access_token", accessToken,
                "mail", mail), cls, listener);
    }

    @Override
    public <T> long mailOperation(String accessToken, String token, String verifyCode, boolean bind, Class<T> cls, JAResultListener<Integer, T> listener) {
        // Same rule as phoneOperation, with the token from sendVerify4BindMail.
        return post(VRCamOpenApi.USER_MAIL_OPERATION, params("access_token", accessToken, "token", token,
                "verify_code", verifyCode, "operation", bind ? "bind" : "unbind"), cls, listener);
    }
}
