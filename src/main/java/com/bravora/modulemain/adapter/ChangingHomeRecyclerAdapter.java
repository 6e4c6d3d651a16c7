/*
 * Feeds a RecyclerView from a list of ChangingHomeItemInfo rows of two kinds, title and content,
 * chosen for each row by the item's getItemType value. getItemViewType and onCreateViewHolder pick
 * the layout and holder for each type. onBindViewHolder fills a title row with a logo and button
 * text, and a content row with a name and a status icon that follows the item's procedure. The
 * adapter and its inner holders share mData: a click on a title's button looks up the item at that
 * holder's adapter position and passes it to the registered OnItemClickListener.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.pojo.ChangingHomeItemInfo;

import java.util.ArrayList;
import java.util.List;

public class ChangingHomeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "ChangingHomeRecyclerAdapter";

    /**
     * Compared with ChangingHomeItemInfo.getItemType(). Only these two values get a holder from
     * onCreateViewHolder and a branch in onBindViewHolder.
     */
    public static final int TYPE_ITEM_TITLE = 1;
    public static final int TYPE_ITEM_CONTEN = 2;

    private List<ChangingHomeItemInfo> mData;
    private List<Animation> mAnimations;
    private Context mContext;

    private OnItemClickListener mListener;

    public ChangingHomeRecyclerAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
        mAnimations = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Stores the caller's list itself, not a copy, and loads one Animation per item into
     * mAnimations. A null list keeps the current data, but the adapter still notifies.
     */
    public void setData(List<ChangingHomeItemInfo> data) {
        if (data != null) {

            mData = data;
            mAnimations.clear();
            for (int i = 0; i < mData.size(); i++) {
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.main_item_loading);
                animation.setInterpolator(new LinearInterpolator());
                mAnimations.add(animation);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * indexOf matches by equals, so the argument must equal an element already in mData. If an
     * item equals row 3, only row 3 is rebound. An item that is not in the list does nothing.
     */
    public void updateItem(ChangingHomeItemInfo item) {
        int index = mData.indexOf(item);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // Only TYPE_ITEM_TITLE and TYPE_ITEM_CONTEN produce a holder; any other viewType leaves
        // viewHolder null.
        switch (viewType) {
            case TYPE_ITEM_TITLE:
                view = LayoutInflater.from(mContext).inflate(R.layout.main_item_home_title_layout, parent, false);

                viewHolder = new TitleViewHolder(view);
                break;
            case TYPE_ITEM_CONTEN:
                view = LayoutInflater.from(mContext).inflate(R.layout.main_item_home_content_layout, parent, false);

                viewHolder = new ContentViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChangingHomeItemInfo item = mData.get(position);
        // The casts hold because getItemViewType returned this same type for this position, so the
        // holder was built for it.
        switch (item.getItemType()) {
            case TYPE_ITEM_TITLE:
                handleTitleHolder((TitleViewHolder) holder, item);
                break;
            case TYPE_ITEM_CONTEN:
                handleContent((ContentViewHolder) holder, item, position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private void handleTitleHolder(TitleViewHolder viewHolder, ChangingHomeItemInfo item) {
        // A getHomeType of 1 selects icon_switch_income, and every other value keeps
        // icon_switch_outhome. itemLogoBgIv is not changed here.
        int img = R.mipmap.icon_switch_outhome;
        if (item.getHomeType() == 1) {
            img = R.mipmap.icon_switch_income;
        }

        viewHolder.itemLogoIv.setImageResource(img);
        viewHolder.itemChangeBtn.setText(item.getTitle());
    }

    private void handleContent(ContentViewHolder viewHolder, ChangingHomeItemInfo item, int position) {
        viewHolder.itemNameTv.setText(item.getTitle());

        // The loading icon stays the default for every procedure except Fail and Success.
        int img = R.mipmap.icon_loading_device;
        switch (item.getProcedure()) {
            case Fail:
                img = R.mipmap.icon_loading_falied;
                break;
            case Success:
                img = R.mipmap.icon_load_success;
                break;
        }
        viewHolder.itemProgressIv.setImageResource(img);
        // The tint is cleared in every case except Success. Holders are recycled, so without the
        // clear a row that once showed success would keep the tint.
        if (item.getProcedure() ==  ChangingHomeItemInfo.Procedure.Success) {
            viewHolder.itemProgressIv.setColorFilter(mContext.getResources().getColor(R.color.src_c1));
        } else {
            viewHolder.itemProgressIv.clearColorFilter();
        }

        // The image spins only while the loading icon shows and progress is exactly 50. For
        // example, progress 49 shows a still loading icon. In every other case a running animation
        // is cleared, so a recycled row does not keep spinning.
        if (img == R.mipmap.icon_loading_device && item.getProgress() == 50) {
            viewHolder.itemProgressIv.startAnimation(viewHolder.animation);
        } else if (viewHolder.itemProgressIv.getAnimation() != null) {
            viewHolder.itemProgressIv.clearAnimation();
        }

    }

    /**
     * An inner, non-static class, so the click handler can read the adapter's mData and mListener.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.home_item_title_logo_iv)
        ImageView itemLogoIv;
        @BindView(R2.id.home_item_title_logo_bg_iv)
        ImageView itemLogoBgIv;
        @BindView(R2.id.home_item_title_change_btn)
        Button itemChangeBtn;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R2.id.home_item_title_change_btn)
        void onClickChange(View v) {
            // getAdapterPosition returns -1 while the holder has no current adapter position. The
            // index check then skips the callback.
            int index = getAdapterPosition();
            if (index >= 0 &&mListener != null) {
                mListener.onItemClick(v, mData.get(index), index);
            }
        }
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.home_item_name_tv)
        TextView itemNameTv;
        @BindView(R2.id.home_item_progress_iv)
        ImageView itemProgressIv;

        /**
         * Loaded once for each holder, and started by handleContent on this row's progress image.
         */
        Animation animation;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            animation = AnimationUtils.loadAnimation(mContext, R.anim.main_item_loading);
            animation.setInterpolator(new LinearInterpolator());
        }

        @OnClick(R2.id.home_item_bg_ll)
        void onClickBg(View v) {

        }
    }

    /**
     * Receives the clicked view, the item at that position and its index.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, ChangingHomeItemInfo item, int index);
    }
}
