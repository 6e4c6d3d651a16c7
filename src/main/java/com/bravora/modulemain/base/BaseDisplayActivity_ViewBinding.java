/*
 * Attaches the display activity's view fields to views looked up by resource id under one root
 * view, and routes clicks on six of those views to the activity's handler methods. The constructor
 * binds the parent's views first, then fills each target field with a required lookup, which fails
 * with an exception if a view is absent or has the wrong class. Views that receive listeners are
 * also kept in this object's own fields. unbind() must run at most once: it nulls every target
 * field, detaches each listener, and then lets the parent clear its bindings, in the reverse order
 * of construction.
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
import com.bravora.commonutils.weight.JARemoteSensor;
import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.LoadingLayout;

/**
 * Holds the activity being bound plus one reference per clicked view. The references are needed
 * because some handlers, such as back or right2, have no matching field on the activity, so only
 * this object can reach those views to remove their listeners.
 */
public class BaseDisplayActivity_ViewBinding extends BasePreDisplayActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind(). A null value marks the bindings as already
   * released, so a second unbind() call is rejected.
   */
  private BaseDisplayActivity target;

  /**
   * The play-state image view with the onClickPlayState listener. It is stored as a plain View
   * because unbind() only needs to call setOnClickListener(null) on it.
   */
  private View mPlayStateView;

  /**
   * The talk-mode frame whose clicks call onClickTalk. The same view is also stored on the
   * activity as mDisplayModeTalkFl.
   */
  private View mModeTalkView;

  /**
   * The first hang-up row, which calls onClickHangup. The second row, with the suffix 1, has its
   * own handler and its own reference below.
   */
  private View mTalkHangupView;

  /**
   * The title back frame. Only a method is bound to it and no activity field, so this is the only
   * stored reference to it.
   */
  private View mTitleBackView;

  /**
   * The second right-hand title frame, which calls onClickTitleRight2. Like the back view, it
   * exists only here.
   */
  private View mTitleRight2View;

  /**
   * The second hang-up view, which calls onClickHangup1. It is kept separate from mTalkHangupView
   * so that each listener can be removed on its own.
   */
  private View mTalkHangupView1;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window
   * content. The activity's layout must already be set, or the first required lookup throws.
   */
  @UiThread
  public BaseDisplayActivity_ViewBinding(BaseDisplayActivity target) {
    // Delegates to the two-argument constructor, which does all the work. Both paths therefore
    // produce the same bindings.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseDisplayActivity_ViewBinding(final BaseDisplayActivity target, View source) {
    // Runs first so the parent's fields are bound before this class adds its own. unbind()
    // reverses this order.
    super(target, source);

    this.target = target;

    // A scratch variable reused for each view that needs both a typed field and a click listener.
    // It lets the raw view be cast and stored without a second lookup.
    View view;
    // The quoted string only names the field in the exception message when the id is missing or
    // the view has an unexpected class. It has no effect on a successful lookup.
    target.mTitleBgFl = Utils.findRequiredViewAsType(source, R.id.common_title_bg_fl, "field 'mTitleBgFl'", FrameLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mTitleTv'", TextView.class);
    target.mDisplayInfoFl = Utils.findRequiredViewAsType(source, R.id.display_info_fl, "field 'mDisplayInfoFl'", FrameLayout.class);
    target.displayNetworkLl = Utils.findRequiredViewAsType(source, R.id.display_network_ll, "field 'displayNetworkLl'", LinearLayout.class);
    target.displayNetworkTv = Utils.findRequiredViewAsType(source, R.id.display_network_tv, "field 'displayNetworkTv'", TextView.class);
    target.displayNetworkIv = Utils.findRequiredViewAsType(source, R.id.display_network_iv, "field 'displayNetworkIv'", ImageView.class);
    target.displayPowerLl = Utils.findRequiredViewAsType(source, R.id.display_power_ll, "field 'displayPowerLl'", LinearLayout.class);
    target.displayPowerIv = Utils.findRequiredViewAsType(source, R.id.display_power_iv, "field 'displayPowerIv'", ImageView.class);
    target.displayPowerTv = Utils.findRequiredViewAsType(source, R.id.display_power_tv, "field 'displayPowerTv'", TextView.class);
    target.mInfoRecyclerView = Utils.findRequiredViewAsType(source, R.id.display_info_recycler_view, "field 'mInfoRecyclerView'", JARecyclerView.class);
    target.mDisplayViewFl = Utils.findRequiredViewAsType(source, R.id.display_view_fl, "field 'mDisplayViewFl'", FrameLayout.class);
    // The view is fetched untyped first and cast on the next line. The same object is then both
    // assigned to the field and given a listener.
    view = Utils.findRequiredView(source, R.id.display_play_state_iv, "field 'mDisplayPlayStateIv' and method 'onClickPlayState'");
    target.mDisplayPlayStateIv = Utils.castView(view, R.id.display_play_state_iv, "field 'mDisplayPlayStateIv'", ImageView.class);
    // Kept so unbind() can detach the listener even after the activity's field is nulled.
    mPlayStateView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has run again
    // after an accepted click. A fast double tap therefore calls onClickPlayState only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Forwards the clicked view, so a handler shared by several views could tell them apart.
        target.onClickPlayState(v);
      }
    });
    target.mDisplayBottomBaseLl = Utils.findRequiredViewAsType(source, R.id.main_base_display_bottom_base_layout_ll, "field 'mDisplayBottomBaseLl'", LinearLayout.class);
    target.mDisplayTalkFl = Utils.findRequiredViewAsType(source, R.id.display_talk_fl, "field 'mDisplayTalkFl'", FrameLayout.class);
    target.mDisplayTalkIv = Utils.findRequiredViewAsType(source, R.id.display_talk_iv, "field 'mDisplayTalkIv'", ImageView.class);
    target.mRecordingIv = Utils.findRequiredViewAsType(source, R.id.display_bottom_action_two_iv, "field 'mRecordingIv'", ImageView.class);
    target.mRecordingTv = Utils.findRequiredViewAsType(source, R.id.display_bottom_action_two_tv, "field 'mRecordingTv'", TextView.class);
    target.mModeFl = Utils.findRequiredViewAsType(source, R.id.display_mode_fl, "field 'mModeFl'", FrameLayout.class);
    target.mModeTalkLl = Utils.findRequiredViewAsType(source, R.id.display_bottom_mode_two_layer_two_ll, "field 'mModeTalkLl'", LinearLayout.class);
    target.mModeCloudControlLl = Utils.findRequiredViewAsType(source, R.id.display_bottom_mode_two_layer_three_ll, "field 'mModeCloudControlLl'", LinearLayout.class);
    target.mModeCloudControFl = Utils.findRequiredViewAsType(source, R.id.display_bottom_mode_two_layer_three_fl, "field 'mModeCloudControFl'", FrameLayout.class);
    target.mTimeBarLl = Utils.findRequiredViewAsType(source, R.id.display_time_bar_ll, "field 'mTimeBarLl'", LinearLayout.class);
    target.mDateTimeBarTime = Utils.findRequiredViewAsType(source, R.id.display_date_time_bar_view, "field 'mDateTimeBarTime'", DateTimeBarView.class);
    target.mDisplayCurrentTimeTv = Utils.findRequiredViewAsType(source, R.id.display_current_time_tv, "field 'mDisplayCurrentTimeTv'", TextView.class);
    target.mDisplayRecordTimeTv = Utils.findRequiredViewAsType(source, R.id.display_current_record_time_tv, "field 'mDisplayRecordTimeTv'", TextView.class);
    // The same pattern of lookup, cast, store and listener as the play-state view, but for the
    // talk-mode frame and its onClickTalk handler.
    view = Utils.findRequiredView(source, R.id.display_bottom_mode_two_layer_two_fl, "field 'mDisplayModeTalkFl' and method 'onClickTalk'");
    target.mDisplayModeTalkFl = Utils.castView(view, R.id.display_bottom_mode_two_layer_two_fl, "field 'mDisplayModeTalkFl'", FrameLayout.class);
    mModeTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTalk(v);
      }
    });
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
    target.mDisplayTalkLan = Utils.findRequiredViewAsType(source, R.id.display_talk_lan_ll, "field 'mDisplayTalkLan'", LinearLayout.class);
    // The hang-up row is both a LinearLayout field and a click target. Its handler is
    // onClickHangup, which is separate from onClickHangup1 below.
    view = Utils.findRequiredView(source, R.id.display_talk_hangup_ll, "field 'mDisplayTalkHangupLl' and method 'onClickHangup'");
    target.mDisplayTalkHangupLl = Utils.castView(view, R.id.display_talk_hangup_ll, "field 'mDisplayTalkHangupLl'", LinearLayout.class);
    mTalkHangupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHangup(v);
      }
    });
    target.mDisplayTalkHangupIv = Utils.findRequiredViewAsType(source, R.id.display_talk_hangup_iv, "field 'mDisplayTalkHangupIv'", ImageView.class);
    target.mDisplayTalkHangupIv1 = Utils.findRequiredViewAsType(source, R.id.display_talk_hangup_iv1, "field 'mDisplayTalkHangupIv1'", ImageView.class);
    target.mDisplayTalkHangupTv = Utils.findRequiredViewAsType(source, R.id.display_talk_hangup_tv, "field 'mDisplayTalkHangupTv'", TextView.class);
    target.mDisplayTalkHangupTv1 = Utils.findRequiredViewAsType(source, R.id.display_talk_hangup_tv1, "field 'mDisplayTalkHangupTv1'", TextView.class);
    target.mDisplayTalkTalkLl = Utils.findRequiredViewAsType(source, R.id.display_talk_talk_ll, "field 'mDisplayTalkTalkLl'", LinearLayout.class);
    target.mDisplayTalkTalkLl1 = Utils.findRequiredViewAsType(source, R.id.display_talk_talk_ll1, "field 'mDisplayTalkTalkLl1'", LinearLayout.class);
    target.mDisplayTalkTalkIv = Utils.findRequiredViewAsType(source, R.id.display_talk_talk_iv, "field 'mDisplayTalkTalkIv'", ImageView.class);
    target.mDisplayTalkTalkIv1 = Utils.findRequiredViewAsType(source, R.id.display_talk_talk_iv1, "field 'mDisplayTalkTalkIv1'", ImageView.class);
    target.mDisplayTalkTalkTv = Utils.findRequiredViewAsType(source, R.id.display_talk_talk_tv, "field 'mDisplayTalkTalkTv'", TextView.class);
    target.mDisplayTalkTalkTv1 = Utils.findRequiredViewAsType(source, R.id.display_talk_talk_tv1, "field 'mDisplayTalkTalkTv1'", TextView.class);
    // The loading overlay is bound as the module's own LoadingLayout type. A layout that uses a
    // different view class under this id fails here.
    target.mLoadingLl = Utils.findRequiredViewAsType(source, R.id.loading_ll, "field 'mLoadingLl'", LoadingLayout.class);
    // A method-only binding: no activity field receives this view, so the reference in
    // mTitleBackView is the only way to reach it later.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
    mTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
    // A method-only binding for the second right-hand title frame, with the same pattern as the
    // back view.
    view = Utils.findRequiredView(source, R.id.common_title_right2_fl, "method 'onClickTitleRight2'");
    mTitleRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTitleRight2(v);
      }
    });
    // A method-only binding for the second hang-up view. Its field on the activity,
    // mDisplayTalkHangupIv1, is bound separately above as an ImageView with a different id.
    view = Utils.findRequiredView(source, R.id.display_talk_hangup_ll1, "method 'onClickHangup1'");
    mTalkHangupView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHangup1(v);
      }
    });
    // Index order is fixed: entries 0 to 2 are the zoom, focal-distance and aperture minus frames,
    // and entries 3 to 5 are the landscape zoom, focus and aperture minus images. Index i lines up
    // with index i of mPtzAddList.
    target.mPtzLessList = Utils.listOf(
        Utils.findRequiredView(source, R.id.display_ptz_zoom_less_fl, "field 'mPtzLessList'"), 
        Utils.findRequiredView(source, R.id.display_ptz_focal_distance_less_fl, "field 'mPtzLessList'"), 
        Utils.findRequiredView(source, R.id.display_ptz_aperture_less_fl, "field 'mPtzLessList'"), 
        Utils.findRequiredView(source, R.id.display_land_ptz_zoom_less_iv, "field 'mPtzLessList'"), 
        Utils.findRequiredView(source, R.id.display_land_ptz_focus_less_iv, "field 'mPtzLessList'"), 
        Utils.findRequiredView(source, R.id.display_land_ptz_aperture_less_iv, "field 'mPtzLessList'"));
    // Uses the same six-position order as mPtzLessList, so get(i) on the two lists gives the
    // decrease and increase controls for the same setting and orientation.
    target.mPtzAddList = Utils.listOf(
        Utils.findRequiredView(source, R.id.display_ptz_zoom_add_fl, "field 'mPtzAddList'"), 
        Utils.findRequiredView(source, R.id.display_ptz_focal_distance_add_fl, "field 'mPtzAddList'"), 
        Utils.findRequiredView(source, R.id.display_ptz_aperture_add_fl, "field 'mPtzAddList'"), 
        Utils.findRequiredView(source, R.id.display_land_ptz_zoom_add_iv, "field 'mPtzAddList'"), 
        Utils.findRequiredView(source, R.id.display_land_ptz_focus_add_iv, "field 'mPtzAddList'"), 
        Utils.findRequiredView(source, R.id.display_land_ptz_aperture_add_iv, "field 'mPtzAddList'"));
    // Holds only three entries: the zoom, focal-distance and aperture minus images. Index i here
    // matches index i of the first three entries of mPtzLessList.
    target.mPtzLessIvList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.display_ptz_zoom_less_iv, "field 'mPtzLessIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.display_ptz_focal_distance_less_iv, "field 'mPtzLessIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.display_ptz_aperture_less_iv, "field 'mPtzLessIvList'", ImageView.class));
    // The three increase images, in the same order as mPtzLessIvList. Any code that indexes the
    // two lists together relies on both having three entries.
    target.mPtzAddIvList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.display_ptz_zoom_add_iv, "field 'mPtzAddIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.display_ptz_focal_distance_add_iv, "field 'mPtzAddIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.display_ptz_aperture_add_iv, "field 'mPtzAddIvList'", ImageView.class));
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the rest of the method runs, while the
    // activity can still be reached.
    BaseDisplayActivity target = this.target;
    // Guards against a double unbind. Continuing would dereference a null target on the next
    // lines.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the object is marked as released as soon as this check has
    // passed.
    this.target = null;

    // Nulling the activity's fields drops its references to the views. Any later use of these
    // fields on the activity sees null, not a stale view.
    target.mTitleBgFl = null;
    target.mTitleTv = null;
    target.mDisplayInfoFl = null;
    target.displayNetworkLl = null;
    target.displayNetworkTv = null;
    target.displayNetworkIv = null;
    target.displayPowerLl = null;
    target.displayPowerIv = null;
    target.displayPowerTv = null;
    target.mInfoRecyclerView = null;
    target.mDisplayViewFl = null;
    target.mDisplayPlayStateIv = null;
    target.mDisplayBottomBaseLl = null;
    target.mDisplayTalkFl = null;
    target.mDisplayTalkIv = null;
    target.mRecordingIv = null;
    target.mRecordingTv = null;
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
    target.mDisplayTalkLan = null;
    target.mDisplayTalkHangupLl = null;
    target.mDisplayTalkHangupIv = null;
    target.mDisplayTalkHangupIv1 = null;
    target.mDisplayTalkHangupTv = null;
    target.mDisplayTalkHangupTv1 = null;
    target.mDisplayTalkTalkLl = null;
    target.mDisplayTalkTalkLl1 = null;
    target.mDisplayTalkTalkIv = null;
    target.mDisplayTalkTalkIv1 = null;
    target.mDisplayTalkTalkTv = null;
    target.mDisplayTalkTalkTv1 = null;
    target.mLoadingLl = null;
    // The four control lists are dropped as whole objects. Their elements are not listed or reset
    // one by one.
    target.mPtzLessList = null;
    target.mPtzAddList = null;
    target.mPtzLessIvList = null;
    target.mPtzAddIvList = null;

    // Each listener holds the captured target, so removing it breaks the path from the views back
    // to the activity. The stored references are then nulled as well.
    mPlayStateView.setOnClickListener(null);
    mPlayStateView = null;
    mModeTalkView.setOnClickListener(null);
    mModeTalkView = null;
    mTalkHangupView.setOnClickListener(null);
    mTalkHangupView = null;
    mTitleBackView.setOnClickListener(null);
    mTitleBackView = null;
    mTitleRight2View.setOnClickListener(null);
    mTitleRight2View = null;
    // The last of the six clicked views. All six stored references are nulled by this point.
    mTalkHangupView1.setOnClickListener(null);
    mTalkHangupView1 = null;

    // The parent is cleared last, which mirrors the constructor where it was bound first.
    super.unbind();
  }
}
