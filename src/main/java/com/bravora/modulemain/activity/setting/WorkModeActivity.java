/*
 * Lets the user pick between a normal and a low-battery work mode and hands the choice back to the
 * caller. The starting mode comes from the launching intent. Taps on either row call setWorkMode,
 * which records the mode and shows the check image only on the chosen row. Leaving through the
 * title back button or the system back key both go through handleClickBack, which returns the
 * current mode.
 */
package com.bravora.modulemain.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.text.TextUtilsCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulesrc.SrcStringManager;

import java.util.Locale;

@Route("com.bravora.modulemain.activity.setting.WorkModeActivity")
public class WorkModeActivity extends BaseActivity {

    /**
     * Intent extra key used both to read the starting mode and to return the chosen one.
     */
    public static final String BUNDLE_KEY_WORK_MODE = "work_mode";
    public static final int NORMAL_WORK_MODE = 0;
    public static final int LOW_BATTERY_WORK_MODE = 1;

    @BindView(R2.id.main_setting_work_mode_normal_tv)
    TextView mNormalModeTv;
    @BindView(R2.id.main_setting_work_mode_normal_iv)
    ImageView mNormalModeIv;
    @BindView(R2.id.main_setting_work_mode_low_battery_tv)
    TextView mLowBatteryModeTv;
    @BindView(R2.id.main_setting_work_mode_low_battery_iv)
    ImageView mLowBatteryModeIv;
    @BindView(R2.id.main_setting_work_mode_prompt_tv)
    TextView mBatteryModePromptTv;

    /**
     * Current selection; it starts as normal and is replaced by the intent value in initView.
     */
    private int mWorkMode = NORMAL_WORK_MODE;

    @OnClick(R2.id.main_setting_work_mode_low_battery_rl)
    void onClickLowBatteryMode() {
        setWorkMode(LOW_BATTERY_WORK_MODE);
    }

    @OnClick(R2.id.main_setting_work_mode_normal_rl)
    void onClickNormalMode() {
        setWorkMode(NORMAL_WORK_MODE);
    }

    @OnClick(R2.id.common_title_back_fl)
    void onClickBack() {
        handleClickBack();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; handleClickBack sets the result and finishes instead.
        handleClickBack();
    }

    private void handleClickBack() {
        Intent intent  = new Intent();
        intent.putExtra(BUNDLE_KEY_WORK_MODE, mWorkMode);
        // The result is RESULT_OK even when the mode did not change; for example, opening with 1
        // and going straight back returns 1.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_setting_work_mode);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // In right-to-left locales the back frame is turned 180 degrees, so its content is
        // mirrored.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            View backFl = findViewById(R.id.common_title_back_fl);
            if (backFl != null) {
                backFl.setRotation(180);
            }
        }

        setBaseTitle(getSourceString(SrcStringManager.SRC_devicesetting_operate_mode));
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to NORMAL_WORK_MODE.
            mWorkMode = intent.getIntExtra(BUNDLE_KEY_WORK_MODE, NORMAL_WORK_MODE);
        }

        mNormalModeTv.setText(getSourceString(SrcStringManager.SRC_devicesetting_power_mode));
        mLowBatteryModeTv.setText(getSourceString(SrcStringManager.SRC_devicesetting_battery_low_power));
        mBatteryModePromptTv.setText(getSourceString(SrcStringManager.SRC_devicesetting_operate_mode_prompt));

        setWorkMode(mWorkMode);
    }

    private void setWorkMode(int workMode) {
        mWorkMode = workMode;

        // Any value other than LOW_BATTERY_WORK_MODE, including unknown ones, shows the normal row
        // as selected, while mWorkMode keeps the raw value.
        if (mWorkMode == LOW_BATTERY_WORK_MODE) {
            mNormalModeIv.setVisibility(View.GONE);
            mLowBatteryModeIv.setVisibility(View.VISIBLE);
        } else {
            mNormalModeIv.setVisibility(View.VISIBLE);
            mLowBatteryModeIv.setVisibility(View.GONE);
        }
    }

}
