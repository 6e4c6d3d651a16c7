/*
 * Feeds a RecyclerView with a list of FunctionViewInfo entries, each shown as an icon-and-label
 * control whose look, enabled state and click handler follow the entry. setViewType picks one item
 * layout for all rows, and setData stores the list and counts the entries whose key is
 * TYPE_NORMAL. setAutoLayout supplies the parent width used to resize rows at bind time. Clicks
 * toggle switch-type entries unless the FunctionViewStateListener vetoes them, and touch events
 * drive a pressed image for non-switch entries that support it. Entries are changed in place, and
 * getItemViewType returns each entry's key, which drives the width rules.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.internal.DebouncingOnClickListener;

import com.bravora.commonutils.pojo.Size;
import com.bravora.commonutils.utils.DisplayUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.pojo.FunctionViewInfo;

import java.util.List;

public class DisplayFunctionRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    private List<FunctionViewInfo> mData;

    public static final int LAYOUT_FIT_ITEM = 0;
    public static final int LAYOUT_AVERAGE_ITEM = 1;
    private int mLayoutMode; //布局类型(LAYOUT_FIT_ITEM or LAYOUT_AVERAGE_ITEM)
    private int mParentWidth; //父容器宽度
    private boolean mEnableAutoLayout = true; //启用自动布局
    private Size mDefaultItemSize; //默认Item大小

    /**
     * Count of entries whose key is TYPE_NORMAL, recomputed by setData; handleViewLayout shares
     * the leftover width among these rows.
     */
    private int mEmptyCount; //空位数量

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_USUAL = 1;
    public static final int TYPE_MINOR = 2;
    public static final int TYPE_NORMAL_LAND = 3;

    private int mViewType;

    private FunctionViewStateListener mFunctionViewStateListener;

    public DisplayFunctionRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        // Switches on mViewType rather than the viewType argument, so all rows share one layout
        // whatever their keys; unknown values fall back to the TYPE_NORMAL layout.
        switch (mViewType) {
            case TYPE_USUAL:
                layout = R.layout.main_item_display_uaual_funcition_control_layout;
                break;

            case TYPE_MINOR:
                layout = R.layout.main_item_display_minor_funcition_control_layout;
                break;
            case TYPE_NORMAL_LAND:
                layout =  R.layout.main_item_display_funcition_control_land_layout;
                break;

            case TYPE_NORMAL:
            default:
                layout = R.layout.main_item_display_funcition_control_layout;
        }

        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        return new FuncControlViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FuncControlViewHolder controlViewHolder = (FuncControlViewHolder) holder;
        // Resizing runs on every bind while enabled, because the width depends on getItemCount and
        // mEmptyCount, which change with setData.
        if (mEnableAutoLayout) {
            handleViewLayout(controlViewHolder.rootView, controlViewHolder.getItemViewType());
        }

        FunctionViewInfo itemData = mData.get(position);

        // Disabled entries are dimmed to 30% opacity but still receive input unless isTouchEnable
        // is false.
        controlViewHolder.itemFuncIv.setAlpha(itemData.isEnabled() ? 1.0f : 0.3f);
        controlViewHolder.itemFuncTv.setAlpha(itemData.isEnabled() ? 1.0f : 0.3f);
        if (itemData.isTouchEnable()) {
            controlViewHolder.itemFuncLl.setEnabled(true);
        } else {
            controlViewHolder.itemFuncLl.setEnabled(false);
        }


        // A resource id of 0 means no image; INVISIBLE keeps the icon's space so the rows stay
        // aligned.
        if (itemData.getCurrentImageResId() == 0) {
            controlViewHolder.itemFuncIv.setVisibility(View.INVISIBLE);
        } else {
            controlViewHolder.itemFuncIv.setVisibility(View.VISIBLE);
            controlViewHolder.itemFuncIv.setImageResource(itemData.getCurrentImageResId());

            // Entries of size 1 get a 10 dp top inset on the icon, converted to pixels for the
            // current density. Other entries get 0, which also clears padding left on a recycled
            // holder.
            int paddingTop = itemData.getSize() == 1 ? (int) DisplayUtil.dip2px(mContext, 10.0f) : 0;
            controlViewHolder.itemFuncIv.setPadding(0, paddingTop, 0, 0);
        }

        if (itemData.getCurrentContentResId() == 0) {
            // Without text, isHideContent decides between GONE, which frees the space, and
            // INVISIBLE, which keeps it.
            controlViewHolder.itemFuncTv.setVisibility(itemData.isHideContent() ? View.GONE : View.INVISIBLE);
        } else {
            controlViewHolder.itemFuncTv.setVisibility(View.VISIBLE);
            controlViewHolder.itemFuncTv.setText(itemData.getCurrentContentResId());
            // With a color id of 0 the label keeps whatever color it already has.
            if (itemData.getCurrentContentColorResId() != 0) {
                controlViewHolder.itemFuncTv.setTextColor(mContext.getResources().getColor(itemData.getCurrentContentColorResId()));
            }
        }

        // An item with neither image nor text loses its click listener; binding any other item
        // restores it for the holder.
        if (itemData.getCurrentContentResId() == 0 && itemData.getCurrentImageResId() == 0) {
            controlViewHolder.itemFuncLl.setOnClickListener(null);
        } else {
            controlViewHolder.itemFuncLl.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    controlViewHolder.onItemClicked(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return null == mData ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each entry's key doubles as its view type; handleViewLayout compares it with
        // TYPE_NORMAL.
        return null == mData ? 0 : mData.get(position).getKey();
    }

    /**
     * Holds the control's views and routes their clicks and touches back to the adapter's data and
     * listener; rootView is kept so the bind-time layout can resize the whole row.
     */
    public class FuncControlViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_func_ll)
        LinearLayout itemFuncLl;
        @BindView(R.id.item_func_iv)
        ImageView itemFuncIv;
        @BindView(R.id.item_func_tv)
        TextView itemFuncTv;

        View rootView;

        public FuncControlViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }

        @OnClick(R.id.item_func_ll)
        void onItemClicked(View view) {
            // getAdapterPosition returns -1 when the holder has no valid adapter position, and the
            // upper bound check covers a list that has shrunk.
            int position = getAdapterPosition();
            if (position < 0 || position >= mData.size())   //判断有效性
                return;

            final FunctionViewInfo functionViewInfo = mData.get(position);
            // 无监听器或监听器返回true时切换开关状态
            boolean toggle = true;
            if (null != mFunctionViewStateListener)
                toggle = mFunctionViewStateListener.onFunctionViewClicked(view, functionViewInfo, position);

            if (toggle) {
                // Only switch entries flip state; notifyItemChanged rebinds the row so the entry's
                // new image and text ids are shown.
                if (functionViewInfo.isSswitch()) {
                    functionViewInfo.togglePressed();
                    notifyItemChanged(position);
                }
            }

        }

        @OnTouch(R.id.item_func_ll)
        boolean onItemTouch(View view, MotionEvent event) {
            int position = getAdapterPosition();
            if (position < 0 || position >= mData.size())   //判断有效性
                return false;

            final FunctionViewInfo functionViewInfo = mData.get(position);
            // Disabled entries consume the touch by returning true, so no click is raised from
            // them.
            if (!functionViewInfo.isEnabled())
                return true;

            if (!functionViewInfo.isSswitch() &&
                    functionViewInfo.isSupportPressed()) {
                Log.d("hqh", "onItemTouch() called with: , event = [" + event + "]");
                switch (event.getAction()) {
                    // On press the image is swapped at once from the entry's current resource id.
                    // The parent is asked not to intercept, so a scroll cannot take over the rest
                    // of the gesture.
                    case MotionEvent.ACTION_DOWN:
                        functionViewInfo.setPressed(true);
                        itemFuncIv.setImageResource(functionViewInfo.getCurrentImageResId());
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    // Release restores the unpressed image; other actions leave the pressed state
                    // as it is.
                    case MotionEvent.ACTION_UP:
                        functionViewInfo.setPressed(false);
                        itemFuncIv.setImageResource(functionViewInfo.getCurrentImageResId());
                        break;
                }
                // Without a listener the touch is not consumed, so the click listener still fires
                // on release; a listener that returns true swallows it.
                return null != mFunctionViewStateListener ? mFunctionViewStateListener.onFunctionViewTouch(view, functionViewInfo, position, event) : false;
            }
            return false;
        }
    }

    /**
     * Sets the row's width from the parent width. The first call measures the row and caches its
     * size as the default item size, and a parent width of 0 or less stops there. In average mode
     * each row gets an equal share, so 1080 px over 4 items gives 270. In fit mode only
     * TYPE_NORMAL rows are resized, sharing what the other rows leave. With 1080 px, 5 items, 2 of
     * them normal, and a default width of 200, the result is (1080 - 200 * 3) / 2 = 240.
     */
    private void handleViewLayout(View rootView, int itemType) {
        if (null == mDefaultItemSize) {
            // measure(0, 0) passes UNSPECIFIED for both dimensions, which yields the row's natural
            // wrap-content size.
            rootView.measure(0, 0);
            mDefaultItemSize = new Size(rootView.getMeasuredWidth(), rootView.getMeasuredHeight());
        }

        if (mParentWidth <= 0)
            return;

        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        if (mLayoutMode == LAYOUT_AVERAGE_ITEM) {
            layoutParams.width = mParentWidth / getItemCount();
            rootView.setLayoutParams(layoutParams);
        } else {
            if (itemType == TYPE_NORMAL) {
                // Dividing by 1 when mEmptyCount is 0 guards against division by zero.
                layoutParams.width = (mParentWidth - mDefaultItemSize.getWidth() * (getItemCount() - mEmptyCount)) / ((mEmptyCount == 0) ? 1 : mEmptyCount);
                rootView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Also turns auto layout back on; the new width takes effect on the next bind, since nothing
     * is refreshed here.
     */
    public void setAutoLayout(int layoutMode, int parentWidth) {
        this.mLayoutMode = layoutMode;
        this.mParentWidth = parentWidth;
        this.mEnableAutoLayout = true;
    }

    public void enableAutoLayout(boolean enable) {
        this.mEnableAutoLayout = enable;

    }

    public void setViewType(int type) {
        this.mViewType = type;
    }

    public List<FunctionViewInfo> getData() {
        return mData;
    }

    /**
     * Returns false and keeps the old list when given null or a list equal to the current one.
     * Otherwise it stores the reference itself and recounts normal entries. It does not notify the
     * RecyclerView, so the caller must refresh it when true is returned.
     */
    public boolean setData(List<FunctionViewInfo> data) {
        if (null == data || (null != mData && mData.equals(data))) {
            return false;
        }
        this.mData = data;

        mEmptyCount = 0;
        for (FunctionViewInfo itemData : this.mData) {
            if (itemData.getKey() == TYPE_NORMAL) {
                mEmptyCount += 1;
            }
        }

        return true;
    }

    public void setFunctionViewStateListener(FunctionViewStateListener listener) {
        this.mFunctionViewStateListener = listener;
    }

    /**
     * Callbacks from row interaction: onFunctionViewClicked returns whether a switch entry should
     * toggle, and onFunctionViewTouch returns whether the touch is consumed.
     */
    public interface FunctionViewStateListener {

        boolean onFunctionViewTouch(View view, FunctionViewInfo info, int position, MotionEvent event);

        boolean onFunctionViewClicked(View view, FunctionViewInfo info, int position);

        void onFunctionViewLayout(View view, FunctionViewInfo info, int position);
    }
}
