package com.bradelor.moduleperson.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.utils.ResFormatUtil;
import com.bravora.commonutils.odm.JAHelp;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of one help page: a "text" row shows the string resource its content names, an
 * "image" row the picture (mipmap) its content names.
 */
public class HelpPageRecycleAdapter extends RecyclerView.Adapter<HelpPageRecycleAdapter.RowHolder> {

    private static final String TYPE_IMAGE = "image";

    private final Context mContext;
    private final List<JAHelp.HelpsBean.RowsBean> mRows = new ArrayList<>();
    private boolean mDestroyed;

    public HelpPageRecycleAdapter(Context context) {
        mContext = context;
    }

    /**
     * The separator flag is drawn by the page's divider decoration; the rows are the same either way.
     */
    public void setData(List<JAHelp.HelpsBean.RowsBean> rows, boolean separator) {
        mRows.clear();
        if (rows != null) {
            mRows.addAll(rows);
        }
        notifyDataSetChanged();
    }

    /**
     * The page is going away: no more pictures are loaded.
     */
    public void setDestroy() {
        mDestroyed = true;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(mContext).inflate(R.layout.person_item_help_page, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        JAHelp.HelpsBean.RowsBean row = mRows.get(position);
        boolean image = TYPE_IMAGE.equals(row.getType());
        holder.mTextTv.setVisibility(image ? View.GONE : View.VISIBLE);
        holder.mImageIv.setVisibility(image ? View.VISIBLE : View.GONE);
        if (!image) {
            holder.mTextTv.setText(ResFormatUtil.getResString(mContext, row.getContent()));
        } else if (!mDestroyed) {
            int resId = mContext.getResources().getIdentifier(row.getContent(), "mipmap", mContext.getPackageName());
            Glide.with(mContext).load(resId).into(holder.mImageIv);
        }
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    class RowHolder extends RecyclerView.ViewHolder {
        final TextView mTextTv;
        final ImageView mImageIv;

        RowHolder(View itemView) {
            super(itemView);
            mTextTv = itemView.findViewById(R.id.help_title_tv);
            mImageIv = itemView.findViewById(R.id.item_iv);
        }
    }
}
