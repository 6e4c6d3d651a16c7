/*
 * Lets the signed-in user change their password. The three masked fields are checked locally, the
 * change is sent with the cached access token, and on success the user is logged in again with the
 * new password so a fresh token is stored. However that login ends, a dialog that cannot be
 * cancelled is shown, and dismissing it logs the user out and closes the screen. The isModifying
 * flag links these steps: set when the request goes out, it blocks repeat submits, and clearing it
 * in finish stops any pending login reply or retry. Each UI step after a reply is posted with
 * runOnUiThread, and only after checking that the fragment is still attached.
 */
package com.bradelor.moduleperson.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.bradelor.moduleperson.R;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.dialog.AlertDialog;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.utils.RegularUtil;
import com.bravora.modulesrc.SrcStringManager;

import java.io.IOException;

public class ModifyPasswordFragment extends PadBaseFragment {

    private static final String TAG = "ModifyPasswordFragment";

    /**
     * SHOW_IMG marks a field shown as plain text and HIDE_IMG a masked one; handleClickEye always
     * swaps the icon together with the transformation.
     */
    private static final int SHOW_IMG = R.mipmap.person_icon_eye_show;
    private static final int HIDE_IMG = R.mipmap.person_icon_eye_hidden;

    @BindView(R.id.new_pwd_show_iv)
    ImageView mNewPwdIv;
    @BindView(R.id.old_pwd_show_iv)
    ImageView mOldPwdIv;
    @BindView(R.id.confirm_pwd_show_iv)
    ImageView mConfirmPwdIv;
    @BindView(R.id.old_pwd_et)
    EditText mOldPwdEt;
    @BindView(R.id.new_pwd_et)
    EditText mNewPwdEt;
    @BindView(R.id.confirm_pwd_et)
    EditText mConfirmPwdEt;
    @BindView(R.id.common_title_right2_fl)
    FrameLayout mCommonTitleRight2Fl;
    @BindView(R.id.common_title_right_iv)
    ImageView mCommonTitleRightIv;
    /**
     * True from the moment the change request is sent until the change fails, the re-login
     * finishes, or finish runs; onClickSetPwd, login and the login callback all read it.
     */
    private boolean isModifying;
    /**
     * Read only by showModifyDialog to decide whether dismissing the dialog logs out; login sets
     * it to true on both of its terminal paths.
     */
    private boolean mSuccess;

    @Override
    public int getLayoutId() {
        return R.layout.person_activity_modify_password;
    }

