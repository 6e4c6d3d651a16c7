/*
 * Builds a settings list with two kinds of row: navigation rows with a title and a value, and
 * switch rows with a title and an on/off state. Callers append rows with addClickableItem and
 * addUnClickableItem. Each item's infoType doubles as its view type, which picks the layout in
 * onCreateViewHolder and the holder cast in onBindViewHolder. Row clicks and switch toggles both
 * reach the single onItemClickListener with the row's SettingItemInfo, and refreshClickableItem
 * updates the preview-mode row's value through a payload bind.
 */
package com.bradelor.moduleperson.adapter;

import android.content.Context;
import android.support.v4.text.TextUtilsCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bravora.commonutils.weight.SwitchButton;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SettingRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values serve both as the infoType stored in each SettingItemInfo and as the
     * RecyclerView view type.
     */
    public static final int SETTING_TYPE_SKIP = 0;//可跳转
    public static final int SETTING_TYPE_SWITCH = 1;//可开关

    private Context context;

    private List<SettingItemInfo> mItemInfoList;

    private onItemClickListener mOnItemClickListener;

    /**
     * Read once from the default locale at construction, so holders created later keep this
     * direction even if the locale changes.
     */
    private final int mDirection;

    /**
     * One row: SKIP rows show title and value, and SWITCH rows show title and isCheck. textId is
     * stored but never read by the adapter.
     */
    public static class SettingItemInfo{
        private String text;
        private int textId;
        private int infoType;
        private boolean isCheck;
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getTitleId() {
            return textId;
        }

        public void setTitleId(int textId) {
            this.textId = textId;
        }

        public String getTitle() {
            return text;
        }

        public void setTitle(String text) {
            this.text = text;
        }

        public int getInfoType(){
            return infoType;
        }

        public void setInfoType(int infoType) {
            this.infoType = infoType;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }

    public interface onItemClickListener{
        void onItemClick(View view,final SettingItemInfo infoBean);
    }

    public SettingRecycleAdapter(Context context){
        this.context = context;
        mItemInfoList = new ArrayList<>();
        mDirection = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;

        // Any view type other than SKIP gets the switch layout.
        if (viewType == SETTING_TYPE_SKIP){
            view = LayoutInflater.from(context).inflate(R.layout.person_item_setting_clickable,parent,false);
            return new SettingClickableHolder(view);
        }else {
            view = LayoutInflater.from(context).inflate(R.layout.person_item_setting_unclickable,parent,false);
            return new SettingUnClickableHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SettingItemInfo infoBean = mItemInfoList.get(position);

        int infoType  = infoBean.getInfoType();
        // The holder cast matches onCreateViewHolder because both read getInfoType at the same
        // position. Types other than SKIP or SWITCH bind nothing.
        if (infoType == SETTING_TYPE_SKIP){

            SettingClickableHolder cHolder = (SettingClickableHolder) holder;
            cHolder.mTitleTv.setText(infoBean.getTitle());
            cHolder.mValueTv.setText(infoBean.getValue());
            cHolder.mNextFl.setVisibility(View.VISIBLE);

        }else if (infoType == SETTING_TYPE_SWITCH){

            SettingUnClickableHolder uHolder = (SettingUnClickableHolder) holder;
            uHolder.mTitleTv.setText(infoBean.getTitle());
            uHolder.mSettingCb.setChecked(infoBean.isCheck());
            uHolder.mCheckBoxFl.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // An empty payload list means a full rebind. Otherwise only the first payload is used, as
        // the new value text of a clickable row, in the form refreshClickableItem sends it.
        if (payloads.isEmpty()){
            onBindViewHolder(holder,position);
        }else {
            SettingClickableHolder cHolder = (SettingClickableHolder) holder;
            cHolder.mValueTv.setText((String) payloads.get(0));
        }
    }

    @Override
    public int getItemCount() {
        return mItemInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: adding a clickable "Language" row and then a switch "Sound" row gives types 0
        // and 1, so position 0 inflates the clickable layout and position 1 the switch layout.
        return mItemInfoList.get(position).getInfoType();

    }

    /**
     * Resolves the string resource once, so the stored title is the text and not the id.
     */
    public void addClickableItem(int textId){
        String text = context.getResources().getString(textId);
        addClickableItem(text);
    }
    public void addClickableItem(String text){
        addClickableItem(text,"");
    }
    /**
     * Appends the row without notifying RecyclerView.
     */
    public void addClickableItem(String text,String value){
        SettingItemInfo itemInfo = new SettingItemInfo();
        itemInfo.setInfoType(SETTING_TYPE_SKIP);
        itemInfo.setTitle(text);
        itemInfo.setValue(value);
        mItemInfoList.add(itemInfo);

    }

    public void refreshClickableItem(String title,String value){
        // Only the preview-mode title is handled; any other title returns with no effect. Example:
        // refreshClickableItem(previewTitle, "Auto") finds the first row with that title at index
        // i and calls notifyItemChanged(i, "Auto"), which arrives as the payload in the
        // three-argument bind.
        if (title.equals(context.getResources().getString(SrcStringManager.SRC_person_setting_previreMode))){
            for (int i = 0;i<mItemInfoList.size();i++){
                if (mItemInfoList.get(i).getTitle().equals(title)){
                    notifyItemChanged(i,value);
                    break;
                }
            }
            return;
        }
    }

    public void addUnClickableItem(int id,boolean isOpen){
        String title = context.getResources().getString(id);
        addUnClickableItem(title,isOpen);
    }
    /**
     * Returns the new row so the caller can keep a handle to it.
     */
    public SettingItemInfo addUnClickableItem(String title, boolean isOpen){
        SettingItemInfo itemInfo = new SettingItemInfo();
        itemInfo.setInfoType(SETTING_TYPE_SWITCH);

        itemInfo.setTitle(title);
        itemInfo.setCheck(isOpen);
        mItemInfoList.add(itemInfo);
        return itemInfo;
    }

    /**
     * Removes only the first row whose title matches, without notifying RecyclerView.
     */
    public void removeItem(String title){
        for (int i = 0;i<mItemInfoList.size();i++){
            if (mItemInfoList.get(i).getTitle().equals(title)){
                mItemInfoList.remove(i);
                break;
            }
        }
    }
    public void clearItemList(){
        mItemInfoList.clear();
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(onItemClickListener listener){
        mOnItemClickListener = listener;
    }
    public class SettingClickableHolder extends RecyclerView.ViewHolder{


        @BindView(R2.id.setting_item_title_tv)
        TextView mTitleTv;
        @BindView(R2.id.setting_item_img_fl)
        FrameLayout mNextFl;
        @BindView(R2.id.setting_item_value_tv)
        TextView mValueTv;


        public SettingClickableHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // In right-to-left layouts the arrow icon is turned 180 degrees so it points along the
            // reading direction.
            if (mDirection == View.LAYOUT_DIRECTION_RTL){
                View iconView = itemView.findViewById(R.id.setting_item_arrow_iv);
                iconView.setRotation(180);
            }
        }
        @OnClick(R2.id.setting_item_ll)
        void onClickItem(View view){
            int position = getAdapterPosition();
            // getAdapterPosition returns -1 (NO_POSITION) when the row has been removed or updates
            // are pending, and this check also drops positions past the end of the list.
            if (position<0||position>=mItemInfoList.size()){
                return;
            }
            if (mOnItemClickListener!=null){
                mOnItemClickListener.onItemClick(view,mItemInfoList.get(position));
            }
        }
    }

    public class SettingUnClickableHolder extends RecyclerView.ViewHolder implements SwitchButton.OnCheckedChangeListener{

        @BindView(R2.id.setting_item_title_tv)
        TextView mTitleTv;
        @BindView(R2.id.setting_cb)
        SwitchButton mSettingCb;
        @BindView(R2.id.setting_item_cb_fl)
        FrameLayout mCheckBoxFl;

        public SettingUnClickableHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder listens to its own switch, so each toggle runs onCheckedChanged below.
            mSettingCb.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(SwitchButton view, boolean isChecked) {

            // Uses the same bounds check as onClickItem.
            int position = getAdapterPosition();
            if (position<0||position>=mItemInfoList.size()){
                return;
            }
            SettingItemInfo itemInfo = mItemInfoList.get(position);
            // The model is updated before the listener runs, so the listener sees the new state in
            // itemInfo.isCheck().
            itemInfo.setCheck(isChecked);
            if (mOnItemClickListener!=null){
                mOnItemClickListener.onItemClick(view,itemInfo);
            }

        }
    }

}
