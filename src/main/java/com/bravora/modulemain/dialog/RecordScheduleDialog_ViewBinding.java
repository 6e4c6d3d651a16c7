/*
 * Connects RecordScheduleDialog's annotated fields and click handlers to views in its layout and
 * undoes that link in unbind. The constructor looks each id up under the source view and stores
 * the view in the matching field or list. It also attaches a debouncing listener that forwards
 * each click to the dialog's handler. Views that only carry a listener are kept in private fields
 * so unbind can detach them. unbind nulls the dialog's view fields, removes every listener and may
 * run only once.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

/**
 * target is the only reference kept to the dialog; unbind clears it and uses the null to detect a
 * second call.
 */
public class RecordScheduleDialog_ViewBinding implements Unbinder {
  private RecordScheduleDialog target;

  private View fromTvView;

  private View toTvView;

  private View cancelView;

  private View confirmView;

  private View sunLlView;

  private View monLlView;

  private View tueLlView;

  private View wedLlView;

  private View thuLlView;

  private View friLlView;

  private View satLlView;

  @UiThread
  public RecordScheduleDialog_ViewBinding(RecordScheduleDialog target) {
    // Uses the window's decor view as the lookup root, so the dialog's content must already be
    // set, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordScheduleDialog_ViewBinding(final RecordScheduleDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from the given
    // description, when the id is missing or the view is not a TextView.
    target.fromTitleTv = Utils.findRequiredViewAsType(source, R.id.from_title_tv, "field 'fromTitleTv'", TextView.class);
    target.toTitleTv = Utils.findRequiredViewAsType(source, R.id.to_title_tv, "field 'toTitleTv'", TextView.class);
    // One view serves as both a field and a click source, so it is found once, cast into fromTv
    // and also kept in fromTvView for unbind.
    view = Utils.findRequiredView(source, R.id.from_tv, "field 'fromTv' and method 'onFormOrToClicked'");
    target.fromTv = Utils.castView(view, R.id.from_tv, "field 'fromTv'", TextView.class);
    fromTvView = view;
    // DebouncingOnClickListener ignores further clicks until a task it posts enables them again,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFormOrToClicked(p0);
      }
    });
    // to_tv routes to the same onFormOrToClicked as from_tv; the handler tells them apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.to_tv, "field 'toTv' and method 'onFormOrToClicked'");
    target.toTv = Utils.castView(view, R.id.to_tv, "field 'toTv'", TextView.class);
    toTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFormOrToClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_iv, "method 'onCancelClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_iv, "method 'onConfirmClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked(p0);
      }
    });
    // Day rows call handlers that take no view, since each handler carries its own day index.
    view = Utils.findRequiredView(source, R.id.sun_ll, "method 'onOneClicked'");
    sunLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mon_ll, "method 'onTwoClicked'");
    monLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tue_ll, "method 'onThreeClicked'");
    tueLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThreeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wed_ll, "method 'onFourClicked'");
    wedLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFourClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.thu_ll, "method 'onFiveClicked'");
    thuLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFiveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fri_ll, "method 'onSixClicked'");
    friLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSixClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sat_ll, "method 'onSevenClicked'");
    satLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSevenClicked();
      }
    });
    // The lists are built in Sunday-to-Saturday order, which the dialog relies on when it indexes
    // by day position 0 to 6.
    target.viewList = Utils.listOf(
        Utils.findRequiredView(source, R.id.sun_v, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.mon_v, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.tue_v, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.wed_v, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.thu_v, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.fri_v, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.sat_v, "field 'viewList'"));
    target.textViewList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.sun_tv, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.mon_tv, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tue_tv, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.wed_tv, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.thu_tv, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fri_tv, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.sat_tv, "field 'textViewList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordScheduleDialog target = this.target;
    // A second unbind call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fromTitleTv = null;
    target.toTitleTv = null;
    target.fromTv = null;
    target.toTv = null;
    target.viewList = null;
    target.textViewList = null;

    // Removing the listeners drops their hold on the dialog through the final target they capture.
    fromTvView.setOnClickListener(null);
    fromTvView = null;
    toTvView.setOnClickListener(null);
    toTvView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    sunLlView.setOnClickListener(null);
    sunLlView = null;
    monLlView.setOnClickListener(null);
    monLlView = null;
    tueLlView.setOnClickListener(null);
    tueLlView = null;
    wedLlView.setOnClickListener(null);
    wedLlView = null;
    thuLlView.setOnClickListener(null);
    thuLlView = null;
    friLlView.setOnClickListener(null);
    friLlView = null;
    satLlView.setOnClickListener(null);
    satLlView = null;
  }
}
