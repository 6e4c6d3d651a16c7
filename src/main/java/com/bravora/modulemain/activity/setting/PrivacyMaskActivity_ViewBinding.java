/*
 * Binds the privacy mask screen's views to fields of a PrivacyMaskActivity and connects their
 * clicks to its methods; unbind reverses this. The constructor looks up every view under one root
 * view, fills the activity's fields, and sets debouncing click listeners that call add or
 * onClickBack. Views with listeners are also kept here so unbind can detach their listeners.
 * Construct once per activity instance, then unbind once.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jagles.view.JAGLDisplay;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class PrivacyMaskActivity_ViewBinding implements Unbinder {
  private PrivacyMaskActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the activity also holds it as
   * mMaskBottomAddLl.
   */
  private View addLlView;

  private View addPrivacyMaskTvView;

  private View backFlView;

  @UiThread
  public PrivacyMaskActivity_ViewBinding(PrivacyMaskActivity target) {
    // Uses the window's decor view as the search root, so every bound ID must be in the activity's
    // own layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyMaskActivity_ViewBinding(final PrivacyMaskActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is absent or the view is not a FrameLayout; the quoted text names the field
    // in that error message.
    target.mDisplayFl = Utils.findRequiredViewAsType(source, R.id.display_container_fl, "field 'mDisplayFl'", FrameLayout.class);
    target.mJAGLDisplay = Utils.findRequiredViewAsType(source, R.id.display_view, "field 'mJAGLDisplay'", JAGLDisplay.class);
    target.mPrivacyMaskRv = Utils.findRequiredViewAsType(source, R.id.privacy_mask_rv, "field 'mPrivacyMaskRv'", JARecyclerView.class);
    // The view is found once and then cast, so the field and the click listener share the same
    // instance.
    view = Utils.findRequiredView(source, R.id.privacy_mask_bottom_add_ll, "field 'mMaskBottomAddLl' and method 'add'");
    target.mMaskBottomAddLl = Utils.castView(view, R.id.privacy_mask_bottom_add_ll, "field 'mMaskBottomAddLl'", LinearLayout.class);
    addLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    // This view and the bottom row both call add(), so the activity gets one handler from two tap
    // targets.
    view = Utils.findRequiredView(source, R.id.add_privacy_mask_tv, "field 'mAddPrivacyMask' and method 'add'");
    target.mAddPrivacyMask = Utils.castView(view, R.id.add_privacy_mask_tv, "field 'mAddPrivacyMask'", TextView.class);
    addPrivacyMaskTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    target.mPrivacyDescriptionTv = Utils.findRequiredViewAsType(source, R.id.privacy_description_tv, "field 'mPrivacyDescriptionTv'", TextView.class);
    target.mPrivacyAddTv = Utils.findRequiredViewAsType(source, R.id.privacy_add_tv, "field 'mPrivacyAddTv'", TextView.class);
    // The activity has no field for the back frame, so this binding keeps the only reference used
    // to clear its listener.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
    backFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyMaskActivity target = this.target;
    // Calling unbind a second time fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDisplayFl = null;
    target.mJAGLDisplay = null;
    target.mPrivacyMaskRv = null;
    target.mMaskBottomAddLl = null;
    target.mAddPrivacyMask = null;
    target.mPrivacyDescriptionTv = null;
    target.mPrivacyAddTv = null;

    // Each anonymous listener captures the activity, so clearing it stops the view from keeping
    // the activity alive.
    addLlView.setOnClickListener(null);
    addLlView = null;
    addPrivacyMaskTvView.setOnClickListener(null);
    addPrivacyMaskTvView = null;
    backFlView.setOnClickListener(null);
    backFlView = null;
  }
}
