/*
 * Shows the signed-in account from UserCache and routes to the binding, WeChat and password
 * screens. showAccount fills the rows from the cache and runs again when a bind screen returns OK,
 * so a newly bound mail or mobile appears. Log out unbinds push with the current token, wipes the
 * cached account, turns off the local API, closes every activity and opens the login screen. Back
 * and onTop both close the page.
 */
package com.bradelor.moduleperson.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.Router;
import com.dalvafen.http.api.OpenAPIManager;

/**
 * The account page: the account name, the bound mail and mobile (a tap binds one), WeChat,
 * change password, and log out on the title bar.
 */
public class PersonalInformationFragment extends PadBaseFragment {

    /**
     * One request code serves both the mail and the mobile bind screens, since either result only
     * needs a refresh of the rows.
     */
    private static final int REQUEST_BIND = 1;

    @BindView(R2.id.title_base_info_tv)
    TextView mTitleInfoTv;
    @BindView(R2.id.title_account_tv)
    TextView mTitleAccountTv;
    @BindView(R2.id.title_email_tv)
    TextView mTitleEmailTv;
    @BindView(R2.id.title_mobile_tv)
    TextView mTitleMobileTv;
    @BindView(R2.id.title_wechat_tv)
    TextView mTitleWechatTv;
    @BindView(R2.id.title_other_tv)
    TextView mTitleOtherTv;
    @BindView(R2.id.title_edit_pwd_tv)
    TextView mTitleEditTv;
    @BindView(R2.id.account_tv)
    TextView mAccountTv;
    @BindView(R2.id.mail_ll)
    LinearLayout mMailLl;
    @BindView(R2.id.mail_tv)
    TextView mMailTv;
    @BindView(R2.id.mail_next_iv)
    ImageView mMailNextIv;
    @BindView(R2.id.mail_view)
    View mMailDivider;
    @BindView(R2.id.mobile_ll)
    LinearLayout mMobileLl;
    @BindView(R2.id.mobile_tv)
    TextView mMobileTv;
    @BindView(R2.id.mobile_next_iv)
    ImageView mMobileNextIv;
    @BindView(R2.id.wechat_ll)
    LinearLayout mWechatLl;
    @BindView(R2.id.wechat_tv)
    TextView mWechatTv;
    @BindView(R2.id.wechat_next_iv)
    ImageView mWechatNextIv;
    @BindView(R2.id.person_other_setting_ll)
    LinearLayout mOtherSettingLl;
    @BindView(R2.id.common_title_back_iv)
    ImageView mCommonTitleBackIv;
    @BindView(R2.id.common_title_right_fl)
    FrameLayout mCommonTitleRightFl;
    @BindView(R2.id.common_title_right_tv)
    TextView mCommonTitleRightTv;

    @Override
    public int getLayoutId() {
        return R.layout.person_activity_personal_information;
    }

    @Override
    public void initView() {
        bindBack();
        setThemeTitle(getString(R.string.person_personal_information));
        mTitleInfoTv.setText(R.string.person_personal_information);
        mTitleAccountTv.setText(R.string.person_account);
        mTitleWechatTv.setText(R.string.person_wechat);
        mTitleOtherTv.setText(SrcStringManager.SRC_setting);
        mTitleEmailTv.setText(R.string.person_mail);
        mTitleMobileTv.setText(SrcStringManager.SRC_phone_number);
        mTitleEditTv.setText(SrcStringManager.SRC_userInfo_change_password);
        mCommonTitleRightTv.setText(R.string.person_logout);
        // The rows are filled once here and again only from onActivityResult.
        showAccount();
    }

    @Override
    public void initData() {
    }

    private void showAccount() {
        UserCache userCache = UserCache.getInstance();
        mAccountTv.setText(userCache.getUserName());
        String mail = userCache.getBindMail();
        String mobile = userCache.getBindMobile();
        mMailTv.setText(mail);
        mMobileTv.setText(mobile);
        // A bound mail or mobile is shown only; an empty one can be bound.
        mMailNextIv.setVisibility(TextUtils.isEmpty(mail) ? View.VISIBLE : View.GONE);
        mMobileNextIv.setVisibility(TextUtils.isEmpty(mobile) ? View.VISIBLE : View.GONE);
    }

    @OnClick(R2.id.mail_ll)
    void onMailClicked(View view) {
        // With a mail already bound the tap does nothing; the bind screen opens only for an empty
        // one, and its result comes back under REQUEST_BIND.
        if (TextUtils.isEmpty(UserCache.getInstance().getBindMail())) {
            Router.build("com.bradelor.moduleperson.activity.information.BindMailActivity").requestCode(REQUEST_BIND).go(this);
        }
    }

    @OnClick(R2.id.mobile_ll)
    void onMobileClicked(View view) {
        // Same rule as the mail row, checked against the bound mobile.
        if (TextUtils.isEmpty(UserCache.getInstance().getBindMobile())) {
            Router.build("com.bradelor.moduleperson.activity.information.BindMobileActivity").requestCode(REQUEST_BIND).go(this);
        }
    }

    @OnClick(R2.id.wechat_ll)
    void onWeChatClicked(View view) {
        // The WeChat row always opens its screen and asks for no result.
        Router.build("com.bradelor.moduleperson.activity.information.bindAccount").go(this);
    }

    @OnClick(R2.id.modify_password_ll)
    void OnClickChangePassword(View view) {
        // No result is requested, so the rows are not refreshed after a password change.
        Router.build("com.bradelor.moduleperson.activity.information.modifyPasswordActivity").go(this);
    }

    @OnClick(R2.id.common_title_right_tv)
    void OnClickLogout(View view) {
        UserCache userCache = UserCache.getInstance();
        // The push unbind runs before the token is cleared below, because it is passed the token
        // still in the cache; with no listener registered, that step is skipped.
        ApplicationHelper.PushIntentServiceListener listener = ApplicationHelper.getPushIntentServiceListener();
        if (listener != null) {
            listener.unBindPush(userCache.getAccessToken());
        }
        userCache.setUserName("");
        userCache.setExpireIn(0);
        userCache.setAccessToken("");
        userCache.setUserPassword("");
        // Mail and mobile are set to null, while the name and tokens become empty strings.
        userCache.setBindMobile(null);
        userCache.setBindMail(null);
        userCache.setWeChatToken("");
        userCache.setWeChatBindState(-1);
        userCache.setAppStatement(1);
        // The cached device list is emptied along with the account.
        HabitCache.setDeviceListCache("");
        OpenAPIManager.getInstance().enableLocalAPI(false);
        // Every activity is finished before the login screen opens, and CLEAR_TOP is added to the
        // login route.
        ApplicationHelper.getInstance().finishAllActivity();
        Router.build("com.dalvafen.modulelogin.activity.UserLoginActivity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).go(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from a bind screen refreshes the rows; a cancelled bind leaves them
        // unchanged.
        if (requestCode == REQUEST_BIND && resultCode == Activity.RESULT_OK) {
            showAccount();
        }
    }

    @Override
    public void onTop() {
        // Returning to the first state here means closing the page.
        finish();
    }

    @Override
    public boolean onBackPress() {
        // Returns true after finishing, so callers such as bindBack do not finish the page a
        // second time.
        finish();
        return true;
    }
}
