/*
 * Finds the help list in the given view and stores it in the fragment's mHelpRecycleView; unbind
 * clears both that field and the kept fragment, so a binding serves one view only.
 */
package com.bradelor.moduleperson.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.weight.JARecyclerView;

/**
 * Binds the help page's list.
 */
public class HelpPageFragment_ViewBinding implements Unbinder {
  private HelpPageFragment target;

  @UiThread
  public HelpPageFragment_ViewBinding(HelpPageFragment target, View source) {
    this.target = target;

    target.mHelpRecycleView = Utils.findRequiredViewAsType(source, R.id.help_recycle_view, "field 'mHelpRecycleView'", JARecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpPageFragment target = this.target;
    // Unbinding twice throws here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHelpRecycleView = null;
  }
}
