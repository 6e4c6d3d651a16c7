/*
 * Wires MainActivity to its layout: the constructor finds the required views, stores the edit
 * field into the activity and attaches click listeners that forward to the activity's handlers.
 * Each clicked view is kept so that unbind can detach its listener, and unbind clears every
 * reference and may be called only once.
 */
package com.dalvafen.eseecloud30;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View testView;

  private View albumView;

  private View personView;

  private View loginView;

  private View alertView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or, here, if the view is not an EditText; the
    // quoted text names the field or method in that error.
    target.pushTokenEdt = Utils.findRequiredViewAsType(source, R.id.push_token_edt, "field 'pushTokenEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.test, "method 'onClickTest'");
    testView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap routes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTest(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.album, "method 'onClickAlbum'");
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAlbum(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person, "method 'onClickPerson'");
    personView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPerson(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_act, "method 'onClickLogin'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alert, "method 'onClickAlert'");
    alertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAlert(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A null target means the bindings were already cleared, so a second call fails here instead
    // of reaching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pushTokenEdt = null;

    testView.setOnClickListener(null);
    testView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    personView.setOnClickListener(null);
    personView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    alertView.setOnClickListener(null);
    alertView = null;
  }
}
