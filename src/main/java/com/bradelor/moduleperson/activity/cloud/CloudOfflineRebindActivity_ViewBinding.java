/*
 * Connects CloudOfflineRebindActivity's rebind button and device recycler view by id and routes
 * rebind clicks to onClickRebind. The one-argument constructor searches the window's decor view,
 * so the layout must already be set. unbind clears target first, so a repeated call fails, then
 * nulls both fields and removes the click listener.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

public class CloudOfflineRebindActivity_ViewBinding implements Unbinder {
  private CloudOfflineRebindActivity target;

  /**
   * Held so that unbind can detach the listener from the same button.
   */
  private View rebindBtnView;

  @UiThread
  public CloudOfflineRebindActivity_ViewBinding(CloudOfflineRebindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudOfflineRebindActivity_ViewBinding(final CloudOfflineRebindActivity target,
      View source) {
    this.target = target;

    View view;
    // This one lookup feeds both the mRebindBtn field and the click binding.
    view = Utils.findRequiredView(source, R.id.rebind_btn, "field 'mRebindBtn' and method 'onClickRebind'");
    target.mRebindBtn = Utils.castView(view, R.id.rebind_btn, "field 'mRebindBtn'", Button.class);
    rebindBtnView = view;
    // The debouncing listener collapses rapid repeated taps into a single onClickRebind call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRebind(p0);
      }
    });
    // Bound after the button; the order does not matter, because each lookup is independent.
    target.mDeviceRv = Utils.findRequiredViewAsType(source, R.id.cloud_offline_service_rv, "field 'mDeviceRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudOfflineRebindActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRebindBtn = null;
    target.mDeviceRv = null;

    rebindBtnView.setOnClickListener(null);
    rebindBtnView = null;
  }
}
