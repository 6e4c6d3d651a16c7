/*
 * Shows a list of channel entries passed in through the arguments bundle and lets the user pick
 * one, with a check icon on the chosen row. initData reads the parcelable list and the starting
 * index from the arguments. initView sets the title and button texts, then installs a linear
 * layout manager, the adapter and a divider decoration. The adapter and its holders read and write
 * the fragment's mData and mCurrentPosition directly, so a tap updates the index and every item's
 * check flag, redraws the list and reports the index through setResult. ItemInfo carries a title,
 * an integer value and the check flag across the bundle.
 */
package com.bravora.moduilebackup.fragment;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.decoration.CommonItemDecoration;
import com.bradelor.moduleperson.fragment.PadBaseFragment;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulebackup.R2;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

public class SelectChannelFragment extends PadBaseFragment {

    private static final String TAG = "SelectChannelFragment";

    /**
     * Argument key for the ArrayList of ItemInfo entries to list.
     */
    public static final String KEY_BUNDLE_DATA = "key_bundle_data";

    /**
     * Argument key for the index of the row that starts out checked.
     */
    public static final String KEY_BUNDLE_CURRENT_POSITION = "key_bundle_current_position";

    /**
     * 分割线的颜色
     */
    private static final int COL_DIVIDER = R.color.src_line_c9;

    /**
     * 分割线高度
     */
    private static final int DIMEN_DIVIDER_HEIGHT = R.dimen.common_utils_divider_height;

    /**
     * 分割线的左内边距
     */
    private static final int DIMEN_PADDING_LEFT = R.dimen.common_utils_padding_left;

    @BindView(R2.id.common_title_back_tv)
    TextView mCommonTitleBackTv;

    @BindView(R2.id.common_title_back_fl)
    FrameLayout mCommonTitleBackFl;

    @BindView(R2.id.select_tv)
    TextView mSelectTv;

    @BindView(R2.id.item_recycler_v)
    JARecyclerView mRecyclerView;

    @BindView(R2.id.cancel_tv)
    TextView cancelTv;

    @BindView(R2.id.confirm_tv)
    TextView confirmTv;

    /**
     * Index into mData of the checked row; onBindViewHolder compares it with each position, so a
     * value outside 0 to size-1 leaves no row checked.
     */
    private int mCurrentPosition;

    private List<ItemInfo> mData;

    @Override
    public int getLayoutId() {
        // Fully qualified because the imported R belongs to another module and here supplies only
        // the divider resources.
        return com.bravora.modulebackup.R.layout.video_backup_dialog_select_channel_layout;
    }

    @Override
    public void initView() {
        mCommonTitleBackFl.setVisibility(View.GONE);
        mCommonTitleBackTv.setText(getSourceString(SrcStringManager.SRC_deviceSetting_preview_switch_channel));
        cancelTv.setText(getSourceString(SrcStringManager.SRC_cancel));
        confirmTv.setText(getSourceString(SrcStringManager.SRC_completion));
        mSelectTv.setText(getSourceString(SrcStringManager.SRC_deviceSetting_preview_switch_channel));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Substitutes an empty list when none has been set, so the adapter starts with zero rows
        // rather than a null list.
        if (null == mData) {
            mData = new ArrayList<>();
        }
        ItemRecyclerAdapter adapter = new ItemRecyclerAdapter();
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addItemDecoration(new CommonItemDecoration(getContext(),
                COL_DIVIDER,
                DIMEN_DIVIDER_HEIGHT,
                DIMEN_PADDING_LEFT,
                DIMEN_PADDING_LEFT));
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (null != arguments) {
            // getParcelableArrayList returns null when the key is absent, which replaces any list
            // already held; the index defaults to 0, so the first row is checked when no position
            // is given.
            mData = arguments.getParcelableArrayList(KEY_BUNDLE_DATA);
            mCurrentPosition = arguments.getInt(KEY_BUNDLE_CURRENT_POSITION, 0);
        }
    }

    @Override
    public boolean onBackPress() {
        return false;
    }

    @Override
    public void onTop() {
    }

    /**
     * Non-static inner class, so it reads and writes the fragment's mData and mCurrentPosition
     * directly.
     */
    public class ItemRecyclerAdapter extends RecyclerView.Adapter<ItemRecyclerAdapter.ItemViewHolder> {

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(com.bravora.modulebackup.R.layout.video_backup_item_select_channel_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            ItemInfo info = mData.get(position);
            holder.itemTitleTv.setText(info.getTitle());
            // The icon follows mCurrentPosition only and ignores ItemInfo's check flag; with
            // mCurrentPosition 2, only the third row shows it.
            holder.itemCheckIv.setVisibility(position == mCurrentPosition ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows instead of an exception.
            return null == mData ? 0 : mData.size();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {

            @BindView(R2.id.item_title_tv)
            TextView itemTitleTv;

            @BindView(R2.id.item_check_iv)
            ImageView itemCheckIv;

            public ItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @OnClick(R2.id.item_bg_ll)
            void onClickBg(View view) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder's data
                // is pending; in that case no index matches and every flag becomes false.
                mCurrentPosition = getAdapterPosition();
                // Keeps each item's flag in step with the index, so a valid position leaves
                // exactly one item checked.
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setCheck(i == mCurrentPosition);
                }
                // A full refresh is needed so the previously checked row also rebinds and loses
                // its icon.
                notifyDataSetChanged();
                // Reports the row index, not the item's value.
                setResult(mCurrentPosition);
            }
        }
    }

    /**
     * Parcelable so the list can travel in the arguments bundle under KEY_BUNDLE_DATA.
     */
    public static class ItemInfo implements Parcelable {

        private boolean mCheck;

        private String title;

        private int value;

        public ItemInfo() {
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public boolean isCheck() {
            return mCheck;
        }

        public void setCheck(boolean check) {
            mCheck = check;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeInt(this.value);
            dest.writeByte(this.mCheck ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads the fields in the same order they were written; any nonzero byte counts as
         * checked.
         */
        protected ItemInfo(Parcel in) {
            this.title = in.readString();
            this.value = in.readInt();
            this.mCheck = in.readByte() != 0;
        }

        public static final Creator<ItemInfo> CREATOR = new Creator<ItemInfo>() {
            @Override
            public ItemInfo createFromParcel(Parcel source) {
                return new ItemInfo(source);
            }

            @Override
            public ItemInfo[] newArray(int size) {
                return new ItemInfo[size];
            }
        };
    }
}
