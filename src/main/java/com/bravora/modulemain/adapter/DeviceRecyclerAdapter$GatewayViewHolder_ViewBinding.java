/*
 * Wires a gateway row's views into DeviceRecyclerAdapter.GatewayViewHolder and routes its seven
 * tappable areas to the holder's click methods: more, cloud, offline help and four function slots.
 * The constructor looks up each view in the row once. A required lookup fails at bind time if the
 * layout lacks the id, while an optional one leaves the field null. Each clickable view is also
 * kept in a field of this class so unbind can remove its listener; after that, neither the holder
 * nor this object refers to the row's views.
 */
package com.bravora.modulemain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class DeviceRecyclerAdapter$GatewayViewHolder_ViewBinding implements Unbinder {
  private DeviceRecyclerAdapter.GatewayViewHolder target;

  private View itemMoreFlView;

  private View itemCloudFlView;

  private View itemOfflineBtnView;

  private View itemFunc1LlView;

  private View itemFunc2LlView;

  private View itemFunc3LlView;

  private View itemFunc4FlView;

  /**
   * Must run on the UI thread, and target and source must describe the same row, since every
   * lookup searches source and writes into target.
   */
  @UiThread
  public DeviceRecyclerAdapter$GatewayViewHolder_ViewBinding(
      final DeviceRecyclerAdapter.GatewayViewHolder target, View source) {
    this.target = target;

    View view;
    target.itemNameTv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'itemNameTv'", TextView.class);
    target.itemStateTv = Utils.findRequiredViewAsType(source, R.id.item_state_tv, "field 'itemStateTv'", TextView.class);
    // A view that is both a field and a click target needs only one lookup: findRequiredView
    // fetches it, and castView checks that it is a FrameLayout before storing it.
    view = Utils.findRequiredView(source, R.id.item_more_fl, "field 'itemMoreFl' and method 'onClickMore'");
    target.itemMoreFl = Utils.castView(view, R.id.item_more_fl, "field 'itemMoreFl'", FrameLayout.class);
    itemMoreFlView = view;
    // The anonymous listener holds target, which is why unbind must remove it; debouncing means a
    // rapid double tap calls onClickMore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickMore(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_cloud_fl, "field 'itemCloudFl' and method 'onClickCloud'");
    target.itemCloudFl = Utils.castView(view, R.id.item_cloud_fl, "field 'itemCloudFl'", FrameLayout.class);
    itemCloudFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCloud(clickedView);
      }
    });
    target.itemCloudTv = Utils.findRequiredViewAsType(source, R.id.item_cloud_tv, "field 'itemCloudTv'", TextView.class);
    target.itemNetworkTipIv = Utils.findRequiredViewAsType(source, R.id.item_network_tip_iv, "field 'itemNetworkTipIv'", ImageView.class);
    // Optional lookup: a row layout without this id leaves itemEseeidName null instead of failing,
    // so code that reads it from the holder has to allow for null.
    target.itemEseeidName = Utils.findOptionalViewAsType(source, R.id.item_eseeid_tv, "field 'itemEseeidName'", TextView.class);
    target.itemRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_card_recycler_view, "field 'itemRecyclerView'", JARecyclerView.class);
    target.itemOfflineFl = Utils.findRequiredViewAsType(source, R.id.item_offline_fl, "field 'itemOfflineFl'", FrameLayout.class);
    target.itemOfflineTv = Utils.findRequiredViewAsType(source, R.id.item_offline_tv, "field 'itemOfflineTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_offline_btn, "field 'itemOfflineBtn' and method 'onClickOfflineHelp'");
    target.itemOfflineBtn = Utils.castView(view, R.id.item_offline_btn, "field 'itemOfflineBtn'", Button.class);
    itemOfflineBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickOfflineHelp(clickedView);
      }
    });
    // The description string only feeds the error message when the id is missing; the view is
    // still stored in itemFunc1Ll through castView on the next line.
    view = Utils.findRequiredView(source, R.id.item_function_1_ll, "method 'onClickFunction1'");
    target.itemFunc1Ll = Utils.castView(view, R.id.item_function_1_ll, "field 'itemFunc1Ll'", LinearLayout.class);
    itemFunc1LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickFunction1(clickedView);
      }
    });
    // The label text views of the four function slots, and itemFunc2IndicateTv below, are
    // optional. Any of them may be null, while their container layouts are always non-null once
    // the constructor returns.
    target.itemFunc1Tv = Utils.findOptionalViewAsType(source, R.id.item_function_1_tv, "field 'itemFunc1Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_function_2_ll, "method 'onClickFunction2'");
    target.itemFunc2Ll = Utils.castView(view, R.id.item_function_2_ll, "field 'itemFunc2Ll'", LinearLayout.class);
    itemFunc2LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickFunction2(clickedView);
      }
    });
    target.itemFunc2Tv = Utils.findOptionalViewAsType(source, R.id.item_function_2_tv, "field 'itemFunc2Tv'", TextView.class);
    target.itemFunc2IndicateTv = Utils.findOptionalViewAsType(source, R.id.item_function_2_indicate_tv, "field 'itemFunc2IndicateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_function_3_ll, "method 'onClickFunction3'");
    target.itemFunc3Ll = Utils.castView(view, R.id.item_function_3_ll, "field 'itemFunc3Ll'", LinearLayout.class);
    itemFunc3LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickFunction3(clickedView);
      }
    });
    target.itemFunc3Tv = Utils.findOptionalViewAsType(source, R.id.item_function_3_tv, "field 'itemFunc3Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_function_4_fl, "method 'onClickFunction4'");
    target.itemFunc4Fl = Utils.castView(view, R.id.item_function_4_fl, "field 'itemFunc4Fl'", FrameLayout.class);
    itemFunc4FlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickFunction4(clickedView);
      }
    });
    target.itemFunc4Tv = Utils.findOptionalViewAsType(source, R.id.item_function_4_tv, "field 'itemFunc4Tv'", TextView.class);
  }

  /**
   * Clears the target reference before anything else, so a second call finds it null and throws
   * instead of running the cleanup twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    DeviceRecyclerAdapter.GatewayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every holder field assigned in the constructor, required or optional, is reset here, so the
    // holder keeps no reference to the row's views.
    target.itemNameTv = null;
    target.itemStateTv = null;
    target.itemMoreFl = null;
    target.itemCloudFl = null;
    target.itemCloudTv = null;
    target.itemNetworkTipIv = null;
    target.itemEseeidName = null;
    target.itemRecyclerView = null;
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

    // Removing each listener cuts the path from the row view back to the holder, and the stored
    // views are then dropped too. These fields are non-null here because the constructor either
    // set all of them or threw.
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
