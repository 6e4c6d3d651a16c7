/*
 * Binds an e-mail address to the logged-in account by filling BindMobileActivity's hooks: the
 * texts, the address check, the error messages, the two requests and saving the address. Both
 * requests send the access token from the user cache.
 */
package com.bradelor.moduleperson.activity.information;

import android.util.Patterns;

import com.chenenyu.router.annotation.Route;
import com.bradelor.moduleperson.R;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.share.ShareQRCodeInfo;
import com.bravora.modulesrc.SrcStringManager;

/**
 * Binds an e-mail address to the cloud account: the address gets a code, and the code binds it.
 * The steps are BindMobileActivity's; only the account kind differs.
 */
@Route("com.bradelor.moduleperson.activity.information.BindMailActivity")
public class BindMailActivity extends BindMobileActivity {

    @Override
    protected void initView() {
        setThemeTitle(getString(R.string.person_bind_mail));
        mAccountTv.setText(R.string.person_mail);
        mPromptTv.setText(getSourceString(SrcStringManager.SRC_password_bindingAndReset));
    }

    @Override
    protected boolean isAccount(String account) {
        return Patterns.EMAIL_ADDRESS.matcher(account).matches();
    }

    @Override
    protected int getFormatError() {
        // Message for a string that fails isAccount; getBoundError supplies the one for an address
        // already bound.
        return R.string.person_mail_format_wrong;
    }

    @Override
    protected int getBoundError() {
        return R.string.person_mail_bound;
    }

    @Override
    protected long requestVerify(String account, JAResultListener<Integer, ShareQRCodeInfo> listener) {
        // Returns whatever sendVerify4BindMail returns; the listener gets the reply parsed as
        // ShareQRCodeInfo.
        return OpenAPIManager.getInstance().getUserController().sendVerify4BindMail(mUserCache.getAccessToken(), account, ShareQRCodeInfo.class, listener);
    }

    @Override
    protected long requestBind(String token, String verifyCode, JAResultListener<Integer, BaseInfo> listener) {
        // token and verifyCode are passed through unchanged next to the access token; the reply is
        // parsed as BaseInfo.
        return OpenAPIManager.getInstance().getUserController().mailOperation(mUserCache.getAccessToken(), token, verifyCode, true, BaseInfo.class, listener);
    }

    @Override
    protected void saveAccount(String account) {
        // Writes the bound address into the shared UserCache instance.
        mUserCache.setBindMail(account);
    }
}
