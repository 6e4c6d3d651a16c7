/*
 * Connects CloudRebindActivity's recycler view and rebind button by id and routes rebind clicks to
 * onClickRebind. The one-argument constructor searches the window's decor view, so the layout must
 * already be set. unbind clears target first, so a repeated call fails, then nulls both fields and
 * removes the listener.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.weight.JARecyclerView;

public class CloudRebindActivity_ViewBinding implements Unbinder {
  private CloudRebindActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View rebindBtnView;

  @UiThread
  public CloudRebindActivity_ViewBinding(CloudRebindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudRebindActivity_ViewBinding(final CloudRebindActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cloud_recyclerview, "field 'mRecyclerView'", JARecyclerView.class);
    View view;
    // One lookup supplies both the mRebindBtn field and the click target, hence the combined
    // description.
    view = Utils.findRequiredView(source, R.id.rebind_btn, "field 'mRebindBtn' and method 'onClickRebind'");
    target.mRebindBtn = Utils.castView(view, R.id.rebind_btn, "field 'mRebindBtn'", Button.class);
    rebindBtnView = view;
    // The debouncing listener passes only one of several quick successive taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRebind(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudRebindActivity target = this.target;
    // Fails if bindings were already released by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRebindBtn = null;

    rebindBtnView.setOnClickListener(null);
    rebindBtnView = null;
  }
}
