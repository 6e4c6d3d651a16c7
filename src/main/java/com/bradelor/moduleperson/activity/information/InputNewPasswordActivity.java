/*
 * Lets the signed-in user replace their password: the old password arrives as the "oldPwdStr"
 * intent extra, and the new one is typed twice. onClickConfirm checks both entries locally, then
 * sends the old and new passwords with the cached access token. The callback records any failure
 * code in mFailCode and posts a message to mHandler, which shows the result and closes the screen
 * only on success. Each eye icon switches its own field between masked and plain text.
 */
package com.bradelor.moduleperson.activity.information;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.base.BaseActivity;
import com.google.gson.reflect.TypeToken;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.utils.RegularUtil;
import com.bravora.modulesrc.SrcStringManager;

import java.io.IOException;

@Route("com.bradelor.moduleperson.activity.information.inputNewPasswordActivity")
public class InputNewPasswordActivity extends BaseActivity {

    /**
     * SHOW_IMG marks a field whose text is visible, and HIDE_IMG a masked one.
     */
    private final static int SHOW_IMG = R.mipmap.person_icon_eye_show;
    private final static int HIDE_IMG = R.mipmap.person_icon_eye_hidden;

    @BindView(R2.id.new_pwd_et)
    EditText mNewPwdEt;
    @BindView(R2.id.new_pwd_show_or_hide_iv)
    ImageView mNewPwdIv;
    @BindView(R2.id.again_pwd_et)
    EditText mAgainPwdEt;
    @BindView(R2.id.again_pwd_show_or_hide_iv)
    ImageView mAgainPwdIv;

    /**
     * Null when the starting intent carries no oldPwdStr extra.
     */
    private String oldPwdStr;
    /**
     * Written by the network callback just before MODIFY_ERROR is posted, and read when that
     * message is handled.
     */
    private int mFailCode;
    private String mAccessToken;

    private static final int MODIFY_SUCCESS = 0;
    private static final int MODIFY_ERROR = 1;

    /**
     * Created with the no-argument constructor while the activity is built, so it runs messages on
     * the main thread's looper. This lets the network callback hand results back for the toasts
     * and finish.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what == MODIFY_SUCCESS) {
                Toast.makeText(InputNewPasswordActivity.this, getSourceString(SrcStringManager.SRC_save_success), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                // The screen stays open after a failure so the user can try again.
                Toast.makeText(InputNewPasswordActivity.this, getSourceString(SrcStringManager.SRC_password_change_failure) + "(" + mFailCode + ")", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_input_new_password);
        ButterKnife.bind(this);

        oldPwdStr = getIntent().getStringExtra("oldPwdStr");
        // Read once here; a token that changes later is not seen by this screen.
        mAccessToken = UserCache.getInstance().getAccessToken();

        // Both fields start masked with the closed-eye icon.
        mNewPwdIv.setImageResource(HIDE_IMG);
        mNewPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Places the cursor after any text already in the field.
        mNewPwdEt.setSelection(mNewPwdEt.getText().length());

        mAgainPwdIv.setImageResource(HIDE_IMG);
        mAgainPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mAgainPwdEt.setSelection(mAgainPwdEt.getText().length());

    }

    @OnClick(R2.id.cancel_set_pwd)
    void onClickCancel(View view) {
        finish();
    }

    @OnClick(R2.id.confirm_set_pwd)
    void onClickConfirm(View view) {
        String newPwd = mNewPwdEt.getText().toString();
        String againPwd = mAgainPwdEt.getText().toString();
        // Checks run in this order, and the first failure shows its own message and stops.
        if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(againPwd)) {
            Toast.makeText(this, "Password can not be blank", Toast.LENGTH_SHORT).show();
            return;
        }

        // Bounds are inclusive: 5 characters fail, 6 through 20 pass and 21 fail, checked for each
        // field separately.
        if (!(newPwd.length() >= 6) || !(newPwd.length() <= 20) || !(againPwd.length() >= 6) || !(againPwd.length() <= 20)) {
            Toast.makeText(this, "Wrong password", Toast.LENGTH_SHORT).show();
            return;
        }

        if (RegularUtil.isContainChinese(newPwd) || RegularUtil.isContainChinese(againPwd)) {
            Toast.makeText(this, "can not contain chinese", Toast.LENGTH_SHORT).show();
            return;
        }
        if (RegularUtil.isContainSpace(newPwd) || RegularUtil.isContainSpace(againPwd)) {
            Toast.makeText(this, "can not contain space", Toast.LENGTH_SHORT).show();
            return;
        }

        // Matching is checked last, after each entry has passed the rules on its own.
        if (!newPwd.equals(againPwd)) {
            Toast.makeText(this, "Two inputted password inconsistencies", Toast.LENGTH_SHORT).show();
            return;
        }
        // The TypeToken passes LoginUserInfo as the type the response is parsed into.
        OpenAPIManager.getInstance().getUserController().modifyPasswordByOld(mAccessToken, oldPwdStr, newPwd
                , new TypeToken<LoginUserInfo>() {
                }.getType(), new JAResultListener<Integer, LoginUserInfo>() {
                    @Override
                    public void onResultBack(Integer retCode, LoginUserInfo userInfo, IOException e) {
                        // With retCode 1 a non-null userInfo posts MODIFY_ERROR with its error
                        // stored in mFailCode, and a null one posts MODIFY_SUCCESS. Other codes
                        // post MODIFY_ERROR with the server's error, or the code itself.
                        if (retCode == 1) {
                            if (userInfo != null) {
                                mFailCode = userInfo.getError();
                                mHandler.sendEmptyMessage(MODIFY_ERROR);
                            } else {
                                mHandler.sendEmptyMessage(MODIFY_SUCCESS);
                            }
                        } else {
                            mFailCode = userInfo != null ? userInfo.getError() : retCode;
                            mHandler.sendEmptyMessage(MODIFY_ERROR);
                        }
                    }
                });
    }

    @OnClick(R2.id.new_pwd_show_or_hide_iv)
    void onClickNewPwdHideOrShow(ImageView imageView) {
        // Only the plain-text method counts as shown. Any other, including the masked one set in
        // onCreate, leads to revealing the text. The cursor is moved to the end again after each
        // switch.
        if (mNewPwdEt.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            mNewPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mNewPwdEt.setSelection(mNewPwdEt.getText().length());
            imageView.setImageResource(HIDE_IMG);
        } else {
            mNewPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mNewPwdEt.setSelection(mNewPwdEt.getText().length());
            imageView.setImageResource(SHOW_IMG);
        }
    }

    @OnClick(R2.id.again_pwd_show_or_hide_iv)
    void onClickAgainPwdHideOrShow(ImageView imageView) {
        // Works like the first toggle but on the repeat field, so the two fields are shown or
        // hidden independently.
        if (mAgainPwdEt.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            mAgainPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mAgainPwdEt.setSelection(mAgainPwdEt.getText().length());
            imageView.setImageResource(HIDE_IMG);
        } else {
            mAgainPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mAgainPwdEt.setSelection(mAgainPwdEt.getText().length());
            imageView.setImageResource(SHOW_IMG);
        }
    }


}
