/*
 * Plays an alarm's recording on a JAGLDisplay and provides the controls around it. onCreate reads
 * the device from the extra and calls play, which shows the wait tip and starts playback at the
 * alarm's time; the playback callback then hides the tip or offers replay. Replay, capture and the
 * full-recording link go through public static helpers (play, saveToAlbum, completeVideoOf) that
 * take their views or data as arguments and hold no state of this screen. onDestroy stops playback
 * and releases the display.
 */
package com.bradelor.moduleperson.activity.alarm;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.app.jagles.connect.listener.playback.FramePlaybackAbs;
import com.app.jagles.pojo.CameraInfo;
import com.app.jagles.pojo.DeviceInfo;
import com.app.jagles.view.JAGLDisplay;
import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.activity.resource.NativeResourcesActivity;
import com.bravora.commonutils.utils.JAGson;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Plays back an alarm's video (extra "_device_info": the device, its channel and alert message
 * time) from the camera; a wait tip shows until the playback starts or none is found. The picture
 * shown can be saved to the album; the whole recording opens in the device's playback screen.
 */
@Route("com.bradelor.moduleperson.activity.alarm.MessageDisplayActivity")
public class MessageDisplayActivity extends BaseMessageScreenInfoActivity {

    @BindView(R2.id.person_alarm_ja_display)
    JAGLDisplay mDisplay;
    @BindView(R2.id.common_title_bg_fl)
    FrameLayout mTitleBarBgFl;
    @BindView(R2.id.person_alarm_display_container_fl)
    FrameLayout mDisplayFl;
    @BindView(R2.id.person_alarm_display_menu_ll)
    LinearLayout mMenuLl;
    @BindView(R2.id.person_alarm_voice_tv)
    TextView mVoiceTv;
    @BindView(R2.id.person_alarm_full_screen_iv)
    ImageView mFullScreenIv;
    @BindView(R2.id.person_alarm_title_divide_line)
    View mTitleDivideLineV;
    @BindView(R2.id.person_alarm_duration_tv)
    TextView mDurationTv;
    @BindView(R2.id.person_alarm_display_progress_tv)
    TextView mProgressTv;
    @BindView(R2.id.person_alarm_progress_sb)
    SeekBar mProgressSb;
    @BindView(R2.id.person_alarm_recording_state_iv)
    ImageView mRecordingStateIv;
    @BindView(R2.id.person_alarm_display_play_iv)
    ImageView mReplayIv;
    @BindView(R2.id.person_alarm_play_ll)
    LinearLayout mPlayLl;
    @BindView(R2.id.person_alarm_display_title_ll)
    LinearLayout mTitleLl;
    @BindView(R2.id.person_alarm_record_cb)
    CheckBox mRecordCb;
    @BindView(R2.id.person_alarm_wait_tips_ll)
    LinearLayout mWaitTipsLl;
    @BindView(R2.id.person_alarm_wait_time_tv)
    TextView mWaitTimeTv;
    @BindView(R2.id.person_alarm_loading)
    ImageView mLoadingIv;

    /**
     * Read once in onCreate from the extra that MessageScreenInfoActivity forwards; replay and the
     * full-recording link reuse it.
     */
    private DeviceInfo mDeviceInfo;
    /**
     * Toggled by the sound button and shown as that button's selected state; starts false.
     */
    private boolean mVoiceOn;

    @Override
    protected int getLayoutId() {
        return R.layout.person_activity_message_display;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setThemeTitle(getString(R.string.person_alarm_message));
        mDeviceInfo = (DeviceInfo) getIntent().getSerializableExtra(MessageScreenInfoActivity.KEY_DEVICE_INFO);
        mVoiceTv.setText(SrcStringManager.SRC_preview_sound);
        mRecordCb.setText(SrcStringManager.SRC_record);
        play();
    }

    private void play() {
        play(mDisplay, mDeviceInfo, mWaitTipsLl, mReplayIv, mWaitTimeTv);
    }

    /**
     * Plays the alarm's video on a display from the alarm's time: the wait tip shows until the
     * playback starts; when there is no recording then, the tip says so and replay tries again.
     */
    public static void play(JAGLDisplay display, DeviceInfo device, final View waitTips, final View replay, final TextView waitTime) {
        // Each call resets the views to the waiting state, so a replay starts from the same look
        // as the first try.
        waitTips.setVisibility(View.VISIBLE);
        replay.setVisibility(View.GONE);
        waitTime.setText(SrcStringManager.SRC_preview_wait_tips);
        display.setFramePlaybackAbs(new FramePlaybackAbs() {
            @Override
            public void onFramePlaybackCallBack(int errCode, int channel) {
                // A non-negative code means frames arrived; a negative one means nothing could be
                // played, so the tip stays visible with the stop text and the replay button
                // appears.
                if (errCode >= 0) {
                    waitTips.setVisibility(View.GONE);
                } else {
                    waitTime.setText(SrcStringManager.SRC_preview_video_stop);
                    replay.setVisibility(View.VISIBLE);
                }
            }
        });
        // Starts at the alert time, in seconds, on the alarm's channel, using the connect key that
        // the alert list set to the device id.
        display.startPlayback(device.getDeviceConnectKey(), device.getCurrentChannel(), device.getAlertMessageTime(), 0);
    }

