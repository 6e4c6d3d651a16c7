/*
 * Connects NVRUpdateDialog to its inflated layout. The constructor looks up each view by resource
 * id, stores it in the dialog's fields and attaches click listeners that call onClickSetting,
 * onClickFail and onClickCancel. unbind reverses this by clearing the fields and detaching the
 * listeners, and it can run only once.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class NVRUpdateDialog_ViewBinding implements Unbinder {
  private NVRUpdateDialog target;

  /**
   * Clicked views are kept so unbind can remove their listeners; the cancel view has no field on
   * the dialog.
   */
  private View view2131495203;

  private View view2131495198;

  private View view2131495197;

  @UiThread
  public NVRUpdateDialog_ViewBinding(final NVRUpdateDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.update_nvr_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.update_nvr_rv, "field 'mRv'", JARecyclerView.class);
    view = Utils.findRequiredView(source, R.id.update_nvr_setting_tv, "field 'mSettingTv' and method 'onClickSetting'");
    target.mSettingTv = Utils.castView(view, R.id.update_nvr_setting_tv, "field 'mSettingTv'", TextView.class);
    view2131495203 = view;
    // Debounced, so a burst of quick taps calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_nvr_fail_tv, "field 'mFailTv' and method 'onClickFail'");
    target.mFailTv = Utils.castView(view, R.id.update_nvr_fail_tv, "field 'mFailTv'", TextView.class);
    view2131495198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFail(p0);
      }
    });
    target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.update_nvr_bottom_ll, "field 'mBottomLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.update_nvr_cancel_iv, "method 'onClickCancel'");
    view2131495197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NVRUpdateDialog target = this.target;
    // A second call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRv = null;
    target.mSettingTv = null;
    target.mFailTv = null;
    target.mBottomLl = null;

    // Detaching the listeners drops their references to the dialog.
    view2131495203.setOnClickListener(null);
    view2131495203 = null;
    view2131495198.setOnClickListener(null);
    view2131495198 = null;
    view2131495197.setOnClickListener(null);
    view2131495197 = null;
  }
}
