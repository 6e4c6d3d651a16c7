/*
 * Wires ShareSettingTimePickerDialog to its layout. It finds the title, both buttons and the three
 * pickers by id and stores them in the dialog's fields. Cancel clicks go to onViewClicked and
 * confirm clicks go to onClickConfirm. Unbind nulls every field, removes both listeners, and
 * throws if called twice.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.TextPickerView;
import com.bravora.modulemain.R;

public class ShareSettingTimePickerDialog_ViewBinding implements Unbinder {
  private ShareSettingTimePickerDialog target;

  /**
   * The two view fields hold the cancel and confirm buttons so that unbind can detach their
   * listeners.
   */
  private View view2131493555;

  private View view2131493563;

  @UiThread
  public ShareSettingTimePickerDialog_ViewBinding(ShareSettingTimePickerDialog target) {
    // Searches the dialog window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareSettingTimePickerDialog_ViewBinding(final ShareSettingTimePickerDialog target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'mTitleTv'", TextView.class);
    // Each button is both a field and a click target, so it is found once, cast to Button, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.dialog_cancel_btn, "field 'mCancelBtn' and method 'onViewClicked'");
    target.mCancelBtn = Utils.castView(view, R.id.dialog_cancel_btn, "field 'mCancelBtn'", Button.class);
    view2131493555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_confirm_btn, "field 'mConfirmBtn' and method 'onClickConfirm'");
    target.mConfirmBtn = Utils.castView(view, R.id.dialog_confirm_btn, "field 'mConfirmBtn'", Button.class);
    view2131493563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickConfirm takes the view, so the clicked button is passed through.
        target.onClickConfirm(p0);
      }
    });
    // The pickers are fields only and get no listeners, so they are not kept for unbind.
    target.yearTpv = Utils.findRequiredViewAsType(source, R.id.year_tpv, "field 'yearTpv'", TextPickerView.class);
    target.monthTpv = Utils.findRequiredViewAsType(source, R.id.month_tpv, "field 'monthTpv'", TextPickerView.class);
    target.dayTpv = Utils.findRequiredViewAsType(source, R.id.day_tpv, "field 'dayTpv'", TextPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareSettingTimePickerDialog target = this.target;
    // Clearing target first makes any second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mCancelBtn = null;
    target.mConfirmBtn = null;
    target.yearTpv = null;
    target.monthTpv = null;
    target.dayTpv = null;

    view2131493555.setOnClickListener(null);
    view2131493555 = null;
    view2131493563.setOnClickListener(null);
    view2131493563 = null;
  }
}
