/*
 * Lays out the cloud playback player with a record list and wires only view-state behaviour.
 * onCreate sets the title and the list toggle's label and hides the title bar's right button,
 * which is the way back from full screen. Full screen hides the list, its toggle and the full
 * screen button, and shows that right button. Tapping the right button reverses each of those four
 * changes. Play/pause flips its selected state only, and the toggle shows or hides the list.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.jagles.video.GLVideoDisplay;
import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bravora.commonutils.weight.JARecyclerView;
import com.chenenyu.router.annotation.Route;

import static com.bravora.modulesrc.SrcStringManager.*;

/**
 * 描述：云录像回放 (the older playback screen). Known from its binder and the route table; no caller
 * in the tree sends it a recording, so it opens on the player and the record list with the
 * player's controls (play/pause, full screen and back, show/hide the list).
 */
@Route("com.bradelor.moduleperson.activity.cloud.CloudRecordActivity")
public class CloudRecordActivity extends BaseActivity {

    @BindView(R2.id.common_title_bg_fl)
    FrameLayout mTitleBarFl;
    @BindView(R2.id.common_title_right2_fl)
    FrameLayout mTitleBarRightFl;
    @BindView(R2.id.common_title_right_iv)
    ImageView mTitleBarIv;
    @BindView(R2.id.cloud_video_fl)
    FrameLayout mVideoFl;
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
    @BindView(R2.id.select_record_tv)
    TextView mSelectRecordTv;
    @BindView(R2.id.fullscreen_iv)
    ImageView mFullScreenIv;
    @BindView(R2.id.recycler_list_ll)
    LinearLayout mListLl;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.record_recyclerView)
    JARecyclerView mRecordRecyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_cloud_record);
        ButterKnife.bind(this);
        bindBack();
        setThemeTitle(SRC_devicelis_playback);
        mSelectRecordTv.setText(SRC_cloud_service);
        // Starts hidden because the screen opens in the normal layout; only onClickFullScreen
        // shows it.
        mTitleBarRightFl.setVisibility(View.GONE);
    }

    /**
     * Exact inverse of onClickFullScreen, restoring the four views it changed.
     */
    @OnClick(R2.id.common_title_right2_fl)
    void onClickNorScreen(View view) {
        mListLl.setVisibility(View.VISIBLE);
        mSelectRecordTv.setVisibility(View.VISIBLE);
        mFullScreenIv.setVisibility(View.VISIBLE);
        mTitleBarRightFl.setVisibility(View.GONE);
    }

    @OnClick(R2.id.play_or_pause_iv)
    void onClickPlayOrPause(View view) {
        // Only the button's selected state changes; nothing is sent to mGLVideoDisplay.
        mPlayOrPauseIv.setSelected(!mPlayOrPauseIv.isSelected());
    }

    @OnClick(R2.id.select_record_tv)
    void onClickSelectRerode(View view) {
        // The toggle is hidden in full screen, so this runs only in the normal layout.
        mListLl.setVisibility(mListLl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R2.id.fullscreen_iv)
    void onClickFullScreen(View view) {
        // The right title button shown here is the one onClickNorScreen listens on, so it is the
        // way back from this layout.
        mListLl.setVisibility(View.GONE);
        mSelectRecordTv.setVisibility(View.GONE);
        mFullScreenIv.setVisibility(View.GONE);
        mTitleBarRightFl.setVisibility(View.VISIBLE);
    }
}
