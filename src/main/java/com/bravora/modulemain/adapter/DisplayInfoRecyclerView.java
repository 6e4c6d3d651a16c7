/*
 * Shows a list of icon items, each described by an ItemInfo, and reports item events to one
 * OnInfoItemClickListener. onCreateViewHolder inflates the same layout for every position, and
 * onBindViewHolder sets the icon and an optional tint. Each ItemViewHolder calls back in two ways:
 * onInfoItemInit whenever its background layout is laid out, and onInfoItemClick on a tap unless
 * the item is marked unCheck. The items live in mData, which setData replaces and getData returns
 * directly.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.modulemain.R;

import java.util.ArrayList;
import java.util.List;

public class DisplayInfoRecyclerView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<ItemInfo> mData;

    /**
     * Public and may stay null; every callback site checks for null, so with no listener set, taps
     * and layout passes do nothing.
     */
    public OnInfoItemClickListener mOnInfoItemClickListener;

    /**
     * Identifies an item, so listeners can tell items apart by key rather than by position.
     */
    public enum ItemKey {
        Channel,
        Calendar,
        FullScreen,
        Sound,
        Definition,
        Cruise,
        WallMode,
        Capture,
        Record,
        RealTime,
        DisplayMode,
        Light,
        Talking,
        PresetPosition,
        PTZSpeed,
        DisplayAspect
    }

    public static class ItemInfo {

        private int thumbID;

        private ItemKey key;

        /**
         * When true, onClickBg drops taps on the item, but onInfoItemInit is still called for it.
         */
        private boolean unCheck;

        /**
         * Zero means no tint; any other value is applied to the thumbnail as a colour filter.
         */
        private int backgroundColor;

        public ItemKey getKey() {
            return key;
        }

        public void setKey(ItemKey key) {
            this.key = key;
        }

        public int getThumbID() {
            return thumbID;
        }

        public void setThumbID(int thumbID) {
            this.thumbID = thumbID;
        }

        public boolean isUnCheck() {
            return unCheck;
        }

        public void setUnCheck(boolean unCheck) {
            this.unCheck = unCheck;
        }

        public int getBackgroundColor() {
            return backgroundColor;
        }

        public void setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        @Override
        public String toString() {
            return "ItemInfo{" +
                    "thumbID=" + thumbID +
                    ", key=" + key +
                    ", unCheck=" + unCheck +
                    ", backgroundColor=" + backgroundColor +
                    '}';
        }
    }

    public DisplayInfoRecyclerView(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    public List<ItemInfo> getData() {
        return mData;
    }

    /**
     * Stores the given list itself and redraws every item; later changes to that list need another
     * notify call before they show.
     */
    public void setData(List<ItemInfo> data) {
        mData = data;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.main_item_base_display_info_layout, parent, false);
        return new ItemViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemInfo itemInfo = mData.get(position);
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.itemThumbIv.setImageResource(itemInfo.getThumbID());

        // For example, 0xFFFF0000 tints the icon red, while 0 clears any tint left from an earlier
        // bind of this recycled holder; as a result, a fully transparent colour can never be used
        // as a tint.
        if (itemInfo.getBackgroundColor() != 0) {
            itemHolder.itemThumbIv.setColorFilter(itemInfo.getBackgroundColor());
        } else {
            itemHolder.itemThumbIv.clearColorFilter();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_bg_ll)
        LinearLayout itemBgLl;

        @BindView(R.id.item_thumb_iv)
        ImageView itemThumbIv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Added after ButterKnife.bind, because itemBgLl is null until that call.
            itemBgLl.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    int position = getAdapterPosition();
                    // getAdapterPosition is negative while the holder has no position, and the
                    // upper bound guards against mData having shrunk before this layout pass.
                    if (position < 0 || position >= mData.size()) {
                        return;
                    }

                    if (mOnInfoItemClickListener != null) {
                        mOnInfoItemClickListener.onInfoItemInit(itemBgLl, mData.get(position), position);
                    }
                }
            });
        }

        @OnClick(R.id.item_bg_ll)
        void onClickBg(View view) {
            int position = getAdapterPosition();
            if (position < 0) {
                return;
            }

            if (mData.get(position).isUnCheck()) {
                return;
            }

            if (mOnInfoItemClickListener != null) {
                mOnInfoItemClickListener.onInfoItemClick(view, mData.get(position), position);
            }
        }
    }

    public void setOnInfoItemClickListener(OnInfoItemClickListener listener) {
        mOnInfoItemClickListener = listener;
    }

    public interface OnInfoItemClickListener {

        void onInfoItemInit(View itemBox, ItemInfo info, int position);

        void onInfoItemClick(View itemBox, ItemInfo info, int position);
    }
}
