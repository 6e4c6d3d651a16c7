/*
 * Puts a PreviewModeFragment's list and title text into its fields, looked up by id in the given
 * root view. unbind clears both fields and the held fragment.
 */
package com.bradelor.moduleperson.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.weight.JARecyclerView;

/**
 * Binds the preview-mode list and the title text.
 */
public class PreviewModeFragment_ViewBinding implements Unbinder {
  private PreviewModeFragment target;

  @UiThread
  public PreviewModeFragment_ViewBinding(PreviewModeFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.preview_mode_rv, "field 'mRecycleView'", JARecyclerView.class);
    target.mCommonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mCommonTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewModeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of clearing the fields a second
    // time.
    this.target = null;

    target.mRecycleView = null;
    target.mCommonTitleTv = null;
  }
}
