/*
 * Binds and releases the view fields of CloudDeviceListActivity. The two-argument constructor
 * looks up each view in the given root by ID and casts it to the field's type; the butterknife
 * helper fails with the quoted field name when a view is missing or of the wrong type. The
 * one-argument form uses the activity's window decor view as the root. unbind clears every field
 * it set and the stored target, so a second call throws.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravora.modulesrc.R;

public class CloudDeviceListActivity_ViewBinding implements Unbinder {
  private CloudDeviceListActivity target;

  @UiThread
  public CloudDeviceListActivity_ViewBinding(CloudDeviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudDeviceListActivity_ViewBinding(CloudDeviceListActivity target, View source) {
    this.target = target;

    target.mCloudList = Utils.findRequiredViewAsType(source, R.mipmap.icon_collapse, "field 'mCloudList'", ExpandableListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mPromLl = Utils.findRequiredViewAsType(source, R.id.prom_ll, "field 'mPromLl'", LinearLayout.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
    target.mListLl = Utils.findRequiredViewAsType(source, com.bradelor.moduleperson.R.mipmap.icon_cloud_zoom, "field 'mListLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudDeviceListActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind is caught here instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloudList = null;
    target.swipeRefreshLayout = null;
    target.mPromLl = null;
    target.mEmptyTv = null;
    target.mListLl = null;
  }
}
