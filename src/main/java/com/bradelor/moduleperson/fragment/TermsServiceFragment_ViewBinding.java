/*
 * Puts a TermsServiceFragment's title text, back arrow, title frame and WebView into its fields,
 * each looked up by id in the given root view. unbind clears all four fields and drops the held
 * fragment, so it can run only once.
 */
package com.bradelor.moduleperson.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

/**
 * Binds the terms page's title bar views and its WebView.
 */
public class TermsServiceFragment_ViewBinding implements Unbinder {
  private TermsServiceFragment target;

  @UiThread
  public TermsServiceFragment_ViewBinding(TermsServiceFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view has another class. A
    // layout change must keep these ids and view types.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mTitleTv'", TextView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.common_title_back_iv, "field 'mBackIv'", ImageView.class);
    target.mTitleFl = Utils.findRequiredViewAsType(source, R.id.common_title_fl, "field 'mTitleFl'", FrameLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mBackIv = null;
    target.mTitleFl = null;
    target.mWebView = null;
  }
}
