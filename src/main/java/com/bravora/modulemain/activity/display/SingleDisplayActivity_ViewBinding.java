/*
 * Connects a SingleDisplayActivity to the views in its window and routes their clicks back to it,
 * on top of the bindings its base class makes. The constructor looks up each view by ID and stores
 * it into a field of the activity. For clickable views it attaches a DebouncingOnClickListener
 * that forwards to a handler on the activity. The same View references are also kept in this
 * class, so that unbind can detach every listener and null the activity's fields before handing
 * off to the base class unbind. unbind may run only once, after the activity is done with its
 * views.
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

public class SingleDisplayActivity_ViewBinding extends BaseDisplayActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value means the bindings were already released, which makes a
   * second unbind throw.
   */
  private SingleDisplayActivity target;
  /**
   * These fields keep each clickable view, including ones the activity stores in no field of its
   * own, so unbind can remove the listener set on it.
   */
  private View viewPlayBack;
  private View viewScreenCapture;
  private View viewDisplayMode;
  private View viewLightControl;
  private View viewPtzSpeed;
  private View viewBack;
  private View viewRecordVideo;
  private View viewCloudBack;
  private View viewPresetPosition;
  private View viewPtzControl;
  private View viewDate;
  private View viewCurrentTime;
  private View viewTimeLineSeek;
  private View viewPreviousDay;
  private View viewNextDay;

  @UiThread
  public SingleDisplayActivity_ViewBinding(SingleDisplayActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found; the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleDisplayActivity_ViewBinding(SingleDisplayActivity target, View source) {
    // The base binding runs first and binds its own fields on the same target and root before this
    // class adds the rest.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the ID is absent from the tree or the view has another
    // type; the quoted description names the field in that error message.
    target.mSettingsFl = Utils.findRequiredViewAsType(source, R.id.common_title_right2_fl, "field 'mSettingsFl'", FrameLayout.class);
    target.mSettingsIv = Utils.findRequiredViewAsType(source, R.id.common_title_right_iv, "field 'mSettingsIv'", ImageView.class);
    // A view that is both stored and clickable is fetched once untyped, then cast for the field,
    // then kept in a holder field here and given a listener.
    View view = Utils.findRequiredView(source, R.id.display_bottom_action_three_ll, "field 'mBottomThreeLl' and method 'onClickPlayBack'");
    target.mBottomThreeLl = Utils.castView(view, R.id.display_bottom_action_three_ll, "field 'mBottomThreeLl'", LinearLayout.class);
    viewPlayBack = view;
    // DebouncingOnClickListener instances share one enabled flag, so a second click on any
    // debounced view, arriving before that flag is re-enabled, is dropped rather than handled
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPlayBack(v);
      }
    });
    target.displayNetworkLl = Utils.findRequiredViewAsType(source, R.id.display_network_ll, "field 'displayNetworkLl'", LinearLayout.class);
    target.displayNetworkTv = Utils.findRequiredViewAsType(source, R.id.display_network_tv, "field 'displayNetworkTv'", TextView.class);
    target.displayNetworkIv = Utils.findRequiredViewAsType(source, R.id.display_network_iv, "field 'displayNetworkIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.display_bottom_action_one_ll, "field 'mScreenCaptureLl' and method 'onClickScreenCapture'");
    target.mScreenCaptureLl = Utils.castView(view, R.id.display_bottom_action_one_ll, "field 'mScreenCaptureLl'", LinearLayout.class);
    viewScreenCapture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickScreenCapture(v);
      }
    });
    target.mScreenCaptureIv = Utils.findRequiredViewAsType(source, R.id.display_bottom_action_one_iv, "field 'mScreenCaptureIv'", ImageView.class);
    target.mScreenCaptureTv = Utils.findRequiredViewAsType(source, R.id.display_bottom_action_one_tv, "field 'mScreenCaptureTv'", TextView.class);
    target.mPlayBackIv = Utils.findRequiredViewAsType(source, R.id.display_bottom_action_three_iv, "field 'mPlayBackIv'", ImageView.class);
    target.mPlayBackTv = Utils.findRequiredViewAsType(source, R.id.display_bottom_action_three_tv, "field 'mPlayBackTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.display_bottom_action_four_ll, "field 'mDisplayModeLl' and method 'onClickShowDisplayMode'");
    target.mDisplayModeLl = Utils.castView(view, R.id.display_bottom_action_four_ll, "field 'mDisplayModeLl'", LinearLayout.class);
    viewDisplayMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShowDisplayMode(v);
      }
    });
    target.mDisplayModeIv = Utils.findRequiredViewAsType(source, R.id.display_bottom_action_four_iv, "field 'mDisplayModeIv'", ImageView.class);
    target.mDisplayModeTv = Utils.findRequiredViewAsType(source, R.id.display_bottom_action_four_tv, "field 'mDisplayModeTv'", TextView.class);
    target.mTalkLl = Utils.findRequiredViewAsType(source, R.id.display_bottom_mode_two_layer_two_ll, "field 'mTalkLl'", LinearLayout.class);
    target.mTalkIv = Utils.findRequiredViewAsType(source, R.id.display_bottom_mode_two_layer_two_iv, "field 'mTalkIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.display_bottom_mode_one_ll, "field 'mLightControlLl' and method 'onClickShowLightControl'");
    target.mLightControlLl = Utils.castView(view, R.id.display_bottom_mode_one_ll, "field 'mLightControlLl'", LinearLayout.class);
    viewLightControl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShowLightControl(v);
      }
    });
    target.mLightControlIv = Utils.findRequiredViewAsType(source, R.id.display_bottom_mode_one_iv, "field 'mLightControlIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.display_ptz_speed_fl, "field 'mPtzSpeedFl' and method 'onClickPtzSpeed'");
    target.mPtzSpeedFl = Utils.castView(view, R.id.display_ptz_speed_fl, "field 'mPtzSpeedFl'", FrameLayout.class);
    viewPtzSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPtzSpeed(v);
      }
    });
    target.mDisplayViewFl = Utils.findRequiredViewAsType(source, R.id.display_view_fl, "field 'mDisplayViewFl'", FrameLayout.class);
    // From here on the views are only click targets: the activity has no field for them, so only
    // the holder fields here keep a reference to them.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.display_bottom_action_two_ll, "method 'onClickRecordVideo'");
    viewRecordVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRecordVideo(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.display_ptz_back_fl, "method 'onClickCloudBack'");
    viewCloudBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCloudBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.display_ptz_preset_position_fl, "method 'onClickPresetPosition'");
    viewPresetPosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPresetPosition(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.display_bottom_mode_two_layer_three_fl, "method 'onClickShowPtzControl'");
    viewPtzControl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShowPtzControl(v);
      }
    });
    // The date icon and the current-time text below both route to onClickTimeBack, so a tap on
    // either one takes the same path.
    view = Utils.findRequiredView(source, R.id.display_date_iv, "method 'onClickTimeBack'");
    viewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTimeBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.display_current_time_tv, "method 'onClickTimeBack'");
    viewCurrentTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTimeBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_line_seeker_fl, "method 'onClickTimeLineSeek'");
    viewTimeLineSeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTimeLineSeek(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.previous_day_iv, "method 'onClickPreviousDay'");
    viewPreviousDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The day-step handlers take no argument, so the clicked view is not passed on.
        target.onClickPreviousDay();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_day_iv, "method 'onClickNextDay'");
    viewNextDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNextDay();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the rest of the method still
    // reaches the activity while any later unbind sees null and throws.
    SingleDisplayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every view bound by this class, so the activity no longer
    // holds them after unbind.
    target.mSettingsFl = null;
    target.mSettingsIv = null;
    target.mBottomThreeLl = null;
    target.displayNetworkLl = null;
    target.displayNetworkTv = null;
    target.displayNetworkIv = null;
    target.mScreenCaptureLl = null;
    target.mScreenCaptureIv = null;
    target.mScreenCaptureTv = null;
    target.mPlayBackIv = null;
    target.mPlayBackTv = null;
    target.mDisplayModeLl = null;
    target.mDisplayModeIv = null;
    target.mDisplayModeTv = null;
    target.mTalkLl = null;
    target.mTalkIv = null;
    target.mLightControlLl = null;
    target.mLightControlIv = null;
    target.mPtzSpeedFl = null;
    target.mDisplayViewFl = null;

    // Each anonymous listener captures the target, so detaching it before dropping the view stops
    // the view from keeping the activity reachable.
    viewPlayBack.setOnClickListener(null);
    viewPlayBack = null;
    viewScreenCapture.setOnClickListener(null);
    viewScreenCapture = null;
    viewDisplayMode.setOnClickListener(null);
    viewDisplayMode = null;
    viewLightControl.setOnClickListener(null);
    viewLightControl = null;
    viewPtzSpeed.setOnClickListener(null);
    viewPtzSpeed = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRecordVideo.setOnClickListener(null);
    viewRecordVideo = null;
    viewCloudBack.setOnClickListener(null);
    viewCloudBack = null;
    viewPresetPosition.setOnClickListener(null);
    viewPresetPosition = null;
    viewPtzControl.setOnClickListener(null);
    viewPtzControl = null;
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewCurrentTime.setOnClickListener(null);
    viewCurrentTime = null;
    viewTimeLineSeek.setOnClickListener(null);
    viewTimeLineSeek = null;
    viewPreviousDay.setOnClickListener(null);
    viewPreviousDay = null;
    viewNextDay.setOnClickListener(null);
    viewNextDay = null;

    // The base binding releases its own bindings last, after this class has cleared everything it
    // added.
    super.unbind();
  }
}
