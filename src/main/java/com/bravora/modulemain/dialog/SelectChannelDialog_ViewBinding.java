/*
 * Connects SelectChannelDialog's four public view fields to ids in its layout and routes debounced
 * clicks on the confirm text to onClickConfirm. The one-argument constructor searches the dialog
 * window's decor view, so setContentView must come first. unbind nulls the fields, detaches the
 * listener and throws if called twice.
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

public class SelectChannelDialog_ViewBinding implements Unbinder {
  private SelectChannelDialog target;

  private View confirmTvView;

  @UiThread
  public SelectChannelDialog_ViewBinding(SelectChannelDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectChannelDialog_ViewBinding(final SelectChannelDialog target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", JARecyclerView.class);
    target.mSelectTv = Utils.findRequiredViewAsType(source, R.id.select_channel_tv, "field 'mSelectTv'", TextView.class);
    // The confirm view is both a field and a click source, so it is found once, cast to TextView
    // and kept in confirmTvView for unbind.
    view = Utils.findRequiredView(source, R.id.dialog_confirm_tv, "field 'mConfirmTv' and method 'onClickConfirm'");
    target.mConfirmTv = Utils.castView(view, R.id.dialog_confirm_tv, "field 'mConfirmTv'", TextView.class);
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm(p0);
      }
    });
    // Any id missing from the layout makes the constructor throw IllegalStateException.
    target.mSelectLine = Utils.findRequiredView(source, R.id.select_line, "field 'mSelectLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectChannelDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSelectTv = null;
    target.mConfirmTv = null;
    target.mSelectLine = null;

    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
  }
}
