/*
 * Binds MultiItemDialog's recycler view, title, confirm view and divider view from the dialog
 * window. Confirm clicks go through a debouncing listener to onConfirmClicked. Only the confirm
 * view gets a listener, so it is the only view kept for unbind to detach.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class MultiItemDialog_ViewBinding implements Unbinder {
  private MultiItemDialog target;

  private View view2131493627;

  @UiThread
  public MultiItemDialog_ViewBinding(MultiItemDialog target) {
    // The decor view is used as the search root, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiItemDialog_ViewBinding(final MultiItemDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the layout or the view has the wrong
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", JARecyclerView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.select_channel_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_confirm_tv, "field 'mConfirmTv' and method 'onConfirmClicked'");
    target.mConfirmTv = Utils.castView(view, R.id.dialog_confirm_tv, "field 'mConfirmTv'", TextView.class);
    view2131493627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfirmClicked(clickedView);
      }
    });
    // No type cast is needed here, since mSelectLine is declared as a plain View.
    target.mSelectLine = Utils.findRequiredView(source, R.id.select_line, "field 'mSelectLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiItemDialog target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitleTv = null;
    target.mConfirmTv = null;
    target.mSelectLine = null;

    view2131493627.setOnClickListener(null);
    view2131493627 = null;
  }
}
