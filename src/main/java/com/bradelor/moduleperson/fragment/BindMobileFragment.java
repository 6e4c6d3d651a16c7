/*
 * Binds a phone number to the logged-in account in two steps. The get-code tap validates the
 * number and asks the server to send a code; a successful reply stores the token and the number
 * and starts the resend countdown. Confirm then sends the token with the typed code, and on
 * success saves the number in the user cache and closes with RESULT_OK. Both requests keep their
 * tag in mHttpTag so the base fragment can cancel them, and both replies update the screen on the
 * UI thread.
 */
package com.bradelor.moduleperson.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.moduleperson.R2;
import com.bravora.commonutils.utils.RegularUtil;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.share.ShareQRCodeInfo;

import java.io.IOException;

/**
 * The pad form of BindMobileActivity: binds a phone number to the cloud account by a
 * verification code; confirm is the title bar's right icon.
 */
public class BindMobileFragment extends BaseBindFragment {

    @BindView(R2.id.prompt_tv)
    TextView mPromptTv;
    @BindView(R2.id.account_tv)
    TextView mAccountTv;
    @BindView(R2.id.account_edt)
    EditText mAccountEdt;
    @BindView(R2.id.verify_edt)
    EditText mVerifyEdt;

    /**
     * Token from a successful send-verify response. Confirm refuses to submit until it is set.
     */
    private String mToken;

    /**
     * The number that mToken was issued for.
     */
    private String mTokenAccount;

    @Override
    public void initView() {
        setThemeTitle(getSourceString(SrcStringManager.SRC_binding_mobile_phone));
        bindBack();
        mAccountTv.setText(getSourceString(SrcStringManager.SRC_phone_number));
        mPromptTv.setText(getSourceString(SrcStringManager.SRC_password_bindingAndReset));
    }

    @OnClick(R2.id.verify_tv)
    public void onVerifyClicked(View view) {
        String number = mAccountEdt.getText().toString();
        // The format is checked before the time limit, so a malformed number gets the format toast
        // even within 30 seconds of the last send. mLastSendRequestTime is set only by startTimer
        // after a successful send, so a failed send does not block a retry, and the first tap
        // passes because the time starts at 0.
        if (RegularUtil.isMobilePhoneNumber(number)) {
            // at most one verification request every 30 seconds
            if (System.currentTimeMillis() - mLastSendRequestTime < 30000L) {
                Toast.makeText(getContext(), getSourceString(SrcStringManager.SRC_acquisition_frequency), Toast.LENGTH_SHORT).show();
                return;
            }
            sendVerify4BindPhone(number);
        } else {
            Toast.makeText(getContext(), getSourceString(SrcStringManager.SRC_register_error_numberFormatFail), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R2.id.common_title_right_iv)
    public void onConfirmClicked(View view) {
        String verifyCode = mVerifyEdt.getText().toString();
        // A token exists only after a successful send, so tapping confirm before any code was sent
        // asks for the number and code first.
        if (TextUtils.isEmpty(mToken)) {
            Toast.makeText(getContext(), getSourceString(SrcStringManager.SRC_input_number_get_code), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(verifyCode)) {
            Toast.makeText(getContext(), getSourceString(SrcStringManager.SRC_enter_verify_code), Toast.LENGTH_SHORT).show();
        } else {
            verifyMobile(mToken, verifyCode);
        }
    }

    private void sendVerify4BindPhone(final String phone) {
        showLoading();
        mHttpTag = OpenAPIManager.getInstance().getUserController().sendVerify4BindPhone(mUserCache.getAccessToken(), phone, ShareQRCodeInfo.class, new JAResultListener<Integer, ShareQRCodeInfo>() {
            @Override
            public void onResultBack(final Integer retCode, final ShareQRCodeInfo info, IOException e) {
                // The call has answered, so there is nothing left for onDestroyView to cancel.
                mHttpTag = 0;
                // The fragment may have left its activity while the request ran; in that case
                // getActivity() could be null, so the reply is dropped.
                if (!isAdded()) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        int retCodeInt = retCode;
                        if (retCodeInt == 1 && info != null) {
                            mToken = info.getToken();
                            // The number the code was sent to is kept, so later edits to the field
                            // do not change which number confirm saves.
                            mTokenAccount = phone;
                            startTimer();
                            String sendText = getSourceString(SrcStringManager.SRC_verify_code_sentAndChect);
                            // String.format throws if the text's placeholders don't fit one string
                            // argument; in that case the unformatted text is shown.
                            try {
                                sendText = String.format(sendText, phone);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mPromptTv.setText(sendText + "." + getSourceString(SrcStringManager.SRC_userInfo_tips_text_2));
                        } else {
                            showError(handleError(info), SrcStringManager.SRC_send_verify_fail);
                        }
                    }
                });
            }
        });
    }

    private void verifyMobile(String token, String verifyCode) {
        showLoading();
        mHttpTag = OpenAPIManager.getInstance().getUserController().phoneOperation(mUserCache.getAccessToken(), token, verifyCode, true, BaseInfo.class, new JAResultListener<Integer, BaseInfo>() {
            @Override
            public void onResultBack(final Integer retCode, final BaseInfo info, IOException e) {
                mHttpTag = 0;
                if (!isAdded()) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        if (retCode == 1) {
                            mUserCache.setBindMobile(mTokenAccount);
                            // RESULT_OK tells the screen that opened this one that the binding
                            // succeeded, before finish closes it.
                            setResult(Activity.RESULT_OK, null);
                            finish();
                        } else {
                            showError(handleError(info), SrcStringManager.SRC_binding_failure);
                        }
                    }
                });
            }
        });
    }

    /**
     * The failure text with the code after it; a negative code shows nothing.
     */
    private void showError(int retCodeInt, int textId) {
        String errorTip = getSourceString(textId);
        // Examples: code 1234 shows the text followed by (1234), 0 shows the text alone, and -1
        // shows nothing.
        if (retCodeInt >= 0) {
            if (retCodeInt > 0) {
                errorTip += "(" + retCodeInt + ")";
            }
            Toast.makeText(getContext(), errorTip, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Error codes 3215, 3230 and 3217 get their own toast and are reported as 0.
     */
    private int handleError(BaseInfo info) {
        // A missing reply body counts as 0, which showError shows as the plain failure text.
        int retCodeInt = info != null ? info.getError() : 0;
        if (retCodeInt == 3215 || retCodeInt == 3230) {
            retCodeInt = 0;
            // These toasts come on top of the generic failure toast, because showError still shows
            // its text for the returned 0.
            Toast.makeText(getContext(), SrcStringManager.SRC_password_bindingFailed_phone, Toast.LENGTH_SHORT).show();
        }
        if (retCodeInt == 3217) {
            retCodeInt = 0;
            Toast.makeText(getContext(), SrcStringManager.SRC_verify_code_error, Toast.LENGTH_SHORT).show();
        }
        return retCodeInt;
    }
}
