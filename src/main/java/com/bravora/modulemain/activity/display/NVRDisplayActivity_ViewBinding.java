/*
 * Connects NVRDisplayActivity's view fields and click handlers to its layout through ButterKnife,
 * extending what BaseDisplayActivity_ViewBinding binds. After the parent binds, the constructor
 * resolves each required id from the source view. It assigns typed views to the activity and, for
 * clickable ids, keeps the view privately and installs a debounced listener calling the matching
 * activity method. unbind nulls the activity fields, removes and drops every stored listener view,
 * then delegates to the parent, and a repeated call throws.
 */
package com.bravora.modulemain.activity.display;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;
import com.bravora.modulemain.base.BaseDisplayActivity_ViewBinding;

public class NVRDisplayActivity_ViewBinding extends BaseDisplayActivity_ViewBinding {
  /**
   * Bound activity; non-null between construction and unbind, and null afterwards to mark the
   * bindings as cleared.
   */
  private NVRDisplayActivity target;

  /**
   * Every view given a listener is held in one of these fields so unbind can remove exactly the
   * listeners set here.
   */
  private View timeLineSeekerView;

  private View modeSelectSplitView;

  private View actionScreenshotView;

  private View actionRecordView;

  private View actionPlaybackView;

  private View dateView;

  private View currentTimeView;

  private View previousDayView;

  private View nextDayView;

  private View cloudView;

  private View cloudBackView;

  private View presetPositionView;

