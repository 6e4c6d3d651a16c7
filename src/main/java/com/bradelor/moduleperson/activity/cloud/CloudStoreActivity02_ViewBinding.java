/*
 * Binds CloudStoreActivity02's web view, error page, error text, progress bar and two buttons from
 * a root view into the activity's fields. The reload and back buttons are wired to the activity's
 * onClickReload and onClickBack through debouncing listeners. unbind detaches both listeners and
 * nulls every bound field, and may be called only once.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.weight.HorizontalProgressBar;

public class CloudStoreActivity02_ViewBinding implements Unbinder {
  private CloudStoreActivity02 target;

  /**
   * The two button views are kept so unbind can remove their click listeners.
   */
  private View reloadBtnView;
  private View goBackBtnView;

  @UiThread
  public CloudStoreActivity02_ViewBinding(CloudStoreActivity02 target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudStoreActivity02_ViewBinding(final CloudStoreActivity02 target, View source) {
    this.target = target;

    // ButterKnife throws if a required id is missing from the root or the view is not of the
    // expected type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.cloud_store_wv, "field 'mWebView'", WebView.class);
    target.mErrorPageLl = Utils.findRequiredViewAsType(source, R.id.webView_error_ll, "field 'mErrorPageLl'", LinearLayout.class);
    target.mErrorDesTv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'mErrorDesTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.reload_btn, "field 'mReloadBtn' and method 'onClickReload'");
    target.mReloadBtn = Utils.castView(view, R.id.reload_btn, "field 'mReloadBtn'", Button.class);
    reloadBtnView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap triggers only one
    // reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReload(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goback_btn, "field 'mGoBackBtn' and method 'onClickBack'");
    target.mGoBackBtn = Utils.castView(view, R.id.goback_btn, "field 'mGoBackBtn'", Button.class);
    goBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.horizontal_view, "field 'mProgressBar'", HorizontalProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudStoreActivity02 target = this.target;
    // A second unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mErrorPageLl = null;
    target.mErrorDesTv = null;
    target.mReloadBtn = null;
    target.mGoBackBtn = null;
    target.mProgressBar = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call into
    // the activity.
    reloadBtnView.setOnClickListener(null);
    reloadBtnView = null;
    goBackBtnView.setOnClickListener(null);
    goBackBtnView = null;
  }
}
