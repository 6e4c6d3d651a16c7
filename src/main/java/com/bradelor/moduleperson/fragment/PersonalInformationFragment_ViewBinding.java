/*
 * Connects a PersonalInformationFragment to its inflated layout with Butter Knife. The constructor
 * looks up each required view under the given root and stores it in the fragment's package-visible
 * fields. It also attaches debounced click listeners that forward to the fragment's handlers. The
 * clickable views are kept in this object's own fields too, because unbind needs them to remove
 * those listeners. Binding runs on the UI thread, and unbind may be called only once.
 */
package com.bradelor.moduleperson.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

public class PersonalInformationFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the binding was already released.
     */
    private PersonalInformationFragment target;

    /**
     * Kept only so unbind can detach this view's click listener, since the fragment's own field is
     * cleared first.
     */
    private View mMailLlView;
    private View mMobileLlView;
    private View mWechatLlView;
    private View mCommonTitleRightTvView;
    /**
     * Unlike the other four, this view has no matching fragment field, so this is the only
     * reference held to it.
     */
    private View mModifyPasswordLlView;

    @UiThread
    public PersonalInformationFragment_ViewBinding(final PersonalInformationFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the field, when the id is missing from
        // source or the view has the wrong type, so a layout mismatch fails at bind time rather
        // than as a later null.
        target.mTitleInfoTv = Utils.findRequiredViewAsType(source, R.id.title_base_info_tv, "field 'mTitleInfoTv'", TextView.class);
        target.mTitleAccountTv = Utils.findRequiredViewAsType(source, R.id.title_account_tv, "field 'mTitleAccountTv'", TextView.class);
        target.mTitleEmailTv = Utils.findRequiredViewAsType(source, R.id.title_email_tv, "field 'mTitleEmailTv'", TextView.class);
        target.mTitleMobileTv = Utils.findRequiredViewAsType(source, R.id.title_mobile_tv, "field 'mTitleMobileTv'", TextView.class);
        target.mTitleWechatTv = Utils.findRequiredViewAsType(source, R.id.title_wechat_tv, "field 'mTitleWechatTv'", TextView.class);
        target.mTitleOtherTv = Utils.findRequiredViewAsType(source, R.id.title_other_tv, "field 'mTitleOtherTv'", TextView.class);
        target.mTitleEditTv = Utils.findRequiredViewAsType(source, R.id.title_edit_pwd_tv, "field 'mTitleEditTv'", TextView.class);
        target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'mAccountTv'", TextView.class);

        // Fetched untyped and then cast, so one instance serves both the LinearLayout field and
        // the click listener; the description names both uses for the error message.
        View mailLlView = Utils.findRequiredView(source, R.id.mail_ll, "field 'mMailLl' and method 'onMailClicked'");
        target.mMailLl = Utils.castView(mailLlView, R.id.mail_ll, "field 'mMailLl'", LinearLayout.class);
        this.mMailLlView = mailLlView;
        // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
        // still pending, so a double tap calls onMailClicked once, with the tapped view passed
        // through.
        mailLlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMailClicked(p0);
            }
        });

        target.mMailTv = Utils.findRequiredViewAsType(source, R.id.mail_tv, "field 'mMailTv'", TextView.class);
        target.mMailNextIv = Utils.findRequiredViewAsType(source, R.id.mail_next_iv, "field 'mMailNextIv'", ImageView.class);
        target.mMailDivider = Utils.findRequiredView(source, R.id.mail_view, "field 'mMailDivider'");

        View mobileLlView = Utils.findRequiredView(source, R.id.mobile_ll, "field 'mMobileLl' and method 'onMobileClicked'");
        target.mMobileLl = Utils.castView(mobileLlView, R.id.mobile_ll, "field 'mMobileLl'", LinearLayout.class);
        this.mMobileLlView = mobileLlView;
        mobileLlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMobileClicked(p0);
            }
        });

        target.mMobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mMobileTv'", TextView.class);
        target.mMobileNextIv = Utils.findRequiredViewAsType(source, R.id.mobile_next_iv, "field 'mMobileNextIv'", ImageView.class);
        // This local shares its name with the field, so the assignment below needs the explicit
        // this prefix to reach the field.
        View mWechatLlView = Utils.findRequiredView(source, R.id.wechat_ll, "field 'mWechatLl' and method 'onWeChatClicked'");

        target.mWechatLl = Utils.castView(mWechatLlView, R.id.wechat_ll, "field 'mWechatLl'", LinearLayout.class);
        this.mWechatLlView = mWechatLlView;
        mWechatLlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWeChatClicked(p0);
            }
        });
        target.mWechatTv = Utils.findRequiredViewAsType(source, R.id.wechat_tv, "field 'mWechatTv'", TextView.class);
        target.mWechatNextIv = Utils.findRequiredViewAsType(source, R.id.wechat_next_iv, "field 'mWechatNextIv'", ImageView.class);
        target.mOtherSettingLl = Utils.findRequiredViewAsType(source, R.id.person_other_setting_ll, "field 'mOtherSettingLl'", LinearLayout.class);
        target.mCommonTitleBackIv = Utils.findRequiredViewAsType(source, R.id.common_title_back_iv, "field 'mCommonTitleBackIv'", ImageView.class);
        target.mCommonTitleRightFl = Utils.findRequiredViewAsType(source, R.id.common_title_right_fl, "field 'mCommonTitleRightFl'", FrameLayout.class);

        // The right-hand title text acts as a logout button: its clicks go to OnClickLogout.
        View commonTitleRightTvView = Utils.findRequiredView(source, R.id.common_title_right_tv, "field 'mCommonTitleRightTv' and method 'OnClickLogout'");
        target.mCommonTitleRightTv = Utils.castView(commonTitleRightTvView, R.id.common_title_right_tv, "field 'mCommonTitleRightTv'", TextView.class);
        this.mCommonTitleRightTvView = commonTitleRightTvView;
        commonTitleRightTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickLogout(p0);
            }
        });

        // Bound only to a method, so no fragment field is set.
        View modifyPasswordLlView = Utils.findRequiredView(source, R.id.modify_password_ll, "method 'OnClickChangePassword'");
        this.mModifyPasswordLlView = modifyPasswordLlView;
        modifyPasswordLlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickChangePassword(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copying target to a local lets the rest of the method clear the fragment's views after
        // this.target is already null.
        PersonalInformationFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing these fields drops the fragment's references to the old view tree, so a
        // fragment that outlives its views does not keep them alive.
        target.mTitleInfoTv = null;
        target.mTitleAccountTv = null;
        target.mTitleEmailTv = null;
        target.mTitleMobileTv = null;
        target.mTitleWechatTv = null;
        target.mTitleOtherTv = null;
        target.mTitleEditTv = null;
        target.mAccountTv = null;
        target.mMailLl = null;
        target.mMailTv = null;
        target.mMailNextIv = null;
        target.mMailDivider = null;
        target.mMobileLl = null;
        target.mMobileTv = null;
        target.mMobileNextIv = null;
        target.mWechatLl = null;
        target.mWechatTv = null;
        target.mWechatNextIv = null;
        target.mOtherSettingLl = null;
        target.mCommonTitleBackIv = null;
        target.mCommonTitleRightFl = null;
        target.mCommonTitleRightTv = null;

        // The anonymous listeners capture target, so removing them breaks the link from each view
        // back to the fragment; the saved views are released after that.
        this.mMailLlView.setOnClickListener(null);
        this.mMailLlView = null;
        this.mMobileLlView.setOnClickListener(null);
        this.mMobileLlView = null;

        this.mWechatLlView.setOnClickListener(null);
        this.mWechatLlView = null;

        this.mCommonTitleRightTvView.setOnClickListener(null);
        this.mCommonTitleRightTvView = null;

        this.mModifyPasswordLlView.setOnClickListener(null);
        this.mModifyPasswordLlView = null;
    }
}
