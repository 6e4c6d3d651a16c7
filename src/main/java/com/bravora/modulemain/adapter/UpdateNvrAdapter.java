/*
 * A RecyclerView adapter that shows one row per DeviceNvrUpdateInfo, with the device name, a
 * status text and an icon. onBindViewHolder picks the icon and the SrcStringManager string from
 * the status code, and stores that code as the status TextView's tag. onViewAttachedToWindow reads
 * the tag back and spins the icon only for status 1. update() replaces the whole list and rebinds
 * every row.
 */
package com.bravora.modulemain.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvafen.http.pojo.device.DeviceNvrUpdateInfo;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulesrc.SrcStringManager;

import java.util.List;

public class UpdateNvrAdapter extends RecyclerView.Adapter<UpdateNvrAdapter.ItemViewHolder> {

    private static final String TAG = "UpdateNvrAdapter";

    /**
     * The list is kept by reference, not copied, and may be null; getItemCount then reports zero
     * rows.
     */
    private List<DeviceNvrUpdateInfo> mUpdateInfos;

    public UpdateNvrAdapter(List<DeviceNvrUpdateInfo> updateInfos) {
        mUpdateInfos = updateInfos;
    }

    @Override
    public UpdateNvrAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.update_nvr_item_layout, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        DeviceNvrUpdateInfo info = mUpdateInfos.get(position);
        holder.mNameTv.setText(info.getDeviceName());

        // The boxed status is kept on the view so onViewAttachedToWindow can choose the animation
        // later without looking up the list item again.
        holder.mStatusTv.setTag(info.getStatus());
        // Putting default first does not change matching: 1, 2 and 3 still hit their cases, and
        // any other code, such as 0, shows icon_login_no with empty text.
        switch (info.getStatus()) {
            default:
                holder.mIv.setImageResource(R.mipmap.icon_login_no);
                holder.mStatusTv.setText("");
                break;

            case 1:
                holder.mIv.setImageResource(R.mipmap.icon_loading_device);
                holder.mStatusTv.setText(SrcStringManager.SRC_devicelist_firmware_updating);
                break;

            case 2:
                holder.mIv.setImageResource(R.mipmap.icon_update_success);
                holder.mStatusTv.setText(SrcStringManager.SRC_devicelist_firmware_update_success);
                break;

            case 3:
                holder.mIv.setImageResource(R.mipmap.icon_login_no);
                holder.mStatusTv.setText(SrcStringManager.SRC_devicelist_firmware_update_failure);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mUpdateInfos == null ? 0 : mUpdateInfos.size();
    }

    @Override
    public void onViewAttachedToWindow(ItemViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder != null) {
            // A holder that has never been bound has no tag, and it is left as it is.
            if (holder.mStatusTv.getTag() == null) {
                return;
            }

            // The cast unboxes the Integer tag set in onBindViewHolder, so status 1 starts the
            // spin and every other code stops any running animation.
            switch ((int) holder.mStatusTv.getTag()) {
                default:
                    animationOperation(holder.mIv, true);
                    break;

                case 1:
                    animationOperation(holder.mIv, false);
                    break;

                case 2:
                case 3:
                    animationOperation(holder.mIv, true);
                    break;
            }
        }
    }


    /**
     * Clearing first keeps two rotations from stacking on a recycled view. With hide false, the
     * icon turns endlessly about its own centre, once every 1500 ms, and setFillAfter keeps the
     * last angle if the animation is stopped.
     */
    private void animationOperation(ImageView iv, boolean hide) {
        if (iv == null) return;
        iv.clearAnimation();
        if (!hide) {
            RotateAnimation rotate = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(1500);
            rotate.setRepeatCount(-1);
            rotate.setFillAfter(true);
            iv.startAnimation(rotate);
        }
    }

    public void update(List<DeviceNvrUpdateInfo> infos) {
        mUpdateInfos = infos;
        // notifyDataSetChanged rebinds all rows, because no per-item diff is computed.
        notifyDataSetChanged();
    }

    /**
     * This is a non-static inner class. ButterKnife fills the three views from R2 ids in the
     * constructor, so the item layout must contain iv, name_tv and status_tv.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R2.id.iv)
        ImageView mIv;

        @BindView(R2.id.name_tv)
        TextView mNameTv;

        @BindView(R2.id.status_tv)
        TextView mStatusTv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
