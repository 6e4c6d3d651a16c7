/*
 * Wires a PersonCenterFragment to its inflated layout. The constructor looks up each required
 * child of the source view, casts it and stores it in the fragment's fields. It also attaches
 * debounced click listeners that forward to the fragment's onClick… handlers. Nine of the clicked
 * views are also kept in this object's own fields so unbind can detach their listeners later.
 * unbind is meant to run once after construction: it clears the fragment's view fields and the
 * listeners and drops the fragment reference, and a second call throws IllegalStateException.
 */
package com.bravora.modulemain.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.HorizontalProgressBar;
import com.bravora.commonutils.weight.MultiShapeView;
import com.bravora.modulemain.R;

/**
 * Holds the fragment only between construction and unbind; the target field doubles as the "still
 * bound" flag.
 */
public class PersonCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is what makes a repeated unbind
   * throw.
   */
  private PersonCenterFragment target;

  /**
   * Each view… field keeps one view that got a click listener, only so unbind can reset that
   * listener; views without a handler are not kept here because clearing the fragment's field is
   * enough for them.
   */
  private View view2131494165;

  private View view2131493771;

  private View view2131494026;

  private View view2131494246;

  private View view2131494081;

  private View view2131494136;

  private View view2131494008;

  private View view2131494139;

  private View view2131494163;

  /**
   * Must run on the UI thread. The Utils lookups throw as soon as a required id is absent or its
   * view has another type, so the layout has to contain every id listed; the quoted strings only
   * name the field or method in that error message.
   */
  @UiThread
  public PersonCenterFragment_ViewBinding(final PersonCenterFragment target, View source) {
    this.target = target;

    View view;
    target.mUserThumbView = Utils.findRequiredViewAsType(source, R.id.user_thumb_sv, "field 'mUserThumbView'", MultiShapeView.class);
    target.mCurrentVersionTv = Utils.findRequiredViewAsType(source, R.id.current_version_tv, "field 'mCurrentVersionTv'", TextView.class);
    target.mCurrentVersionRightTv = Utils.findRequiredViewAsType(source, R.id.current_version_right_tv, "field 'mCurrentVersionRightTv'", TextView.class);
    target.mRedCircle = Utils.findRequiredViewAsType(source, R.id.update_red_circle_iv, "field 'mRedCircle'", ImageView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'mUserNameTv'", TextView.class);
    target.mLastDateTv = Utils.findRequiredViewAsType(source, R.id.user_last_date_tv, "field 'mLastDateTv'", TextView.class);
    target.mLastTimeTv = Utils.findRequiredViewAsType(source, R.id.user_last_time_tv, "field 'mLastTimeTv'", TextView.class);
    // A view that is both a field and a click target is found once and then cast separately, so
    // the same instance lands in mCheckVersionLl and in view2131494165.
    view = Utils.findRequiredView(source, R.id.item_version_ll, "field 'mCheckVersionLl' and method 'onClickVersion'");
    target.mCheckVersionLl = Utils.castView(view, R.id.item_version_ll, "field 'mCheckVersionLl'", LinearLayout.class);
    view2131494165 = view;
    // The debounce flag is shared by all DebouncingOnClickListener instances. A tap on any bound
    // view ignores further taps on all of them until the main thread re-enables clicks, so two
    // quick taps call onClickVersion once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVersion(p0);
      }
    });
    target.mVersionArrowIv = Utils.findRequiredViewAsType(source, R.id.version_arrow_iv, "field 'mVersionArrowIv'", ImageView.class);
    target.mUpdatePb = Utils.findRequiredViewAsType(source, R.id.update_progressBar, "field 'mUpdatePb'", HorizontalProgressBar.class);
    target.mStartOrStopFl = Utils.findRequiredViewAsType(source, R.id.download_start_or_stop_fl, "field 'mStartOrStopFl'", FrameLayout.class);
    target.mStartOrStopIv = Utils.findRequiredViewAsType(source, R.id.download_start_or_stop_iv, "field 'mStartOrStopIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.download_cancel_fl, "field 'mCancelDownloadFl' and method 'onClickCancelDownload'");
    target.mCancelDownloadFl = Utils.castView(view, R.id.download_cancel_fl, "field 'mCancelDownloadFl'", FrameLayout.class);
    view2131493771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancelDownload(p0);
      }
    });
    target.mLocalSourceTv = Utils.findRequiredViewAsType(source, R.id.item_local_source_tv, "field 'mLocalSourceTv'", TextView.class);
    target.mCloudStoreTv = Utils.findRequiredViewAsType(source, R.id.item_cloud_store_tv, "field 'mCloudStoreTv'", TextView.class);
    target.mAlertTv = Utils.findRequiredViewAsType(source, R.id.item_alert_tv, "field 'mAlertTv'", TextView.class);
    target.mSettingTv = Utils.findRequiredViewAsType(source, R.id.item_setting_tv, "field 'mSettingTv'", TextView.class);
    target.mDeviceShareManagerTv = Utils.findRequiredViewAsType(source, R.id.main_person_center_tv_item, "field 'mDeviceShareManagerTv'", TextView.class);
    target.mUserHelpTv = Utils.findRequiredViewAsType(source, R.id.item_use_help_tv, "field 'mUserHelpTv'", TextView.class);
    // No type is requested, so the view is stored as a plain View without a cast.
    target.mCloudStoreLineView = Utils.findRequiredView(source, R.id.item_cloud_store_line, "field 'mCloudStoreLineView'");
    view = Utils.findRequiredView(source, R.id.item_cloud_store_ll, "field 'mCloudStoreLl' and method 'onClickCloudStore'");
    target.mCloudStoreLl = Utils.castView(view, R.id.item_cloud_store_ll, "field 'mCloudStoreLl'", LinearLayout.class);
    view2131494026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloudStore(p0);
      }
    });
    // Views that only carry a handler get no fragment field; besides the listener, view2131494246
    // is the only reference this class keeps.
    view = Utils.findRequiredView(source, R.id.main_person_info_ll, "method 'onClickPersonalInfo'");
    view2131494246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPersonalInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_local_source_ll, "method 'onClickLocalSource'");
    view2131494081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocalSource(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_setting_ll, "method 'onClickSetting'");
    view2131494136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_alert_ll, "method 'onClickAlert'");
    view2131494008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAlert(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_share_manager_ll, "method 'onClickShareManager'");
    view2131494139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareManager(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_use_help_ll, "method 'onClickUseHelp'");
    view2131494163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUseHelp(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference the fragment holds, including mCloudStoreLineView, which has
    // no listener.
    target.mUserThumbView = null;
    target.mCurrentVersionTv = null;
    target.mCurrentVersionRightTv = null;
    target.mRedCircle = null;
    target.mUserNameTv = null;
    target.mLastDateTv = null;
    target.mLastTimeTv = null;
    target.mCheckVersionLl = null;
    target.mVersionArrowIv = null;
    target.mUpdatePb = null;
    target.mStartOrStopFl = null;
    target.mStartOrStopIv = null;
    target.mCancelDownloadFl = null;
    target.mLocalSourceTv = null;
    target.mCloudStoreTv = null;
    target.mAlertTv = null;
    target.mSettingTv = null;
    target.mDeviceShareManagerTv = null;
    target.mUserHelpTv = null;
    target.mCloudStoreLineView = null;
    target.mCloudStoreLl = null;

    // Each anonymous listener captured target, so a listener left on a view would keep the
    // fragment reachable from that view; the fields are nulled after the reset.
    view2131494165.setOnClickListener(null);
    view2131494165 = null;
    view2131493771.setOnClickListener(null);
    view2131493771 = null;
    view2131494026.setOnClickListener(null);
    view2131494026 = null;
    view2131494246.setOnClickListener(null);
    view2131494246 = null;
    view2131494081.setOnClickListener(null);
    view2131494081 = null;
    view2131494136.setOnClickListener(null);
    view2131494136 = null;
    view2131494008.setOnClickListener(null);
    view2131494008 = null;
    view2131494139.setOnClickListener(null);
    view2131494139 = null;
    view2131494163.setOnClickListener(null);
    view2131494163 = null;
  }
}
