/*
 * Reads one tone setting from IPCam.PromptSounds of the device document in remote_json. The user
 * can switch it on or off and choose between the default tone and a recorded custom one. f_type
 * selects which keys are read: the doorbell ring pair or the motion warning pair. mEnable and
 * mCustom hold the state: the checkbox, the default row and a successful return from the recording
 * screen change them, and updateView mirrors mCustom in the two ticks. Nothing is sent to the
 * device here; both back paths go through onBackPressed, which hands both flags to the caller.
 */
package com.bravora.modulemain.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulesrc.SrcStringManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 告警提示音: the doorbell tone (f_type 105) or the motion warning tone (f_type 5) of a device,
 * on or off, default or custom (a custom voice is recorded in RecordAlarmVoiceActivity). Leaving
 * returns "intent_alarm_enable" and "intent_alarm_custom" with RESULT_OK.
 */
@Route("com.bravora.modulemain.activity.setting.AlarmVoiceCustomActivity")
public class AlarmVoiceCustomActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Values of the f_type extra. Any value other than TYPE_DOORBELL is handled as the motion
     * tone.
     */
    public static final int TYPE_DOORBELL = 105;
    public static final int TYPE_MOTION = 5;
    /**
     * Marks the result coming back from the recording screen.
     */
    private static final int REQUEST_CODE_RECORD = 1;

    private CheckBox mEnableCb;
    private ImageView mDefaultIv;
    private ImageView mCustomIv;

    private boolean mEnable;
    private boolean mCustom;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_alarm_voice_custom_layout);

        // A missing f_type opens the motion tone.
        int type = getIntent().getIntExtra("f_type", TYPE_MOTION);
        // On a JSON error both flags stay false, so the screen opens switched off with the default
        // tone.
        try {
            JSONObject promptSounds = new JSONObject(getIntent().getStringExtra("remote_json"))
                    .getJSONObject("IPCam").getJSONObject("PromptSounds");
            if (type == TYPE_DOORBELL) {
                mEnable = promptSounds.optBoolean("DoorbellRingEnabled");
                mCustom = promptSounds.optBoolean("DoorbellRingCustom");
            } else {
                mEnable = promptSounds.optBoolean("MotionWarningTone");
                // The motion tone counts as custom only when WarningToneType is exactly "custom".
                // A missing key reads as empty and so counts as the default tone.
                mCustom = "custom".equals(promptSounds.optString("WarningToneType"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setBaseTitle(getSourceString(type == TYPE_DOORBELL ? SrcStringManager.SRC_deviceSetting_Alarm_doorbell_tone
                : SrcStringManager.SRC_devSetting_motion_tips));

        mEnableCb = findViewById(R.id.alarm_voice_enable_cb);
        mDefaultIv = findViewById(R.id.alarm_voice_default_iv);
        mCustomIv = findViewById(R.id.alarm_voice_custom_iv);
        ((TextView) findViewById(R.id.alarm_voice_enable_tv)).setText(getSourceString(SrcStringManager.SRC_play_open));
        ((TextView) findViewById(R.id.alarm_voice_default_tv)).setText(getSourceString(SrcStringManager.SRC_prompt_sounds));
        ((TextView) findViewById(R.id.alarm_voice_custom_tv)).setText(getSourceString(SrcStringManager.SRC_record));
        findViewById(R.id.alarm_voice_default_rl).setOnClickListener(this);
        findViewById(R.id.alarm_voice_custom_rl).setOnClickListener(this);
        findViewById(R.id.common_title_back_fl).setOnClickListener(this);
        // The checked state is set before the listener is attached, so the starting value does not
        // pass through it.
        mEnableCb.setChecked(mEnable);
        mEnableCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mEnable = isChecked;
            }
        });
        updateView();
    }

    private void updateView() {
        // Exactly one of the two ticks shows: custom when mCustom is true, default otherwise.
        mDefaultIv.setVisibility(mCustom ? View.GONE : View.VISIBLE);
        mCustomIv.setVisibility(mCustom ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.alarm_voice_default_rl) {
            mCustom = false;
            updateView();
        } else if (v.getId() == R.id.alarm_voice_custom_rl) {
            // The custom tone is chosen once a voice has been recorded.
            Router.build("com.bravora.modulemain.activity.setting.RecordAlarmVoiceActivity")
                    .with(getIntent().getExtras())
                    .requestCode(REQUEST_CODE_RECORD)
                    .go(this);
        } else {
            // The only other view with this listener is the title back button.
            onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed recording switches to custom; a cancelled one leaves the current choice
        // as it was.
        if (requestCode == REQUEST_CODE_RECORD && resultCode == RESULT_OK) {
            mCustom = true;
            updateView();
        }
    }

    @Override
    public void onBackPressed() {
        // The result is always RESULT_OK with both flags, even when nothing changed.
        Intent intent = new Intent();
        intent.putExtra("intent_alarm_enable", mEnable);
        intent.putExtra("intent_alarm_custom", mCustom);
        setResult(RESULT_OK, intent);
        finish();
    }
}
