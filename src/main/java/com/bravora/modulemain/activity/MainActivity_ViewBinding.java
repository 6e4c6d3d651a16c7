/*
 * Wires MainActivity to its layout: each bound field receives the view with the matching id, and
 * twelve views get debouncing click listeners that call the activity's handler methods. All
 * lookups run in the constructor, which fails at once if a required view is missing or has the
 * wrong type. unbind undoes everything in one pass, nulling the activity's fields and detaching
 * every listener, and throws if it is called again. Nine of the clickable views are also activity
 * fields; the store back, next and refresh frames are kept only so their listeners can be removed.
 */
package com.bravora.modulemain.activity;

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

import com.bravora.commonutils.weight.CustomViewpager;
import com.bravora.modulemain.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private MainActivity target;

  /**
   * Each view field here holds one view that received a click listener, so unbind can detach it;
   * they are used nowhere else.
   */
  private View view2131493443;

  private View view2131493447;

  private View view2131493450;

  private View view2131493550;

  private View view2131493850;

  private View view2131493544;

  private View view2131493507;

  private View view2131494768;

  private View view2131494241;

  private View view2131493454;

  private View view2131493456;

  private View view2131493449;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup, then copied into the matching view field.
    View view;
    target.mTitleFl = Utils.findRequiredViewAsType(source, R.id.common_title_bg_fl, "field 'mTitleFl'", FrameLayout.class);
    target.mTitleBackFl = Utils.findRequiredViewAsType(source, R.id.common_title_back_fl, "field 'mTitleBackFl'", FrameLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mTitleTv'", TextView.class);
    // The description naming both the field and the method appears in the exception message if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.common_title_home_fl, "field 'mTitleHomeFl' and method 'onClickHome'");
    // castView checks that the view already found is a FrameLayout, so one lookup serves both the
    // field and the listener.
    target.mTitleHomeFl = Utils.castView(view, R.id.common_title_home_fl, "field 'mTitleHomeFl'", FrameLayout.class);
    view2131493443 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a rapid double tap calls onClickHome once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome(p0);
      }
    });
    target.mTitleHomeIv = Utils.findRequiredViewAsType(source, R.id.common_title_home_iv, "field 'mTitleHomeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.common_title_message_fl, "field 'mTitleMessageFl' and method 'onClickMessage'");
    target.mTitleMessageFl = Utils.castView(view, R.id.common_title_message_fl, "field 'mTitleMessageFl'", FrameLayout.class);
    view2131493447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMessage(p0);
      }
    });
    target.mTitleMessageIv = Utils.findRequiredViewAsType(source, R.id.common_title_message_iv, "field 'mTitleMessageIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.common_title_right2_fl, "field 'mAddTitleBarRight2Fl' and method 'onClickAdd'");
    target.mAddTitleBarRight2Fl = Utils.castView(view, R.id.common_title_right2_fl, "field 'mAddTitleBarRight2Fl'", FrameLayout.class);
    view2131493450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd(p0);
      }
    });
    // The right frame, store frame and the views that follow up to the tabs are bound as fields
    // only and get no listener here.
    target.mAddTitleBarRightFl = Utils.findRequiredViewAsType(source, R.id.common_title_right_fl, "field 'mAddTitleBarRightFl'", FrameLayout.class);
    target.mTitleStoreFl = Utils.findRequiredViewAsType(source, R.id.common_title_store_fl, "field 'mTitleStoreFl'", FrameLayout.class);
    // The typed lookup requires the project's CustomViewpager at this id; a plain ViewPager in the
    // layout would throw.
    target.mCustomViewPager = Utils.findRequiredViewAsType(source, R.id.custom_viewPager, "field 'mCustomViewPager'", CustomViewpager.class);
    target.mDeviceSWLl = Utils.findRequiredViewAsType(source, R.id.device_sw_ll, "field 'mDeviceSWLl'", LinearLayout.class);
    // The device and group tab texts each get their own listener with a separate handler.
    view = Utils.findRequiredView(source, R.id.device_sw_tv, "field 'mDeviceSWTv' and method 'onClickDeviceTab'");
    target.mDeviceSWTv = Utils.castView(view, R.id.device_sw_tv, "field 'mDeviceSWTv'", TextView.class);
    view2131493550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeviceTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_sw_tv, "field 'mGroupSWTv' and method 'onClickGroupTab'");
    target.mGroupSWTv = Utils.castView(view, R.id.group_sw_tv, "field 'mGroupSWTv'", TextView.class);
    view2131493850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGroupTab(p0);
      }
    });
    target.mTitleAddIv = Utils.findRequiredViewAsType(source, R.id.common_title_right_iv, "field 'mTitleAddIv'", ImageView.class);
    // Only the four bottom entry containers are clickable; the text and icon views inside them are
    // bound below without listeners.
    view = Utils.findRequiredView(source, R.id.device_ll, "field 'mActionDeviceLl' and method 'onClickAction'");
    target.mActionDeviceLl = Utils.castView(view, R.id.device_ll, "field 'mActionDeviceLl'", LinearLayout.class);
    view2131493544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.demo_center_ll, "field 'mActionDemoCenterLl' and method 'onClickDemoCenter'");
    target.mActionDemoCenterLl = Utils.castView(view, R.id.demo_center_ll, "field 'mActionDemoCenterLl'", LinearLayout.class);
    view2131493507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDemoCenter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_ll, "field 'mActionStoreLl' and method 'onClickStore'");
    target.mActionStoreLl = Utils.castView(view, R.id.store_ll, "field 'mActionStoreLl'", LinearLayout.class);
    view2131494768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStore(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_person_center_ll, "field 'mActionPersonCenterLl' and method 'onClickPersonCenter'");
    target.mActionPersonCenterLl = Utils.castView(view, R.id.main_person_center_ll, "field 'mActionPersonCenterLl'", LinearLayout.class);
    view2131494241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPersonCenter(p0);
      }
    });
    target.mDeviceTv = Utils.findRequiredViewAsType(source, R.id.main_my_device_tv, "field 'mDeviceTv'", TextView.class);
    target.mDemosCenterTv = Utils.findRequiredViewAsType(source, R.id.main_demos_center_tv, "field 'mDemosCenterTv'", TextView.class);
    target.mStoreTv = Utils.findRequiredViewAsType(source, R.id.main_store_tv, "field 'mStoreTv'", TextView.class);
    target.mPersonCenterTv = Utils.findRequiredViewAsType(source, R.id.main_person_center_tv, "field 'mPersonCenterTv'", TextView.class);
    target.mDeviceIv = Utils.findRequiredViewAsType(source, R.id.main_my_device_iv, "field 'mDeviceIv'", ImageView.class);
    target.mDemosCenterIv = Utils.findRequiredViewAsType(source, R.id.main_demos_center_iv, "field 'mDemosCenterIv'", ImageView.class);
    target.mStoreIv = Utils.findRequiredViewAsType(source, R.id.main_store_iv, "field 'mStoreIv'", ImageView.class);
    target.mPersonCenterIv = Utils.findRequiredViewAsType(source, R.id.main_person_center_iv, "field 'mPersonCenterIv'", ImageView.class);
    // Bound as a field only, like the labels and icons above it.
    target.mPersonCenterRedDotIv = Utils.findRequiredViewAsType(source, R.id.main_person_center_red_circle_iv, "field 'mPersonCenterRedDotIv'", ImageView.class);
    // These three views get a listener but no activity field, so only the view fields keep them.
    view = Utils.findRequiredView(source, R.id.common_title_store_back_fl, "method 'onClickStoreBack'");
    view2131493454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStoreBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_title_store_next_fl, "method 'onClickStoreNext'");
    view2131493456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStoreNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_title_refresh_fl, "method 'onClickStoreRefresh'");
    view2131493449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStoreRefresh(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taken into a local so the field can be nulled first; a second call then finds null and
    // throws.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views it was bound to.
    target.mTitleFl = null;
    target.mTitleBackFl = null;
    target.mTitleTv = null;
    target.mTitleHomeFl = null;
    target.mTitleHomeIv = null;
    target.mTitleMessageFl = null;
    target.mTitleMessageIv = null;
    target.mAddTitleBarRight2Fl = null;
    target.mAddTitleBarRightFl = null;
    target.mTitleStoreFl = null;
    target.mCustomViewPager = null;
    target.mDeviceSWLl = null;
    target.mDeviceSWTv = null;
    target.mGroupSWTv = null;
    target.mTitleAddIv = null;
    target.mActionDeviceLl = null;
    target.mActionDemoCenterLl = null;
    target.mActionStoreLl = null;
    target.mActionPersonCenterLl = null;
    target.mDeviceTv = null;
    target.mDemosCenterTv = null;
    target.mStoreTv = null;
    target.mPersonCenterTv = null;
    target.mDeviceIv = null;
    target.mDemosCenterIv = null;
    target.mStoreIv = null;
    target.mPersonCenterIv = null;
    target.mPersonCenterRedDotIv = null;

    // Removing each listener stops the view from holding the anonymous listener, which captures
    // the activity.
    view2131493443.setOnClickListener(null);
    view2131493443 = null;
    view2131493447.setOnClickListener(null);
    view2131493447 = null;
    view2131493450.setOnClickListener(null);
    view2131493450 = null;
    view2131493550.setOnClickListener(null);
    view2131493550 = null;
    view2131493850.setOnClickListener(null);
    view2131493850 = null;
    view2131493544.setOnClickListener(null);
    view2131493544 = null;
    view2131493507.setOnClickListener(null);
    view2131493507 = null;
    view2131494768.setOnClickListener(null);
    view2131494768 = null;
    view2131494241.setOnClickListener(null);
    view2131494241 = null;
    view2131493454.setOnClickListener(null);
    view2131493454 = null;
    view2131493456.setOnClickListener(null);
    view2131493456 = null;
    view2131493449.setOnClickListener(null);
    view2131493449 = null;
  }
}
