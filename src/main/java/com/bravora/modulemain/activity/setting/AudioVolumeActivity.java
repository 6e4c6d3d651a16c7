/*
 * Shows a device's audio input and output volume on two seek bars and hands the chosen levels back
 * to the caller. onCreate binds the views and calls initBase, which reads a RemoteInfo extra,
 * reveals each volume row whose current value is zero or more and sets its bar to that value.
 * finish runs from the back button, or from initBase when the extra is missing. When at least one
 * row was set up, it packs the progress of each visible bar into a RESULT_OK Intent.
 */
package com.bravora.modulemain.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.jagles.pojo.RemoteInfo;
import com.chenenyu.router.annotation.Route;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.base.BaseSettingActivity;
import com.bravora.modulesrc.SrcStringManager;

/**
 * 设备音量设置
 */
@Route("com.bravora.modulemain.activity.setting.AudioVolumeActivity")
public class AudioVolumeActivity extends BaseSettingActivity {

    /**
     * Result extra keys the caller reads after finish; each is present only when its row was
     * visible.
     */
    public static final String INPUT_VALUE = "input_value";
    public static final String OUTPUT_VALUE = "output_value";
    /**
     * Intent extra key under which the caller must pass a Serializable RemoteInfo; without it the
     * screen closes at once.
     */
    public static final String BUNDLE_REMOTE_INFO = "remote_info";

    @BindView(R2.id.input_seek_bar)
    SeekBar mInputBar;
    @BindView(R2.id.output_seek_bar)
    SeekBar mOutputBar;
    @BindView(R2.id.item_input_tv)
    TextView mInputTv;
    @BindView(R2.id.item_output_tv)
    TextView mOutputTv;

    @BindView(R2.id.inputLayput)
    LinearLayout mInputLayout;
    @BindView(R2.id.outputLayput)
    LinearLayout mOutputLayout;

    /**
     * Set once either volume row is shown, and checked by finish to decide whether any result is
     * reported.
     */
    private boolean mSettingProgress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_volum_layout);
        ButterKnife.bind(this);
        initBase();
    }

    void initBase(){
        setBaseTitle(getSourceString(SrcStringManager.SRC_devicesetting_device_volume));
        mInputTv.setText(SrcStringManager.SRC_devicesetting_device_receive_volume);
        mOutputTv.setText(SrcStringManager.SRC_devicesetting_device_emitted_volume);
        RemoteInfo rInfo = (RemoteInfo) getIntent().getSerializableExtra(BUNDLE_REMOTE_INFO);
        // With no RemoteInfo nothing is set up and mSettingProgress stays false, so finish closes
        // without setting a result.
        if(rInfo == null){
            finish();
            return;
        }
        RemoteInfo.AudioVolumeClass mVolume = rInfo.getIPCam().getModeSetting().getAudioVolume();
        // A negative volume leaves that row's visibility and bar untouched; e.g. input 40 and
        // output -1 sets only the input bar, to 40.
        if(mVolume.getAudioInputVolume() >= 0){
            mInputLayout.setVisibility(View.VISIBLE);
            mInputBar.setProgress(mVolume.getAudioInputVolume());
            mSettingProgress = true;
        }
        if(mVolume.getAudioOutputVolume() >= 0){
            mOutputLayout.setVisibility(View.VISIBLE);
            mOutputBar.setProgress(mVolume.getAudioOutputVolume());
            mSettingProgress = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R2.id.common_title_back_fl)
    void onClickBack(View view){
        finish();
    }

    @Override
    public void finish() {
        // With input 40 and output -1, only the input row is visible, so the bundle holds
        // INPUT_VALUE=40 and no OUTPUT_VALUE; callers must check for each key separately.
        if(mSettingProgress){
            Intent mIntent = new Intent();
            Bundle mBundle = new Bundle();
            if(mInputLayout.getVisibility() == View.VISIBLE){
                mBundle.putInt(INPUT_VALUE, mInputBar.getProgress());
            }
            if(mOutputLayout.getVisibility() == View.VISIBLE){
                mBundle.putInt(OUTPUT_VALUE, mOutputBar.getProgress());
            }
            mIntent.putExtras(mBundle);
            setResult(Activity.RESULT_OK, mIntent);
        }
        super.finish();
    }
}
