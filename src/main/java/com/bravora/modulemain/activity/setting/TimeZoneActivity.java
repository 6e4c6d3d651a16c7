/*
 * Shows a selectable list of time zones read from the bundled timezones XML resource and returns
 * the picked one to the calling activity. onCreate sets the layout and binds views, then initData
 * configures the recycler view, attaches a TimeZoneRecyclerAdapter and parses the XML into
 * TimeZoneInfo items in mTmpData, which the adapter then shares. A click on a row's background in
 * TimeZoneViewHolder puts the matching TimeZoneInfo into the result intent and finishes the
 * activity.
 */
package com.bravora.modulemain.activity.setting;

import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.chenenyu.router.annotation.Route;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulemain.decoration.SettingItemDecoration;
import com.bravora.modulesrc.SrcStringManager;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Registered with the router under this class's fully qualified name, so callers can open it by
 * that string.
 */
@Route("com.bravora.modulemain.activity.setting.TimeZoneActivity")
public class TimeZoneActivity extends BaseActivity {

    private static final String TAG = "TimeZoneActivity";
    @BindView(R2.id.recycler_view)
    JARecyclerView mRecyclerView;

    private TimeZoneRecyclerAdapter mAdapter;
    /**
     * Filled by initData and passed to the adapter by reference, so the adapter reads this same
     * list.
     */
    private List<TimeZoneInfo> mTmpData = new ArrayList<>();

    public static final String RESULT_INFO = "result_info";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_setting_timezone);
        ButterKnife.bind(this);

        bindFinish();
        setBaseTitle(getSourceString(SrcStringManager.SRC_setting_select_time));
        initData();
    }

    private void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Every row gets padding, since the listener returns true for all positions.
        mRecyclerView.addItemDecoration(new SettingItemDecoration(this, new SettingItemDecoration.OnPaddingListener() {
            @Override
            public boolean enablePadding(int position) {
                return true;
            }
        }));
        mAdapter = new TimeZoneRecyclerAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // Each timezone element is read with the zone id as its first attribute and a label as its
        // second.
        XmlResourceParser xp = getResources().getXml(R.xml.timezones);
        try {
            mTmpData.clear();
            // The loop reads the current event and advances with next at the bottom, stopping at
            // END_DOCUMENT.
            while (xp.getEventType() != XmlResourceParser.END_DOCUMENT) {
                if (xp.getEventType() == XmlResourceParser.START_TAG) {
                    if (xp.getName().equals("timezone")) {
                        // TimeZone.getTimeZone falls back to GMT for an id it does not recognise,
                        // which gives an offset of 0.
                        TimeZone timeZone = TimeZone.getTimeZone(xp.getAttributeValue(0));

                        // Integer division of the millisecond offset by 36000 gives hundredths of
                        // an hour, and dividing by 100 turns that into decimal hours. For example,
                        // +5:30 is 19800000 ms, which gives 550 and then 5.5; -3:30 gives -3.5.
                        float raw = (timeZone.getRawOffset() / 3600 / 10) * 1.0f / 100f;

                        // offset packed as hours * 100 + minutes, e.g. 530 for +5:30
                        int rawOffset = (int) raw * 100 + (int) ((raw - (int)raw) * 60);
                        Log.d(TAG, "initData: ------->" + xp.getAttributeValue(0)
                                + "---" + timeZone.getDisplayName() + "--" + rawOffset);

                        TimeZoneInfo it = new TimeZoneInfo();
                        it.setOffsetTime(rawOffset);
                        it.setId(xp.getAttributeValue(0));
                        String cityName = it.getId();
                        // Only the displayed title is renamed; the stored id keeps the original
                        // name.
                        if (cityName.contains("Shanghai")) {
                            cityName = cityName.replace("Shanghai", "Beijing");
                        }
                        it.setTitle(cityName + " " + xp.getAttributeValue(1));
                        // Negative values already carry a minus sign, so only non-negative ones
                        // get an explicit plus: 800 becomes "GMT +8:00" and -330 becomes "GMT
                        // -3:30".
                        if (rawOffset >= 0) {
                            it.setContent("GMT +" + handleTimeStr(rawOffset));
                        } else {
                            it.setContent("GMT " + handleTimeStr(rawOffset));
                        }
                        mTmpData.add(it);
                    }
                }
                xp.next();
            }
            // Reached only if parsing finishes without an exception; otherwise the adapter keeps
            // its previous list, which starts out empty.
            mAdapter.setData(mTmpData);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on failure, so the parser is released either way.
            xp.close();
        }
    }

    /**
     * Formats a packed hours*100+minutes value by putting a colon before the last two digits, e.g.
     * 530 becomes "5:30" and -330 becomes "-3:30". Zero is handled separately because "0" has
     * fewer than two digits.
     */
    private String handleTimeStr(int time) {
        if (time == 0) {
            return "0:00";
        }
        String str = String.valueOf(time);
        str = str.substring(0, str.length() - 2) + ":" + str.substring(str.length() - 2);
        return str;
    }

    /**
     * Serializable so it can go into the result Bundle. offsetTime holds the packed
     * hours*100+minutes value, title holds the city plus its label, and content holds the GMT
     * text.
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

    public class TimeZoneRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<TimeZoneInfo> mData = new ArrayList<>();

        /**
         * Keeps the given list itself rather than a copy, then redraws every row.
         */
        public void setData(List<TimeZoneInfo> data) {
            this.mData = data;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TimeZoneRecyclerAdapter.TimeZoneViewHolder(
                    LayoutInflater.from(TimeZoneActivity.this).inflate(R.layout.main_item_setting_timezone, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TimeZoneInfo it = mData.get(position);
            // The cast holds because onCreateViewHolder creates only TimeZoneViewHolder instances.
            TimeZoneViewHolder viewHolder = (TimeZoneViewHolder) holder;
            viewHolder.itemContentTv.setText(it.getContent());
            viewHolder.itemTitleTv.setText(it.getTitle());
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        public class TimeZoneViewHolder extends RecyclerView.ViewHolder {
            @BindView(R2.id.item_title_tv)
            TextView itemTitleTv;
            @BindView(R2.id.item_content_tv)
            TextView itemContentTv;

            @OnClick(R2.id.item_bg_ll)
            void onClickBg(View view) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The item is looked up by the holder's current adapter position in the same list
                // that bound this row.
                bundle.putSerializable(RESULT_INFO, mData.get(getAdapterPosition()));
                intent.putExtras(bundle);
                // The result code is DeviceSettingActivity.REQUEST_CODE_TIMEZONE; the chosen item
                // travels in the extras under RESULT_INFO.
                setResult(DeviceSettingActivity.REQUEST_CODE_TIMEZONE, intent);
                finish();
            }

            public TimeZoneViewHolder(View itemView) {
                super(itemView);
                // Binds both text views and the row click through the holder's generated binding,
                // with itemView as the search root.
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
