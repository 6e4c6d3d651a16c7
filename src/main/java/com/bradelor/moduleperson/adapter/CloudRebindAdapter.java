/*
 * Shows a list of cloud service orders, each with a check mark and a plus/minus counter, and keeps
 * a running total of selected services against a cap. setData loads the items and the cap and
 * resets the total. The click handlers in ItemHolder change an item's check flag and amount and
 * step the shared total hasChecked by the same amount. Each handler then redraws every row and
 * reports the new total to the listener. onBindViewHolder reads the total to disable controls once
 * the cap is reached, and getCheckedCloudId turns the selection into cloud ids.
 */
package com.bradelor.moduleperson.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.pojo.CloudServiceInfo;
import com.bravora.modulesrc.SrcStringManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:云服务转绑设备适配器类.
 */
public class CloudRebindAdapter extends RecyclerView.Adapter {

    /**
     * Running count of selected services across all rows. The click handlers change it by the same
     * step they apply to an item's amount, and setData resets it to 0.
     */
    private int hasChecked = 0;

    /**
     * Cap for hasChecked. When the total equals it, unchecked rows show the disabled icon, every
     * plus button is disabled, and taps on unchecked rows are ignored.
     */
    private int mMaxCheck;

    private SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");

    private Context mContext;

    private List<ItemInfo> mInfoList;

    private OnCheckedListener mOnCheckedListener;

    /**
     * Reused result buffer: getCheckedCloudId clears and refills it on each call, so a list
     * returned earlier changes with the next call.
     */
    List<Integer> mCloudIdList;

