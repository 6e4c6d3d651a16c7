/*
 * Holds preset entries and renders each one by its item type. Type 1 inflates the add layout and
 * only reports onClickSetting; any other type shows a name, a snapshot and a delete icon. Clicks
 * report the holder's adapter position as read at click time, so rows shifted by removals still
 * report the right entry. addData and clearData change the list without notifying the
 * RecyclerView, so the caller must notify; removeData and removeAddData notify their own removals.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bravora.modulemain.R;
import com.bravora.modulemain.pojo.PresetItemInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The preset list of the PTZ panel: the presets (type 2: snapshot, name, delete) and a trailing
 * "add" entry (type 1). Tapping a preset calls it, tapping the add entry sets a new one.
 */
public class PresetAdapter extends RecyclerView.Adapter<PresetAdapter.PresetHolder> {

    private final Context mContext;
    private final List<PresetItemInfo> mData = new ArrayList<>();
    /**
     * Applied to every preset name on bind, so it needs to be set before the rows are bound.
     */
    private int mTextColor;
    /**
     * Changes only the delete icon's alpha: 1.0 in dark mode, 0.8 otherwise.
     */
    private boolean mDarkMode;
    private OnClickListener mOnClickListener;

    public PresetAdapter(Context context) {
        mContext = context;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public void enableDarkMode(boolean dark) {
        mDarkMode = dark;
    }

    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * index must lie between 0 and the current size, as for List.add.
     */
    public void addData(int index, PresetItemInfo info) {
        mData.add(index, info);
    }

    public void clearData() {
        mData.clear();
    }

    /**
     * Walks backwards so that each removal does not shift the indices still to be checked. Every
     * type 1 entry is removed, each with its own notification.
     */
    public void removeAddData() {
        for (int i = mData.size() - 1; i >= 0; i--) {
            if (mData.get(i).getItemType() == 1) {
                mData.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    /**
     * Positions outside the list are ignored.
     */
    public void removeData(int position) {
        if (position >= 0 && position < mData.size()) {
            mData.remove(position);
            notifyItemRemoved(position);
        }
    }

    public int getPresetPosition(int position) {
        return mData.get(position).getPresetPosition();
    }

    public String getPresetImage(int position) {
        return mData.get(position).getImagePath();
    }

    /**
     * The entry's type doubles as the view type, so onCreateViewHolder picks the layout from it.
     */
    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    public PresetHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 gets the add layout; every other value gets the preset layout.
        return new PresetHolder(LayoutInflater.from(mContext).inflate(viewType == 1 ? R.layout.main_item_preset_add_layout
                : R.layout.main_item_preset_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final PresetHolder holder, int position) {
        PresetItemInfo info = mData.get(position);
        // For add entries only the click is wired; name, icon and snapshot are left untouched.
        if (info.getItemType() == 1) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClickSetting(holder.getAdapterPosition());
                    }
                }
            });
            return;
        }
        holder.nameTv.setText(info.getPresetName());
        holder.nameTv.setTextColor(mTextColor);
        holder.delIv.setImageResource(R.mipmap.icon_devicesetting_warn_line_delete);
        holder.delIv.setAlpha(mDarkMode ? 1.0f : 0.8f);
        // The snapshot loads only if the path is set and the file exists. Otherwise a null model
        // is loaded instead, so a recycled row does not keep the previous snapshot.
        if (!TextUtils.isEmpty(info.getImagePath()) && new File(info.getImagePath()).exists()) {
            Glide.with(mContext).load(new File(info.getImagePath())).into(holder.thumbIv);
        } else {
            Glide.with(mContext).load((File) null).into(holder.thumbIv);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // getAdapterPosition returns NO_POSITION (-1) while a row is being removed or not
                // yet laid out, so such clicks are dropped.
                if (mOnClickListener != null && pos >= 0) {
                    mOnClickListener.onClickCall(pos, mData.get(pos));
                }
            }
        });
        holder.delIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mOnClickListener != null && pos >= 0) {
                    mOnClickListener.onClickDel(pos, mData.get(pos));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class PresetHolder extends RecyclerView.ViewHolder {
        ImageView thumbIv;
        TextView nameTv;
        ImageView delIv;

        PresetHolder(View itemView) {
            super(itemView);
            thumbIv = itemView.findViewById(R.id.item_preset_thumb_iv);
            nameTv = itemView.findViewById(R.id.item_preset_name_tv);
            delIv = itemView.findViewById(R.id.item_preset_delete_iv);
        }
    }

    /**
     * Each callback gets the position current at click time; onClickSetting comes from the add
     * entry.
     */
    public interface OnClickListener {
        void onClickDel(int position, PresetItemInfo info);

        void onClickCall(int position, PresetItemInfo info);

        void onClickSetting(int position);
    }
}
