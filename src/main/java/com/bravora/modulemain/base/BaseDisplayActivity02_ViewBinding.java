/*
 * Binds the views of a BaseDisplayActivity02 screen to the activity's fields and routes five click
 * targets to its handler methods, using ButterKnife's Utils helpers. The constructor first lets
 * the BasePlayActivity binding do its own work, then looks up each id under one root view, casts
 * it to the field's type, and for clickable views also stores the view and attaches a debouncing
 * listener that calls back into the target. unbind reverses this: it refuses a second call, clears
 * every field and list on the target, detaches the five stored listeners, and only then hands off
 * to the superclass unbind.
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

import com.app.jagles.view.JAGLDisplay;
import com.bravora.commonutils.weight.DateTimeBarView;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.commonutils.weight.JARemoteSensor;
import com.bravora.modulemain.R;

/**
 * Extends the base play binding, so one instance binds both the base activity's views and the
 * extra display, talk, time bar and PTZ views declared here.
 */
public class BaseDisplayActivity02_ViewBinding extends BasePlayActivity_ViewBinding {
  /**
   * The bound activity; it stays non-null from construction until unbind, and null afterwards is
   * how unbind detects a repeated call.
   */
  private BaseDisplayActivity02 target;

  /**
   * Only views that got a click listener are kept, so unbind can remove the listeners; plain field
   * bindings need no such reference.
   */
  private View playStateView;
  private View talkModeView;
  private View hangupView;
  private View backView;
  private View hangup1View;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched in the whole window;
   * call this after the content view is set, or the required lookups fail.
   */
  @UiThread
  public BaseDisplayActivity02_ViewBinding(BaseDisplayActivity02 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseDisplayActivity02_ViewBinding(final BaseDisplayActivity02 target, View source) {
    // The superclass binds its own fields first, so by the time the lines below run the base part
    // of the target is already populated.
    super(target, source);

    this.target = target;

    // Reused scratch variable for the views that need both a field and a listener, so each lookup
    // happens once.
    View view;
    // Each required lookup throws IllegalStateException when the id is absent from the layout or
    // the view has another type; the quoted text names the field so the error says which binding
    // failed.
    target.mTitleBgFl = Utils.findRequiredViewAsType(source, R.id.common_title_bg_fl, "field 'mTitleBgFl'", FrameLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mTitleTv'", TextView.class);
    target.mDisplayInfoFl = Utils.findRequiredViewAsType(source, R.id.display_info_fl, "field 'mDisplayInfoFl'", FrameLayout.class);
    target.displayNetworkTv = Utils.findRequiredViewAsType(source, R.id.display_network_tv, "field 'displayNetworkTv'", TextView.class);
    target.displayNetworkIv = Utils.findRequiredViewAsType(source, R.id.display_network_iv, "field 'displayNetworkIv'", ImageView.class);
    target.displayPowerLl = Utils.findRequiredViewAsType(source, R.id.display_power_ll, "field 'displayPowerLl'", LinearLayout.class);
    target.displayPowerIv = Utils.findRequiredViewAsType(source, R.id.display_power_iv, "field 'displayPowerIv'", ImageView.class);
    target.displayPowerTv = Utils.findRequiredViewAsType(source, R.id.display_power_tv, "field 'displayPowerTv'", TextView.class);
    target.mInfoRecyclerView = Utils.findRequiredViewAsType(source, R.id.display_info_recycler_view, "field 'mInfoRecyclerView'", JARecyclerView.class);
    target.mDisplayTalkLan = Utils.findRequiredViewAsType(source, R.id.display_talk_lan_ll, "field 'mDisplayTalkLan'", LinearLayout.class);
    target.mDisplayTalkHangupIv1 = Utils.findRequiredViewAsType(source, R.id.display_talk_hangup_iv1, "field 'mDisplayTalkHangupIv1'", ImageView.class);
    target.mDisplayTalkHangupTv1 = Utils.findRequiredViewAsType(source, R.id.display_talk_hangup_tv1, "field 'mDisplayTalkHangupTv1'", TextView.class);
    target.mDisplayTalkTalkIv1 = Utils.findRequiredViewAsType(source, R.id.display_talk_talk_iv1, "field 'mDisplayTalkTalkIv1'", ImageView.class);
    target.mDisplayTalkTalkTv1 = Utils.findRequiredViewAsType(source, R.id.display_talk_talk_tv1, "field 'mDisplayTalkTalkTv1'", TextView.class);
    target.mDisplayTalkTalkLl1 = Utils.findRequiredViewAsType(source, R.id.display_talk_talk_ll1, "field 'mDisplayTalkTalkLl1'", LinearLayout.class);

    // The container frame and the JAGLDisplay view inside it are looked up separately; both must
    // exist in the layout.
    target.mDisplayViewFl = Utils.findRequiredViewAsType(source, R.id.display_view_fl, "field 'mDisplayViewFl'", FrameLayout.class);
    target.mJAGlDisplay = Utils.findRequiredViewAsType(source, R.id.display_view, "field 'mJAGlDisplay'", JAGLDisplay.class);

    // Looked up untyped first because the same view feeds both the field cast and the click
    // listener; the description names the field and the method so a missing view's error covers
    // both uses.
    view = Utils.findRequiredView(source, R.id.display_play_state_iv, "field 'mDisplayPlayStateIv' and method 'onClickPlayState'");
    target.mDisplayPlayStateIv = Utils.castView(view, R.id.display_play_state_iv, "field 'mDisplayPlayStateIv'", ImageView.class);
    playStateView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has
    // re-enabled clicks after the previous one, so a fast double tap calls onClickPlayState only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayState(p0);
      }
    });

