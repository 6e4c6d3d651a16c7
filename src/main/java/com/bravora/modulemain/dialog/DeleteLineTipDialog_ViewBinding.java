/*
 * Binds DeleteLineTipDialog's four text views from its window and routes clicks on the cancel and
 * confirm views to onCancel and onConfirm. The two clickable views are kept in fields so that
 * unbind can detach their listeners. Each binding can be unbound only once.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class DeleteLineTipDialog_ViewBinding implements Unbinder {
  private DeleteLineTipDialog target;

  private View view2131493620;

  private View view2131493627;

  @UiThread
  public DeleteLineTipDialog_ViewBinding(DeleteLineTipDialog target) {
    // The dialog window's decor view is the root searched for the ids, so the dialog's content
    // view must already be set when this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteLineTipDialog_ViewBinding(final DeleteLineTipDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so the
    // layout and these fields must stay in step.
    target.tipTitleTv = Utils.findRequiredViewAsType(source, R.id.tip_title_tv, "field 'tipTitleTv'", TextView.class);
    target.tipContentTv = Utils.findRequiredViewAsType(source, R.id.tip_content_tv, "field 'tipContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_cancel_tv, "field 'dialogCancelTv' and method 'onCancel'");
    target.dialogCancelTv = Utils.castView(view, R.id.dialog_cancel_tv, "field 'dialogCancelTv'", TextView.class);
    view2131493620 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap reaches onCancel only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancel(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_confirm_tv, "field 'dialogConfirmTv' and method 'onConfirm'");
    target.dialogConfirmTv = Utils.castView(view, R.id.dialog_confirm_tv, "field 'dialogConfirmTv'", TextView.class);
    view2131493627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfirm(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteLineTipDialog target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipTitleTv = null;
    target.tipContentTv = null;
    target.dialogCancelTv = null;
    target.dialogConfirmTv = null;

    // The listeners are cleared so the stored views stop referring to the dialog through the
    // anonymous click listeners.
    view2131493620.setOnClickListener(null);
    view2131493620 = null;
    view2131493627.setOnClickListener(null);
    view2131493627 = null;
  }
}
