/*
 * Builds the rows of a settings list from SettingItemInfo items using one layout that holds every
 * kind of widget; bind shows or hides each widget by the item's type. The static addItem helpers
 * build those items for callers. Each holder keeps the item it last bound, and its switch and
 * text-field listeners write the user's changes back into that item (check state and edited text),
 * so the adapter's list always holds what was entered. bind clears that item first and sets it
 * last, so the setText and setChecked calls made while binding are not taken as user input.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravora.commonutils.weight.SwitchButton;
import com.bravora.modulemain.R;
import com.bravora.modulemain.pojo.SettingItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a settings screen. Item types: 1 a text field, 2 a row with its value (and an arrow
 * when it opens something), 3 a switch, 5 a row with a spinner that turns while its command runs,
 * 8 a group title that folds its rows, 9 a switch under another one. A tap on a row (not on a
 * switch or a field) goes to the item listener; a switch flips the item's check state and then
 * goes to the check-box listener.
 */
public class SettingItemRecyclerAdapter extends RecyclerView.Adapter<SettingItemRecyclerAdapter.ItemViewHolder> {

    /**
     * Receives a tap on the row itself, with the tapped view, the bound item and its adapter
     * position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, SettingItemInfo item, int position);
    }

    /**
     * Receives a switch change after the item's check state has already been updated to the new
     * value.
     */
    public interface OnCheckBoxChangeListener {
        void onCheckBoxChange(View view, SettingItemInfo item, int position);
    }

    private final Context mContext;
    private List<SettingItemInfo> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OnCheckBoxChangeListener mOnCheckBoxChangeListener;

    public SettingItemRecyclerAdapter(Context context) {
        mContext = context;
    }

    /**
     * Same as the four-argument form with the arrow on.
     */
    public static SettingItemInfo addItem(int type, String title, String content) {
        return addItem(true, type, title, content);
    }

    /**
     * A row; nextIcon false leaves its arrow out.
     */
    public static SettingItemInfo addItem(boolean nextIcon, int type, String title, String content) {
        SettingItemInfo info = new SettingItemInfo();
        info.setItemType(type);
        info.setTitle(title);
        info.setContent(content);
        info.setNextIcon(nextIcon);
        return info;
    }

