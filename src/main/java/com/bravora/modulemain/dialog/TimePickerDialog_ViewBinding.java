/*
 * Binds a TimePickerDialog's two text pickers, the selected-row marker, the title and the cancel
 * and confirm buttons. It also routes the button taps to the dialog's onViewClicked and
 * onConfirmClicked. The one-argument constructor binds against the dialog window's decor view. The
 * two button views are kept here so unbind can detach their click listeners after clearing the
 * dialog's fields.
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

public class TimePickerDialog_ViewBinding implements Unbinder {
  private TimePickerDialog target;

  /**
   * Kept so unbind can remove the cancel button's listener.
   */
  private View view2131493628;

  /**
   * Kept so unbind can remove the confirm button's listener.
   */
  private View view2131493630;

  @UiThread
  public TimePickerDialog_ViewBinding(TimePickerDialog target) {
    // Searches the whole window, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimePickerDialog_ViewBinding(final TimePickerDialog target, View source) {
    this.target = target;

    View view;
    target.mHourTpv = Utils.findRequiredViewAsType(source, R.id.dialog_hour_tpv, "field 'mHourTpv'", TextPickerView.class);
    target.mMinTpv = Utils.findRequiredViewAsType(source, R.id.dialog_min_tpv, "field 'mMinTpv'", TextPickerView.class);
    target.mSelectedItemV = Utils.findRequiredView(source, R.id.dialog_selected_item_v, "field 'mSelectedItemV'");
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'mTitleTv'", TextView.class);
    // Found once, then cast and stored; a missing id or a non-Button view throws
    // IllegalStateException naming the field and the method.
    view = Utils.findRequiredView(source, R.id.dialog_cancel_btn, "field 'mCancelBtn' and method 'onViewClicked'");
    target.mCancelBtn = Utils.castView(view, R.id.dialog_cancel_btn, "field 'mCancelBtn'", Button.class);
    view2131493628 = view;
    // DebouncingOnClickListener ignores further taps on any debounced view until the current tap's
    // frame has passed, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target, which is why unbind must detach it.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_confirm_btn, "field 'mConfirmBtn' and method 'onConfirmClicked'");
    target.mConfirmBtn = Utils.castView(view, R.id.dialog_confirm_btn, "field 'mConfirmBtn'", Button.class);
    view2131493630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimePickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHourTpv = null;
    target.mMinTpv = null;
    target.mSelectedItemV = null;
    target.mTitleTv = null;
    target.mCancelBtn = null;
    target.mConfirmBtn = null;

    // Detaching the listeners drops the anonymous classes' references back to the dialog.
    view2131493628.setOnClickListener(null);
    view2131493628 = null;
    view2131493630.setOnClickListener(null);
    view2131493630 = null;
  }
}
