/*
 * Binds GatewayAdvancedSetting's recycler view, save frame and save icon to views found by id
 * under a root view. It also sends clicks on the save frame and the back frame to the activity's
 * onClickSave and onClickBack. The constructor needs the activity's layout to be set already so
 * that every required id can be found. unbind then clears the three fields and the two click
 * listeners.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class GatewayAdvancedSetting_ViewBinding implements Unbinder {
  private GatewayAdvancedSetting target;

  /**
   * Kept so unbind can detach the save listener; the same view object is also stored in mSaveFl.
   */
  private View view1092;

  private View view0269;

  @UiThread
  public GatewayAdvancedSetting_ViewBinding(GatewayAdvancedSetting target) {
    // Searches the whole window from its decor view, so ids anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GatewayAdvancedSetting_ViewBinding(final GatewayAdvancedSetting target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", JARecyclerView.class);
    view = Utils.findRequiredView(source, R.id.common_title_right2_fl, "field 'mSaveFl' and method 'onClickSave'");
    target.mSaveFl = Utils.castView(view, R.id.common_title_right2_fl, "field 'mSaveFl'", FrameLayout.class);
    view1092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave(p0);
      }
    });
    target.mSaveIv = Utils.findRequiredViewAsType(source, R.id.common_title_right_iv, "field 'mSaveIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
    view0269 = view;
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
    GatewayAdvancedSetting target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSaveFl = null;
    target.mSaveIv = null;

    view1092.setOnClickListener(null);
    view1092 = null;
    view0269.setOnClickListener(null);
    view0269 = null;
  }
}
