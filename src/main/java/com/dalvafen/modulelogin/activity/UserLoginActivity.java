/*
 * Reads an account and a password from two fields and asks the user controller to log in. On
 * status 1 it stores the result and then leaves for the main shell. ButterKnife.bind in onCreate
 * fills the two EditText fields, so onClickLogin depends on onCreate having run first. Empty input
 * and failed logins both stay on this screen and show a toast.
 */
package com.dalvafen.modulelogin.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.commonutils.base.CommonActivity;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.Router;
import com.dalvafen.eseecloud30.utils.PushManager;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.modulelogin.R;

import java.io.IOException;

/**
 * Account login, opened from the launcher, the invalid-token prompt, sign-out and a password
 * change. A login keeps the account in UserCache (what re-login and the person pages read), binds
 * push and opens the main shell.
 */
public class UserLoginActivity extends CommonActivity {

    @BindView(R.id.login_account_edt)
    EditText mAccountEdt;
    @BindView(R.id.login_password_edt)
    EditText mPasswordEdt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_user_login);
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout; a required id that is missing makes this call throw.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.login_btn)
    void onClickLogin(View view) {
        // The account is trimmed but the password is kept as typed, so spaces in a password count;
        // both are final so the callback can read them.
        final String account = mAccountEdt.getText().toString().trim();
        final String password = mPasswordEdt.getText().toString();
        // An input of only spaces empties the account after trimming, and it is rejected here
        // before any request is sent.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.login_input_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        OpenAPIManager.getInstance().getUserController().login(account, password, LoginUserInfo.class, new JAResultListener<Integer, LoginUserInfo>() {
            @Override
            public void onResultBack(Integer status, LoginUserInfo info, IOException e) {
                // Following JAResultListener, status -1 brings null info, so the generic network
                // message is shown; status -2 brings the server's own error description.
                if (status != 1) {
                    Toast.makeText(UserLoginActivity.this, info != null ? info.getError_description()
                            : getString(SrcStringManager.SRC_network_anomalies), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The credentials are stored as they were sent, so whatever later reads UserCache
                // sees the same account and password that just succeeded.
                UserCache userCache = UserCache.getInstance();
                userCache.setUserName(account);
                userCache.setUserPassword(password);
                userCache.setAccessToken(info.getAccess_token());
                userCache.setExpireIn(info.getExpires_in());
                userCache.setLoginType(0);
                PushManager.getInstance().bindToServer();
                // finish() takes the login screen off the back stack, so Back from the main shell
                // does not return here.
                Router.build("com.bravora.modulemain.activity.MainActivity").go(UserLoginActivity.this);
                finish();
            }
        });
    }
}