    target.mDisplayBottomBaseLl = Utils.findRequiredViewAsType(source, R.id.main_base_display_bottom_base_layout_ll, "field 'mDisplayBottomBaseLl'", LinearLayout.class);
    target.mDisplayTalkFl = Utils.findRequiredViewAsType(source, R.id.display_talk_fl, "field 'mDisplayTalkFl'", FrameLayout.class);
    target.mDisplayTalkIv = Utils.findRequiredViewAsType(source, R.id.display_talk_iv, "field 'mDisplayTalkIv'", ImageView.class);
    target.mModeFl = Utils.findRequiredViewAsType(source, R.id.display_mode_fl, "field 'mModeFl'", FrameLayout.class);
    target.mModeTalkLl = Utils.findRequiredViewAsType(source, R.id.display_bottom_mode_two_layer_two_ll, "field 'mModeTalkLl'", LinearLayout.class);
    target.mModeCloudControlLl = Utils.findRequiredViewAsType(source, R.id.display_bottom_mode_two_layer_three_ll, "field 'mModeCloudControlLl'", LinearLayout.class);
    target.mModeCloudControFl = Utils.findRequiredViewAsType(source, R.id.display_bottom_mode_two_layer_three_fl, "field 'mModeCloudControFl'", FrameLayout.class);
    target.mTimeBarLl = Utils.findRequiredViewAsType(source, R.id.display_time_bar_ll, "field 'mTimeBarLl'", LinearLayout.class);
    target.mDateTimeBarTime = Utils.findRequiredViewAsType(source, R.id.display_date_time_bar_view, "field 'mDateTimeBarTime'", DateTimeBarView.class);
    target.mDisplayCurrentTimeTv = Utils.findRequiredViewAsType(source, R.id.display_current_time_tv, "field 'mDisplayCurrentTimeTv'", TextView.class);
    target.mDisplayRecordTimeTv = Utils.findRequiredViewAsType(source, R.id.display_current_record_time_tv, "field 'mDisplayRecordTimeTv'", TextView.class);

