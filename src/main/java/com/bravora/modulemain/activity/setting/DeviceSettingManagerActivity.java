/*
 * Builds setting rows from one section of the device's JSON document and writes each change
 * straight back into that document, so the JSON object itself holds all edited state. onCreate
 * parses the remote_json extra, picks sections under IPCam by act_type, and calls addRow, which
 * records for each row the section object and key it edits. onCheckBoxChange handles switch
 * changes, and onItemClick's list dialog handles value choices. Both look the row up in those maps
 * and put the new value into a nested object of mRemoteJson, so serialising mRemoteJson on leaving
 * carries every edit.
 */
package com.bravora.modulemain.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.bravora.commonutils.dialog.ListDialogFragment;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.adapter.SettingItemRecyclerAdapter;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulemain.pojo.SettingItemInfo;
import com.bravora.modulemain.utils.SettingUtil;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One group of device settings, chosen by act_type: 1 prompt sounds, 3 daylight saving time,
 * 4 timed recording, 5 video image, 6 screen flip. The rows edit the device document passed in
 * remote_json; leaving returns it, edited, under remote_json (the caller sends it on Save).
 */
@Route("com.bravora.modulemain.activity.setting.DeviceSettingManagerActivity")
public class DeviceSettingManagerActivity extends BaseActivity implements SettingItemRecyclerAdapter.OnItemClickListener,
        SettingItemRecyclerAdapter.OnCheckBoxChangeListener {

    @BindView(R2.id.recycler_view)
    JARecyclerView mRecyclerView;
    @BindView(R2.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Parsed document; each section stored in mSections is a nested object of this one, so puts
     * into a section appear when this is serialised in onClickBack.
     */
    private JSONObject mRemoteJson;
    private SettingItemRecyclerAdapter mAdapter;
    /**
     * One dialog reused for every value row; onItemClick clears and refills it on each tap.
     */
    private ListDialogFragment mDialogFragment;
    // The section of the document and the key each row edits.
    private Map<SettingItemInfo, JSONObject> mSections = new HashMap<>();
    /**
     * Filled only by addRow, so rows added directly to the list (the country row) have no entry
     * and both click handlers ignore them.
     */
    private Map<SettingItemInfo, String> mKeys = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_device_setting_manager);
        ButterKnife.bind(this);

        // A missing extras bundle, a missing remote_json or IPCam object, or text that is not JSON
        // all land in the catch, and the screen closes before any list setup.
        Bundle bundle = getIntent().getExtras();
        JSONObject ipCam;
        try {
            mRemoteJson = new JSONObject(bundle.getString("remote_json"));
            ipCam = mRemoteJson.getJSONObject("IPCam");
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        mDialogFragment = new ListDialogFragment();
        mAdapter = new SettingItemRecyclerAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnCheckBoxChangeListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh is switched off because the rows come only from the passed document.
        mRefreshLayout.setEnabled(false);

        List<SettingItemInfo> data = new ArrayList<>();
        JSONObject section;
        // An act_type outside 1 and 3 to 6 (2 included, and 0 when the extra is missing) sets no
        // title and leaves the list empty.
        switch (bundle.getInt("act_type")) {
            case 1:
                setBaseTitle(getSourceString(SrcStringManager.SRC_prompt_sounds));
                section = ipCam.optJSONObject("PromptSounds");
                addRow(data, section, "Enabled", 3, getSourceString(SrcStringManager.SRC_prompt_sounds));
                // Type becomes a value row whose text goes through the language mapping in
                // showValue.
                if (section != null && section.has("Type")) {
                    addRow(data, section, "Type", 2, getString(R.string.main_setting_language));
                }
                break;
            case 3:
                setBaseTitle(getSourceString(SrcStringManager.SRC_devSetting_daylightTime));
                section = ipCam.optJSONObject("SystemOperation");
                // Descends two levels, staying null when either level is missing; addRow then adds
                // nothing, so the screen shows only an empty Country row.
                section = section == null ? null : section.optJSONObject("DaylightSavingTime");
                addRow(data, section, "Enabled", 3, getSourceString(SrcStringManager.SRC_devSetting_daylightTime));
                // Country is read-only: it is added without addRow, so it has no map entry, taps
                // on it do nothing, and its next arrow is hidden.
                SettingItemInfo country = SettingItemRecyclerAdapter.addItem(2, getString(R.string.main_setting_country),
                        section == null ? "" : section.optString("Country"));
                country.setNextIcon(false);
                data.add(country);
                break;
            case 4:
                setBaseTitle(getSourceString(SrcStringManager.SRC_devicesetting_Time_recording_management));
                addRow(data, ipCam.optJSONObject("TfcardManager"), "TimeRecordEnabled", 3,
                        getSourceString(SrcStringManager.SRC_devicesetting_Time_recording_management));
                break;
            case 5:
                setBaseTitle(getSourceString(SrcStringManager.SRC_devicesetting_Video_image_settings));
                addRow(data, ipCam.optJSONObject("ModeSetting"), "IRCutFilterMode", 2, getSourceString(SrcStringManager.SRC_mode));
                break;
            case 6:
                setBaseTitle(getSourceString(SrcStringManager.SRC_devicesetting_screen_inversion));
                // The flip and mirror switches sit in whichever IPCam section reports them.
                Iterator<String> names = ipCam.keys();
                // Every object-valued key of IPCam is tried; a section reporting both keys adds
                // two rows, and several such sections add their pairs in the order keys() yields
                // them.
                while (names.hasNext()) {
                    section = ipCam.optJSONObject(names.next());
                    if (section != null) {
                        addRow(data, section, "flipEnabled", 3, getString(R.string.main_setting_flip));
                        addRow(data, section, "mirrorEnabled", 3, getString(R.string.main_setting_mirror));
                    }
                }
                break;
        }
        mAdapter.setItemData(data);
    }

    /**
     * Adds a row for section[key] when the device reports that key: type 3 is a switch, type 2 a
     * row showing the value.
     */
    private void addRow(List<SettingItemInfo> data, JSONObject section, String key, int type, String title) {
        // Only keys present in the device's section get a row; an absent key is skipped rather
        // than shown with a default.
        if (section == null || !section.has(key)) {
            return;
        }
        // Switch rows carry no text; value rows show the mapped display text of the current raw
        // value.
        SettingItemInfo item = SettingItemRecyclerAdapter.addItem(type, title, type == 3 ? "" : showValue(key, section.optString(key)));
        item.setEnablePadding(true);
        if (type == 3) {
            item.setCheckBoxEnable(section.optBoolean(key));
        }
        // These two entries are how the listeners later find where a row's change must be written.
        mSections.put(item, section);
        mKeys.put(item, key);
        data.add(item);
    }

    private String showValue(String key, String value) {
        // Every key other than Type (here IRCutFilterMode) goes through the IR-cut mapping; only
        // the shown text is mapped, and raw values stay in the document.
        return "Type".equals(key) ? SettingUtil.getLanguageValue(this, value) : SettingUtil.getIRCutFilterValue(this, value);
    }

    @Override
    public void onCheckBoxChange(View view, SettingItemInfo bean, int position) {
        // Rows without a map entry, such as the country row, are ignored.
        JSONObject section = mSections.get(bean);
        if (section == null) {
            return;
        }
        try {
            // Writes the row's current switch state under its key in its section, e.g.
            // PromptSounds.Enabled becomes false.
            section.put(mKeys.get(bean), bean.isCheckBoxEnable());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(View view, final SettingItemInfo bean, int position) {
        final JSONObject section = mSections.get(bean);
        if (section == null) {
            return;
        }
        // The key decides the option list; any other key (a switch row, for instance) returns
        // below without opening a dialog.
        final String key = mKeys.get(bean);
        List<String> values = new ArrayList<>();
        if ("Type".equals(key)) {
            // Without options from the device only chinese and english are offered.
            JSONArray options = section.optJSONArray("TypeOption");
            for (int i = 0; options != null && i < options.length(); i++) {
                values.add(options.optString(i));
            }
            if (values.isEmpty()) {
                values.add("chinese");
                values.add("english");
            }
        } else if ("IRCutFilterMode".equals(key)) {
            // As on the channel settings: the current mode decides the family of options.
            String mode = section.optString(key);
            // Example: a current mode of smart offers ir, light and smart; an empty or unknown
            // mode falls to auto, daylight and night.
            if (mode.equals("ir") || mode.equals("light") || mode.equals("smart")) {
                values.add("ir");
                values.add("light");
                values.add("smart");
            } else {
                values.add("auto");
                values.add("daylight");
                values.add("night");
            }
        } else {
            return;
        }
        // The dialog is shared, so old items are cleared first; each item shows the mapped text
        // and carries the raw value as its tag.
        mDialogFragment.clearAdapter();
        for (String value : values) {
            mDialogFragment.addContentItem(showValue(key, value), value);
        }
        // Marks the current raw value as the selected item.
        mDialogFragment.setSelectItem(section.optString(key));
        mDialogFragment.setOnItemClickListener(new ListDialogFragment.OnItemDialogFragmentListener() {
            @Override
            public void onItemDialogFragment(View view, String value, int pos) {
                try {
                    // The raw value, not the shown text, goes into the document.
                    section.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                bean.setContent(showValue(key, value));
                // Refreshes only this row, found by its index in the adapter's data.
                mAdapter.notifyItemChanged(mAdapter.getData().indexOf(bean));
            }
        });
        mDialogFragment.show(getSupportFragmentManager(), "DeviceSettingManagerActivity");
    }

    @Override
    public void onBackPressed() {
        // Hardware back takes the same path, so the edits are returned however the screen is left.
        onClickBack(null);
    }

    @OnClick(R2.id.common_title_back_fl)
    void onClickBack(View view) {
        // Skipped only when remote_json itself failed to parse; the caller then gets no result
        // data.
        if (mRemoteJson != null) {
            Intent intent = new Intent();
            intent.putExtra("remote_json", mRemoteJson.toString());
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
