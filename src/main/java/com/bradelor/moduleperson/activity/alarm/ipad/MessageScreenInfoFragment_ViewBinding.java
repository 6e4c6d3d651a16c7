/*
 * Binds the MessageScreenInfoFragment's views to its fields and routes clicks on five of them to
 * its handler methods. The constructor looks each view up in the given source view and stores it
 * on the target. It also keeps its own reference to every clicked view so that unbind can detach
 * the listener later. unbind may run only once, and it clears the target's view fields and all
 * five listeners.
 */
package com.bradelor.moduleperson.activity.alarm.ipad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

public class MessageScreenInfoFragment_ViewBinding implements Unbinder {
  private MessageScreenInfoFragment target;

  /**
   * Held only so unbind can remove this view's click listener; the other four View fields below
   * serve the same purpose.
   */
  private View view2131493955;

  private View view2131493958;

  private View view2131493956;

  private View view2131493423;

  private View view2131493959;

  @UiThread
  public MessageScreenInfoFragment_ViewBinding(final MessageScreenInfoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.person_screen_info_left_arrow_iv, "field 'mLeftArrowIv' and method 'onClickLeftArrow'");
    target.mLeftArrowIv = Utils.castView(view, R.id.person_screen_info_left_arrow_iv, "field 'mLeftArrowIv'", ImageView.class);
    view2131493955 = view;
    // A debouncing listener makes a burst of quick taps reach onClickLeftArrow once rather than
    // repeatedly; the other four click bindings follow the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeftArrow();
      }
    });
    view = Utils.findRequiredView(source, R.id.person_screen_info_right_arrow_iv, "field 'mRightArrowIv' and method 'onClickRightArrow'");
    target.mRightArrowIv = Utils.castView(view, R.id.person_screen_info_right_arrow_iv, "field 'mRightArrowIv'", ImageView.class);
    view2131493958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRightArrow();
      }
    });
    target.mDeviceTypeTv = Utils.findRequiredViewAsType(source, R.id.person_screen_info_device_type_tv, "field 'mDeviceTypeTv'", TextView.class);
    target.mMessageTimeTv = Utils.findRequiredViewAsType(source, R.id.person_screen_info_message_time_tv, "field 'mMessageTimeTv'", TextView.class);
    target.mDeviceNameTv = Utils.findRequiredViewAsType(source, R.id.person_screen_info_device_name_tv, "field 'mDeviceNameTv'", TextView.class);
    target.mDeviceChannelTv = Utils.findRequiredViewAsType(source, R.id.person_screen_info_device_channel_tv, "field 'mDeviceChannelTv'", TextView.class);
    target.mDeviceIdTv = Utils.findRequiredViewAsType(source, R.id.person_screen_info_device_id_tv, "field 'mDeviceIdTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_screen_info_look_over_video_tv, "field 'mLookOverVideoTv' and method 'onClickLookOver'");
    target.mLookOverVideoTv = Utils.castView(view, R.id.person_screen_info_look_over_video_tv, "field 'mLookOverVideoTv'", TextView.class);
    view2131493956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLookOver();
      }
    });
    target.mTitleBarBackIv = Utils.findRequiredViewAsType(source, R.id.common_title_back_iv, "field 'mTitleBarBackIv'", ImageView.class);
    target.mImageGalleryVp = Utils.findRequiredViewAsType(source, R.id.person_screen_info_vp, "field 'mImageGalleryVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.common_title_right2_fl, "field 'mTitleBarMoreFl' and method 'onClickShare'");
    target.mTitleBarMoreFl = Utils.castView(view, R.id.common_title_right2_fl, "field 'mTitleBarMoreFl'", FrameLayout.class);
    view2131493423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    target.mTitleBarMoreIv = Utils.findRequiredViewAsType(source, R.id.common_title_right_iv, "field 'mTitleBarMoreIv'", ImageView.class);
    // The save view is looked up only to attach onClickSave; the fragment keeps no field for it,
    // so unbind only detaches its listener.
    view = Utils.findRequiredView(source, R.id.person_screen_info_save_tv, "method 'onClickSave'");
    view2131493959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then nulling target first makes a second call throw IllegalStateException
    // instead of clearing the fields again.
    MessageScreenInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftArrowIv = null;
    target.mRightArrowIv = null;
    target.mDeviceTypeTv = null;
    target.mMessageTimeTv = null;
    target.mDeviceNameTv = null;
    target.mDeviceChannelTv = null;
    target.mDeviceIdTv = null;
    target.mLookOverVideoTv = null;
    target.mTitleBarBackIv = null;
    target.mImageGalleryVp = null;
    target.mTitleBarMoreFl = null;
    target.mTitleBarMoreIv = null;

    // Detaching the listeners drops the anonymous classes' reference to the fragment, so these
    // views no longer reach it after unbind.
    view2131493955.setOnClickListener(null);
    view2131493955 = null;
    view2131493958.setOnClickListener(null);
    view2131493958 = null;
    view2131493956.setOnClickListener(null);
    view2131493956 = null;
    view2131493423.setOnClickListener(null);
    view2131493423 = null;
    view2131493959.setOnClickListener(null);
    view2131493959 = null;
  }
}
