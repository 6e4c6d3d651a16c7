/*
 * Records a microphone clip into one AAC file in the app cache, or copies a picked audio file over
 * that same file, and returns the file's path to the caller. The record frame's click listener
 * toggles on whether mRecorder is null, so a non-null recorder is the only "recording" state.
 * stopRecord and the picker result both set mHasVoice, and updateView reads it to enable play and
 * done. play and onDestroy release the previous MediaPlayer before dropping it, and onDestroy also
 * stops a recording that is still running.
 */
package com.bravora.modulemain.activity.setting;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chenenyu.router.annotation.Route;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulesrc.SrcStringManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 录制自定义告警音: a tap on the record frame starts recording and a second tap stops it; play
 * plays the voice back; a local audio file can be picked instead. Done returns the file's path as
 * "voice_path" with RESULT_OK.
 */
@Route("com.bravora.modulemain.activity.setting.RecordAlarmVoiceActivity")
public class RecordAlarmVoiceActivity extends BaseActivity {

    public static final String BUNDLE_VOICE_PATH = "voice_path";
    private static final int REQUEST_CODE_LOCAL_AUDIO = 1;

    TextView mRecordTipTv;
    ImageView mRecordIv;
    FrameLayout mVoiceRecordFl;
    Button mPlayBtn;
    Button mDoneBtn;
    TextView mSelectLocalAudioTv;
    TextView mDurationTv;

    /**
     * The single file that every recording and every picked file is written to. Its path is fixed
     * in onCreate, so each new recording or pick overwrites the last one.
     */
    private File mVoiceFile;
    /**
     * Set to true once a recording stops cleanly or a picked file is copied. No code in this class
     * sets it back to false.
     */
    private boolean mHasVoice;
    private MediaRecorder mRecorder;
    private MediaPlayer mPlayer;
    /**
     * Wall-clock start of the current recording in ms. It is used only for the whole-seconds
     * duration label.
     */
    private long mRecordStart;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_record_alarm_voice_layout);
        ButterKnife.bind(this);

        setBaseTitle(getSourceString(SrcStringManager.SRC_deviceSetting_Alarm_doorbell_tone));
        mRecordTipTv.setText(getSourceString(SrcStringManager.SRC_preview_hold_intercom));
        mSelectLocalAudioTv.setText(getSourceString(SrcStringManager.SRC_add));
        mPlayBtn.setText(getSourceString(SrcStringManager.SRC_video_plays));
        mDoneBtn.setText(getSourceString(SrcStringManager.SRC_completion));
        mVoiceFile = new File(getCacheDir(), "alarm_voice.aac");
        mVoiceRecordFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startRecord leaves mRecorder null when it fails, so the next tap tries to start
                // again instead of stopping.
                if (mRecorder == null) {
                    startRecord();
                } else {
                    stopRecord();
                }
            }
        });
        // mHasVoice is still false here, so play and done start disabled.
        updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopRecord returns at once when nothing is recording; otherwise it finalizes the file
        // before the activity goes away.
        stopRecord();
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * Sets up the recorder in the order MediaRecorder requires: source, output format, encoder,
     * file, then prepare and start. AAC in an ADTS stream matches the .aac file. On any failure
     * the half-built recorder is released and nulled, so the toggle stays in its "not recording"
     * state, and a failure toast is shown.
     */
    private void startRecord() {
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mVoiceFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
            // Taken after start() returns, so setup time is not counted in the duration.
            mRecordStart = System.currentTimeMillis();
            mRecordIv.setSelected(true);
        } catch (Exception e) {
            e.printStackTrace();
            if (mRecorder != null) {
                mRecorder.release();
            }
            mRecorder = null;
            JAToast.show(this, getSourceString(SrcStringManager.SRC_setting_save_failed));
        }
    }

    /**
     * MediaRecorder.stop() throws when no valid audio was captured, for example on a tap right
     * after starting. In that case mHasVoice and the duration label keep their old values, but the
     * recorder is still released and the toggle reset below.
     */
    private void stopRecord() {
        if (mRecorder == null) {
            return;
        }
        try {
            mRecorder.stop();
            mHasVoice = true;
            // Integer division of the elapsed ms, e.g. 2999 ms shows as "2s" and 3000 ms as "3s".
            mDurationTv.setText((System.currentTimeMillis() - mRecordStart) / 1000 + "s");
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRecorder.release();
        mRecorder = null;
        mRecordIv.setSelected(false);
        updateView();
    }

    private void updateView() {
        mPlayBtn.setEnabled(mHasVoice);
        mDoneBtn.setEnabled(mHasVoice);
    }

    /**
     * Releases any earlier player before creating a new one, so repeated taps leave only one
     * player alive. Playback uses synchronous prepare on the current file, and failures are only
     * logged.
     */
    void play() {
        try {
            if (mPlayer != null) {
                mPlayer.release();
            }
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(mVoiceFile.getAbsolutePath());
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the absolute path under BUNDLE_VOICE_PATH and finishes with RESULT_OK; the file itself
     * stays in the cache dir.
     */
    void complete() {
        Intent intent = new Intent();
        intent.putExtra(BUNDLE_VOICE_PATH, mVoiceFile.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }

    void selectLocalAudio() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("audio/*");
        startActivityForResult(intent, REQUEST_CODE_LOCAL_AUDIO);
    }

    void onClickBack(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick and a result without a Uri.
        if (requestCode != REQUEST_CODE_LOCAL_AUDIO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The picked audio is copied over the recorded one, so play and done use it alike.
        Uri uri = data.getData();
        // try-with-resources closes both streams on success and on failure alike. FileOutputStream
        // truncates the existing voice file before the copy begins.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(mVoiceFile)) {
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            mHasVoice = true;
        } catch (Exception e) {
            e.printStackTrace();
            JAToast.show(this, getSourceString(SrcStringManager.SRC_setting_save_failed));
        }
        // Runs after success and failure alike, so the buttons always match mHasVoice.
        updateView();
    }
}
