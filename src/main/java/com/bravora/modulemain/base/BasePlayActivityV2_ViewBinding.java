/*
 * Binds the GL video view and the loading layout of a BasePlayActivityV2 into its fields. The
 * one-argument constructor looks them up in the window's decor view; each lookup fails with the
 * quoted field name if the view is missing or of another type. unbind nulls both fields and may
 * run only once.
 */
package com.bravora.modulemain.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jagles.view.JAGLDisplay;
import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.LoadingLayout;

public class BasePlayActivityV2_ViewBinding implements Unbinder {
  private BasePlayActivityV2 target;

  @UiThread
  public BasePlayActivityV2_ViewBinding(BasePlayActivityV2 target) {
    // The whole window is the search root, so the views may sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasePlayActivityV2_ViewBinding(BasePlayActivityV2 target, View source) {
    this.target = target;

    target.mJAGlDisplay = Utils.findRequiredViewAsType(source, R.id.ja_gl_display, "field 'mJAGlDisplay'", JAGLDisplay.class);
    target.mLoadingLl = Utils.findRequiredViewAsType(source, R.id.ptr_loading_fl, "field 'mLoadingLl'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePlayActivityV2 target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJAGlDisplay = null;
    target.mLoadingLl = null;
  }
}