    // The talk-mode frame is stored in talkModeView so its listener can be removed in unbind; a
    // click calls onClickTalk with the tapped view.
    view = Utils.findRequiredView(source, R.id.display_bottom_mode_two_layer_two_fl, "field 'mDisplayModeTalkFl' and method 'onClickTalk'");
    target.mDisplayModeTalkFl = Utils.castView(view, R.id.display_bottom_mode_two_layer_two_fl, "field 'mDisplayModeTalkFl'", FrameLayout.class);
    talkModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTalk(p0);
      }
    });

    // These lookups continue the plain field binding with no listeners: the bottom action bar and
    // the portrait and landscape PTZ controls and labels.
    target.mTalkIv = Utils.findRequiredViewAsType(source, R.id.display_bottom_mode_two_layer_two_iv, "field 'mTalkIv'", ImageView.class);
    target.mDisplayBottomActionLl = Utils.findRequiredViewAsType(source, R.id.display_bottom_action_ll, "field 'mDisplayBottomActionLl'", LinearLayout.class);
    target.mDisplayPtzLl = Utils.findRequiredViewAsType(source, R.id.display_ptz_ll, "field 'mDisplayPtzLl'", LinearLayout.class);
    target.mDisplayPtzControlLl = Utils.findRequiredViewAsType(source, R.id.display_ptz_control_ll, "field 'mDisplayPtzControlLl'", LinearLayout.class);
    target.mDisplayLandPtzControlLl = Utils.findRequiredViewAsType(source, R.id.display_land_ptz_control_ll, "field 'mDisplayLandPtzControlLl'", LinearLayout.class);
    target.mDisplayPtzZoomTv = Utils.findRequiredViewAsType(source, R.id.display_ptz_zoom_tv, "field 'mDisplayPtzZoomTv'", TextView.class);
    target.mDisplayPtzFocusTv = Utils.findRequiredViewAsType(source, R.id.display_ptz_focus_tv, "field 'mDisplayPtzFocusTv'", TextView.class);
    target.mDisplayPtzIrisTv = Utils.findRequiredViewAsType(source, R.id.display_ptz_iris_tv, "field 'mDisplayPtzIrisTv'", TextView.class);
    target.mDisplayLandPtzZoomTv = Utils.findRequiredViewAsType(source, R.id.display_land_ptz_zoom_tv, "field 'mDisplayLandPtzZoomTv'", TextView.class);
    target.mDisplayLandPtzFocusTv = Utils.findRequiredViewAsType(source, R.id.display_land_ptz_focus_tv, "field 'mDisplayLandPtzFocusTv'", TextView.class);
    target.mDisplayLandPtzIrisTv = Utils.findRequiredViewAsType(source, R.id.display_land_ptz_aperture_tv, "field 'mDisplayLandPtzIrisTv'", TextView.class);
    target.mDisplayLandZoomActionLl = Utils.findRequiredViewAsType(source, R.id.display_land_ptz_control_zoom_action_ll, "field 'mDisplayLandZoomActionLl'", LinearLayout.class);
    target.mDisplayLandFocusActionLl = Utils.findRequiredViewAsType(source, R.id.display_land_ptz_control_focus_action_ll, "field 'mDisplayLandFocusActionLl'", LinearLayout.class);
    target.mDisplayLandApertureActionLl = Utils.findRequiredViewAsType(source, R.id.display_land_ptz_control_aperture_action_ll, "field 'mDisplayLandApertureActionLl'", LinearLayout.class);
    target.mDisplayLandPtzZoomIv = Utils.findRequiredViewAsType(source, R.id.display_land_ptz_zoom_iv, "field 'mDisplayLandPtzZoomIv'", ImageView.class);
    target.mDisplayLandPtzFocusIv = Utils.findRequiredViewAsType(source, R.id.display_land_ptz_focus_iv, "field 'mDisplayLandPtzFocusIv'", ImageView.class);
    target.mDisplayLandPtzApertureIv = Utils.findRequiredViewAsType(source, R.id.display_land_ptz_aperture_iv, "field 'mDisplayLandPtzApertureIv'", ImageView.class);
    target.mDisplayPtzRemoteSensor = Utils.findRequiredViewAsType(source, R.id.display_ptz_remote_sensor, "field 'mDisplayPtzRemoteSensor'", JARemoteSensor.class);
    target.mDisplayPtzBackFl = Utils.findRequiredViewAsType(source, R.id.display_ptz_back_fl, "field 'mDisplayPtzBackFl'", FrameLayout.class);
    target.mDisplayTalkLl = Utils.findRequiredViewAsType(source, R.id.display_talk_ll, "field 'mDisplayTalkLl'", LinearLayout.class);

    // Hangup row for the talk panel; clicks reach onClickHangup, separate from the onClickHangup1
    // row bound further down.
    view = Utils.findRequiredView(source, R.id.display_talk_hangup_ll, "field 'mDisplayTalkHangupLl' and method 'onClickHangup'");
    target.mDisplayTalkHangupLl = Utils.castView(view, R.id.display_talk_hangup_ll, "field 'mDisplayTalkHangupLl'", LinearLayout.class);
    hangupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHangup(p0);
      }
    });

    target.mDisplayTalkHangupIv = Utils.findRequiredViewAsType(source, R.id.display_talk_hangup_iv, "field 'mDisplayTalkHangupIv'", ImageView.class);
    target.mDisplayTalkHangupTv = Utils.findRequiredViewAsType(source, R.id.display_talk_hangup_tv, "field 'mDisplayTalkHangupTv'", TextView.class);
    target.mDisplayTalkTalkLl = Utils.findRequiredViewAsType(source, R.id.display_talk_talk_ll, "field 'mDisplayTalkTalkLl'", LinearLayout.class);
    target.mDisplayTalkTalkIv = Utils.findRequiredViewAsType(source, R.id.display_talk_talk_iv, "field 'mDisplayTalkTalkIv'", ImageView.class);
    target.mDisplayTalkTalkTv = Utils.findRequiredViewAsType(source, R.id.display_talk_talk_tv, "field 'mDisplayTalkTalkTv'", TextView.class);

    // Bound for its click only, so the target gets no field for it and unbind clears no field,
    // just the stored view and its listener.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });

    // Second hangup row, likewise listener-only; its icon and text fields were bound earlier from
    // the ids ending in 1.
    view = Utils.findRequiredView(source, R.id.display_talk_hangup_ll1, "method 'onClickHangup1'");
    hangup1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHangup1(p0);
      }
    });

    // The list order is fixed and matched by index with mPtzAddList: 0 zoom, 1 focus, 2 aperture
    // in portrait, then 3 zoom, 4 focus, 5 aperture in landscape. For example, index 4 here is the
    // landscape focus-less icon and index 4 in the add list is the landscape focus-add icon.
    target.mPtzLessList = Utils.listOf(
            Utils.findRequiredView(source, R.id.display_ptz_zoom_less_fl, "field 'mPtzLessList'"),
            Utils.findRequiredView(source, R.id.display_ptz_focal_distance_less_fl, "field 'mPtzLessList'"),
            Utils.findRequiredView(source, R.id.display_ptz_aperture_less_fl, "field 'mPtzLessList'"),
            Utils.findRequiredView(source, R.id.display_land_ptz_zoom_less_iv, "field 'mPtzLessList'"),
            Utils.findRequiredView(source, R.id.display_land_ptz_focus_less_iv, "field 'mPtzLessList'"),
            Utils.findRequiredView(source, R.id.display_land_ptz_aperture_less_iv, "field 'mPtzLessList'"));
    // Same six-entry order as mPtzLessList, so code that pairs less and add buttons by index gets
    // the matching control.
    target.mPtzAddList = Utils.listOf(
            Utils.findRequiredView(source, R.id.display_ptz_zoom_add_fl, "field 'mPtzAddList'"),
            Utils.findRequiredView(source, R.id.display_ptz_focal_distance_add_fl, "field 'mPtzAddList'"),
            Utils.findRequiredView(source, R.id.display_ptz_aperture_add_fl, "field 'mPtzAddList'"),
            Utils.findRequiredView(source, R.id.display_land_ptz_zoom_add_iv, "field 'mPtzAddList'"),
            Utils.findRequiredView(source, R.id.display_land_ptz_focus_add_iv, "field 'mPtzAddList'"),
            Utils.findRequiredView(source, R.id.display_land_ptz_aperture_add_iv, "field 'mPtzAddList'"));
    // Holds only the three portrait icons, in the same zoom, focus, aperture order, so these icon
    // lists line up with indexes 0 to 2 of the button lists and have no entries for 3 to 5.
    target.mPtzLessIvList = Utils.listOf(
            Utils.findRequiredViewAsType(source, R.id.display_ptz_zoom_less_iv, "field 'mPtzLessIvList'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.display_ptz_focal_distance_less_iv, "field 'mPtzLessIvList'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.display_ptz_aperture_less_iv, "field 'mPtzLessIvList'", ImageView.class));
    // Portrait add icons in zoom, focus, aperture order, pairing with mPtzLessIvList by index.
    target.mPtzAddIvList = Utils.listOf(
            Utils.findRequiredViewAsType(source, R.id.display_ptz_zoom_add_iv, "field 'mPtzAddIvList'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.display_ptz_focal_distance_add_iv, "field 'mPtzAddIvList'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.display_ptz_aperture_add_iv, "field 'mPtzAddIvList'", ImageView.class));
  }

  /**
   * Must be called at most once per binding; afterwards the target's view fields are null, so code
   * that reads them after unbind must check for null.
   */
  @Override
  public void unbind() {
    BaseDisplayActivity02 target = this.target;
    // A second unbind fails here with IllegalStateException before anything is cleared, so the
    // stored views are not touched twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer references the activity even if a later step throws.
    this.target = null;

    // Nulling each field drops the activity's references to the views; code in the activity that
    // runs after unbind sees null in these fields.
    target.mTitleBgFl = null;
    target.mTitleTv = null;
    target.mDisplayInfoFl = null;
    target.displayNetworkTv = null;
    target.displayNetworkIv = null;
    target.displayPowerLl = null;
    target.displayPowerIv = null;
    target.displayPowerTv = null;
    target.mInfoRecyclerView = null;
    target.mDisplayTalkLan = null;
    target.mDisplayTalkHangupIv1 = null;
    target.mDisplayTalkHangupTv1 = null;
    target.mDisplayTalkTalkIv1 = null;
    target.mDisplayTalkTalkTv1 = null;
    target.mDisplayTalkTalkLl1 = null;
    target.mDisplayViewFl = null;
    target.mJAGlDisplay = null;
    target.mDisplayPlayStateIv = null;
    target.mDisplayBottomBaseLl = null;
    target.mDisplayTalkFl = null;
    target.mDisplayTalkIv = null;
    target.mModeFl = null;
    target.mModeTalkLl = null;
    target.mModeCloudControlLl = null;
    target.mModeCloudControFl = null;
    target.mTimeBarLl = null;
    target.mDateTimeBarTime = null;
    target.mDisplayCurrentTimeTv = null;
    target.mDisplayRecordTimeTv = null;
    target.mDisplayModeTalkFl = null;
    target.mTalkIv = null;
    target.mDisplayBottomActionLl = null;
    target.mDisplayPtzLl = null;
    target.mDisplayPtzControlLl = null;
    target.mDisplayLandPtzControlLl = null;
    target.mDisplayPtzZoomTv = null;
    target.mDisplayPtzFocusTv = null;
    target.mDisplayPtzIrisTv = null;
    target.mDisplayLandPtzZoomTv = null;
    target.mDisplayLandPtzFocusTv = null;
    target.mDisplayLandPtzIrisTv = null;
    target.mDisplayLandZoomActionLl = null;
    target.mDisplayLandFocusActionLl = null;
    target.mDisplayLandApertureActionLl = null;
    target.mDisplayLandPtzZoomIv = null;
    target.mDisplayLandPtzFocusIv = null;
    target.mDisplayLandPtzApertureIv = null;
    target.mDisplayPtzRemoteSensor = null;
    target.mDisplayPtzBackFl = null;
    target.mDisplayTalkLl = null;
    target.mDisplayTalkHangupLl = null;
    target.mDisplayTalkHangupIv = null;
    target.mDisplayTalkHangupTv = null;
    target.mDisplayTalkTalkLl = null;
    target.mDisplayTalkTalkIv = null;
    target.mDisplayTalkTalkTv = null;
    // The four PTZ lists are dropped whole; the list objects themselves are not emptied.
    target.mPtzLessList = null;
    target.mPtzAddList = null;
    target.mPtzLessIvList = null;
    target.mPtzAddIvList = null;

    // The anonymous listeners capture the target, so detaching them breaks the view-to-activity
    // reference and stops clicks from reaching handlers after unbind; the stored views are
    // non-null here because the constructor set all five.
    playStateView.setOnClickListener(null);
    playStateView = null;
    talkModeView.setOnClickListener(null);
    talkModeView = null;
    hangupView.setOnClickListener(null);
    hangupView = null;
    backView.setOnClickListener(null);
    backView = null;
    hangup1View.setOnClickListener(null);
    hangup1View = null;

    // Runs last so the base binding clears its own fields and listeners after this subclass has
    // finished, the reverse of construction order.
    super.unbind();
  }
}
