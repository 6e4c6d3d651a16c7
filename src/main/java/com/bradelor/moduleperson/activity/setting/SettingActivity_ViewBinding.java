/*
 * Binds the settings screen's title text view and recycler view into the activity and attaches
 * both a click and a long-click handler to the title. unbind nulls both fields and removes both
 * listeners, and a second call throws.
 */
package com.bradelor.moduleperson.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.weight.JARecyclerView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is used as the root so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves the field and both handlers, so the raw view is found once and then cast.
    view = Utils.findRequiredView(source, R.id.common_title_tv, "field 'mTitleTv', method 'onTitleClicked', and method 'onTitleLongClicked'");
    target.mTitleTv = Utils.castView(view, R.id.common_title_tv, "field 'mTitleTv'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTitleClicked();
      }
    });
    // The boolean from onTitleLongClicked is returned as is; true consumes the long press so no
    // click follows it.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onTitleLongClicked();
      }
    });
    target.mSettingRecyclerView = Utils.findRequiredViewAsType(source, R.id.setting_recyclerview, "field 'mSettingRecyclerView'", JARecyclerView.class);
  }

  private View titleView;

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Clearing target after the check means unbind works once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mSettingRecyclerView = null;

    // Both listeners must be removed because each anonymous class refers to the activity.
    titleView.setOnClickListener(null);
    titleView.setOnLongClickListener(null);
    titleView = null;
  }
}
