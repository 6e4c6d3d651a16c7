/*
 * Binds a phone number to the signed-in user in two server round trips: a code request for the
 * typed number, then a bind request carrying the token from that response and the code the user
 * typed. onVerifyClicked checks the format and a 30-second throttle, and onConfirmClicked needs a
 * stored token and a non-empty code. Both responses arrive through JAResultListener callbacks that
 * clear mHttpTag, hide the loading view and move UI work onto the main thread. The account check,
 * error texts, both requests and the save step sit in protected methods that a subclass can
 * override.
 */
package com.bradelor.moduleperson.activity.information;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.bradelor.moduleperson.R2;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.share.ShareQRCodeInfo;
import com.bravora.commonutils.utils.RegularUtil;
import com.bravora.modulesrc.SrcStringManager;

import java.io.IOException;

/**
 * The router finds this screen by this path string.
 */
@Route("com.bradelor.moduleperson.activity.information.BindMobileActivity")
public class BindMobileActivity extends BaseBindActivity {

    @BindView(R2.id.prompt_tv)
    TextView mPromptTv;
    @BindView(R2.id.account_tv)
    TextView mAccountTv;
    @BindView(R2.id.account_edt)
    EditText mAccountEdt;
    @BindView(R2.id.verify_edt)
    EditText mVerifyEdt;

    /**
     * Token from the last successful code request. It is null until then, which blocks
     * onConfirmClicked, and each later success replaces it.
     */
    private String mToken;

    /**
     * The account that mToken was issued for.
     */
    private String mTokenAccount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    protected void initView() {
        setThemeTitle(getSourceString(SrcStringManager.SRC_binding_mobile_phone));
        mAccountTv.setText(getSourceString(SrcStringManager.SRC_phone_number));
        mPromptTv.setText(getSourceString(SrcStringManager.SRC_password_bindingAndReset));
    }

    /**
     * The account kind this screen binds: a phone number here. BindMailActivity binds a mail address
     * through the same steps by overriding these.
     */
    protected boolean isAccount(String account) {
        return RegularUtil.isMobilePhoneNumber(account);
    }

    /**
     * Text key shown when isAccount rejects the input.
     */
    protected int getFormatError() {
        return SrcStringManager.SRC_register_error_numberFormatFail;
    }

    /** The text shown when the account is already bound elsewhere (errors 3215, 3230). */
    protected int getBoundError() {
        return SrcStringManager.SRC_password_bindingFailed_phone;
    }

    /**
     * The returned tag is stored in mHttpTag; on success the response's token becomes mToken for
     * requestBind.
     */
    protected long requestVerify(String account, JAResultListener<Integer, ShareQRCodeInfo> listener) {
        return OpenAPIManager.getInstance().getUserController().sendVerify4BindPhone(mUserCache.getAccessToken(), account, ShareQRCodeInfo.class, listener);
    }

    /**
     * Sends the user's access token together with the token from requestVerify and the typed code.
     */
    protected long requestBind(String token, String verifyCode, JAResultListener<Integer, BaseInfo> listener) {
        return OpenAPIManager.getInstance().getUserController().phoneOperation(mUserCache.getAccessToken(), token, verifyCode, true, BaseInfo.class, listener);
    }

    /**
     * Only called after a successful bind, with the account the code was sent to.
     */
    protected void saveAccount(String account) {
        mUserCache.setBindMobile(account);
    }

