/*
 * Connects GroupDisplayActivity's view fields and click handlers to its layout through
 * ButterKnife, on top of what BaseDisplayActivity02_ViewBinding binds. The constructor lets the
 * parent bind first. It then looks up each required id under the source view and stores the typed
 * views in the activity's fields. For each clickable id it keeps the view in a private field and
 * attaches a debounced listener that forwards to an activity method. unbind undoes this in
 * reverse: it nulls the activity's fields, detaches and drops each stored listener view, then lets
 * the parent clear its part, and it throws if called a second time.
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
import com.bravora.modulemain.base.BaseDisplayActivity02_ViewBinding;

public class GroupDisplayActivity_ViewBinding extends BaseDisplayActivity02_ViewBinding {
  /**
   * Activity being bound; set in the constructor and nulled by unbind, which treats null as the
   * sign that bindings were already cleared.
   */
  private GroupDisplayActivity target;

  /**
   * Each view that receives a click listener is kept in one of these fields, one per listener, so
   * unbind can detach every listener it attached.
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
  public GroupDisplayActivity_ViewBinding(GroupDisplayActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity window; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDisplayActivity_ViewBinding(final GroupDisplayActivity target, View source) {
    // Parent bindings run first; if one of its required views is missing it throws before any
    // field of this class is assigned.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view is not of the given class, so dropping or retyping one of these ids in
    // the layout fails here rather than later as a null field.
    target.mSettingsFl = Utils.findRequiredViewAsType(source, R.id.common_title_right2_fl, "field 'mSettingsFl'", FrameLayout.class);
    target.mSettingsIv = Utils.findRequiredViewAsType(source, R.id.common_title_right_iv, "field 'mSettingsIv'", ImageView.class);
    // mTalkIv is bound as a field only; no listener is attached to it here.
    target.mTalkIv = Utils.findRequiredViewAsType(source, R.id.display_bottom_mode_two_layer_two_iv, "field 'mTalkIv'", ImageView.class);
    View view;
    // Lookup and cast are separate so the same view object serves both the typed field and the
    // listener below.
    view = Utils.findRequiredView(source, R.id.time_line_seeker_fl, "field 'mTimeDateFl' and method 'onClickTimeLineSeek'");
    target.mTimeDateFl = Utils.castView(view, R.id.time_line_seeker_fl, "field 'mTimeDateFl'", FrameLayout.class);
    timeLineSeekerView = view;
    // DebouncingOnClickListener drops taps that follow another debounced tap before the main
    // thread re-enables clicks, so a quick double tap does not run the handler twice.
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
    // The first action slot's field is named for screenshot but its clicks go to onClickOne; the
    // second slot pairs the record field with onClickTwo the same way.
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
    view = Utils.findRequiredView(source, R.id.display_bottom_action_two_ll, "field 'mActionRecordLl' and method 'onClickTwo'");
    target.mActionRecordLl = Utils.castView(view, R.id.display_bottom_action_two_ll, "field 'mActionRecordLl'", LinearLayout.class);
    actionRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    target.mActionRecordIv = Utils.findRequiredViewAsType(source, R.id.display_bottom_action_two_iv, "field 'mActionRecordIv'", ImageView.class);
    target.mActionRecordTv = Utils.findRequiredViewAsType(source, R.id.display_bottom_action_two_tv, "field 'mActionRecordTv'", TextView.class);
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
    // The fourth action slot gets a field only, with no click listener.
    target.mActionFourLl = Utils.findRequiredViewAsType(source, R.id.display_bottom_action_four_ll, "field 'mActionFourLl'", LinearLayout.class);
    // The date icon and the current time text both call onClickTimeBack; neither has an activity
    // field, only the private reference unbind needs.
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
        // The day-stepping handlers take no argument, so the clicked view is not passed on.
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
    // The cloud entry, the PTZ back button and the preset position view only forward clicks and
    // set no activity field.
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
    // Target is read and cleared before anything else, so a second unbind call hits the null check
    // and throws instead of clearing twice.
    GroupDisplayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to views of the discarded layout.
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
    target.mActionRecordIv = null;
    target.mActionRecordTv = null;
    target.mActionPlaybackLl = null;
    target.mActionPlaybackIv = null;
    target.mActionPlaybackTv = null;
    target.mActionFourLl = null;

    // Listeners are removed because each anonymous listener captures target; while a view still
    // holds one, the activity stays reachable through that view.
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

    // The parent is cleared last, the reverse of the constructor, where it was bound first.
    super.unbind();
  }
}