    /**
     * Builds through the three-argument form, so the arrow is on, then adds the line shown under
     * the title.
     */
    public static SettingItemInfo addItem(int type, String title, String content, String description) {
        SettingItemInfo info = addItem(type, title, content);
        info.setDescription(description);
        return info;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnCheckBoxChangeListener(OnCheckBoxChangeListener listener) {
        mOnCheckBoxChangeListener = listener;
    }

    /**
     * The adapter's own list: callers may change it and then notify.
     */
    public List<SettingItemInfo> getData() {
        return mData;
    }

    /**
     * Keeps the caller's list itself, not a copy; null is allowed and shows no rows.
     */
    public void setItemData(List<SettingItemInfo> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, possible through setItemData, counts as empty.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item type doubles as the view type, so holders are recycled only among rows of the
        // same type; every type still inflates the same layout.
        return mData.get(position).getItemType();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.main_item_setting_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // All widget state is set in bind, so a recycled holder shows nothing of its previous
        // item.
        holder.bind(mData.get(position));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            SwitchButton.OnCheckedChangeListener, TextWatcher {

        final TextView mTitleTv;
        final TextView mDescriptionTv;
        final TextView mContentTv;
        final EditText mContentEdt;
        final ImageView mRedIv;
        final ProgressBar mProgressBar;
        final SwitchButton mSwitchButton;
        final ImageView mArrowIv;
        /**
         * Null during bind, so the listeners below ignore changes made by bind itself.
         */
        private SettingItemInfo mItem;

        ItemViewHolder(View itemView) {
            super(itemView);
            mTitleTv = itemView.findViewById(R.id.setting_item_title_tv);
            mDescriptionTv = itemView.findViewById(R.id.main_setting_item_desc_tv);
            mContentTv = itemView.findViewById(R.id.setting_item_value_tv);
            mContentEdt = itemView.findViewById(R.id.main_setting_item_edt);
            mRedIv = itemView.findViewById(R.id.main_setting_item_red_iv);
            mProgressBar = itemView.findViewById(R.id.main_setting_item_pb);
            mSwitchButton = itemView.findViewById(R.id.main_setting_item_sb);
            mArrowIv = itemView.findViewById(R.id.setting_item_arrow_iv);
            // The whole row takes taps; the switch and the text field handle their own touches.
            itemView.setOnClickListener(this);
            // The watcher is added once per holder and reads whichever item is bound at the time.
            mContentEdt.addTextChangedListener(this);
        }

        void bind(SettingItemInfo item) {
            // Cleared first: the setText and setChecked calls below would otherwise write the old
            // item's values into it or call the listener.
            mItem = null;
            int type = item.getItemType();
            // Types 3 and 9 are the two switch rows; 9 only differs by its wider indent.
            boolean isSwitch = type == 3 || type == 9;
            mTitleTv.setText(item.getTitle());
            mTitleTv.setTypeface(null, type == 8 ? Typeface.BOLD : Typeface.NORMAL);
            // An item marked unchecked shows its title in the fainter colour.
            mTitleTv.setTextColor(mContext.getResources().getColor(item.isUnCheckStatus() ? R.color.src_text_c5 : R.color.src_text_c1));
            // Only the left padding changes, 16dp or 32dp for a type-9 row; at a density of 2.0
            // that is 32 or 64 pixels, and the other three paddings are kept as they are.
            itemView.setPadding((int) (mContext.getResources().getDisplayMetrics().density * (type == 9 ? 32 : 16)),
                    itemView.getPaddingTop(), itemView.getPaddingRight(), itemView.getPaddingBottom());

            // A group title never shows a description, even if it has one.
            boolean hasDescription = type != 8 && !TextUtils.isEmpty(item.getDescription());
            mDescriptionTv.setVisibility(hasDescription ? View.VISIBLE : View.GONE);
            mDescriptionTv.setText(item.getDescription());

            mContentEdt.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
            if (type == 1) {
                // A positive maximum length becomes a length filter; otherwise an empty filter
                // array removes any filter left by a previous item.
                mContentEdt.setFilters(item.getContentMaxLength() > 0
                        ? new InputFilter[]{new InputFilter.LengthFilter(item.getContentMaxLength())} : new InputFilter[0]);
                // This fires afterTextChanged, but mItem is still null, so the item is not
                // rewritten.
                mContentEdt.setText(item.getEditContent());
            }
            // The value text shows only on plain rows (2) and spinner rows (5).
            boolean showContent = type == 2 || type == 5;
            mContentTv.setVisibility(showContent ? View.VISIBLE : View.GONE);
            mContentTv.setText(item.getContent());

            mRedIv.setVisibility(item.isRedIcon() ? View.VISIBLE : View.GONE);
            // The spinner turns only on a type-5 row whose command is running.
            mProgressBar.setVisibility(type == 5 && item.isEnableAnimation() ? View.VISIBLE : View.GONE);

            // The listener is removed before setChecked so that binding does not flip the item or
            // call the check-box listener, then it is put back.
            mSwitchButton.setOnCheckedChangeListener(null);
            mSwitchButton.setVisibility(isSwitch ? View.VISIBLE : View.GONE);
            mSwitchButton.setChecked(item.isCheckBoxEnable());
            mSwitchButton.setOnCheckedChangeListener(this);

            // A group title's arrow points up when its rows are unfolded and down when they are
            // folded.
            if (type == 8) {
                mArrowIv.setVisibility(View.VISIBLE);
                mArrowIv.setImageResource(item.isExpand() ? R.mipmap.arrow_top_icon : R.mipmap.arrow_bottom_icon);
            } else {
                mArrowIv.setImageResource(R.mipmap.arrow_right_icon);
                // Other rows show a right arrow only for types 2 and 5 when the item asks for one.
                mArrowIv.setVisibility((type == 2 || type == 5) && item.isNextIcon() ? View.VISIBLE : View.GONE);
            }
            // Set last so every listener from here on acts on this item.
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // No item, a row in the middle of a layout change or no listener: the tap is dropped.
            if (mItem == null || position == RecyclerView.NO_POSITION || mOnItemClickListener == null) {
                return;
            }
            mOnItemClickListener.onItemClick(v, mItem, position);
        }

        @Override
        public void onCheckedChanged(SwitchButton view, boolean isChecked) {
            int position = getAdapterPosition();
            if (mItem == null || position == RecyclerView.NO_POSITION) {
                return;
            }
            // The item is updated before the listener runs, so the listener reads the new state
            // from the item.
            mItem.setCheckBoxEnable(isChecked);
            if (mOnCheckBoxChangeListener != null) {
                mOnCheckBoxChangeListener.onCheckBoxChange(view, mItem, position);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only text-field rows keep the typed text, so a recycled holder's watcher never
            // writes into another kind of item.
            if (mItem != null && mItem.getItemType() == 1) {
                mItem.setEditContent(s.toString());
            }
        }
    }
}