    @OnClick(R2.id.verify_tv)
    public void onVerifyClicked(View view) {
        String number = mAccountEdt.getText().toString();
        if (isAccount(number)) {
            // at most one verification request every 30 seconds
            if (System.currentTimeMillis() - mLastSendRequestTime < 30000L) {
                // For example, 12 seconds after the last send the difference is 12000, which is
                // under 30000, so only the frequency toast shows; at 30 seconds or more the
                // request goes out.
                Toast.makeText(this, getSourceString(SrcStringManager.SRC_acquisition_frequency), Toast.LENGTH_SHORT).show();
                return;
            }
            sendVerify4BindPhone(number);
        } else {
            Toast.makeText(this, getSourceString(getFormatError()), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R2.id.confirm_btn)
    public void onConfirmClicked(View view) {
        String verifyCode = mVerifyEdt.getText().toString();
        // The token is checked first, so a typed code counts for nothing until a code request has
        // succeeded.
        if (TextUtils.isEmpty(mToken)) {
            Toast.makeText(this, getSourceString(SrcStringManager.SRC_input_number_get_code), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(verifyCode)) {
            Toast.makeText(this, getSourceString(SrcStringManager.SRC_enter_verify_code), Toast.LENGTH_SHORT).show();
        } else {
            verifyMobile(mToken, verifyCode);
        }
    }

    private void sendVerify4BindPhone(final String phone) {
        showLoading();
        mHttpTag = requestVerify(phone, new JAResultListener<Integer, ShareQRCodeInfo>() {
            @Override
            public void onResultBack(final Integer retCode, final ShareQRCodeInfo info, IOException e) {
                mHttpTag = 0;
                dismissLoading();
                // Once the activity is destroyed the response is dropped, and no toast or text
                // update runs.
                if (isDestroyed()) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int retCodeInt = retCode;
                        // The phone is stored with the token so the confirm step binds the number
                        // the code went to, even if the field is edited afterwards.
                        if (retCodeInt == 1 && info != null) {
                            mToken = info.getToken();
                            mTokenAccount = phone;
                            startTimer();
                            String sendText = getSourceString(SrcStringManager.SRC_verify_code_sentAndChect);
                            // If the template's format specifiers don't fit the phone argument,
                            // String.format throws and the raw template text is kept.
                            try {
                                sendText = String.format(sendText, phone);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mPromptTv.setText(sendText + "." + getSourceString(SrcStringManager.SRC_userInfo_tips_text_2));
                        } else {
                            // handleError gives 0 when it has already shown a specific toast or
                            // when info is null, and otherwise the server error. With 0 the
                            // generic failure text still shows, without a number; with 42 it shows
                            // as failure(42); a negative error shows nothing more.
                            retCodeInt = handleError(info);

                            String errorTip = getSourceString(SrcStringManager.SRC_send_verify_fail);
                            if (retCodeInt >= 0) {
                                if (retCodeInt > 0) {
                                    errorTip += "(" + retCodeInt + ")";
                                }
                                Toast.makeText(BindMobileActivity.this, errorTip, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });
    }

    private void verifyMobile(String token, String verifyCode) {
        showLoading();
        mHttpTag = requestBind(token, verifyCode, new JAResultListener<Integer, BaseInfo>() {
            @Override
            public void onResultBack(final Integer retCode, final BaseInfo info, IOException e) {
                mHttpTag = 0;
                dismissLoading();
                if (isDestroyed()) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int retCodeInt = retCode;
                        if (retCodeInt == 1) {
                            // The stored number is the one the verification code was sent for.
                            saveAccount(mTokenAccount);
                            // RESULT_OK tells the starting screen that the binding went through.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            retCodeInt = handleError(info);

                            String errorTip = getSourceString(SrcStringManager.SRC_binding_failure);
                            if (retCodeInt >= 0) {
                                if (retCodeInt > 0) {
                                    errorTip += "(" + retCodeInt + ")";
                                }
                                Toast.makeText(BindMobileActivity.this, errorTip, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Turns the server error into the number to show. Null info gives 0. 3215 and 3230 show the
     * bound-elsewhere text and 3217 the wrong-code text, and each of these becomes 0. Any other
     * error is returned unchanged.
     */
    private int handleError(BaseInfo info) {
        int retCodeInt = info != null ? info.getError() : 0;
        if (retCodeInt == 3215 || retCodeInt == 3230) {
            retCodeInt = 0;
            Toast.makeText(this, getBoundError(), Toast.LENGTH_SHORT).show();
        }
        if (retCodeInt == 3217) {
            retCodeInt = 0;
            Toast.makeText(this, SrcStringManager.SRC_verify_code_error, Toast.LENGTH_SHORT).show();
        }
        return retCodeInt;
    }

}
