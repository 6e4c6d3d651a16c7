/*
 * Plays one alarm's video inside the tablet side pane, reusing MessageDisplayActivity's static
 * helpers for playback, capture and the complete-video route. onCreateView inflates the activity's
 * layout, binds the views through the generated binder, reads the DeviceInfo argument and starts
 * playback at once. onDestroyView stops and destroys the display before unbinding. Voice, full
 * screen and record only change view state here. Replay restarts playback from the same
 * DeviceInfo, and back pops this pane off the fragment back stack so the message pane beneath it
 * shows again.
 */
package com.bradelor.moduleperson.activity.alarm.ipad;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.jagles.pojo.DeviceInfo;
import com.app.jagles.view.JAGLDisplay;
import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.activity.alarm.MessageDisplayActivity;
import com.bradelor.moduleperson.activity.alarm.MessageScreenInfoActivity;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.Router;

/**
 * The tablet pane that plays an alarm's video at the alarm's time, as MessageDisplayActivity does;
 * back returns to the message.
 */
public class MessageDisplayFragment extends Fragment {

    /**
     * These view fields carry no binding annotations; the binder created in onCreateView fills
     * them, and unbind in onDestroyView releases them.
     */
    ImageView mTitleBarBackIv;
    TextView mTitleBarTitleTv;
    JAGLDisplay mDisplay;
    FrameLayout mTitleBarBgFl;
    FrameLayout mDisplayFl;
    LinearLayout mMenuLl;
    TextView mVoiceTv;
    ImageView mFullScreenIv;
    View mTitleDivideLineV;
    TextView mDurationTv;
    TextView mProgressTv;
    SeekBar mProgressSb;
    ImageView mRecordingStateIv;
    ImageView mReplayIv;
    LinearLayout mPlayLl;
    LinearLayout mTitleLl;
    CheckBox mRecordCb;
    LinearLayout mWaitTipsLl;
    TextView mWaitTimeTv;
    ImageView mLoadingIv;

    private Unbinder mUnbinder;
    private DeviceInfo mDeviceInfo;
    private boolean mVoiceOn;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.person_activity_message_display, container, false);
        // Binding has to come before the lines below, which all touch bound views. The arguments
        // come from MessageScreenInfoFragment.onClickLookOver, which passes its own bundle, so
        // KEY_DEVICE_INFO is the same message shown there.
        mUnbinder = new MessageDisplayFragment_ViewBinding(this, rootView);
        mDeviceInfo = (DeviceInfo) getArguments().getSerializable(MessageScreenInfoActivity.KEY_DEVICE_INFO);
        mTitleBarTitleTv.setText(R.string.person_alarm_message);
        mVoiceTv.setText(SrcStringManager.SRC_preview_sound);
        mRecordCb.setText(SrcStringManager.SRC_record);
        play();
        return rootView;
    }

    private void play() {
        MessageDisplayActivity.play(mDisplay, mDeviceInfo, mWaitTipsLl, mReplayIv, mWaitTimeTv);
    }

    @Override
    public void onDestroyView() {
        // Playback is stopped and the GL display destroyed before super and unbind, while mDisplay
        // is still bound.
        mDisplay.stopPlayback(0);
        mDisplay.directDestroy();
        super.onDestroyView();
        mUnbinder.unbind();
    }

    /**
     * Voice only flips the selected state of its label; nothing is passed to the display.
     */
    void onClickVoice() {
        mVoiceOn = !mVoiceOn;
        mVoiceTv.setSelected(mVoiceOn);
    }

    /**
     * The pane has no full screen of its own: the menu folds away to give the picture room.
     */
    void onClickFullScreen() {
        mMenuLl.setVisibility(mMenuLl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Stops the current stream first, then calls play() again with the same DeviceInfo.
     */
    void onClickReplay() {
        mDisplay.stopPlayback(0);
        play();
    }

    /**
     * The display's isRecord flag follows the checkbox, and the recording-state icon is visible
     * only while the box is checked.
     */
    void onCheckedRecord(boolean isChecked) {
        mDisplay.isRecord = isChecked;
        mRecordingStateIv.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the full display screen by route name, passing the DeviceInfo under the same key after
     * MessageDisplayActivity.completeVideoOf has transformed it.
     */
    void onClickCompletedVideo() {
        Router.build("com.bravora.modulemain.activity.display.GroupDisplayActivity")
                .with(MessageScreenInfoActivity.KEY_DEVICE_INFO, MessageDisplayActivity.completeVideoOf(mDeviceInfo))
                .go(getContext());
    }

    void onClickCapture() {
        MessageDisplayActivity.saveToAlbum(getContext(), mDisplay);
    }

    /**
     * Uses the fragment manager that holds this pane; popping the entry added by onClickLookOver
     * brings the message pane back.
     */
    void onClickBack() {
        getFragmentManager().popBackStack();
    }
}
