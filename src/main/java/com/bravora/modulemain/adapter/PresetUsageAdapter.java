/*
 * Shows help lines from two parallel lists filled by addItem, one dot flag and one text per line
 * at the same index. The text list gives the count. addItem does not notify, so lines added after
 * the adapter is attached need a notify call from the caller.
 */
package com.bravora.modulemain.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravora.modulemain.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines of the preset help: a text each, some with a bullet dot.
 */
public class PresetUsageAdapter extends RecyclerView.Adapter<PresetUsageAdapter.UsageHolder> {

    private final List<Boolean> mDots = new ArrayList<>();
    private final List<String> mTexts = new ArrayList<>();

    public void addItem(boolean showDot, String text) {
        mDots.add(showDot);
        mTexts.add(text);
    }

    @Override
    public UsageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UsageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_item_preset_usage_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(UsageHolder holder, int position) {
        // INVISIBLE rather than GONE keeps the dot's space, so lines with and without a dot stay
        // aligned.
        holder.dotV.setVisibility(mDots.get(position) ? View.VISIBLE : View.INVISIBLE);
        holder.textTv.setText(mTexts.get(position));
    }

    @Override
    public int getItemCount() {
        return mTexts.size();
    }

    static class UsageHolder extends RecyclerView.ViewHolder {
        View dotV;
        TextView textTv;

        UsageHolder(View itemView) {
            super(itemView);
            dotV = itemView.findViewById(R.id.item_dot_v);
            textTv = itemView.findViewById(R.id.item_text_tv);
        }
    }
}
