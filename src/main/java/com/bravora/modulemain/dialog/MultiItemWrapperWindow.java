/*
 * Wraps a PopupWindow around an inflated layout that holds a title TextView and a recycler list of
 * MultiItemData rows, and forwards styling, data and selection setters to a
 * MultiItemRecyclerAdapter. show and showLeft first display the popup at the anchor's window
 * position with wrap-content size. A one-shot global-layout listener then measures the content,
 * adds the extra width and height, and moves the popup above or to the left of the anchor. A row
 * click reaches the inner ViewHolder, which dismisses the popup and hands the construction-time
 * tag, the row data and the position to the registered listener.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.adapter.MultiItemRecyclerAdapter;
import com.bravora.modulemain.listenner.OnMultiItemClickListener;
import com.bravora.modulemain.pojo.MultiItemData;

import java.util.List;

public class MultiItemWrapperWindow {
    private PopupWindow mPopupWindow;
    private ViewHolder mViewHolder;
    /**
     * Extra pixels added to the measured content height and width in show and showLeft; zero adds
     * nothing.
     */
    private int addHeight = 0;
    private int addWidth = 0;
    private Context mContext;
    private OnMultiItemClickListener mOnMultiItemClickListener;
    /**
     * Passed back to the click listener in place of the adapter's index, so one listener can tell
     * several windows apart.
     */
    private int mTag;
    /**
     * Set by setLandMode; only show reads it, and when it is true show leaves out the
     * half-anchor-height vertical shift.
     */
    private boolean mIsLand;

    public MultiItemWrapperWindow(Context context, int tag) {
        this.mContext = context;
        this.mTag = tag;
        init(context);
    }

    private void init(Context context) {
        // Inflated with no parent, so the root's own layout attributes are not applied; the
        // popup's WRAP_CONTENT size governs it instead.
        View rootView = LayoutInflater.from(context).inflate(R.layout.main_popup_window_recycler_layout, null);
        rootView.setFocusable(true);

        mViewHolder = new ViewHolder(context, rootView);

        mPopupWindow = new PopupWindow(rootView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        // Outside touches are delivered to the popup, which together with the focusable flag and a
        // background drawable lets a tap outside close it.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.main_shape_multi_popup_window_bg));
    }

    /**
     * Also sets the recycler's layout width. show and showLeft later reset the popup's own width
     * to WRAP_CONTENT, after which this recycler width is what the measurement picks up.
     */
    public void setWidth(int width) {
        mPopupWindow.setWidth(width);

        ViewGroup.LayoutParams params = mViewHolder.recyclerView.getLayoutParams();
        params.width = width;
        mViewHolder.recyclerView.setLayoutParams(params);
    }

    /**
     * show and showLeft overwrite this with WRAP_CONTENT, so it only lasts for showAtLocation.
     */
    public void setHeight(int height) {
        mPopupWindow.setHeight(height);
    }

    public void setBackground(Drawable drawable) {
        mPopupWindow.setBackgroundDrawable(drawable);
    }

    public void setViewBackground(int resId) {
        mViewHolder.recyclerView.setBackgroundResource(resId);
    }

    public void setViewBackground(Drawable drawable) {
        mViewHolder.recyclerView.setBackground(drawable);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mPopupWindow.setOnDismissListener(listener);
    }

    public void setViewPadding(int left, int top, int right, int bottom) {
        mViewHolder.recyclerView.setPadding(left, top, right, bottom);
    }

    /**
     * 添加View的额外高度
     */
    public void addHeight(int height) {
        // Replaces rather than accumulates: a second call keeps only the last value, which is read
        // when show or showLeft measures the popup.
        addHeight = height;
    }
    /**
     * 添加View的额外宽度
     */
    public void addWidth(int width) {
        addWidth = width;
    }

    /**
     * 设置是否是横屏样式，若是横屏样式（即GridLayoutManager），设定横屏列数
     */
    public void setLandMode(boolean isLand, int spanCount) {
        // Each call installs a fresh layout manager in place of the one set by ViewHolder;
        // spanCount is only used when isLand is true.
        mIsLand = isLand;
        if (isLand) {
            mViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        } else {
            mViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
    }

    /**
     * 将MultiItemWrapperWindow显示在anchor正上方
     * @param xOffset x方向上的偏移量
     * @param yOffset y方向上的偏移量
     */
    public void show(final View anchor, final int xOffset, final int yOffset) {
        // Filled with the anchor's window coordinates now and shifted in place later by the
        // listener. The listener removes itself after one shift, so the offsets are never applied
        // twice.
        final int[] location = new int[2];
        anchor.getLocationInWindow(location);

        //布局完成后根据测量到的尺寸重新定位弹窗
        mViewHolder.rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int viewWidth = mViewHolder.rootView.getMeasuredWidth() + addWidth;
                        int viewHeight = mViewHolder.rootView.getMeasuredHeight() + addHeight;

                        // Measured sizes stay 0 until the content is laid out. The listener keeps
                        // waiting through such passes and acts only once both sums are positive,
                        // so negative extras that cancel the measurement also keep it waiting.
                        if (viewWidth > 0 && viewHeight > 0) {
                            if (mIsLand) {//横屏下的显示
                                // Land mode puts the popup's bottom edge at the anchor's top. For
                                // example, with the anchor at y 500 and the popup 120 high, y =
                                // 380 before yOffset is added.
                                location[1] -= viewHeight;
                                location[1] += yOffset;
                                location[0] -= (viewWidth / 2);
                                location[0] += (anchor.getMeasuredWidth() / 2);
                                location[0] += xOffset;
                            } else {
                                // Portrait example: an anchor at (100, 500) sized 40×40, a popup
                                // of 200×120 and zero offsets give y = 500 − 120 + 20 = 400 and x
                                // = 100 − 100 + 20 = 20. The popup's bottom then sits at the
                                // anchor's vertical middle and it is centred horizontally.
                                location[1] -= viewHeight;
                                location[1] += (anchor.getMeasuredHeight() / 2);
                                location[1] += yOffset;
                                location[0] -= (viewWidth / 2);
                                location[0] += (anchor.getMeasuredWidth() / 2);
                                location[0] += xOffset;
                            }

                            // Moves and resizes the popup that is already showing; the size
                            // includes addWidth and addHeight.
                            mPopupWindow.update(location[0], location[1], viewWidth, viewHeight);
                            mViewHolder.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                }
        );

        // Clears any size from setWidth or setHeight, so the layout pass measures the natural
        // content size that the listener relies on.
        mPopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Shown first at the anchor's raw position; the listener moves it once the content has
        // been measured.
        mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1]);
        // Rebinds the rows after showing, so data set earlier is laid out in the visible window.
        mViewHolder.adapter.notifyDataSetChanged();
    }

    /**
     * 将MultiItemWrapperWindow显示在anchor左侧
     * @param xOffset x方向上的偏移量
     * @param yOffset y方向上的偏移量
     */
    public void showLeft(final View anchor, final int xOffset, final int yOffset) {
        final int[] location = new int[2];
        anchor.getLocationInWindow(location);

        //布局完成后根据测量到的尺寸重新定位弹窗
        mViewHolder.rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int viewWidth = mViewHolder.rootView.getMeasuredWidth() + addWidth;
                        int viewHeight = mViewHolder.rootView.getMeasuredHeight() + addHeight;

                        if (viewWidth > 0 && viewHeight > 0) {
                            // Left placement: an anchor at (100, 500) sized 40×40, a popup of
                            // 200×120 and zero offsets give y = 500 − 60 + 20 = 460 and x = 100 −
                            // 200 = −100. The popup is centred vertically on the anchor, with its
                            // right edge at the anchor's left edge.
                            location[1] -= (viewHeight / 2);
                            location[1] += (anchor.getMeasuredHeight() / 2);
                            location[1] += yOffset;
                            location[0] -= viewWidth;
                            location[0] += xOffset;

                            mPopupWindow.update(location[0], location[1], viewWidth, viewHeight);
                            mViewHolder.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                }
        );

        mPopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1]);
        mViewHolder.adapter.notifyDataSetChanged();
    }

    /**
     * Shows at raw window coordinates with no measuring, no offsets and no adapter refresh, using
     * whatever width and height were last set.
     */
    public void showAtLocation(View parent, int x, int y) {
        mPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * Forwards a view-type value to the adapter; this setter and the two below differ only in the
     * value passed.
     */
    public void setWrapTextType() {
        mViewHolder.adapter.setViewType(2);
    }

    public void setTextType() {
        mViewHolder.adapter.setViewType(0);
    }

    public void setImageType() {
        mViewHolder.adapter.setViewType(1);
    }

    public void setTitle(String str, int color) {
        // The title view is made visible only here; nothing in this class hides it again.
        mViewHolder.titleTv.setVisibility(View.VISIBLE);
        mViewHolder.titleTv.setTextColor(color);
        mViewHolder.titleTv.setText(str);
    }

    public void showSelectLine(boolean isShow) {
        mViewHolder.adapter.showSelectLine(isShow);
    }

    public void setSelectedBackgroundColor(int color) {
        mViewHolder.adapter.setSelectedBackgroundColor(color);
    }

    public void setSelectedTextColor(int color) {
        mViewHolder.adapter.setSelectedTextColor(color);
    }

    public void setUnselectedBackgroundColor(int color) {
        mViewHolder.adapter.setUnselectedBackgroundColor(color);
    }

    public void setUnselectedTextColor(int color) {
        mViewHolder.adapter.setUnselectedTextColor(color);
    }

    public int getItemCount() {
        return mViewHolder.adapter.getItemCount();
    }

    public void setData(List<MultiItemData> data) {
        mViewHolder.adapter.setData(data);
    }

    public void setPositionViaValue(int position) {
        mViewHolder.adapter.setSelectIndexViaValue(position);
    }

    public void setPosition(int position) {
        mViewHolder.adapter.setSelectIndex(position);
    }

    /**
     * Stored on the window, not on the adapter; ViewHolder reads it at click time, so it can be
     * set or replaced after construction.
     */
    public void setMultiItemClickListener(OnMultiItemClickListener listener) {
        mOnMultiItemClickListener = listener;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform dimension by name; getIdentifier returns 0 when it doesn't exist,
        // which yields a height of 0.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Binds the layout's views and serves as the adapter's click listener, so row clicks pass
     * through the outer window before reaching the caller.
     */
    public class ViewHolder implements OnMultiItemClickListener{
        View rootView;
        public MultiItemRecyclerAdapter adapter;
        @BindView(R2.id.wrapper_window_recycler_rv)
        JARecyclerView recyclerView;
        @BindView(R2.id.wrapper_window_title_tv)
        TextView titleTv;

        public ViewHolder(Context context, View view) {
            // Binding must run first, because recyclerView and titleTv stay null until it fills
            // them.
            ButterKnife.bind(this, view);

            rootView = view;

            adapter = new MultiItemRecyclerAdapter((context));
            adapter.setOnMultiItemClickListener(this);
            // Default vertical list; setLandMode may replace it later.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
        }

        @Override
        public boolean onMultiItemClicked(int index, MultiItemData data, int position) {
            // Dismisses before forwarding, so the popup closes whether or not a listener is set.
            // The adapter's index is dropped and mTag is sent instead, and false is returned when
            // there is no listener.
            mPopupWindow.dismiss();
            if (null != mOnMultiItemClickListener) {
                return mOnMultiItemClickListener.onMultiItemClicked(mTag, data, position);
            }
            return false;
        }
    }
}
