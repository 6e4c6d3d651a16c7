/*
 * Binds the four view fields of CloudServiceListActivity from a root view by ID, checking each
 * view's type, and releases them in unbind. The one-argument constructor takes the window's decor
 * view as the root. unbind can succeed only once: it drops the target before nulling the fields
 * and throws if the bindings are already gone.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.weight.JARecyclerView;

public class CloudServiceListActivity_ViewBinding implements Unbinder {
  private CloudServiceListActivity target;

  @UiThread
  public CloudServiceListActivity_ViewBinding(CloudServiceListActivity target) {
    // Binding against the whole decor view makes every ID in the activity's content layout
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudServiceListActivity_ViewBinding(CloudServiceListActivity target, View source) {
    this.target = target;

    target.mListLl = Utils.findRequiredViewAsType(source, R.mipmap.icon_device_wifi, "field 'mListLl'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.mipmap.icon_doorbell_hold, "field 'mRecyclerView'", JARecyclerView.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.layout_cloud_service_empty_tv, "field 'mEmptyTv'", TextView.class);
    target.mPromLl = Utils.findRequiredViewAsType(source, R.id.prom_ll, "field 'mPromLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudServiceListActivity target = this.target;
    // A null target means unbind already ran, so the second call fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListLl = null;
    target.mRecyclerView = null;
    target.mEmptyTv = null;
    target.mPromLl = null;
  }
}
