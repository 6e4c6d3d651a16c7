/*
 * Fills the alarm screens' shared title bar fields (back image, title text, the right-hand more
 * frame and its image) from a given view or the window's decor view, and sets them back to null on
 * unbind.
 */
package com.bradelor.moduleperson.activity.alarm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

/**
 * Binds the alarm screens' shared title bar; the screens' own binders extend this one.
 */
public class BaseMessageScreenInfoActivity_ViewBinding implements Unbinder {
  private BaseMessageScreenInfoActivity target;

  @UiThread
  public BaseMessageScreenInfoActivity_ViewBinding(BaseMessageScreenInfoActivity target) {
    // The decor view holds the whole window, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseMessageScreenInfoActivity_ViewBinding(BaseMessageScreenInfoActivity target, View source) {
    this.target = target;

    target.mTitleBarBackIv = Utils.findRequiredViewAsType(source, R.id.common_title_back_iv, "field 'mTitleBarBackIv'", ImageView.class);
    target.mTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_center_tv, "field 'mTitleBarTitleTv'", TextView.class);
    target.mTitleBarMoreFl = Utils.findRequiredViewAsType(source, R.id.common_title_right2_fl, "field 'mTitleBarMoreFl'", FrameLayout.class);
    target.mTitleBarMoreIv = Utils.findRequiredViewAsType(source, R.id.common_title_right_iv, "field 'mTitleBarMoreIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMessageScreenInfoActivity target = this.target;
    // Unbinding twice throws, because the first call has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarBackIv = null;
    target.mTitleBarTitleTv = null;
    target.mTitleBarMoreFl = null;
    target.mTitleBarMoreIv = null;
  }
}
