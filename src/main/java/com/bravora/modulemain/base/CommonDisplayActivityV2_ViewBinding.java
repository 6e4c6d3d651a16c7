/*
 * Attaches the views of one display screen to fields of CommonDisplayActivityV2 and routes taps on
 * some of them to its handler methods, after the superclass binding has run for the same target
 * and root view. The constructor looks up each required view by resource id under the given root,
 * casts it to the field's type and stores it in the activity. For each tappable view it also keeps
 * a private reference and attaches a debouncing listener that calls the matching activity method.
 * unbind undoes this: it clears the activity's fields, detaches all twelve listeners, drops its
 * own references, then calls the superclass unbind, so one construction may be followed by at most
 * one unbind.
 */
package com.bravora.modulemain.base;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.DateTimeBarView;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.commonutils.weight.ScreenshotNotifyView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.JARemoteSensorV2;

/**
 * Extends the parent binding so a single instance both binds the parent's share of the screen
 * (through super) and the views declared here; unbind in turn clears this level before delegating
 * upward.
 */
public class CommonDisplayActivityV2_ViewBinding extends BasePlayActivityV2_ViewBinding {
  /**
   * Activity whose fields this binding writes; set once in the constructor, and set back to null
   * by unbind, which then serves as the marker that the binding has already been cleared.
   */
  private CommonDisplayActivityV2 target;

  /**
   * This and the following View fields keep each tappable view apart from the activity's own
   * fields, because unbind nulls the activity fields first and still needs these references to
   * remove the listeners.
   */
  private View cruiseIv;

  private View fullScreenIv;

  private View playIv;

  private View playbackPreviousIv;

  private View playbackDateIv;

  private View playbackTimeTv;

  private View playbackRecordTimeTv;

  private View playbackNextIv;

  private View playbackSeekerIv;

  private View screenshotSnv;

  private View playErrorBtn;

  /**
   * The back container is never stored in the activity, so this reference is the only handle
   * unbind has for detaching its listener.
   */
  private View titleBackFl;

