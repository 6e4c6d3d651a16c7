/*
 * Shows one channel's cloud playback screen for a chosen day. onCreate reads the device ID and
 * channel and titles the screen with them. It then shows the current day and, only on a fresh
 * start, puts a CloudTimeLineFragment for that device and channel into the time-line container.
 * mDay is the single piece of day state: previous and next move it by one calendar day, and
 * tapping the date resets it to now. showDay redraws the date and disables next whenever mDay is
 * today. Record and voice keep the portrait and landscape buttons in step, and setFullScreen
 * switches between the two control sets.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.jagles.video.GLVideoDisplay;
import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bradelor.moduleperson.fragment.CloudTimeLineFragment;
import com.chenenyu.router.annotation.Route;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static com.bravora.modulesrc.SrcStringManager.*;

/**
 * 描述：云录像回放. Plays back one channel's cloud recordings (INTENT_ESEEID, INTENT_CHANNEL) day by
 * day: the day is picked with previous/next (never past today), below it the day's time line
 * (CloudTimeLineFragment); full screen swaps the day controls for the side bar. There is no cloud video service here to play from, so record, voice and
 * capture only mark their state.
 */
@Route("com.bradelor.moduleperson.activity.cloud.CloudRecordActivity02")
public class CloudRecordActivity02 extends BaseActivity {

    public static final String INTENT_TAG = "INTENT_TAG";
    public static final String INTENT_ESEEID = "INTENT_ESEEID";
    public static final String INTENT_CHANNEL = "INTENT_CHANNEL";

    @BindView(R2.id.common_title_back_fl)
    RelativeLayout mTitleBackFl;
    @BindView(R2.id.hor_function)
    LinearLayout mHorFunctionLl;
    @BindView(R2.id.video_iv)
    ImageView mVideoIv;
    @BindView(R2.id.hor_video)
    ImageView mHorVideoIv;
    @BindView(R2.id.voice_iv)
    ImageView mVoiceIv;
    @BindView(R2.id.hor_voice)
    ImageView mHorVoiceIv;
    @BindView(R2.id.exit_fullscreen_iv)
    ImageView mExitFullScreenIv;
    @BindView(R2.id.cloud_video_fl)
    FrameLayout mVideoFl;
    @BindView(R2.id.time_control_ll)
    LinearLayout mCenterLl;
    @BindView(R2.id.recycler_list_ll)
    FrameLayout mTimeLl;
    @BindView(R2.id.gl_video_display)
    GLVideoDisplay mGLVideoDisplay;
    @BindView(R2.id.operate_bar_ll)
    LinearLayout mOperateBarLl;
    @BindView(R2.id.play_or_pause_iv)
    ImageView mPlayOrPauseIv;
    @BindView(R2.id.current_time_tv)
    TextView mCurrentTv;
    @BindView(R2.id.progress_sb)
    SeekBar mSeekBar;
    @BindView(R2.id.total_time_tv)
    TextView mTotalTv;
    @BindView(R2.id.fullscreen_iv)
    ImageView mFullScreenIv;
    @BindView(R2.id.title_tv)
    TextView mTitleTv;
    @BindView(R2.id.channel_tv)
    TextView mChannelTv;
    @BindView(R2.id.date_time_ll)
    LinearLayout mTimeControlLl;
    @BindView(R2.id.display_current_time_tv)
    TextView mCurrentTimeTv;
    @BindView(R2.id.display_current_record_time_tv)
    TextView mTotalTimeTv;
    @BindView(R2.id.next_day_iv)
    ImageView mNextDayIv;
    @BindView(R2.id.cloud_loading_pb)
    ProgressBar mLoadingPb;
    @BindView(R2.id.time_line_container_fl)
    FrameLayout mTimeLineFl;

