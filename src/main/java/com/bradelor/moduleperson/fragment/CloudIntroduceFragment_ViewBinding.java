/*
 * Looks up the cloud help list in the given view and stores it in the fragment's
 * mCloudInfoRecyclerView; unbind later clears that field and the kept target, so a binding can be
 * unbound only once.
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
 * Binds the cloud help topics' list.
 */
public class CloudIntroduceFragment_ViewBinding implements Unbinder {
  private CloudIntroduceFragment target;

  @UiThread
  public CloudIntroduceFragment_ViewBinding(CloudIntroduceFragment target, View source) {
    this.target = target;

    target.mCloudInfoRecyclerView = Utils.findRequiredViewAsType(source, R.id.using_help_list, "field 'mCloudInfoRecyclerView'", JARecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudIntroduceFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloudInfoRecyclerView = null;
  }
}