  /**
   * Binds against the window's decor view so lookups search the whole activity window; the content
   * view must already be set, since every lookup here is required and a missing id makes the
   * library throw.
   */
  @UiThread
  public CommonDisplayActivityV2_ViewBinding(CommonDisplayActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main constructor; source is the root under which every id is searched, and all views are
   * resolved eagerly, so a layout lacking any of these ids fails here rather than at first use.
   */
  @UiThread
  public CommonDisplayActivityV2_ViewBinding(final CommonDisplayActivityV2 target, View source) {
    // The superclass binding runs first, so whatever it binds on the same target is in place
    // before this level's lookups and listener setup.
    super(target, source);

    this.target = target;

    // Scratch holder reused for every view that needs both a field and a click listener, so the
    // raw View can be kept for unbind after the cast.
    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class; the quoted text
    // only names the field in the exception raised when the id is missing or the view has another
    // type.
    target.mTitleBgFl = Utils.findRequiredViewAsType(source, R.id.common_title_bg_fl, "field 'mTitleBgFl'", FrameLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mTitleTv'", TextView.class);
    target.mDisplayAreaFl = Utils.findRequiredViewAsType(source, R.id.display_area_fl, "field 'mDisplayAreaFl'", FrameLayout.class);
    target.mDisplayFloatSnapshotThumbIv = Utils.findRequiredViewAsType(source, R.id.display_float_snapshot_thumb_iv, "field 'mDisplayFloatSnapshotThumbIv'", ImageView.class);
    // Looked up without a cast, so this field receives a plain View and any view type under this
    // id is accepted.
    target.mDisplayFloatRecordStatusV = Utils.findRequiredView(source, R.id.display_float_record_status_v, "field 'mDisplayFloatRecordStatusV'");
    target.mDisplayFloatRecordStatusTv = Utils.findRequiredViewAsType(source, R.id.display_float_record_status_tv, "field 'mDisplayFloatRecordStatusTv'", TextView.class);
    target.mDisplayFloatRecordStatusLl = Utils.findRequiredViewAsType(source, R.id.display_float_record_status_ll, "field 'mDisplayFloatRecordStatusLl'", LinearLayout.class);
    target.mDisplayFloatVoiceStatusIv = Utils.findRequiredViewAsType(source, R.id.display_float_voice_status_iv, "field 'mDisplayFloatVoiceStatusIv'", ImageView.class);
    target.mDisplayFloatVoiceStatusTv = Utils.findRequiredViewAsType(source, R.id.display_float_voice_status_tv, "field 'mDisplayFloatVoiceStatusTv'", TextView.class);
    target.mDisplayFloatVoiceStatusLl = Utils.findRequiredViewAsType(source, R.id.display_float_voice_status_ll, "field 'mDisplayFloatVoiceStatusLl'", LinearLayout.class);
    target.mDisplayFloatPageTv = Utils.findRequiredViewAsType(source, R.id.display_float_page_tv, "field 'mDisplayFloatPageTv'", TextView.class);
    target.mDisplayFloatPageLl = Utils.findRequiredViewAsType(source, R.id.display_float_page_ll, "field 'mDisplayFloatPageLl'", LinearLayout.class);
    target.mDisplayFloatNetworkTv = Utils.findRequiredViewAsType(source, R.id.display_float_network_tv, "field 'mDisplayFloatNetworkTv'", TextView.class);
    target.mDisplayFloatNetworkIv = Utils.findRequiredViewAsType(source, R.id.display_float_network_iv, "field 'mDisplayFloatNetworkIv'", ImageView.class);
    target.mDisplayFloatNetworkLl = Utils.findRequiredViewAsType(source, R.id.display_float_network_ll, "field 'mDisplayFloatNetworkLl'", LinearLayout.class);
    // Pattern for tappable views: one lookup whose error text names both the field and the
    // handler, a checked cast for the field, the raw view kept for unbind, then a listener
    // attached.
    view = Utils.findRequiredView(source, R.id.display_float_cruise_iv, "field 'mDisplayFloatCruiseIv' and method 'onCruiseClicked'");
    target.mDisplayFloatCruiseIv = Utils.castView(view, R.id.display_float_cruise_iv, "field 'mDisplayFloatCruiseIv'", ImageView.class);
    cruiseIv = view;
    // ButterKnife's debouncing listener drops a further click on any debouncing listener until the
    // main thread handles the re-enable it posts, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler is called with no argument here, while other handlers below receive the
        // tapped view.
        target.onCruiseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.display_float_full_screen_iv, "field 'mDisplayFloatFullScreenIv' and method 'onFullScreenClicked'");
    target.mDisplayFloatFullScreenIv = Utils.castView(view, R.id.display_float_full_screen_iv, "field 'mDisplayFloatFullScreenIv'", ImageView.class);
    fullScreenIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFullScreenClicked();
      }
    });
    // Play button: cast to ImageView for the field, and its tap passes the view itself to
    // onPlayClicked.
    view = Utils.findRequiredView(source, R.id.display_float_play_iv, "field 'mDisplayFloatPlayIv' and method 'onPlayClicked'");
    target.mDisplayFloatPlayIv = Utils.castView(view, R.id.display_float_play_iv, "field 'mDisplayFloatPlayIv'", ImageView.class);
    playIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayClicked(v);
      }
    });
    target.mDisplayFloatFl = Utils.findRequiredViewAsType(source, R.id.display_float_fl, "field 'mDisplayFloatFl'", FrameLayout.class);
    target.mDisplayFunctionControlRv = Utils.findRequiredViewAsType(source, R.id.display_function_control_rv, "field 'mDisplayFunctionControlRv'", JARecyclerView.class);
    target.mDisplayFunctionControl2Fl = Utils.findRequiredViewAsType(source, R.id.display_function_control2_fl, "field 'mDisplayFunctionControl2Fl'", FrameLayout.class);
    target.mDisplayFunctionControl2Rv = Utils.findRequiredViewAsType(source, R.id.display_function_control2_rv, "field 'mDisplayFunctionControl2Rv'", JARecyclerView.class);
    target.mDisplayFunctionTalkFl = Utils.findRequiredViewAsType(source, R.id.display_function_talk_fl, "field 'mDisplayFunctionTalkFl'", FrameLayout.class);
    target.mDisplayFunctionTalkRv = Utils.findRequiredViewAsType(source, R.id.display_function_talk_rv, "field 'mDisplayFunctionTalkRv'", JARecyclerView.class);
    target.mDisplayPtzControlFl = Utils.findRequiredViewAsType(source, R.id.display_ptz_control_fl, "field 'mDisplayPtzControlFl'", FrameLayout.class);
    target.mDisplayPtzControlRv = Utils.findRequiredViewAsType(source, R.id.display_ptz_control_rv, "field 'mDisplayPtzControlRv'", JARecyclerView.class);
    target.mDisplayPtzControl2Rv = Utils.findRequiredViewAsType(source, R.id.display_ptz_control2_rv, "field 'mDisplayPtzControl2Rv'", JARecyclerView.class);
    // Cast to the custom sensor widget type, so the layout must place a JARemoteSensorV2 or a
    // subclass under this id or binding throws.
    target.mDisplayPtzControlSensorV = Utils.findRequiredViewAsType(source, R.id.display_ptz_control_sensor_v, "field 'mDisplayPtzControlSensorV'", JARemoteSensorV2.class);
    target.mDisplayFunctionPtzPresetFl = Utils.findRequiredViewAsType(source, R.id.display_function_ptz_preset_fl, "field 'mDisplayFunctionPtzPresetFl'", FrameLayout.class);
    target.mDisplayPtzAdjustTitleTv = Utils.findRequiredViewAsType(source, R.id.display_ptz_adjust_title_tv, "field 'mDisplayPtzAdjustTitleTv'", TextView.class);
    target.mDisplayPtzAdjustZoomDecIv = Utils.findRequiredViewAsType(source, R.id.display_ptz_adjust_zoom_dec_iv, "field 'mDisplayPtzAdjustZoomDecIv'", ImageView.class);
    target.mDisplayPtzAdjustZoomTv = Utils.findRequiredViewAsType(source, R.id.display_ptz_adjust_zoom_tv, "field 'mDisplayPtzAdjustZoomTv'", TextView.class);
    target.mDisplayPtzAdjustZoomSubIv = Utils.findRequiredViewAsType(source, R.id.display_ptz_adjust_zoom_sub_iv, "field 'mDisplayPtzAdjustZoomSubIv'", ImageView.class);
    target.mDisplayPtzAdjustFocusDecIv = Utils.findRequiredViewAsType(source, R.id.display_ptz_adjust_focus_dec_iv, "field 'mDisplayPtzAdjustFocusDecIv'", ImageView.class);
    target.mDisplayPtzAdjustFocusTv = Utils.findRequiredViewAsType(source, R.id.display_ptz_adjust_focus_tv, "field 'mDisplayPtzAdjustFocusTv'", TextView.class);
    target.mDisplayPtzAdjustFocusSubIv = Utils.findRequiredViewAsType(source, R.id.display_ptz_adjust_focus_sub_iv, "field 'mDisplayPtzAdjustFocusSubIv'", ImageView.class);
    // Despite the suffix on the field name, the cast is to LinearLayout, so the view under this id
    // must be a LinearLayout or a subclass.
    target.mDisplayPtzAdjustFl = Utils.findRequiredViewAsType(source, R.id.display_ptz_adjust_fl, "field 'mDisplayPtzAdjustFl'", LinearLayout.class);
    target.mDisplayFunctionMediaFl = Utils.findRequiredViewAsType(source, R.id.display_function_media_fl, "field 'mDisplayFunctionMediaFl'", FrameLayout.class);
    target.mDisplayFunctionControl3Rv = Utils.findRequiredViewAsType(source, R.id.display_function_control3_rv, "field 'mDisplayFunctionControl3Rv'", JARecyclerView.class);
    target.mDisplayFunctionControlLl = Utils.findRequiredViewAsType(source, R.id.display_function_control_ll, "field 'mDisplayFunctionControlLl'", LinearLayout.class);
    // Previous-day arrow; its tap passes the view to onPreviousDayClicked.
    view = Utils.findRequiredView(source, R.id.display_function_playback_previous_iv, "field 'mDisplayFunctionPlaybackPreviousIv' and method 'onPreviousDayClicked'");
    target.mDisplayFunctionPlaybackPreviousIv = Utils.castView(view, R.id.display_function_playback_previous_iv, "field 'mDisplayFunctionPlaybackPreviousIv'", ImageView.class);
    playbackPreviousIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPreviousDayClicked(v);
      }
    });
    // This date icon and the two time labels after it all call onDateClicked with the tapped view;
    // each gets its own listener instance and its own retained reference so unbind can clear all
    // three.
    view = Utils.findRequiredView(source, R.id.display_function_playback_date_iv, "field 'mDisplayFunctionPlaybackDateIv' and method 'onDateClicked'");
    target.mDisplayFunctionPlaybackDateIv = Utils.castView(view, R.id.display_function_playback_date_iv, "field 'mDisplayFunctionPlaybackDateIv'", ImageView.class);
    playbackDateIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.display_function_playback_time_tv, "field 'mDisplayFunctionPlaybackTimeTv' and method 'onDateClicked'");
    target.mDisplayFunctionPlaybackTimeTv = Utils.castView(view, R.id.display_function_playback_time_tv, "field 'mDisplayFunctionPlaybackTimeTv'", TextView.class);
    playbackTimeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateClicked(v);
      }
    });
    // Third view sharing onDateClicked; the passed view is what lets the handler tell the sources
    // apart if it needs to.
    view = Utils.findRequiredView(source, R.id.display_function_playback_record_time_tv, "field 'mDisplayFunctionPlaybackRecordTimeTv' and method 'onDateClicked'");
    target.mDisplayFunctionPlaybackRecordTimeTv = Utils.castView(view, R.id.display_function_playback_record_time_tv, "field 'mDisplayFunctionPlaybackRecordTimeTv'", TextView.class);
    playbackRecordTimeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateClicked(v);
      }
    });
    // Next-day arrow, the counterpart of the previous-day arrow above, routed to onNextDayClicked.
    view = Utils.findRequiredView(source, R.id.display_function_playback_next_iv, "field 'mDisplayFunctionPlaybackNextIv' and method 'onNextDayClicked'");
    target.mDisplayFunctionPlaybackNextIv = Utils.castView(view, R.id.display_function_playback_next_iv, "field 'mDisplayFunctionPlaybackNextIv'", ImageView.class);
    playbackNextIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextDayClicked(v);
      }
    });
    target.mDisplayFunctionPlaybackTimeLl = Utils.findRequiredViewAsType(source, R.id.display_function_playback_time_ll, "field 'mDisplayFunctionPlaybackTimeLl'", LinearLayout.class);
    // Cast to the custom time-bar widget type; a view of another class under this id fails
    // binding.
    target.mDisplayFunctionPlaybackTimeBarV = Utils.findRequiredViewAsType(source, R.id.display_function_playback_time_bar_v, "field 'mDisplayFunctionPlaybackTimeBarV'", DateTimeBarView.class);
    // Seeker icon next to the time bar; its tap passes the view to onTimebarSeekerClicked.
    view = Utils.findRequiredView(source, R.id.display_function_playback_seeker_iv, "field 'mDisplayFunctionPlaybackSeekerIv' and method 'onTimebarSeekerClicked'");
    target.mDisplayFunctionPlaybackSeekerIv = Utils.castView(view, R.id.display_function_playback_seeker_iv, "field 'mDisplayFunctionPlaybackSeekerIv'", ImageView.class);
    playbackSeekerIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimebarSeekerClicked(v);
      }
    });
    // Bound as LinearLayout even though the field name ends in Fl, so the layout must match the
    // cast, not the name.
    target.mDisplayFunctionPlaybackFl = Utils.findRequiredViewAsType(source, R.id.display_function_playback_fl, "field 'mDisplayFunctionPlaybackFl'", LinearLayout.class);
    target.mDisplayFunctionControlLandFl = Utils.findRequiredViewAsType(source, R.id.display_function_control_land_fl, "field 'mDisplayFunctionControlLandFl'", FrameLayout.class);
    target.mDisplayFunctionControlLandMainRv = Utils.findRequiredViewAsType(source, R.id.display_function_control_land_main_rv, "field 'mDisplayFunctionControlLandMainRv'", JARecyclerView.class);
    target.mDisplayFunctionControlLandPlaybackRv = Utils.findRequiredViewAsType(source, R.id.display_function_control_land_playback_rv, "field 'mDisplayFunctionControlLandPlaybackRv'", JARecyclerView.class);
    // Second sensor widget, with the same type requirement as the one bound earlier.
    target.mDisplayFunctionPTZControlLandSensorV = Utils.findRequiredViewAsType(source, R.id.display_function_ptz_control_land_sensor_v, "field 'mDisplayFunctionPTZControlLandSensorV'", JARemoteSensorV2.class);
    // Screenshot notice view is cast to its custom class for the field and also made tappable,
    // calling onScreenshotClick with no argument.
    view = Utils.findRequiredView(source, R.id.screenshot_snv, "field 'mScreenshotNotifyView' and method 'onScreenshotClick'");
    target.mScreenshotNotifyView = Utils.castView(view, R.id.screenshot_snv, "field 'mScreenshotNotifyView'", ScreenshotNotifyView.class);
    screenshotSnv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScreenshotClick();
      }
    });
    target.mDisplayFloatTalkStatusLl = Utils.findRequiredViewAsType(source, R.id.display_float_talk_status_ll, "field 'mDisplayFloatTalkStatusLl'", LinearLayout.class);
    target.mDisplayFloatTalkStatusIv = Utils.findRequiredViewAsType(source, R.id.display_float_talk_status_iv, "field 'mDisplayFloatTalkStatusIv'", ImageView.class);
    target.mDisplayFloatTalkStatusTv = Utils.findRequiredViewAsType(source, R.id.display_float_talk_status_tv, "field 'mDisplayFloatTalkStatusTv'", TextView.class);
    // The field name ends in Ll while the id and the cast use a FrameLayout; the cast decides what
    // the layout must supply.
    target.mDisplayFloatPlayErrorLl = Utils.findRequiredViewAsType(source, R.id.display_float_play_error_fl, "field 'mDisplayFloatPlayErrorLl'", FrameLayout.class);
    target.mDisplayFloatPlayErrorTv = Utils.findRequiredViewAsType(source, R.id.display_float_play_error_tv, "field 'mDisplayFloatPlayErrorTv'", TextView.class);
    // The error button is cast to TextView, so any TextView subclass in the layout satisfies it;
    // its tap calls onPlayErrorHelp.
    view = Utils.findRequiredView(source, R.id.display_float_play_error_btn, "field 'mDisplayFloatErrorBtn' and method 'onPlayErrorHelp'");
    target.mDisplayFloatErrorBtn = Utils.castView(view, R.id.display_float_play_error_btn, "field 'mDisplayFloatErrorBtn'", TextView.class);
    playErrorBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayErrorHelp();
      }
    });
    target.mDisplayFloatBadNetworkTv = Utils.findRequiredViewAsType(source, R.id.display_float_bad_network_tip_tv, "field 'mDisplayFloatBadNetworkTv'", TextView.class);
    target.mDisplayFloatReplayLl = Utils.findRequiredViewAsType(source, R.id.display_float_replay_ll, "field 'mDisplayFloatReplayLl'", LinearLayout.class);
    target.mDisplayFloatReplayTv = Utils.findRequiredViewAsType(source, R.id.display_float_replay_tip_tv, "field 'mDisplayFloatReplayTv'", TextView.class);
    // Looked up only for its click: the error text names just the method, and no activity field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onBackClicked'");
    titleBackFl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The back handler receives the container view that was tapped.
        target.onBackClicked(v);
      }
    });
  }

  /**
   * Must be called at most once and only after construction; clearing proceeds from this level's
   * fields to its listeners and finally to the superclass.
   */
  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before any clearing, so a repeated call
    // finds null and fails with IllegalStateException instead of clearing twice.
    CommonDisplayActivityV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the activity no longer holds views from this hierarchy; activity
    // code that touches these fields after unbind gets a NullPointerException.
    target.mTitleBgFl = null;
    target.mTitleTv = null;
    target.mDisplayAreaFl = null;
    target.mDisplayFloatSnapshotThumbIv = null;
    target.mDisplayFloatRecordStatusV = null;
    target.mDisplayFloatRecordStatusTv = null;
    target.mDisplayFloatRecordStatusLl = null;
    target.mDisplayFloatVoiceStatusIv = null;
    target.mDisplayFloatVoiceStatusTv = null;
    target.mDisplayFloatVoiceStatusLl = null;
    target.mDisplayFloatPageTv = null;
    target.mDisplayFloatPageLl = null;
    target.mDisplayFloatNetworkTv = null;
    target.mDisplayFloatNetworkIv = null;
    target.mDisplayFloatNetworkLl = null;
    target.mDisplayFloatCruiseIv = null;
    target.mDisplayFloatFullScreenIv = null;
    target.mDisplayFloatPlayIv = null;
    target.mDisplayFloatFl = null;
    target.mDisplayFunctionControlRv = null;
    target.mDisplayFunctionControl2Fl = null;
    target.mDisplayFunctionControl2Rv = null;
    target.mDisplayFunctionTalkFl = null;
    target.mDisplayFunctionTalkRv = null;
    target.mDisplayPtzControlFl = null;
    target.mDisplayPtzControlRv = null;
    target.mDisplayPtzControl2Rv = null;
    target.mDisplayPtzControlSensorV = null;
    target.mDisplayFunctionPtzPresetFl = null;
    target.mDisplayPtzAdjustTitleTv = null;
    target.mDisplayPtzAdjustZoomDecIv = null;
    target.mDisplayPtzAdjustZoomTv = null;
    target.mDisplayPtzAdjustZoomSubIv = null;
    target.mDisplayPtzAdjustFocusDecIv = null;
    target.mDisplayPtzAdjustFocusTv = null;
    target.mDisplayPtzAdjustFocusSubIv = null;
    target.mDisplayPtzAdjustFl = null;
    target.mDisplayFunctionMediaFl = null;
    target.mDisplayFunctionControl3Rv = null;
    target.mDisplayFunctionControlLl = null;
    target.mDisplayFunctionPlaybackPreviousIv = null;
    target.mDisplayFunctionPlaybackDateIv = null;
    target.mDisplayFunctionPlaybackTimeTv = null;
    target.mDisplayFunctionPlaybackRecordTimeTv = null;
    target.mDisplayFunctionPlaybackNextIv = null;
    target.mDisplayFunctionPlaybackTimeLl = null;
    target.mDisplayFunctionPlaybackTimeBarV = null;
    target.mDisplayFunctionPlaybackSeekerIv = null;
    target.mDisplayFunctionPlaybackFl = null;
    target.mDisplayFunctionControlLandFl = null;
    target.mDisplayFunctionControlLandMainRv = null;
    target.mDisplayFunctionControlLandPlaybackRv = null;
    target.mDisplayFunctionPTZControlLandSensorV = null;
    target.mScreenshotNotifyView = null;
    target.mDisplayFloatTalkStatusLl = null;
    target.mDisplayFloatTalkStatusIv = null;
    target.mDisplayFloatTalkStatusTv = null;
    target.mDisplayFloatPlayErrorLl = null;
    target.mDisplayFloatPlayErrorTv = null;
    target.mDisplayFloatErrorBtn = null;
    target.mDisplayFloatBadNetworkTv = null;
    target.mDisplayFloatReplayLl = null;
    target.mDisplayFloatReplayTv = null;

    // Listeners are removed through the retained references because the activity fields are
    // already null and the back container never had one; removing each listener also drops the
    // anonymous instance that captured the target.
    cruiseIv.setOnClickListener(null);
    cruiseIv = null;
    fullScreenIv.setOnClickListener(null);
    fullScreenIv = null;
    playIv.setOnClickListener(null);
    playIv = null;
    playbackPreviousIv.setOnClickListener(null);
    playbackPreviousIv = null;
    playbackDateIv.setOnClickListener(null);
    playbackDateIv = null;
    playbackTimeTv.setOnClickListener(null);
    playbackTimeTv = null;
    playbackRecordTimeTv.setOnClickListener(null);
    playbackRecordTimeTv = null;
    playbackNextIv.setOnClickListener(null);
    playbackNextIv = null;
    playbackSeekerIv.setOnClickListener(null);
    playbackSeekerIv = null;
    screenshotSnv.setOnClickListener(null);
    screenshotSnv = null;
    playErrorBtn.setOnClickListener(null);
    playErrorBtn = null;
    // Last of the twelve listeners attached in the constructor, one per retained reference.
    titleBackFl.setOnClickListener(null);
    titleBackFl = null;

    // Superclass unbind runs last, mirroring construction where the superclass bound first; it
    // must stay after this level's clearing so both levels are released.
    super.unbind();
  }
}
