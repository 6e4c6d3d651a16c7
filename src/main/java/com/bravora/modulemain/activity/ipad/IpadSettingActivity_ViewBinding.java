/*
 * Looks up the settings screen's save area, save icon, alert area, list and reset text, and stores
 * them in the activity's fields. Clicks on the save, reset and back areas go to the matching
 * activity methods. The save area is bound first here, then the remaining views. unbind clears the
 * same five fields and three listeners, and refuses a second call.
 */
package com.bravora.modulemain.activity.ipad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class IpadSettingActivity_ViewBinding implements Unbinder {
  private IpadSettingActivity target;

  private View commonTitleRight2Fl;

  private View resetDeviceTv;

  private View commonTitleBackFl;

  /**
   * Uses the decor view as root, so the content view must be set before construction.
   */
  @UiThread
  public IpadSettingActivity_ViewBinding(IpadSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IpadSettingActivity_ViewBinding(final IpadSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_title_right2_fl, "field 'mSaveFl' and method 'onClickSave'");
    // castView throws if the view found under this id is not a FrameLayout.
    target.mSaveFl = Utils.castView(view, R.id.common_title_right2_fl, "field 'mSaveFl'", FrameLayout.class);
    commonTitleRight2Fl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave(p0);
      }
    });
    target.mSaveIv = Utils.findRequiredViewAsType(source, R.id.common_title_right_iv, "field 'mSaveIv'", ImageView.class);
    target.mAlertLl = Utils.findRequiredViewAsType(source, R.id.alert_ll, "field 'mAlertLl'", LinearLayout.class);
    // The list lands in mJARecyclerView here, typed as JARecyclerView, and is required like every
    // other lookup.
    target.mJARecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mJARecyclerView'", JARecyclerView.class);
    // The reset text is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.reset_device_tv, "field 'mRestTv' and method 'resetDevice'");
    target.mRestTv = Utils.castView(view, R.id.reset_device_tv, "field 'mRestTv'", TextView.class);
    resetDeviceTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed, since resetDevice takes no parameters.
        target.resetDevice();
      }
    });
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
    commonTitleBackFl = view;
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
    IpadSettingActivity target = this.target;
    // A repeated unbind throws before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSaveFl = null;
    target.mSaveIv = null;
    target.mAlertLl = null;
    target.mJARecyclerView = null;
    target.mRestTv = null;

    // Detaching listeners stops further clicks from reaching the activity after unbind.
    commonTitleRight2Fl.setOnClickListener(null);
    commonTitleRight2Fl = null;
    resetDeviceTv.setOnClickListener(null);
    resetDeviceTv = null;
    commonTitleBackFl.setOnClickListener(null);
    commonTitleBackFl = null;
  }
}