    private String mEseeId;
    private int mChannel;
    /**
     * The shown day starts at now and changes only one day at a time or by a reset to now, so
     * showDay's today test bounds it from above.
     */
    private Calendar mDay = Calendar.getInstance();
    /**
     * Date-only pattern; both sides of the today comparison use it, so the time of day never
     * counts.
     */
    private SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_cloud_record02);
        ButterKnife.bind(this);
        bindBack();
        mEseeId = getIntent().getStringExtra(INTENT_ESEEID);
        // The channel defaults to 0 when the extra is absent and is shown one-based, so it reads
        // "1".
        mChannel = getIntent().getIntExtra(INTENT_CHANNEL, 0);
        mTitleTv.setText(mEseeId);
        mChannelTv.setText(getSourceString(SRC_channel) + (mChannel + 1));
        showDay();
        // After recreation the fragment manager restores the tagged fragment, so adding it again
        // would put a second time line in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.time_line_container_fl, CloudTimeLineFragment.newInstance(mEseeId, mChannel), "CloudTimeLineFragment")
                    .commit();
        }
    }

    private void showDay() {
        mCurrentTimeTv.setText(sdfDate.format(mDay.getTime()));
        // Compares formatted dates rather than instants, so mDay at 23:59 and now at 00:01 of the
        // same date count as today. Both sides use the default time zone.
        boolean today = sdfDate.format(mDay.getTime()).equals(sdfDate.format(System.currentTimeMillis()));
        // Disabling next is what keeps mDay from moving past today, and the half alpha shows the
        // button greyed out.
        mNextDayIv.setEnabled(!today);
        mNextDayIv.setAlpha(today ? 0.5f : 1.0f);
    }

    /**
     * true shows the landscape side bar and hides the day controls, the time list and the full
     * screen button; false reverses each of these.
     */
    private void setFullScreen(boolean full) {
        mHorFunctionLl.setVisibility(full ? View.VISIBLE : View.GONE);
        mCenterLl.setVisibility(full ? View.GONE : View.VISIBLE);
        mTimeLl.setVisibility(full ? View.GONE : View.VISIBLE);
        mFullScreenIv.setVisibility(full ? View.GONE : View.VISIBLE);
    }

    @OnClick({R2.id.video_iv, R2.id.hor_video})
    void onClickRecord(View view) {
        // Both buttons are set from the inverted state of the portrait one, so a tap on either
        // keeps them equal.
        boolean on = !mVideoIv.isSelected();
        mVideoIv.setSelected(on);
        mHorVideoIv.setSelected(on);
    }

    @OnClick({R2.id.voice_iv, R2.id.hor_voice})
    void onClickVoice(View view) {
        boolean on = !mVoiceIv.isSelected();
        mVoiceIv.setSelected(on);
        mHorVoiceIv.setSelected(on);
    }

    @OnClick(R2.id.exit_fullscreen_iv)
    void onClickExitFullScreen(View view) {
        setFullScreen(false);
    }

    @OnClick(R2.id.play_or_pause_iv)
    void onClickPlayOrPause(View view) {
        mPlayOrPauseIv.setSelected(!mPlayOrPauseIv.isSelected());
    }

    @OnClick(R2.id.fullscreen_iv)
    void onClickFullScreen(View view) {
        setFullScreen(true);
    }

    @OnClick(R2.id.channel_tv)
    void onClickedChannel(View view) {
        // The channel comes from the package that opened this screen; there is no other to pick.
    }

    @OnClick({R2.id.display_current_time_tv, R2.id.display_date_iv})
    void onClickSelectTime(View view) {
        // Resets to the current time, which makes the day today again and disables next.
        mDay = Calendar.getInstance();
        showDay();
    }

    @OnClick(R2.id.next_day_iv)
    void onClickedNextIv(View view) {
        // Next stays blocked on today, so mDay never passes the current date.
        if (!mNextDayIv.isEnabled()) {
            return;
        }
        mDay.add(Calendar.DAY_OF_MONTH, 1);
        showDay();
    }

    @OnClick(R2.id.previous_day_iv)
    void onClickedPreIv(View view) {
        // There is no lower bound, so previous can go back any number of days. Calendar.add rolls
        // the month and year, moving the first of a month to the last day of the month before.
        mDay.add(Calendar.DAY_OF_MONTH, -1);
        showDay();
    }

    @OnClick({R2.id.capture_iv, R2.id.hor_capture})
    void onClickCapture(View view) {
        // Toggles only the button that was tapped, unlike record and voice, which keep both
        // buttons in step.
        view.setSelected(!view.isSelected());
    }
}
