/*
 * Binds GatewayChannelInfoActivity's recycler view and sends debounced clicks on the title back
 * frame to onClickBack. unbind clears that field and the listener, and a second call throws
 * because target is already null.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class GatewayChannelInfoActivity_ViewBinding implements Unbinder {
  private GatewayChannelInfoActivity target;

  private View view0269;

  @UiThread
  public GatewayChannelInfoActivity_ViewBinding(GatewayChannelInfoActivity target) {
    // Uses the window's decor view as the root, so the layout must be set first, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GatewayChannelInfoActivity_ViewBinding(final GatewayChannelInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", JARecyclerView.class);
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
    view0269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since onClickBack takes no argument.
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GatewayChannelInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view0269.setOnClickListener(null);
    view0269 = null;
  }
}