    @Override
    public void initView() {
        setThemeTitle(getSourceString(SrcStringManager.SRC_userInfo_change_password));
        bindBack();
        mOldPwdEt.setHint(getSourceString(SrcStringManager.SRC_userInfo_password_original_enter));
        mNewPwdEt.setHint(getSourceString(SrcStringManager.SRC_password_new_input));
        mConfirmPwdEt.setHint(getSourceString(SrcStringManager.SRC_password_again));
        // The right title icon is the submit button, wired to onClickSetPwd.
        mCommonTitleRight2Fl.setVisibility(View.VISIBLE);
        mCommonTitleRightIv.setImageResource(R.mipmap.icon_setting_right);
        // Fields start masked with the hidden icon. handleClickEye treats anything other than
        // HideReturnsTransformationMethod as masked, so this pairing keeps icon and text in step.
        mOldPwdIv.setImageResource(HIDE_IMG);
        mNewPwdIv.setImageResource(HIDE_IMG);
        mConfirmPwdIv.setImageResource(HIDE_IMG);
        mOldPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mNewPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mConfirmPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onBackPress() {
        // Returning true marks the back press as handled here.
        finish();
        return true;
    }

    @Override
    public void finish() {
        hideInputMethod();
        super.finish();
        // Cleared after closing so that a login reply or retry still in flight returns early
        // instead of touching the closed screen.
        isModifying = false;
    }

    // ================================ 点击事件 ================================ //
    @Override
    public void onTop() {
        finish();
    }

    @OnClick(R.id.old_pwd_show_iv)
    void onClickOldShow(ImageView i) {
        handleClickEye(mOldPwdEt, i);
    }

    @OnClick(R.id.new_pwd_show_iv)
    void onClickNewShow(ImageView i) {
        handleClickEye(mNewPwdEt, i);
    }

    @OnClick(R.id.confirm_pwd_show_iv)
    void onClickConfirmShow(ImageView i) {
        handleClickEye(mConfirmPwdEt, i);
    }


    @OnClick(R.id.common_title_right_iv)
    void onClickSetPwd(View view) {
        // Ignores taps while a change or re-login is in progress.
        if (isModifying) {
            return;
        }

        String oldPwd = mOldPwdEt.getText().toString();
        String newPwd = mNewPwdEt.getText().toString();
        String confirmPwd = mConfirmPwdEt.getText().toString();

        // Each input must be 6 to 20 characters inclusive: "abc12" (5) fails, while "abc123" (6)
        // and any 20-character value pass. The checks run in this order and stop at the first
        // failure, so input that breaks several rules shows only the first message.
        if (oldPwd.length() < 6 || oldPwd.length() > 20
                || newPwd.length() < 6 || newPwd.length() > 20
                || confirmPwd.length() < 6 || confirmPwd.length() > 20) {
            Toast.makeText(getContext(), getSourceString(SrcStringManager.SRC_password_format_wrong), Toast.LENGTH_SHORT).show();
            return;
        }

        if (RegularUtil.isContainChinese(oldPwd) || RegularUtil.isContainChinese(newPwd) || RegularUtil.isContainChinese(confirmPwd)) {
            Toast.makeText(getContext(), getSourceString(SrcStringManager.SRC_cannot_contain_chinese), Toast.LENGTH_SHORT).show();
            return;
        }

        if (RegularUtil.isContainSpace(oldPwd) || RegularUtil.isContainSpace(newPwd) || RegularUtil.isContainSpace(confirmPwd)) {
            Toast.makeText(getContext(), getSourceString(SrcStringManager.SRC_contain_space), Toast.LENGTH_SHORT).show();
            return;
        }

        // Limits every character to printable ASCII; see isContainSpecialChar.
        if (isContainSpecialChar(oldPwd) || isContainSpecialChar(newPwd) || isContainSpecialChar(confirmPwd)) {
            Toast.makeText(getContext(), getSourceString(SrcStringManager.SRC_password_cannot_special_characters), Toast.LENGTH_SHORT).show();
            return;
        }

        // The match is checked only after all three values pass the format rules.
        if (!newPwd.equals(confirmPwd)) {
            Toast.makeText(getContext(), getSourceString(SrcStringManager.SRC_password_not_agree), Toast.LENGTH_SHORT).show();
            return;
        }

        // A new password equal to the old one is rejected before any request is made.
        if (oldPwd.equals(newPwd)) {
            Toast.makeText(getContext(), getSourceString(SrcStringManager.SRC_person_password_not_same), Toast.LENGTH_SHORT).show();
            return;
        }

        // The flag is set before the request is sent, so a second tap while waiting returns at the
        // guard above.
        hideInputMethod();
        isModifying = true;
        showLoading();
        mHttpTag = OpenAPIManager.getInstance().getUserController().modifyPasswordByOld(UserCache.getInstance().
                getAccessToken(), oldPwd, newPwd, BaseInfo.class, new JAResultListener<Integer, BaseInfo>() {
            @Override
            public void onResultBack(final Integer code, final BaseInfo baseInfo, IOException e) {
                // The reply has arrived, so no request is pending under this tag.
                mHttpTag = 0;

                // When detached, getActivity has no activity to post to, so the reply goes no
                // further.
                if (!isAdded()) {
                    return;
                }

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Code 1 counts as success and starts the re-login. Any other code
                        // re-enables submit, hides the loading view and shows a reason chosen from
                        // baseInfo.
                        if (code.intValue() == 1) {
                            reLogin(newPwd);
                        } else {
                            isModifying = false;
                            dismissLoading();
                            handleError(baseInfo);
                        }
                    }
                });
            }
        });
    }

    /**
     * 重新登录
     *
     * @param newPwd 新密码
     */
    private void reLogin(final String newPwd) {
        // The new password is stored before logging in, so the cache matches the server even if
        // every login attempt fails.
        String userName = UserCache.getInstance().getUserName();
        UserCache.getInstance().setUserPassword(newPwd);
        // This request is given a null listener, so its result is not awaited; the login below
        // starts right away.
        if (UserCache.getInstance().isUserRememberPassword()) {
            // 设置了 记住密码 更新云端账号密码
            OpenAPIManager.getInstance().getUserController().addLoginUser(userName, newPwd, 7, BaseInfo.class, null);
        }
        // The first attempt, counted as tryTime 0.
        login(userName, newPwd, 0);
    }

    /**
     * 尝试重新登录
     *
     * @param userName 用户名
     * @param newPwd   新密码
     * @param tryTime  尝试次数
     */
    private void login(final String userName, final String newPwd, final int tryTime) {
        // Stops if finish ran before this attempt could start.
        if (!isModifying) {
            return;
        }
        // Reset for each attempt; when the attempts end, either way, it is set again before the
        // dialog shows, since the password has changed.
        mSuccess = false;
        mHttpTag = OpenAPIManager.getInstance().getUserController().login(userName, newPwd, LoginUserInfo.class,
                new JAResultListener<Integer, LoginUserInfo>() {
                    @Override
                    public void onResultBack(final Integer code, final LoginUserInfo userInfo, IOException e) {
                        mHttpTag = 0;

                        // A reply that arrives after finish is ignored.
                        if (!isModifying) {
                            return;
                        }

                        // On success the flag is cleared and the new token is saved before the
                        // attachment check, so the token is kept even if the fragment has gone.
                        if (code.intValue() == 1) {
                            isModifying = false;
                            UserCache.getInstance().setAccessToken(userInfo.getAccess_token());
                            if (!isAdded()) {
                                return;
                            }
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissLoading();
                                    mSuccess = true;
                                    updateUI();
                                }
                            });
                        } else {
                            // Retry count: attempt 0 fails and gives 1, attempt 1 fails and gives
                            // 2, attempt 2 fails and gives 3, which is above 2 and stops. So at
                            // most three attempts are made, each started from the previous reply.
                            int nextTime = tryTime + 1;
                            if (nextTime > 2) {
                                isModifying = false;
                                if (!isAdded()) {
                                    return;
                                }
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissLoading();
                                        // The password has already changed, so the dialog below
                                        // also logs out on dismiss.
                                        mSuccess = true;
                                        updateUI();
                                    }
                                });
                                return;
                            }

                            // The next attempt starts at once, with no delay.
                            login(userName, newPwd, nextTime);
                        }
                    }
                });
    }


    /**
     * 更新修改密码界面
     */
    private void updateUI() {
        // The fields are emptied so no password stays on screen beneath the dialog.
        mOldPwdEt.setText("");
        mNewPwdEt.setText("");
        mConfirmPwdEt.setText("");

        showModifyDialog();
    }

    // ================================ 辅助方法  ================================ //

    /**
     * 控制 密码是否可见
     *
     * @param et  密码输入框
     * @param img 显示隐藏 图片
     */
    private void handleClickEye(EditText et, ImageView img) {
        // Compares against the shared instance by identity. Because initView sets
        // PasswordTransformationMethod, the first tap on any eye shows the text as plain.
        if (et.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            et.setTransformationMethod(PasswordTransformationMethod.getInstance());
            // Puts the caret back at the end of the text after the transformation is swapped.
            et.setSelection(et.getText().length());
            img.setImageResource(HIDE_IMG);
        } else {
            et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            et.setSelection(et.getText().length());
            img.setImageResource(SHOW_IMG);
        }
    }

    /**
     * 判断字符串是否包含特殊字符
     *
     * @param password 待验证的字符串
     * @return true 包含特殊字符, false 不包含特殊字符
     */
    private boolean isContainSpecialChar(String password) {
        // Only characters from 32 to 126 are allowed. "abc\t12" holds a tab (9) and "pässwort"
        // holds ä (228), so both return true, while "Ab#12~" returns false. A space (32) passes
        // here but is already rejected earlier, and an empty string returns false.
        char[] chars = password.toCharArray();
        for (char ch : chars) {
            if (ch < 32 || ch > 126) {
                return true;
            }
        }

        return false;
    }

    private void showModifyDialog() {
        // The dialog is shown first, and its text and buttons are set afterwards.
        AlertDialog builder = new AlertDialog(getActivity());
        builder.show();
        builder.contentTv.setText(getSourceString(SrcStringManager.SRC_userInfo_password_tips_text_2));
        // With cancel hidden, confirm is the only button.
        builder.cancelBtn.setVisibility(View.GONE);
        builder.confirmBtn.setText(getSourceString(SrcStringManager.SRC_confirm));
        builder.confirmBtn.setTextColor(getResources().getColor(R.color.src_c1));
        // Once the password has changed, closing the dialog logs the user out; it cannot be
        // cancelled then, so the logout is not skipped.
        if (mSuccess) {
            builder.setCancelable(false);
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    logout(true);
                    finish();
                }
            });
        }
    }

    private void logout(boolean unBind) {
        // 注销用户，进入登录界面
        UserCache userCache = UserCache.getInstance();
        // The push unbind reads the access token before it is cleared below, so this step must
        // stay first.
        if (unBind) {
            // 解绑推送
            unBindPush(userCache.getAccessToken());
        }
        // Clears the stored session and account details, then the device list cache, and turns off
        // the local API.
        userCache.setUserName("");
        userCache.setExpireIn(0);
        userCache.setAccessToken("");
        userCache.setUserPassword("");
        userCache.setBindMobile(null);
        userCache.setBindMail(null);
        userCache.setWeChatToken("");
        userCache.setWeChatBindState(-1);
        userCache.setAppStatement(1);
        HabitCache.setDeviceListCache("");
        OpenAPIManager.getInstance().enableLocalAPI(false);

        // Closes every activity and opens the login screen by its route path with
        // FLAG_ACTIVITY_CLEAR_TOP.
        ApplicationHelper.getInstance().finishAllActivity();
        Router.build("com.dalvafen.modulelogin.activity.UserLoginActivity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).go(this);
    }


    /**
     * 解绑推送
     *
     * @param token 访问令牌
     */
    private void unBindPush(String token) {
        ApplicationHelper.PushIntentServiceListener listener = ApplicationHelper.getPushIntentServiceListener();
        // With no listener registered, nothing is unbound.
        if (listener != null) {
            listener.unBindPush(token);
        }
    }


    /**
     * 修改密码错误处理
     *
     * @param result 服务器返回的结果
     */
    private void handleError(BaseInfo result) {
        String reason = getSourceString(SrcStringManager.SRC_password_change_failure);
        if (result != null) {
            // Error 3208 shows the old-password message; every other error code falls back to the
            // general failure text.
            switch (result.getError()) {
                case 3208:
                    reason = getSourceString(SrcStringManager.SRC_password_old_error_tips);
                    break;
                default:
                    reason = getSourceString(SrcStringManager.SRC_password_change_failure);
                    break;
            }
        }

        // When result is null, the general failure text is shown.
        Toast.makeText(getContext(), reason, Toast.LENGTH_SHORT).show();
    }
}
