/*
 * ButterKnife view binding for the group display screen, added on top of the common display base
 * bindings. It finds the right-hand title frame and image view in the given view tree and stores
 * them on the activity. It also connects a debounced click on the frame to onClickMoreMenu. unbind
 * undoes this and then lets the base clear its own bindings.
 */
package com.bravora.modulemain.activity.display;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;
import com.bravora.modulemain.base.CommonDisplayActivityV2_ViewBinding;

public class GroupDisplayActivityV2_ViewBinding extends CommonDisplayActivityV2_ViewBinding {
  private GroupDisplayActivityV2 target;

  private View settingsFlView;

  @UiThread
  public GroupDisplayActivityV2_ViewBinding(GroupDisplayActivityV2 target) {
    // When no root view is given, the activity's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDisplayActivityV2_ViewBinding(GroupDisplayActivityV2 target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_title_right2_fl, "field 'mSettingsFl' and method 'onClickMoreMenu'");
    target.mSettingsFl = Utils.castView(view, R.id.common_title_right2_fl, "field 'mSettingsFl'", FrameLayout.class);
    // Kept so that unbind can remove the click listener later.
    settingsFlView = view;
    // The debouncing listener stops rapid repeated taps from each calling onClickMoreMenu.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickMoreMenu(clicked);
      }
    });
    target.mSettingsIv = Utils.findRequiredViewAsType(source, R.id.common_title_right_iv, "field 'mSettingsIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupDisplayActivityV2 target = this.target;
    // A null target means unbind has already run, so a second call fails instead of clearing
    // twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mSettingsFl = null;
    target.mSettingsIv = null;

    settingsFlView.setOnClickListener(null);
    settingsFlView = null;

    // The base bindings are released last, after this class's own fields and listener.
    super.unbind();
  }
}
