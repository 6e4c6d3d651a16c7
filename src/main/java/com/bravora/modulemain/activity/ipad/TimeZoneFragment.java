/*
 * Shows a list of time zones read from an XML resource, each with its ID, a label and its standard
 * GMT offset. A tapped entry is reported to a SettingCallInfo callback. onCreateView inflates the
 * layout and finds the title and list views; initBase must be called afterwards to set the title
 * and fill the list. initData parses the resource into mTmpData, which the adapter then uses as
 * its own list, and each row holder reads that list when clicked. Offsets come from the raw
 * offset, so daylight saving time is not reflected.
 */
package com.bravora.modulemain.activity.ipad;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.decoration.SettingItemDecoration;
import com.bravora.modulesrc.SrcStringManager;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.xmlpull.v1.XmlPullParserException;

public class TimeZoneFragment extends Fragment {

    private static final String TAG = "TimeZoneFragment";
    public static final String RESULT_INFO = "result_info";
    protected View mRootView;
    protected Context mContext;
    JARecyclerView mRecyclerView;
    TextView mTitle;
    private TimeZoneRecyclerAdapter mAdapter;

    /**
     * Null until a caller sets it; row clicks are ignored while it is null.
     */
    private SettingCallInfo settingCallInfo;
    public void setSettingCallInfo(SettingCallInfo settingCallInfo) {
        this.settingCallInfo = settingCallInfo;
    }

    /**
     * Cleared before each parse and then handed to the adapter as the same list object, so
     * repeated initData calls do not duplicate rows.
     */
    private List<TimeZoneInfo> mTmpData = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        // Inflated without a parent, so the root's layout_* attributes in the XML are not applied
        // here.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.fragment_setting_timezone, null);
        mRecyclerView = mRootView.findViewById(R.id.recycler_view);
        mTitle = mRootView.findViewById(R.id.common_title_tv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The padding callback answers true for every position.
        mRecyclerView.addItemDecoration(new SettingItemDecoration(mContext, new SettingItemDecoration.OnPaddingListener() {
            @Override
            public boolean enablePadding(int maxPosition) {
                return true;
            }
        }));
        return mRootView;
    }

    /**
     * Needs onCreateView to have run, since both steps use mTitle and mRecyclerView, and the
     * fragment must be attached for the resource lookups.
     */
    public void initBase() {
        setBaseTitle(getSourceString(SrcStringManager.SRC_setting_select_time));
        initData();
    }

    private void initData() {
        // A fresh empty adapter is set before parsing; if parsing throws, setData is never reached
        // and the list stays empty.
        mAdapter = new TimeZoneRecyclerAdapter();
        mRecyclerView.setAdapter(mAdapter);
        //read time zone file
        XmlResourceParser xrp = getResources().getXml(R.xml.timezones);
        try {
            mTmpData.clear();
            // Walks every parser event until END_DOCUMENT; only start tags named timezone become
            // entries, and the next() at the end of each pass steps past all other events.
            while (xrp.getEventType() != XmlResourceParser.END_DOCUMENT) {
                if (xrp.getEventType() == XmlResourceParser.START_TAG && xrp.getName().equals("timezone")) {
                    // Attribute 0 is taken as the zone ID; an ID that TimeZone does not recognise
                    // yields GMT, so its offset is 0.
                    TimeZone timeZone = TimeZone.getTimeZone(xrp.getAttributeValue(0));
                    int offset = timeZone.getRawOffset();
                    // Integer division by 36000 turns milliseconds into hundredths of an hour
                    // before the float conversion: for +5:30, 19800000 / 36000 = 550, so tmpOffset
                    // is 5.5.
                    float tmpOffset = (float) (offset / 36000) * 1.0f / 100;
                    int hour = (int) tmpOffset;
                    // The fractional hour becomes minutes. For 5.5 this gives hour 5, minute 30
                    // and offTime 530. For -3:30, tmpOffset is -3.5, giving hour -3, minute -30
                    // and offTime -330.
                    float minute = (tmpOffset - hour) * 60;
                    int offTime = (hour * 100) + (int) (minute);
                    Log.d(TAG, "initData: ------->" + xrp.getAttributeValue(0) + "---" + timeZone.getDisplayName() + "--" + offTime);
                    TimeZoneInfo info = new TimeZoneInfo();
                    info.setOffsetTime(offTime);
                    info.setId(xrp.getAttributeValue(0));
                    // Title is the ID and attribute 1 joined by a space.
                    info.setTitle(info.getId() + " " + xrp.getAttributeValue(1));
                    // Zero and positive offsets get an explicit plus sign; negative ones keep the
                    // minus from the number, so -330 becomes "GMT -3:30".
                    if (offTime >= 0) {
                        info.setContent("GMT +" + handleTimeStr(offTime));
                    } else {
                        info.setContent("GMT " + handleTimeStr(offTime));
                    }
                    mTmpData.add(info);
                }
                xrp.next();
            }
            // Reached only when the whole document parsed; the adapter keeps this same list rather
            // than a copy.
            mAdapter.setData(mTmpData);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the parser whether parsing finished or threw.
            xrp.close();
        }
    }

