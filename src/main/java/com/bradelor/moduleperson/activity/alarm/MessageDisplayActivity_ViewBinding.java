/*
 * Binds MessageDisplayActivity's display surface, title bar, playback controls, progress widgets
 * and wait tips to their layout views. Taps and the record checkbox are routed to the activity's
 * handlers. The class extends the base screen binding, so its super constructor runs first and
 * super.unbind runs last. Each view that carries a listener is kept in its own field so unbind can
 * detach it. Three of these views have no field in the activity and are bound only for their
 * clicks.
 */
package com.bradelor.moduleperson.activity.alarm;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jagles.view.JAGLDisplay;
import com.bradelor.moduleperson.R;

public class MessageDisplayActivity_ViewBinding extends BaseMessageScreenInfoActivity_ViewBinding {
  private MessageDisplayActivity target;

  /**
   * Views that carry listeners, kept only so unbind can remove them; mCompletedVideoView,
   * mCaptureView and mBackView have no matching activity field.
   */
  private View mVoiceView;

  private View mFullScreenView;

  private View mReplayView;

  private View mRecordView;

  private View mCompletedVideoView;

  private View mCaptureView;

  private View mBackView;

  @UiThread
  public MessageDisplayActivity_ViewBinding(MessageDisplayActivity target) {
    // Searches from the decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDisplayActivity_ViewBinding(final MessageDisplayActivity target, View source) {
    // The superclass binding receives the same target and source first; this class then binds only
    // the fields declared for the display screen.
    super(target, source);

    // A separate reference typed as MessageDisplayActivity, needed to reach fields that the base
    // type lacks.
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must contain every id used below.
    target.mDisplay = Utils.findRequiredViewAsType(source, R.id.person_alarm_ja_display, "field 'mDisplay'", JAGLDisplay.class);
    target.mTitleBarBgFl = Utils.findRequiredViewAsType(source, R.id.common_title_bg_fl, "field 'mTitleBarBgFl'", FrameLayout.class);
    target.mDisplayFl = Utils.findRequiredViewAsType(source, R.id.person_alarm_display_container_fl, "field 'mDisplayFl'", FrameLayout.class);
    target.mMenuLl = Utils.findRequiredViewAsType(source, R.id.person_alarm_display_menu_ll, "field 'mMenuLl'", LinearLayout.class);
    // The voice label is both a field and a click target: it is looked up once, cast for the
    // field, stored for unbind and then given a debounced listener.
    view = Utils.findRequiredView(source, R.id.person_alarm_voice_tv, "field 'mVoiceTv' and method 'onClickVoice'");
    target.mVoiceTv = Utils.castView(view, R.id.person_alarm_voice_tv, "field 'mVoiceTv'", TextView.class);
    mVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.person_alarm_full_screen_iv, "field 'mFullScreenIv' and method 'onClickFullScreen'");
    target.mFullScreenIv = Utils.castView(view, R.id.person_alarm_full_screen_iv, "field 'mFullScreenIv'", ImageView.class);
    mFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFullScreen();
      }
    });
    target.mTitleDivideLineV = Utils.findRequiredView(source, R.id.person_alarm_title_divide_line, "field 'mTitleDivideLineV'");
    target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.person_alarm_duration_tv, "field 'mDurationTv'", TextView.class);
    target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.person_alarm_display_progress_tv, "field 'mProgressTv'", TextView.class);
    target.mProgressSb = Utils.findRequiredViewAsType(source, R.id.person_alarm_progress_sb, "field 'mProgressSb'", SeekBar.class);
    target.mRecordingStateIv = Utils.findRequiredViewAsType(source, R.id.person_alarm_recording_state_iv, "field 'mRecordingStateIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.person_alarm_display_play_iv, "field 'mReplayIv' and method 'onClickReplay'");
    target.mReplayIv = Utils.castView(view, R.id.person_alarm_display_play_iv, "field 'mReplayIv'", ImageView.class);
    mReplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReplay();
      }
    });
    target.mPlayLl = Utils.findRequiredViewAsType(source, R.id.person_alarm_play_ll, "field 'mPlayLl'", LinearLayout.class);
    target.mTitleLl = Utils.findRequiredViewAsType(source, R.id.person_alarm_display_title_ll, "field 'mTitleLl'", LinearLayout.class);
    // The record checkbox reports state changes rather than clicks and passes the new checked
    // value to onCheckedRecord. This fires for a setChecked call that changes the state as well as
    // for taps.
    view = Utils.findRequiredView(source, R.id.person_alarm_record_cb, "field 'mRecordCb' and method 'onCheckedRecord'");
    target.mRecordCb = Utils.castView(view, R.id.person_alarm_record_cb, "field 'mRecordCb'", CheckBox.class);
    mRecordView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedRecord(p1);
      }
    });
    target.mWaitTipsLl = Utils.findRequiredViewAsType(source, R.id.person_alarm_wait_tips_ll, "field 'mWaitTipsLl'", LinearLayout.class);
    target.mWaitTimeTv = Utils.findRequiredViewAsType(source, R.id.person_alarm_wait_time_tv, "field 'mWaitTimeTv'", TextView.class);
    target.mLoadingIv = Utils.findRequiredViewAsType(source, R.id.person_alarm_loading, "field 'mLoadingIv'", ImageView.class);
    // This view and the next two are bound only for their clicks; no activity field refers to
    // them.
    view = Utils.findRequiredView(source, R.id.person_display_look_over_completed_video_tv, "method 'onClickCompletedVideo'");
    mCompletedVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCompletedVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.person_alarm_screen_shot_tv, "method 'onClickCapture'");
    mCaptureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCapture();
      }
    });
    // The back frame is distinct from the back icon field of the base activity, and it routes taps
    // to onClickBack.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    MessageDisplayActivity target = this.target;
    // A second unbind throws, since the first one nulls target before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.mDisplay = null;
    target.mTitleBarBgFl = null;
    target.mDisplayFl = null;
    target.mMenuLl = null;
    target.mVoiceTv = null;
    target.mFullScreenIv = null;
    target.mTitleDivideLineV = null;
    target.mDurationTv = null;
    target.mProgressTv = null;
    target.mProgressSb = null;
    target.mRecordingStateIv = null;
    target.mReplayIv = null;
    target.mPlayLl = null;
    target.mTitleLl = null;
    target.mRecordCb = null;
    target.mWaitTipsLl = null;
    target.mWaitTimeTv = null;
    target.mLoadingIv = null;

    mVoiceView.setOnClickListener(null);
    mVoiceView = null;
    mFullScreenView.setOnClickListener(null);
    mFullScreenView = null;
    mReplayView.setOnClickListener(null);
    mReplayView = null;
    ((CompoundButton) mRecordView).setOnCheckedChangeListener(null);
    mRecordView = null;
    mCompletedVideoView.setOnClickListener(null);
    mCompletedVideoView = null;
    mCaptureView.setOnClickListener(null);
    mCaptureView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;

    // Called last, after this class's fields and listeners are cleared, to let the superclass
    // binding release what it bound.
    super.unbind();
  }
}
