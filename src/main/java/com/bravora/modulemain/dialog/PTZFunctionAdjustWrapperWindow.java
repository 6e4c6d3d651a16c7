/*
 * Shows a small popup with a decrease button and an increase button next to an anchor view. Every
 * touch on those buttons goes to one listener, tagged with the key passed to show. init inflates
 * and measures the layout once, so its natural width is known before the window appears, and show
 * uses that width to center the popup on the anchor. The inner ViewHolder owns the two buttons,
 * swaps their pressed and resting images on down and up, and passes each event on. Without a
 * listener, touches are not consumed and the images stay unchanged.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import com.bravora.modulemain.R;

public class PTZFunctionAdjustWrapperWindow {

    private OnClickListener mOnClickListener;
    private PopupWindow mPopupWindow;
    private int mWindowWidth;
    private ViewHolder mViewHolder;

    public PTZFunctionAdjustWrapperWindow(Context context) {
        init(context);
    }

    private void init(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.main_popup_window_ptz_adjust_layout,
                null);
        rootView.setFocusable(true);
        // An UNSPECIFIED spec of size 0 lets the layout report its full natural size, which is
        // read on the next lines before the popup is ever drawn.
        int specMode = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        rootView.measure(specMode, specMode);
        mWindowWidth = rootView.getMeasuredWidth();
        mViewHolder = new ViewHolder(context, rootView);
        mPopupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A background is set together with outside-touchable and focusable so that a tap outside
        // the popup can close it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Replaced by each show call and passed to the listener with every touch, so the listener can
     * tell which caller opened the popup.
     */
    private int mKey;

    public void show(int key, View anchorView, int offsetX, int offsetY) {
        mKey = key;
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        // Centers the popup horizontally on the anchor. For an anchor at x 100 that is 60 wide and
        // a popup 120 wide, x = 100 - (120 - 60) / 2 = 70, then offsetX is added.
        location[0] = location[0] - (mWindowWidth - anchorView.getMeasuredWidth()) / 2 + offsetX;
        // The popup's top edge starts at the anchor's vertical middle, moved by offsetY.
        location[1] = location[1] + anchorView.getMeasuredHeight() / 2 + offsetY;
        mPopupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0], location[1]);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    public class ViewHolder {

        @BindView(R.id.ptz_adjust_dec_iv)
        ImageView decIv;

        @BindView(R.id.ptz_adjust_sub_iv)
        ImageView subIv;

        public ViewHolder(Context context, View rootView) {
            ButterKnife.bind(this, rootView);
            decIv.setImageResource(R.mipmap.reduce_focallength_icon);
            subIv.setImageResource(R.mipmap.increase_focallength_table_icon);
        }

        @OnTouch({R.id.ptz_adjust_dec_iv, R.id.ptz_adjust_sub_iv})
        public boolean onBtnTouch(View v, MotionEvent event) {
            if (mOnClickListener != null) {

                // Any view other than the decrease button, which here can only be subIv, counts as
                // increase.
                boolean isIncrease = v.getId() != R.id.ptz_adjust_dec_iv;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (isIncrease) {
                            ((ImageView) v).setImageResource(R.mipmap.increase_focallength_icon);
                        } else {
                            ((ImageView) v).setImageResource(R.mipmap.reduce_focallength_table_icon);
                        }
                        break;

                    // Only down and up change the image; other actions keep whatever image is
                    // showing.
                    case MotionEvent.ACTION_UP:
                        if (isIncrease) {
                            ((ImageView) v).setImageResource(R.mipmap.increase_focallength_table_icon);
                        } else {
                            ((ImageView) v).setImageResource(R.mipmap.reduce_focallength_icon);
                        }
                        break;
                }

                // The listener's answer becomes onTouch's result. Returning true on ACTION_DOWN
                // consumes the gesture, so later events such as ACTION_UP also reach this method.
                return mOnClickListener.onButtonTouch(mKey, isIncrease, v, event);
            }
            return false;
        }

    }

    public interface OnClickListener {

        void onButtonClicked(int key, boolean isIncrease);

        boolean onButtonTouch(int key, boolean isIncrease, View v, MotionEvent event);
    }

}