    /**
     * Inserts a colon before the last two digits of the packed value: 530 gives "5:30", 1000 gives
     * "10:00" and -330 gives "-3:30". Zero is handled first because "0" has fewer than two
     * characters to split.
     */
    private String handleTimeStr(int offTime) {
        if (offTime == 0) return "0:00";
        String timeStr = String.valueOf(offTime);
        String lastStr = timeStr.substring(timeStr.length() - 2);
        String preStr = timeStr.substring(0, timeStr.length() - 2);
        return preStr + ":" + lastStr;
    }

    /**
     * getResources throws if the fragment is not attached to a context.
     */
    protected String getSourceString(int resId) {
        return getResources().getString(resId);
    }

    protected void setBaseTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * Inner class, so rows can use the fragment's mContext and settingCallInfo.
     */
    public class TimeZoneRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<TimeZoneInfo> mData = new ArrayList<>();

        /**
         * Keeps the passed list itself, so later changes to that list show on the next refresh.
         */
        public void setData(List<TimeZoneInfo> data) {
            this.mData = data;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TimeZoneViewHolder(LayoutInflater.from(mContext).inflate(R.layout.main_item_setting_timezone, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder creates a TimeZoneViewHolder for every
            // view type.
            TimeZoneInfo info = mData.get(position);
            TimeZoneViewHolder viewholder = (TimeZoneViewHolder) holder;
            viewholder.itemContentTv.setText(info.getContent());
            viewholder.itemTitleTv.setText(info.getTitle());
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        public class TimeZoneViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.item_title_tv)
            TextView itemTitleTv;

            @BindView(R.id.item_content_tv)
            TextView itemContentTv;

            public TimeZoneViewHolder(View itemView) {
                super(itemView);
                // Fills itemTitleTv and itemContentTv and wires onClickBg through the generated
                // binding for this holder.
                ButterKnife.bind(this, itemView);
            }

            @OnClick(R.id.item_bg_ll)
            void onClickBg(View v) {
                // getAdapterPosition returns NO_POSITION while the row is not bound to data, so
                // the click is dropped then instead of indexing mData with -1.
                int position = getAdapterPosition();
                if (settingCallInfo!=null && position != RecyclerView.NO_POSITION){
                    // Passes the tapped entry from the adapter's list along with the fixed value
                    // 10.
                    settingCallInfo.updateTimeZone(10,mData.get(position));
                }
            }
        }
    }

    /**
     * One list row: id is the zone ID, title is ID plus label, content is the GMT text. offsetTime
     * packs hours and minutes as hours*100+minutes, for example 530 for +5:30 and -330 for -3:30.
     * Being Serializable, an entry can be stored as a serializable extra.
     */
    public static class TimeZoneInfo implements Serializable {

        private String id;
        private String title;
        private String content;
        private int offsetTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getOffsetTime() {
            return offsetTime;
        }

        public void setOffsetTime(int offsetTime) {
            this.offsetTime = offsetTime;
        }
    }
}