    @OnClick(R2.id.person_alarm_voice_tv)
    void onClickVoice() {
        mVoiceOn = !mVoiceOn;
        mVoiceTv.setSelected(mVoiceOn);
    }

    @OnClick(R2.id.person_alarm_full_screen_iv)
    void onClickFullScreen() {
        // Compares the requested orientation rather than the current one, so the first tap from
        // the default request goes to landscape. Going landscape hides the title row and menu, and
        // going back shows them again.
        boolean landscape = getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mTitleLl.setVisibility(landscape ? View.VISIBLE : View.GONE);
        mMenuLl.setVisibility(landscape ? View.VISIBLE : View.GONE);
    }

    @OnClick(R2.id.person_alarm_display_play_iv)
    void onClickReplay() {
        // The old playback is stopped first so the new play call doesn't run on top of it.
        mDisplay.stopPlayback(0);
        play();
    }

    @OnCheckedChanged(R2.id.person_alarm_record_cb)
    void onCheckedRecord(boolean isChecked) {
        // Sets the display's own record flag and shows the recording marker while the box is
        // checked.
        mDisplay.isRecord = isChecked;
        mRecordingStateIv.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * The whole recording plays in the device's playback screen, searched at the alarm's time.
     */
    @OnClick(R2.id.person_display_look_over_completed_video_tv)
    void onClickCompletedVideo() {
        Router.build("com.bravora.modulemain.activity.display.GroupDisplayActivity")
                .with(MessageScreenInfoActivity.KEY_DEVICE_INFO, completeVideoOf(mDeviceInfo))
                .go(this);
    }

    /**
     * The device the whole recording opens: a copy of the alarm's device holding the alarm's camera
     * alone, so the playback screen plays that channel at the alarm's time; a channel of a recorder
     * or gateway stays NVR-typed, as its playback screen reads its local time.
     */
    public static DeviceInfo completeVideoOf(DeviceInfo alarm) {
        // A JSON round trip makes a deep copy, so the changes below leave the alarm's object
        // untouched.
        DeviceInfo device = JAGson.getInstance().fromJson(JAGson.getInstance().toJson(alarm), DeviceInfo.class);
        device.setFromType(DeviceInfo.FromType.AlertMessageList);
        device.setBaseDeviceType(DeviceInfo.BaseDeviceType.Single);
        // The camera is picked by list index using the alarm's channel, so the list must be
        // ordered by channel. For example, channel 2 of a four-channel recorder takes index 2 and
        // ends up alone in the list, typed NVR.
        CameraInfo camera = device.getCameraList().get(alarm.getCurrentChannel());
        camera.setBaseDeviceType(alarm.getChannelCount() > 1 ? DeviceInfo.BaseDeviceType.NVR : DeviceInfo.BaseDeviceType.Single);
        // Wrapped in an ArrayList so the list stays modifiable, unlike the singleton list.
        device.setCameraList(new ArrayList<>(Collections.singletonList(camera)));
        return device;
    }

    @OnClick(R2.id.person_alarm_screen_shot_tv)
    void onClickCapture() {
        saveToAlbum(this, mDisplay);
    }

    /**
     * Saves the picture a display shows into the local album.
     */
    public static void saveToAlbum(Context context, JAGLDisplay display) {
        // Width and height are kept at least 1 because createBitmap rejects a zero size, which a
        // display not yet laid out would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, display.getWidth()), Math.max(1, display.getHeight()),
                Bitmap.Config.ARGB_8888);
        display.draw(new Canvas(bitmap));
        File album = NativeResourcesActivity.getAlbumDir(context);
        album.mkdirs();
        // Named by the current time in milliseconds, so captures taken at different moments get
        // separate files.
        File file = new File(album, "alarm_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 90 on the 0–100 scale trades a little detail for a smaller file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            Toast.makeText(context, SrcStringManager.SRC_me_photo_album_save, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, SrcStringManager.SRC_setting_save_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R2.id.common_title_back_fl)
    void onClickBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before the display is destroyed, and both happen before
        // super.onDestroy, while the views are still bound.
        mDisplay.stopPlayback(0);
        mDisplay.directDestroy();
        super.onDestroy();
    }
}