    public CloudRebindAdapter(Context context) {
        mContext = context;
        mInfoList = new ArrayList<>();
        mCloudIdList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(mContext).inflate(R.layout.person_item_cloud_rebind, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        ItemInfo info = mInfoList.get(position);
        // Times are stored in seconds; multiplying by 1000 gives the milliseconds SimpleDateFormat
        // expects, and the long arithmetic cannot overflow an int.
        String startTime = sdfDate.format(info.getStarttime() * 1000);
        String endTime = sdfDate.format(info.getEndtime() * 1000);
        itemHolder.mTimeTv.setText(mContext.getResources().getString(SrcStringManager.SRC_cloud_migration_service_time) + startTime + "-" + endTime);
        itemHolder.mOrderNameTv.setText(info.getCloud_name());
        itemHolder.mServiceNumTv.setText(mContext.getResources().getString(SrcStringManager.SRC_cloud_migration_services_number) + ": " + info.getServiceInfoList().size());
        // The counter row appears only for a checked item with more than one service; with a
        // single service the amount can only be 1, so there is nothing to adjust.
        if (info.isCheck()) {
            if (info.getServiceInfoList().size() > 1) {
                itemHolder.mRebindNumLl.setVisibility(View.VISIBLE);
            } else {
                itemHolder.mRebindNumLl.setVisibility(View.GONE);
            }
            itemHolder.mCheckIv.setImageResource(R.mipmap.icon_cloud_checking);
        } else {
            // 禁用勾选
            if (hasChecked == mMaxCheck) {
                itemHolder.mRebindNumLl.setVisibility(View.GONE);
                itemHolder.mCheckIv.setImageResource(R.mipmap.icon_cloud_disable_check);
            } else {
                itemHolder.mRebindNumLl.setVisibility(View.GONE);
                itemHolder.mCheckIv.setImageResource(R.mipmap.icon_cloud_uncheck);
            }
        }
        itemHolder.mRebindNumTv.setText(mContext.getResources().getString(SrcStringManager.SRC_cloud_migration_number));
        itemHolder.mAmountTv.setText(info.getAmount() + "");
        // 禁用减号按钮
        if (info.getAmount() == 1) {
            // At amount 1 the minus button is disabled, so minus never takes a checked item to 0;
            // only tapping the check mark clears it, which also removes its amount from the total.
            itemHolder.mMinusIv.setImageResource(R.mipmap.icon_cloud_disable_less);
            itemHolder.mMinusIv.setEnabled(false);
        } else if (info.getAmount() > 1) {
            itemHolder.mMinusIv.setImageResource(R.mipmap.icon_cloud_less);
            itemHolder.mMinusIv.setEnabled(true);
        }
        // 禁用加号按钮
        if (info.getAmount() == info.getServiceInfoList().size() || hasChecked == mMaxCheck) {
            itemHolder.mAddIv.setImageResource(R.mipmap.icon_cloud_disable_more);
            itemHolder.mAddIv.setEnabled(false);
        } else if (info.getAmount() < info.getServiceInfoList().size() && hasChecked < mMaxCheck) {
            itemHolder.mAddIv.setImageResource(R.mipmap.icon_cloud_more);
            itemHolder.mAddIv.setEnabled(true);
        }
    }

    @Override
    public int getItemCount() {
        return mInfoList == null ? 0 : mInfoList.size();
    }

    /**
     * Resets the running total and replaces the rows. The list holds the caller's ItemInfo
     * objects, so the click handlers change those same objects.
     */
    public void setData(List<ItemInfo> list, int maxCheck) {
        hasChecked = 0;
        mMaxCheck = maxCheck;
        mInfoList.clear();
        if (list != null && list.size() > 0) {
            mInfoList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * For each checked item, takes the ids of its first amount services in list order. For
     * example, an item with 3 services and amount 2 contributes the ids of services 0 and 1.
     */
    public List<Integer> getCheckedCloudId() {
        mCloudIdList.clear();
        for (int i = 0; i < mInfoList.size(); i ++) {
            if (mInfoList.get(i).isCheck()) {
                for (int j = 0; j < mInfoList.get(i).getAmount(); j ++) {
                    mCloudIdList.add(mInfoList.get(i).getServiceInfoList().get(j).getCloud_id());
                }
            }
        }
        return mCloudIdList;
    }

    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        mOnCheckedListener = onCheckedListener;
    }

    /**
     * Called after every check, plus or minus tap with the updated total.
     */
    public interface OnCheckedListener {
        void onCheckClick(int checkedNum);
    }

    /**
     * Listeners are attached once per holder and look up the row at click time. getAdapterPosition
     * is negative while the holder has no valid position, so each handler returns early in that
     * case.
     */
    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_check)
        ImageView mCheckIv;
        @BindView(R2.id.tv_order_name)
        TextView mOrderNameTv;
        @BindView(R2.id.tv_time)
        TextView mTimeTv;
        @BindView(R2.id.tv_service_num)
        TextView mServiceNumTv;
        @BindView(R2.id.ll_rebind_num)
        LinearLayout mRebindNumLl;
        @BindView(R2.id.tv_rebind_num)
        TextView mRebindNumTv;
        @BindView(R2.id.iv_add)
        ImageView mAddIv;
        @BindView(R2.id.iv_minus)
        ImageView mMinusIv;
        @BindView(R2.id.tv_amount)
        TextView mAmountTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mCheckIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position < 0) {
                        return;
                    }
                    // At the cap a tap can only uncheck. Unchecking subtracts the item's whole
                    // amount and zeroes it: with a cap of 5 and an item at amount 3, the total
                    // drops from 5 to 2.
                    if (hasChecked == mMaxCheck) {
                        if (!mInfoList.get(position).isCheck()) {
                            return;
                        }
                        mInfoList.get(position).setCheck(false);
                        hasChecked = hasChecked - mInfoList.get(position).getAmount();
                        mInfoList.get(position).setAmount(0);
                    } else {
                        if (mInfoList.get(position).isCheck()) {
                            mInfoList.get(position).setCheck(false);
                            hasChecked = hasChecked - mInfoList.get(position).getAmount();
                            mInfoList.get(position).setAmount(0);
                        } else {
                            // Checking an item starts it at amount 1, since unchecking left it at
                            // 0, and adds one to the total.
                            mInfoList.get(position).setCheck(true);
                            mInfoList.get(position).setAmount(mInfoList.get(position).getAmount() + 1);
                            hasChecked ++;
                        }
                    }
                    // 刷新adapter
                    notifyDataSetChanged();
                    if (mOnCheckedListener != null) {
                        mOnCheckedListener.onCheckClick(hasChecked);
                    }
                }
            });
            mAddIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position < 0) {
                        return;
                    }
                    // There is no bounds check here; the bind step disables this button at the
                    // item limit and at the cap.
                    mInfoList.get(position).setAmount(mInfoList.get(position).getAmount() + 1);
                    hasChecked ++;
                    // 刷新adapter
                    notifyDataSetChanged();
                    if (mOnCheckedListener != null) {
                        mOnCheckedListener.onCheckClick(hasChecked);
                    }
                }
            });
            mMinusIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position < 0) {
                        return;
                    }
                    // Relies on the bind step disabling minus at amount 1, so a checked item stays
                    // at 1 or more.
                    mInfoList.get(position).setAmount(mInfoList.get(position).getAmount() - 1);
                    hasChecked --;
                    // 刷新adapter
                    notifyDataSetChanged();
                    if (mOnCheckedListener != null) {
                        mOnCheckedListener.onCheckClick(hasChecked);
                    }
                }
            });
        }
    }

    /**
     * Data for one order row. check and amount are selection state changed by the adapter, and
     * amount counts how many leading entries of the service list are selected.
     */
    public static class ItemInfo {

        /**
         * order_id
         */
        private int order_id;

        /**
         * starttime
         */
        private long starttime;

        /**
         * endtime
         */
        private long endtime;

        /**
         * cloud_name
         */
        private String cloud_name;

        /**
         * check
         */
        private boolean check = false;

        /**
         * amount
         */
        private int amount = 0;

        /**
         * 云服务信息列表
         */
        private List<CloudServiceInfo> mServiceInfoList = new ArrayList<>();

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public long getStarttime() {
            return starttime;
        }

        public void setStarttime(long starttime) {
            this.starttime = starttime;
        }

        public long getEndtime() {
            return endtime;
        }

        public void setEndtime(long endtime) {
            this.endtime = endtime;
        }

        public String getCloud_name() {
            return cloud_name;
        }

        public void setCloud_name(String cloud_name) {
            this.cloud_name = cloud_name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public List<CloudServiceInfo> getServiceInfoList() {
            return mServiceInfoList;
        }

        /**
         * The list is stored as given. Its size drives the service count shown, the plus limit and
         * the indexes read by getCheckedCloudId.
         */
        public void setServiceInfoList(List<CloudServiceInfo> list) {
            mServiceInfoList = list;
        }
    }

}
