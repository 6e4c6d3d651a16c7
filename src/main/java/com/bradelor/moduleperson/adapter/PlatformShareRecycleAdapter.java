/*
 * Shows a list of share platforms, each row an icon and a name taken from a SharePlatformInfo.
 * setData replaces the rows and redraws the whole list. Each holder binds its views through
 * ButterKnife when it is created. A row click is passed, with the row's adapter position, to the
 * listener set by setOnClickPlatformListener.
 */
package com.bradelor.moduleperson.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;

import java.util.ArrayList;
import java.util.List;

public class PlatformShareRecycleAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public interface OnClickPlatformListener{
        void onClickPlatform(View view, int position);
    }
    /**
     * Plain row model: platformIvId is a drawable resource id handed to setImageResource, and type
     * is not read by this adapter.
     */
    public static class SharePlatformInfo{
        private int platformIvId;
        private String platformName;
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPlatformIvId(){
            return platformIvId;
        }

        public void setPlatformIvId(int platformIvId) {
            this.platformIvId = platformIvId;
        }

        public String getPlatformName() {
            return platformName;
        }

        public void setPlatformName(String platformName) {
            this.platformName = platformName;
        }
    }

    private Context context;

    /**
     * Created in the constructor and only changed in place by setData, so it is never null.
     */
    private List<SharePlatformInfo> mList;

    private OnClickPlatformListener mOnClickPlatformListener;

    public PlatformShareRecycleAdapter(Context context){
        this.context = context;
        mList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing attachToRoot false lets RecyclerView add the row itself while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.person_item_share,parent,false);

        return new PlatformHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PlatformHolder platformHolder = (PlatformHolder) holder;

        SharePlatformInfo info = mList.get(position);

        platformHolder.mPlatformIv.setImageResource(info.getPlatformIvId());

        platformHolder.mPlatformTv.setText(info.getPlatformName());

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Returns the backing list itself rather than a copy, so changes made through it reach the
     * adapter without any notify call.
     */
    public List<SharePlatformInfo> getData(){
        return mList;
    }

    public void setData(List<SharePlatformInfo> list){
        // Because the list is cleared first, passing the list returned by getData empties it
        // before copying, which leaves no rows. Null or empty input also leaves no rows.
        mList.clear();
        if (list != null && list.size() > 0){
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }


    public void setOnClickPlatformListener(OnClickPlatformListener onClickPlatformListener){
        mOnClickPlatformListener = onClickPlatformListener;
    }
    public class PlatformHolder extends RecyclerView.ViewHolder{

        /**
         * The annotations use R2 ids because they are constants that annotations accept; the
         * binding code resolves the same ids through R.
         */
        @BindView(R2.id.item_platform_iv)
        ImageView mPlatformIv;
        @BindView(R2.id.item_platform_tv)
        TextView mPlatformTv;

        public PlatformHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
        @OnClick(R2.id.item_platform_ll)
        void onClickSharePlatform(View view){
            // With no listener set, the click is ignored.
            if (mOnClickPlatformListener != null){
                mOnClickPlatformListener.onClickPlatform(view,getAdapterPosition());
            }
        }

    }
}
