package com.bradelor.moduleperson.activity.alarm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.activity.setting.SettingActivity;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bravora.commonutils.weight.SwitchButton;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Alarm messages of one day, with the alarm push switch; the title-bar filter picks the day
 * through DateSelectedActivity. Fields are public because the wide-screen subclass, in another
 * package, is bound by its own binder.
 */
@Route("com.bradelor.moduleperson.activity.alarm.MessageAlertActivity")
public class MessageAlertActivity extends BaseActivity implements SwitchButton.OnCheckedChangeListener,
        SwipeRefreshLayout.OnRefreshListener {

    public static final int REQUEST_CODE_DATE = 1;

    @BindView(R2.id.common_title_right_fl)
    public FrameLayout mTitleBarTimeFilterFl;
    @BindView(R2.id.common_title_right_tv)
    public TextView mTitleBarTimeFilterTv;
    @BindView(R2.id.message_push_tv)
    public TextView mPushTv;
    @BindView(R2.id.msg_toggle_btn)
    public SwitchButton mMsgToggleBtn;
    @BindView(R2.id.msg_swipe_refresh)
    public SwipeRefreshLayout mSwipeRefresh;
    @BindView(R2.id.msg_recyclerview)
    public RecyclerView mRecyclerView;
    @BindView(R2.id.msg_date_tv)
    public TextView mDateTv;

    protected Date mSelectedDate = new Date();
    private SharedPreferences mPreferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        bindBack();
        setThemeTitle(getString(R.string.person_alarm_message));
        mTitleBarTimeFilterTv.setText(getSourceString(SrcStringManager.SRC_person_alarm_filter));
        mPushTv.setText(getSourceString(SrcStringManager.SRC_push));
        mPreferences = getSharedPreferences(SettingActivity.PREFS_NAME, Context.MODE_PRIVATE);
        mMsgToggleBtn.setChecked(mPreferences.getBoolean(SettingActivity.KEY_PUSH_ENABLED, true));
        mMsgToggleBtn.setOnCheckedChangeListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefresh.setOnRefreshListener(this);
        showDate();
    }

    protected int getLayoutId() {
        return R.layout.person_activity_message_alert;
    }

    private void showDate() {
        mDateTv.setText(new SimpleDateFormat(DateSelectedActivity.COMMON_PATTERN, Locale.getDefault()).format(mSelectedDate));
    }

    @OnClick(R2.id.common_title_right_fl)
    public void onClickDateFilter() {
        Router.build("com.bradelor.moduleperson.activity.alarm.DateSelectedActivity")
                .with(DateSelectedActivity.BUNDLE_KEY_SELECTED_DATE, mSelectedDate)
                .requestCode(REQUEST_CODE_DATE)
                .go(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_DATE && resultCode == Activity.RESULT_OK && data != null) {
            Date date = (Date) data.getSerializableExtra(DateSelectedActivity.BUNDLE_KEY_SELECTED_DATE);
            if (date != null) {
                mSelectedDate = date;
                showDate();
            }
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        mPreferences.edit().putBoolean(SettingActivity.KEY_PUSH_ENABLED, isChecked).apply();
    }

    @Override
    public void onRefresh() {
        mSwipeRefresh.setRefreshing(false);
    }
}
