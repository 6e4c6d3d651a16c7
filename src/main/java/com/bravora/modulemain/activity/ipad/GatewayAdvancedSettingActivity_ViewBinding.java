/*
 * Looks up the gateway advanced-setting screen's recycler view and stores it in the activity's
 * field. It also routes clicks on the title back area to the activity's onClickBack. Every lookup
 * is required, so construction fails if the id is missing from the layout. unbind reverses both
 * steps and may run only once.
 */
package com.bravora.modulemain.activity.ipad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class GatewayAdvancedSettingActivity_ViewBinding implements Unbinder {
  private GatewayAdvancedSettingActivity target;

  /**
   * Kept only so unbind can detach its listener, since no activity field holds this view.
   */
  private View commonTitleBackFl;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public GatewayAdvancedSettingActivity_ViewBinding(GatewayAdvancedSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GatewayAdvancedSettingActivity_ViewBinding(final GatewayAdvancedSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", JARecyclerView.class);
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
    commonTitleBackFl = view;
    // The debouncing listener drops further clicks until a posted reset runs, so a quick double
    // tap reaches onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GatewayAdvancedSettingActivity target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    commonTitleBackFl.setOnClickListener(null);
    commonTitleBackFl = null;
  }
}
