/*
 * Binds the NVR card helper to its layout in the same way the device card is bound, except that no
 * thumbnail image is looked up. Required views become helper fields, eight clickable views forward
 * debounced clicks to the helper's handlers, and six text views are optional. unbind first nulls
 * every helper field, then detaches each listener through the view references kept here, and
 * throws if the binding was already cleared.
 */
package com.bravora.modulemain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class DeviceRecyclerAdapter$CardViewNVRHelper_ViewBinding implements Unbinder {
  private DeviceRecyclerAdapter.CardViewNVRHelper target;

  /**
   * Each saved clickable view lets unbind remove its listener independently of the helper's own
   * fields, which unbind nulls first.
   */
  private View itemCardViewView;

  private View itemMoreFlView;

  private View itemCloudFlView;

  private View itemOfflineBtnView;

  private View itemFunc1LlView;

  private View itemFunc2LlView;

  private View itemFunc3LlView;

  private View itemFunc4FlView;

  @UiThread
  public DeviceRecyclerAdapter$CardViewNVRHelper_ViewBinding(
      DeviceRecyclerAdapter.CardViewNVRHelper target, View source) {
    this.target = target;

    View view;
    // Binding starts at the name text; a layout without item_name_tv makes findRequiredViewAsType
    // throw before any listener is set.
    target.itemNameTv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'itemNameTv'", TextView.class);
    target.itemStateTv = Utils.findRequiredViewAsType(source, R.id.item_state_tv, "field 'itemStateTv'", TextView.class);
    // findRequiredView returns the untyped view, so the same reference can be cast for the field
    // and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.item_card_view, "field 'itemCardView' and method 'onClickBg'");
    target.itemCardView = Utils.castView(view, R.id.item_card_view, "field 'itemCardView'", CardView.class);
    itemCardViewView = view;
    // The anonymous listener captures the constructor parameter, so it still points at the helper
    // after unbind nulls this.target, until the listener itself is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBg(v);
      }
    });
    // The play icon is stored, but this binding attaches no listener to it.
    target.itemPlayIv = Utils.findRequiredViewAsType(source, R.id.item_play_iv, "field 'itemPlayIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_more_fl, "field 'itemMoreFl' and method 'onClickMore'");
    target.itemMoreFl = Utils.castView(view, R.id.item_more_fl, "field 'itemMoreFl'", FrameLayout.class);
    itemMoreFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMore(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_cloud_fl, "field 'itemCloudFl' and method 'onClickCloud'");
    target.itemCloudFl = Utils.castView(view, R.id.item_cloud_fl, "field 'itemCloudFl'", FrameLayout.class);
    itemCloudFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCloud(v);
      }
    });
    target.itemCloudTv = Utils.findRequiredViewAsType(source, R.id.item_cloud_tv, "field 'itemCloudTv'", TextView.class);
    target.itemNetworkTipIv = Utils.findRequiredViewAsType(source, R.id.item_network_tip_iv, "field 'itemNetworkTipIv'", ImageView.class);
    // This is an optional lookup: the field stays null when the layout has no item_eseeid_tv, so
    // readers of itemEseeidName must check for null.
    target.itemEseeidName = Utils.findOptionalViewAsType(source, R.id.item_eseeid_tv, "field 'itemEseeidName'", TextView.class);
    target.itemOfflineFl = Utils.findRequiredViewAsType(source, R.id.item_offline_fl, "field 'itemOfflineFl'", FrameLayout.class);
    target.itemOfflineTv = Utils.findRequiredViewAsType(source, R.id.item_offline_tv, "field 'itemOfflineTv'", TextView.class);
    // Inside the offline group only this button is clickable; the frame and text above it are
    // plain required fields.
    view = Utils.findRequiredView(source, R.id.item_offline_btn, "field 'itemOfflineBtn' and method 'onClickOfflineHelp'");
    target.itemOfflineBtn = Utils.castView(view, R.id.item_offline_btn, "field 'itemOfflineBtn'", Button.class);
    itemOfflineBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfflineHelp(v);
      }
    });
    // Function containers are required and clickable, whereas their labels are optional; for
    // example, a layout with item_function_1_ll but no item_function_1_tv still binds, leaving
    // itemFunc1Tv null.
    view = Utils.findRequiredView(source, R.id.item_function_1_ll, "method 'onClickFunction1'");
    target.itemFunc1Ll = Utils.castView(view, R.id.item_function_1_ll, "field 'itemFunc1Ll'", LinearLayout.class);
    itemFunc1LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFunction1(v);
      }
    });
    target.itemFunc1Tv = Utils.findOptionalViewAsType(source, R.id.item_function_1_tv, "field 'itemFunc1Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_function_2_ll, "method 'onClickFunction2'");
    target.itemFunc2Ll = Utils.castView(view, R.id.item_function_2_ll, "field 'itemFunc2Ll'", LinearLayout.class);
    itemFunc2LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFunction2(v);
      }
    });
    target.itemFunc2Tv = Utils.findOptionalViewAsType(source, R.id.item_function_2_tv, "field 'itemFunc2Tv'", TextView.class);
    // The function 2 indicator is optional as well, which makes six nullable text fields in total.
    target.itemFunc2IndicateTv = Utils.findOptionalViewAsType(source, R.id.item_function_2_indicate_tv, "field 'itemFunc2IndicateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_function_3_ll, "method 'onClickFunction3'");
    target.itemFunc3Ll = Utils.castView(view, R.id.item_function_3_ll, "field 'itemFunc3Ll'", LinearLayout.class);
    itemFunc3LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFunction3(v);
      }
    });
    target.itemFunc3Tv = Utils.findOptionalViewAsType(source, R.id.item_function_3_tv, "field 'itemFunc3Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_function_4_fl, "method 'onClickFunction4'");
    target.itemFunc4Fl = Utils.castView(view, R.id.item_function_4_fl, "field 'itemFunc4Fl'", FrameLayout.class);
    itemFunc4FlView = view;
    // DebouncingOnClickListener ignores a click that arrives before its posted reset has run, so a
    // quick double tap calls onClickFunction4 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFunction4(v);
      }
    });
    // If any required lookup above threw, the constructor never reaches this line, and no binding
    // exists to unbind the views already wired.
    target.itemFunc4Tv = Utils.findOptionalViewAsType(source, R.id.item_function_4_tv, "field 'itemFunc4Tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking the target into a local and nulling the field first means a second call fails fast
    // with the already-cleared exception.
    DeviceRecyclerAdapter.CardViewNVRHelper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first; the view references in this binding stay set until the listener
    // removals below.
    target.itemNameTv = null;
    target.itemStateTv = null;
    target.itemCardView = null;
    target.itemPlayIv = null;
    target.itemMoreFl = null;
    target.itemCloudFl = null;
    target.itemCloudTv = null;
    target.itemNetworkTipIv = null;
    target.itemEseeidName = null;
    target.itemOfflineFl = null;
    target.itemOfflineTv = null;
    target.itemOfflineBtn = null;
    target.itemFunc1Ll = null;
    target.itemFunc1Tv = null;
    target.itemFunc2Ll = null;
    target.itemFunc2Tv = null;
    target.itemFunc2IndicateTv = null;
    target.itemFunc3Ll = null;
    target.itemFunc3Tv = null;
    target.itemFunc4Fl = null;
    target.itemFunc4Tv = null;

    // Removing each listener drops the captured helper reference from that view, and then the
    // saved view is released too.
    itemCardViewView.setOnClickListener(null);
    itemCardViewView = null;
    itemMoreFlView.setOnClickListener(null);
    itemMoreFlView = null;
    itemCloudFlView.setOnClickListener(null);
    itemCloudFlView = null;
    itemOfflineBtnView.setOnClickListener(null);
    itemOfflineBtnView = null;
    itemFunc1LlView.setOnClickListener(null);
    itemFunc1LlView = null;
    itemFunc2LlView.setOnClickListener(null);
    itemFunc2LlView = null;
    itemFunc3LlView.setOnClickListener(null);
    itemFunc3LlView = null;
    itemFunc4FlView.setOnClickListener(null);
    itemFunc4FlView = null;
  }
}
