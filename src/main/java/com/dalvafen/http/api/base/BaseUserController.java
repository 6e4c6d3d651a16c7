package com.dalvafen.http.api.base;

import android.content.Context;

import com.dalvafen.http.http.response.JAResultListener;

import java.lang.reflect.Type;

/**
 * The account's requests. Each returns the request's tag (see JAHttpManager.removeCall).
 */
public abstract class BaseUserController extends BaseAPI {

    public BaseUserController(Context context) {
        super(context);
    }

    public abstract <T> long login(String account, String password, Class<T> cls, JAResultListener<Integer, T> listener);

    /**
     * Changes the password from the old one. The reply has no body on success.
     */
    public abstract <T> long modifyPasswordByOld(String accessToken, String oldPassword, String newPassword, Type type, JAResultListener<Integer, T> listener);

    /**
     * Keeps an account and password that this phone logs in with on the server (type 7: the
     * remembered login of the app).
     */
    public abstract <T> long addLoginUser(String account, String password, int type, Class<T> cls, JAResultListener<Integer, T> listener);

    /**
     * Sends a verification code to the phone; the reply's token goes with the code to phoneOperation.
     */
    public abstract <T> long sendVerify4BindPhone(String accessToken, String phone, Class<T> cls, JAResultListener<Integer, T> listener);

    /**
     * Binds (or unbinds) the phone the code was sent to, to the account.
     */
    public abstract <T> long phoneOperation(String accessToken, String token, String verifyCode, boolean bind, Class<T> cls, JAResultListener<Integer, T> listener);

    /**
     * Sends a verification code to the mail address; the reply's token goes with the code to
     * mailOperation.
     */
    public abstract <T> long sendVerify4BindMail(String accessToken, String mail, Class<T> cls, JAResultListener<Integer, T> listener);

    /**
     * Binds (or unbinds) the mail address the code was sent to, to the account.
     */
    public abstract <T> long mailOperation(String accessToken, String token, String verifyCode, boolean bind, Class<T> cls, JAResultListener<Integer, T> listener);
}