  @UiThread
  public NVRDisplayActivity_ViewBinding(NVRDisplayActivity target) {
    // Binds against the window's decor view, so the activity's content must be in place before
    // this runs or a required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NVRDisplayActivity_ViewBinding(final NVRDisplayActivity target, View source) {
    // The parent binding runs before any field here is set, so a missing parent view aborts
    // binding with nothing of this class assigned.
    super(target, source);

    this.target = target;

    // A missing id or a view of another class makes the required lookup throw
    // IllegalStateException naming the quoted field, at bind time.
    target.mSettingsFl = Utils.findRequiredViewAsType(source, R.id.common_title_right2_fl, "field 'mSettingsFl'", FrameLayout.class);
    target.mSettingsIv = Utils.findRequiredViewAsType(source, R.id.common_title_right_iv, "field 'mSettingsIv'", ImageView.class);
    target.mTalkIv = Utils.findRequiredViewAsType(source, R.id.display_bottom_mode_two_layer_two_iv, "field 'mTalkIv'", ImageView.class);
    View view;
    // One lookup feeds both the typed mTimeDateFl field and the click wiring below.
    view = Utils.findRequiredView(source, R.id.time_line_seeker_fl, "field 'mTimeDateFl' and method 'onClickTimeLineSeek'");
    target.mTimeDateFl = Utils.castView(view, R.id.time_line_seeker_fl, "field 'mTimeDateFl'", FrameLayout.class);
    timeLineSeekerView = view;
    // Debounced listener: a tap arriving before the main thread re-enables debounced clicks is
    // ignored, so rapid taps invoke onClickTimeLineSeek once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimeLineSeek(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.display_bottom_mode_one_ll, "field 'mModeSelectModeLl' and method 'onClickModeSelectSplit'");
    target.mModeSelectModeLl = Utils.castView(view, R.id.display_bottom_mode_one_ll, "field 'mModeSelectModeLl'", LinearLayout.class);
    modeSelectSplitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickModeSelectSplit(p0);
      }
    });
    target.mModeSelectModeIv = Utils.findRequiredViewAsType(source, R.id.display_bottom_mode_one_iv, "field 'mModeSelectModeIv'", ImageView.class);
    target.mDisplayPageFl = Utils.findRequiredViewAsType(source, R.id.display_page_fl, "field 'mDisplayPageFl'", FrameLayout.class);
    target.mDisplayPageTv = Utils.findRequiredViewAsType(source, R.id.display_page_tv, "field 'mDisplayPageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.display_bottom_action_one_ll, "field 'mActionScreenshotLl' and method 'onClickOne'");
    target.mActionScreenshotLl = Utils.castView(view, R.id.display_bottom_action_one_ll, "field 'mActionScreenshotLl'", LinearLayout.class);
    actionScreenshotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOne(p0);
      }
    });
    target.mActionScreenshotIv = Utils.findRequiredViewAsType(source, R.id.display_bottom_action_one_iv, "field 'mActionScreenshotIv'", ImageView.class);
    target.mActionScreenshotTv = Utils.findRequiredViewAsType(source, R.id.display_bottom_action_one_tv, "field 'mActionScreenshotTv'", TextView.class);
    // Only the record slot's container is bound; its icon and text ids are not looked up, so this
    // layout need not provide them.
    view = Utils.findRequiredView(source, R.id.display_bottom_action_two_ll, "field 'mActionRecordLl' and method 'onClickTwo'");
    target.mActionRecordLl = Utils.castView(view, R.id.display_bottom_action_two_ll, "field 'mActionRecordLl'", LinearLayout.class);
    actionRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.display_bottom_action_three_ll, "field 'mActionPlaybackLl' and method 'onClickPlayBack'");
    target.mActionPlaybackLl = Utils.castView(view, R.id.display_bottom_action_three_ll, "field 'mActionPlaybackLl'", LinearLayout.class);
    actionPlaybackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayBack(p0);
      }
    });
    target.mActionPlaybackIv = Utils.findRequiredViewAsType(source, R.id.display_bottom_action_three_iv, "field 'mActionPlaybackIv'", ImageView.class);
    target.mActionPlaybackTv = Utils.findRequiredViewAsType(source, R.id.display_bottom_action_three_tv, "field 'mActionPlaybackTv'", TextView.class);
    // mActionFourLl is a plain field with no listener.
    target.mActionFourLl = Utils.findRequiredViewAsType(source, R.id.display_bottom_action_four_ll, "field 'mActionFourLl'", LinearLayout.class);
    // Date icon and current time text share onClickTimeBack and keep only the private references
    // used by unbind.
    view = Utils.findRequiredView(source, R.id.display_date_iv, "method 'onClickTimeBack'");
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimeBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.display_current_time_tv, "method 'onClickTimeBack'");
    currentTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimeBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.previous_day_iv, "method 'onClickPreviousDay'");
    previousDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickPreviousDay and onClickNextDay take no parameter, so the view argument is
        // dropped.
        target.onClickPreviousDay();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_day_iv, "method 'onClickNextDay'");
    nextDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNextDay();
      }
    });
    // The cloud, PTZ back and preset position views are listener-only, with no activity field.
    view = Utils.findRequiredView(source, R.id.display_bottom_mode_two_layer_three_fl, "method 'onClickCloud'");
    cloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloud(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.display_ptz_back_fl, "method 'onClickCloudBack'");
    cloudBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloudBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.display_ptz_preset_position_fl, "method 'onClickPresetPosition'");
    presetPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPresetPosition(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes any later unbind call fail the null check with
    // IllegalStateException.
    NVRDisplayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Record icon and text are absent from this list because they were never assigned in the
    // constructor.
    target.mSettingsFl = null;
    target.mSettingsIv = null;
    target.mTalkIv = null;
    target.mTimeDateFl = null;
    target.mModeSelectModeLl = null;
    target.mModeSelectModeIv = null;
    target.mDisplayPageFl = null;
    target.mDisplayPageTv = null;
    target.mActionScreenshotLl = null;
    target.mActionScreenshotIv = null;
    target.mActionScreenshotTv = null;
    target.mActionRecordLl = null;
    target.mActionPlaybackLl = null;
    target.mActionPlaybackIv = null;
    target.mActionPlaybackTv = null;
    target.mActionFourLl = null;

    // Each anonymous listener holds target, so it is detached before the view reference is dropped
    // to stop views keeping the activity reachable.
    timeLineSeekerView.setOnClickListener(null);
    timeLineSeekerView = null;
    modeSelectSplitView.setOnClickListener(null);
    modeSelectSplitView = null;
    actionScreenshotView.setOnClickListener(null);
    actionScreenshotView = null;
    actionRecordView.setOnClickListener(null);
    actionRecordView = null;
    actionPlaybackView.setOnClickListener(null);
    actionPlaybackView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    currentTimeView.setOnClickListener(null);
    currentTimeView = null;
    previousDayView.setOnClickListener(null);
    previousDayView = null;
    nextDayView.setOnClickListener(null);
    nextDayView = null;
    cloudView.setOnClickListener(null);
    cloudView = null;
    cloudBackView.setOnClickListener(null);
    cloudBackView = null;
    presetPositionView.setOnClickListener(null);
    presetPositionView = null;

    // Parent bindings are released after this class's own, reversing the binding order.
    super.unbind();
  }
}
