/*
 * Connects SelectChannelFragment to its views: the constructor looks up six views under the given
 * root and stores them in the fragment's fields, and unbind sets those fields back to null so the
 * fragment no longer holds the views. A binding unbinds once, and target is its only state.
 */
package com.bravora.moduilebackup.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulebackup.R;

/**
 * Binds the channel picker's title, list and its cancel and confirm texts.
 */
public class SelectChannelFragment_ViewBinding implements Unbinder {
  private SelectChannelFragment target;

  @UiThread
  public SelectChannelFragment_ViewBinding(SelectChannelFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under the root or the view has another type; the
    // quoted name identifies the field in that error.
    target.mCommonTitleBackTv = Utils.findRequiredViewAsType(source, R.id.common_title_back_tv, "field 'mCommonTitleBackTv'", TextView.class);
    target.mCommonTitleBackFl = Utils.findRequiredViewAsType(source, R.id.common_title_back_fl, "field 'mCommonTitleBackFl'", FrameLayout.class);
    target.mSelectTv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'mSelectTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_recycler_v, "field 'mRecyclerView'", JARecyclerView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectChannelFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleBackTv = null;
    target.mCommonTitleBackFl = null;
    target.mSelectTv = null;
    target.mRecyclerView = null;
    target.cancelTv = null;
    target.confirmTv = null;
  }
}
