/*
 * Plays one local video file, named by the INTENT_FILE_PATH extra, with a MediaPlayer that lives
 * from onCreate to onDestroy. onCreate prepares the player and sizes the seek bar in milliseconds,
 * and the surface callbacks attach and detach the display. While playing, mProgressTask refreshes
 * the seek bar, the time and the play icon twice a second. Taps on play, the seek bar and the
 * picture drive the player and the bars.
 */
package com.bradelor.moduleperson.activity.resource;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bradelor.moduleperson.widget.SimpleSurfaceView;
import com.bravora.commonutils.utils.IntentUtils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * Plays one recording of the local album: play/pause, a seek bar with the current and total
 * time, share; a tap on the picture shows or hides the bars.
 */
public class NativePlayActivity extends BaseActivity implements SurfaceHolder.Callback,
        SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener {

    @BindView(R2.id.title_bar_layout)
    RelativeLayout mTitleBarLayout;
    @BindView(R2.id.title_bar_back_iv)
    ImageView mTitleBarBackIv;
    @BindView(R2.id.title_bar_theme_tv)
    TextView mTitleBarThemeTv;
    @BindView(R2.id.title_bar_func_iv)
    ImageView mTitleBarFuncIv;
    @BindView(R2.id.current_time_tv)
    TextView mCurrentTimeTv;
    @BindView(R2.id.progress_sb)
    SeekBar mProgressSb;
    @BindView(R2.id.total_time_tv)
    TextView mTotalTimeTv;
    @BindView(R2.id.operate_bar_ll)
    LinearLayout mOperateBarLl;
    @BindView(R2.id.play_pause_iv)
    ImageView mPlayPauseIv;
    @BindView(R2.id.display_ll)
    LinearLayout mDisplayLl;
    @BindView(R2.id.video_preview_sv)
    SimpleSurfaceView mVideoSurface;

    private File mFile;
    /**
     * Created in onCreate before prepare; every handler below assumes it exists, and it is
     * released only in onDestroy.
     */
    MediaPlayer mPlayer;
    private final Handler mHandler = new Handler();
    /**
     * Reposts itself every 500 ms only while playing, so it stops on its own after a pause or at
     * the end of the file; onPlayClicked starts it again.
     */
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            showProgress();
            if (mPlayer != null && mPlayer.isPlaying()) {
                mHandler.postDelayed(this, 500);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_native_play);
        ButterKnife.bind(this);
        mFile = new File(getIntent().getStringExtra(NativeResourcesActivity.INTENT_FILE_PATH));
        mTitleBarThemeTv.setText(mFile.getName());
        mProgressSb.setOnSeekBarChangeListener(this);
        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(this);
        try {
            mPlayer.setDataSource(mFile.getAbsolutePath());
            // prepare blocks until the file is ready. An unreadable file closes the screen before
            // the seek bar or the surface are set up.
            mPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            finish();
            return;
        }
        // The seek bar works in milliseconds, so its progress goes straight to seekTo with no
        // conversion.
        mProgressSb.setMax(mPlayer.getDuration());
        mTotalTimeTv.setText(formatTime(mPlayer.getDuration()));
        showProgress();
        mVideoSurface.getHolder().addCallback(this);
    }

    /**
     * Converts to whole seconds shown as minutes:seconds, without wrapping minutes into hours:
     * 125000 ms gives "02:05" and 3725000 ms gives "62:05".
     */
    static String formatTime(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private void showProgress() {
        int position = mPlayer.getCurrentPosition();
        mProgressSb.setProgress(position);
        mCurrentTimeTv.setText(formatTime(position));
        // Because isPlaying is read on every call, this also resets the icon after a pause or
        // completion.
        mPlayPauseIv.setImageResource(mPlayer.isPlaying() ? R.mipmap.person_icon_pause : R.mipmap.person_icon_play);
    }

    @OnClick(R2.id.title_bar_back_iv)
    void onBackClicked(View view) {
        finish();
    }

    @OnClick(R2.id.title_bar_func_iv)
    void onShareClicker(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/mp4");
        intent.putExtra(Intent.EXTRA_STREAM, IntentUtils.uriOf(this, mFile));
        // Lets the receiving app read the URI that IntentUtils.uriOf builds for this file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, mFile.getName()));
    }

    @OnClick(R2.id.play_pause_iv)
    void onPlayClicked() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.start();
            // The refresh task is started only here, since it stops itself whenever playback is
            // not running.
            mHandler.post(mProgressTask);
        }
        showProgress();
    }

    @OnClick(R2.id.display_ll)
    void onSurfaceClick() {
        int visibility = mOperateBarLl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        mOperateBarLl.setVisibility(visibility);
        mTitleBarLayout.setVisibility(visibility);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek; the setProgress calls from showProgress reach this listener too
        // and must not seek.
        if (fromUser) {
            mPlayer.seekTo(progress);
            mCurrentTimeTv.setText(formatTime(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Playback has stopped and the refresh task has ended, so this last update shows the final
        // position and the play icon.
        showProgress();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Video is drawn only once the surface exists; until then the prepared player has no
        // display.
        mPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mPlayer.setDisplay(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground pauses playback, and the icon is refreshed to match.
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            showProgress();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The task is removed before release, so it cannot call the released player.
        mHandler.removeCallbacks(mProgressTask);
        mPlayer.release();
    }
}
