/*
 * Lists help topics from JAHelp.HelpsBean items, showing each name after resolving it through
 * ResFormatUtil and highlighting at most one selected row. setData replaces the topics and
 * setSelectIndex moves the highlight, and both redraw the whole list. A row click is filtered by
 * the item's help type and name before it reaches the listener set with
 * setOnClickItemHelpListener.
 */
package com.bradelor.moduleperson.adapter;

import android.content.Context;
import android.support.v4.text.TextUtilsCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.pojo.UsingHelpInfo;
import com.bradelor.moduleperson.utils.ResFormatUtil;
import com.bravora.commonutils.odm.JAHelp;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UsingHelpRecycleAdapter extends RecyclerView.Adapter {


    public interface OnClickItemHelpListener{
        void onClickItemHelp(View view, JAHelp.HelpsBean helpBean, int position);
    }

    private List<UsingHelpInfo> mHelpInfoList;

    private Context context;

    private List<String> mUsingHelpList;

    /**
     * Rows come from this list alone; getItemCount and onBindViewHolder read only it.
     */
    private List<JAHelp.HelpsBean> mHelpBeanList;

    private OnClickItemHelpListener mOnClickItemHelpListener;

    /**
     * -1 matches no position, so no row is highlighted until setSelectIndex picks one.
     */
    private int selectIndex = -1;

    public UsingHelpRecycleAdapter(Context context) {
        this.context = context;

        mHelpBeanList = new ArrayList<>();

        mUsingHelpList = new ArrayList<>();

        mHelpInfoList = new ArrayList<>();
    }

    public void setSelectIndex(int selectIndex) {
        // Redraws only when the selection actually changes; for example, selecting 2 while 2 is
        // already selected does nothing.
        if (this.selectIndex != selectIndex) {
            this.selectIndex = selectIndex;
            notifyDataSetChanged();
        }
    }

    @Override
    public HelpHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.person_item_ll, parent, false);

        return new HelpHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        HelpHolder mHolder = (HelpHolder) holder;

        mHolder.mHelpTitleTv.setText(ResFormatUtil.getResString(context, mHelpBeanList.get(position).getName()));

        // The selected row gets the flat src_c5 color, and every other row gets the selector
        // drawable back. This reset is needed because reused holders may still carry an earlier
        // highlight.
        if (selectIndex == position) {
            mHolder.mItemLL.setBackgroundColor(context.getResources().getColor(R.color.src_c5));
        } else {
            mHolder.mItemLL.setBackground(context.getResources().getDrawable(R.drawable.src_selector_item_white_bg));
        }

    }

    @Override
    public int getItemCount() {
        return mHelpBeanList.size();
    }
    /**
     * Returns the backing list itself, not a copy.
     */
    public List<JAHelp.HelpsBean> getData() {
        return mHelpBeanList;
    }

    public void setData(List<JAHelp.HelpsBean> list) {
        // Null or empty input leaves the list empty.
        mHelpBeanList.clear();
        if (list != null && list.size() > 0) {
            mHelpBeanList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<String> getData(int devType) {
        return mUsingHelpList;
    }

    public void setOnClickItemHelpListener(OnClickItemHelpListener onClickItemHelpListener) {
        mOnClickItemHelpListener = onClickItemHelpListener;
    }

    public class HelpHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.help_title_tv)
        TextView mHelpTitleTv;
        @BindView(R2.id.help_item_ll)
        LinearLayout mItemLL;

        public HelpHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            // Direction is read for each holder from the current default locale, and in
            // right-to-left layouts the arrow turns 180 degrees.
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL){
                View viewIcon = view.findViewById(R.id.help_arrow_iv);
                viewIcon.setRotation(180);
            }
        }

        @OnClick(R2.id.help_item_ll)
        void onClickHelpItem(View view) {
            // A click is ignored when no listener is set or when the row has no adapter position.
            if (mOnClickItemHelpListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // Help type 1 always reaches the listener, while other types reach it only when
                // the resolved name is not "-". Example: a type 0 item whose name resolves to "-"
                // produces no callback.
                if (mHelpBeanList.get(getAdapterPosition()).getHelpType() == 1){
                    mOnClickItemHelpListener.onClickItemHelp(view, mHelpBeanList.get(getAdapterPosition()), getAdapterPosition());
                } else {
                    if (!ResFormatUtil.getResString(context, mHelpBeanList.get(getAdapterPosition()).getName()).equals("-")) {
                        mOnClickItemHelpListener.onClickItemHelp(view, mHelpBeanList.get(getAdapterPosition()), getAdapterPosition());
                    }
                }
            }
        }
    }
}
