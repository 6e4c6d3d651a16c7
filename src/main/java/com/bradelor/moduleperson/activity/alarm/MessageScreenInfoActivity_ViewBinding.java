/*
 * Wires a message-detail activity to its layout. The base binding first attaches the views it
 * owns. The constructor then finds each required view under the given root, stores the typed ones
 * in the activity's fields, and routes clicks on five views to the activity's handlers. Those five
 * views are also kept here so that unbind can detach their listeners. unbind may run only once: it
 * nulls the activity's fields and then lets super.unbind clear the base bindings.
 */
package com.bradelor.moduleperson.activity.alarm;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

public class MessageScreenInfoActivity_ViewBinding extends BaseMessageScreenInfoActivity_ViewBinding {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the bindings as cleared.
   */
  private MessageScreenInfoActivity target;

  /**
   * These five views are held only so that unbind can detach their click listeners; the save and
   * share views are bound to a method alone and get no activity field.
   */
  private View mLeftArrowView;
  private View mRightArrowView;
  private View mLookOverVideoView;
  private View mSaveView;
  private View mShareView;

  @UiThread
  public MessageScreenInfoActivity_ViewBinding(MessageScreenInfoActivity target) {
    // Searches the window's decor view, so the activity's content must already be set, or the
    // first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageScreenInfoActivity_ViewBinding(final MessageScreenInfoActivity target,
      View source) {
    // The base binding runs first, so its fields on the same target are filled before this class's
    // lookups.
    super(target, source);

    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws IllegalStateException with this text if the id is
    // absent under source; castView throws likewise if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.person_screen_info_left_arrow_iv, "field 'mLeftArrowIv' and method 'onClickLeftArrow'");
    target.mLeftArrowIv = Utils.castView(view, R.id.person_screen_info_left_arrow_iv, "field 'mLeftArrowIv'", ImageView.class);
    mLeftArrowView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap calls onClickLeftArrow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeftArrow();
      }
    });
    view = Utils.findRequiredView(source, R.id.person_screen_info_right_arrow_iv, "field 'mRightArrowIv' and method 'onClickRightArrow'");
    target.mRightArrowIv = Utils.castView(view, R.id.person_screen_info_right_arrow_iv, "field 'mRightArrowIv'", ImageView.class);
    mRightArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRightArrow();
      }
    });
    target.mDeviceTypeTv = Utils.findRequiredViewAsType(source, R.id.person_screen_info_device_type_tv, "field 'mDeviceTypeTv'", TextView.class);
    target.mMessageTimeTv = Utils.findRequiredViewAsType(source, R.id.person_screen_info_message_time_tv, "field 'mMessageTimeTv'", TextView.class);
    target.mDeviceNameTv = Utils.findRequiredViewAsType(source, R.id.person_screen_info_device_name_tv, "field 'mDeviceNameTv'", TextView.class);
    target.mDeviceTimeLl = Utils.findRequiredViewAsType(source, R.id.person_screen_info_device_time_ll, "field 'mDeviceTimeLl'", LinearLayout.class);
    target.mDeviceTimePromptTv = Utils.findRequiredViewAsType(source, R.id.person_screen_info_device_time_prompt_tv, "field 'mDeviceTimePromptTv'", TextView.class);
    target.mDeviceTimeTv = Utils.findRequiredViewAsType(source, R.id.person_screen_info_device_time_tv, "field 'mDeviceTimeTv'", TextView.class);
    target.mDeviceChannelTv = Utils.findRequiredViewAsType(source, R.id.person_screen_info_device_channel_tv, "field 'mDeviceChannelTv'", TextView.class);
    target.mDeviceIdTv = Utils.findRequiredViewAsType(source, R.id.person_screen_info_device_id_tv, "field 'mDeviceIdTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_screen_info_look_over_video_tv, "field 'mLookOverVideoTv' and method 'onClickLookOver'");
    target.mLookOverVideoTv = Utils.castView(view, R.id.person_screen_info_look_over_video_tv, "field 'mLookOverVideoTv'", TextView.class);
    mLookOverVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLookOver();
      }
    });
    target.mImageGalleryVp = Utils.findRequiredViewAsType(source, R.id.person_screen_info_vp, "field 'mImageGalleryVp'", ViewPager.class);
    // Bound for its click only, so the description names just the method and no field receives the
    // view.
    view = Utils.findRequiredView(source, R.id.person_screen_info_save_tv, "method 'onClickSave'");
    mSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
    // The share click is bound to common_title_right2_fl, an id outside the person_screen_info
    // set, which must still be present under source.
    view = Utils.findRequiredView(source, R.id.common_title_right2_fl, "method 'onClickShare'");
    mShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
  }

  @Override
  public void unbind() {
    MessageScreenInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftArrowIv = null;
    target.mRightArrowIv = null;
    target.mDeviceTypeTv = null;
    target.mMessageTimeTv = null;
    target.mDeviceNameTv = null;
    target.mDeviceTimeLl = null;
    target.mDeviceTimePromptTv = null;
    target.mDeviceTimeTv = null;
    target.mDeviceChannelTv = null;
    target.mDeviceIdTv = null;
    target.mLookOverVideoTv = null;
    target.mImageGalleryVp = null;

    // Removing the listeners drops each view's reference to its anonymous listener, which holds
    // the activity.
    mLeftArrowView.setOnClickListener(null);
    mLeftArrowView = null;
    mRightArrowView.setOnClickListener(null);
    mRightArrowView = null;
    mLookOverVideoView.setOnClickListener(null);
    mLookOverVideoView = null;
    mSaveView.setOnClickListener(null);
    mSaveView = null;
    mShareView.setOnClickListener(null);
    mShareView = null;

    // Called last, after this class has nulled its own target, so the base binding clears its
    // fields on the same activity.
    super.unbind();
  }
}
