/*
 * Shows the personal center: the user's name, the app's version, and entries that each open
 * another screen by route name. ButterKnife fills the view fields from the layout in onCreateView
 * and clears them in onDestroyView, so the fields are usable only between those two calls. The
 * download progress bar, its start/stop and cancel controls and the red dot start hidden, and no
 * code here makes them visible. The click methods ignore their view argument.
 */
package com.bravora.modulemain.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravora.commonutils.helper.ApplicationHelper;
import com.chenenyu.router.Router;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.weight.HorizontalProgressBar;
import com.bravora.commonutils.weight.MultiShapeView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.BaseFragment;

/**
 * 描述：个人中心标签：用户、版本与进入个人模块各界面的入口
 */
public class PersonCenterFragment extends BaseFragment {

    /**
     * Package-private rather than private, so a binder in this package can assign them.
     */
    MultiShapeView mUserThumbView;
    TextView mCurrentVersionTv;
    TextView mCurrentVersionRightTv;
    ImageView mRedCircle;
    TextView mUserNameTv;
    TextView mLastDateTv;
    TextView mLastTimeTv;
    LinearLayout mCheckVersionLl;
    ImageView mVersionArrowIv;
    HorizontalProgressBar mUpdatePb;
    FrameLayout mStartOrStopFl;
    ImageView mStartOrStopIv;
    FrameLayout mCancelDownloadFl;
    TextView mLocalSourceTv;
    TextView mCloudStoreTv;
    TextView mAlertTv;
    TextView mSettingTv;
    TextView mDeviceShareManagerTv;
    TextView mUserHelpTv;
    View mCloudStoreLineView;
    LinearLayout mCloudStoreLl;

    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.main_fragment_person_center_layout, container, false);
        // Binding has to come before any field is used below; the returned Unbinder is kept for
        // onDestroyView.
        mUnbinder = ButterKnife.bind(this, mRootView);
        mUserNameTv.setText(UserCache.getInstance().getUserName());
        try {
            // Reads the versionName of this app's own package; a NameNotFoundException only prints
            // its stack trace and leaves the text as laid out.
            mCurrentVersionRightTv.setText(mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mUpdatePb.setVisibility(View.GONE);
        mStartOrStopFl.setVisibility(View.GONE);
        mCancelDownloadFl.setVisibility(View.GONE);
        mRedCircle.setVisibility(View.GONE);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields to null, so they no longer hold the destroyed view.
        mUnbinder.unbind();
    }

    /**
     * Routes by the target's class name with no extras, starting from this fragment.
     */
    private void go(String path) {
        Router.build(path).go(this);
    }

    /**
     * Unlike the other entries, passes the page title as the extra "page_title".
     */
    void onClickVersion(View v) {
        Router.build("com.bradelor.moduleperson.activity.about.AboutActivity")
                .with("page_title", getString(R.string.person_about))
                .go(this);
    }

    /**
     * Only hides the three download views again.
     */
    void onClickCancelDownload(View v) {
        mUpdatePb.setVisibility(View.GONE);
        mStartOrStopFl.setVisibility(View.GONE);
        mCancelDownloadFl.setVisibility(View.GONE);
    }

    void onClickCloudStore(View v) {
        go("com.bradelor.moduleperson.activity.cloud.CloudDeviceListActivity");
    }

    void onClickPersonalInfo(View v) {
        go("com.bradelor.moduleperson.activity.information.personInformationActivity");
    }

    void onClickLocalSource(View v) {
        go("com.bradelor.moduleperson.activity.resource.nativeResourcesActivity");
    }

    void onClickSetting(View v) {
        go("com.bradelor.moduleperson.activity.setting.SettingActivity");
    }

    void onClickAlert(View v) {
        // Picks the tablet or the phone alert screen according to ApplicationHelper.isPad().
        go(ApplicationHelper.getInstance().isPad() ? "com.bradelor.moduleperson.activity.alarm.IpadMessageAlertActivity"
                : "com.bradelor.moduleperson.activity.alarm.MessageAlertActivity");
    }

    void onClickShareManager(View v) {
        go("com.bradelor.moduleperson.activity.share.DeviceShareManageActivity");
    }

    void onClickUseHelp(View v) {
        go("com.bradelor.moduleperson.activity.help.UsingHelpActivity");
    }
}
