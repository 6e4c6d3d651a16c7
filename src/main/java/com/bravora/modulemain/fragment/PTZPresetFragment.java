/*
 * Shows and edits the PTZ presets of the host's current camera. It offers two modes: a list of
 * preset entries ending in an add entry, and a shortcut panel where a typed preset number is
 * called, set or deleted. The host, reached through ParentInterface, supplies the camera and its
 * device key and carries out PTZ commands and snapshot capture. Preset lists are cached per device
 * key and render index, read asynchronously on first use, then mirrored into the adapter and a set
 * of taken slot numbers. Adding a preset takes two steps: onClickSetting picks a free slot and
 * asks the host to capture, and showPTZPresetAddDialog names, stores and sends the slot last
 * chosen there.
 */
package com.bravora.modulemain.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.jagles.pojo.CameraInfo;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.device.DevicePresetInfo;
import com.dalvafen.http.pojo.device.DevicePresetListInfo;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.commonutils.utils.RegularUtil;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.adapter.PresetAdapter;
import com.bravora.modulemain.dialog.PresetHelpDialog;
import com.bravora.modulemain.dialog.PresetHintDialog;
import com.bravora.modulemain.pojo.PresetItemInfo;
import com.bravora.modulesrc.SrcStringManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment for the preset panel that also receives the adapter's per-entry clicks.
 * setParentInterface must be called before the view is created, because onCreateView reaches the
 * host through initData without a null check.
 */
public class PTZPresetFragment extends Fragment implements PresetAdapter.OnClickListener{

    private static final String TAG = PTZPresetFragment.class.getName();

    @BindView(R2.id.display_ptz_preset_mode_iv)
    ImageView mDisplayPtzPresetModeIv;
    @BindView(R2.id.display_ptz_preset_mode_tv)
    TextView mDisplayPtzPresetModeTv;
    @BindView(R2.id.display_ptz_preset_mode_ll)
    LinearLayout mDisplayPtzPresetModeLl;
    @BindView(R2.id.display_ptz_preset_help_iv)
    ImageView mDisplayPtzPresetHelpIv;
    @BindView(R2.id.display_ptz_normal_preset_rv)
    JARecyclerView mDisplayPtzNormalPresetRv;

    @BindView(R2.id.display_ptz_convenient_preset_sv)
    ScrollView mDisplayPtzConvenientPresetSv;
    @BindView(R2.id.display_ptz_convenient_preset_num_edt)
    EditText mDisplayPtzConvenientPresetNumEdt;
    @BindView(R2.id.display_ptz_convenient_preset_call_tv)
    TextView mDisplayPtzConvenientPresetCallTv;
    @BindView(R2.id.display_ptz_convenient_preset_delete_tv)
    TextView mDisplayPtzConvenientPresetDeleteTv;
    @BindView(R2.id.display_ptz_convenient_preset_setting_tv)
    TextView mDisplayPtzConvenientPresetSettingTv;


    /**
     * Main-thread handler that cached preset reads are posted to; onDestroy drops its pending
     * callbacks.
     */
    private Handler mHandler;
    private Unbinder mUnbinder;
    private ParentInterface mParentInterface;

    /**
     * Kept across onDestroyView, so a recreated view reuses the same inflated layout and only
     * rebinds the view fields to it.
     */
    private View mRootView;
    private PresetAdapter mAdapter;
    private PresetHintDialog mPTZPresetAddDialog;
    private PresetHintDialog mPTZPresetRemoveDialog;

    /**
     * Applied to the adapter and the mode label: white in dark mode, otherwise src_text_c2.
     */
    private int mTextColor = Color.WHITE;
    /**
     * Can be changed through enableDarkMode before the view exists; initData then reads it.
     */
    private boolean mDarkMode = false;
    private boolean mShowPTZVertical;

    /**
     * Adapter index of the entry last clicked; the remove dialog looks up the preset to delete
     * from it.
     */
    private int mPTZPresetSelectPosition;

    /**
     * Zero-based preset slot chosen by onClickSetting; the add dialog uses it for the default
     * name, the stored value and the set command.
     */
    private int mPTZPresetSetPosition;
    /**
     * Per-fragment cache of preset lists keyed by device key, underscore and render index, so
     * returning to a camera skips the cache read.
     */
    private Map<String, DevicePresetListInfo> mDevicePresetListInfoMap;
    private DevicePresetListInfo mDevicePresetListInfo;
    /**
     * Used as a set of taken preset slots: each key maps to itself, and a lookup default of -1
     * means the slot is free.
     */
    private SparseIntArray mPresetSparseArray = new SparseIntArray();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.main_fragment_ptz_preset_layout, container, false);
        }
        mUnbinder = ButterKnife.bind(this, mRootView);
        mHandler = new Handler(Looper.getMainLooper());

        // initData must run before initView, because initView attaches the adapter that initData
        // creates.
        initData();
        initView();

        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // ButterKnife's unbinder clears the bound view fields; the next onCreateView binds them
        // again.
        mUnbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresetSparseArray != null) {
            mPresetSparseArray.clear();
        }
        // Drops any posted preset-read result, so handlePresetResult does not run after the
        // fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }


    private void initData() {
        // Reads resources through getContext, so this needs the fragment to be attached.
        mTextColor = mDarkMode ? Color.WHITE : getContext().getResources().getColor(R.color.src_text_c2);
        mAdapter = new PresetAdapter(getContext());
        mAdapter.setTextColor(mTextColor);
        mAdapter.enableDarkMode(mDarkMode);
        mAdapter.setOnClickListener(this);
        initPresetCache(true);
    }

    private void initPresetCache(boolean isShowPTZVertical) {
        CameraInfo currCameraInfo = mParentInterface.getCurrentCamera();
        mShowPTZVertical = isShowPTZVertical;
        String deviceKey = mParentInterface.getDeviceMediaKey2(currCameraInfo);
        // Example: device key "K" and render index 1 give "K_1". The same key names the stored
        // cache and, with a slot suffix added, the preset image files.
        final String presetKey = deviceKey + "_" + currCameraInfo.getRenderIndex();
        if (mDevicePresetListInfoMap == null) {
            mDevicePresetListInfoMap = new HashMap<>();
        }
        mDevicePresetListInfo = mDevicePresetListInfoMap.get(presetKey);
        if (mDevicePresetListInfo == null) {
            // The listener may be called off the main thread, so the result is posted to mHandler
            // before it touches the adapter.
            OpenAPIManager.getInstance().getDeviceController().readPresetCache(presetKey, DevicePresetListInfo.class, new JAResultListener<Integer, DevicePresetListInfo>() {
                @Override
                public void onResultBack(Integer requestID, final DevicePresetListInfo devicePresetListInfo, IOException e) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            handlePresetResult(devicePresetListInfo, presetKey, isShowPTZVertical, deviceKey);
                        }
                    });
                }});
        } else {
            // On a cache hit the list is rebuilt at once, without a read.
            updatePresetData(isShowPTZVertical, deviceKey);
        }
    }


    private void initView() {
        mDisplayPtzNormalPresetRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mDisplayPtzNormalPresetRv.setAdapter(mAdapter);
        // List mode is the starting mode, and the label set here matches it.
        mDisplayPtzPresetModeTv.setText(SrcStringManager.SRC_preview_preset_normal_mode);
        mDisplayPtzPresetModeTv.setTextColor(mTextColor);
        mDisplayPtzPresetModeIv.setImageResource(mDarkMode ? R.mipmap.table_white_icon : R.mipmap.table_icon);
        mDisplayPtzPresetHelpIv.setImageResource(R.mipmap.help_icon);
        mDisplayPtzConvenientPresetDeleteTv.setText(SrcStringManager.SRC_delete);
        mDisplayPtzConvenientPresetSettingTv.setText(SrcStringManager.SRC_setting);
        mDisplayPtzConvenientPresetCallTv.setText(SrcStringManager.SRC_person_setting_preview_transfer);
        mDisplayPtzConvenientPresetNumEdt.setHint(SrcStringManager.SRC_person_setting_preview_enterpreset);
    }

    public void insertItemInfo(int itemType, String imagePath, int presetPosition, String presetName, int position) {
        addItemInfo(itemType, imagePath, presetPosition, presetName, position);
        // addItemInfo only changes the adapter's data; this variant also notifies the insertion
        // and scrolls to it. The list view is null-checked because its field is cleared after
        // onDestroyView.
        mAdapter.notifyItemInserted(position);
        if (mDisplayPtzNormalPresetRv != null) {
            mDisplayPtzNormalPresetRv.getLayoutManager().scrollToPosition(position);
        }
    }

    // item type 1: "add" entry
    public PresetItemInfo addAddItemInfo() {
        // Appends at the current item count, so the entry lands after all presets; the adapter is
        // not notified here.
        return addItemInfo(1, null, 0, null, mAdapter.getItemCount());
    }

    // item type 2: normal preset entry
    public PresetItemInfo addNormalItemInfo(String imagePath, int presetPosition, String presetName, int position) {
        return addItemInfo(2, imagePath, presetPosition, presetName, position);
    }

    /**
     * Builds the entry and inserts it into the adapter's data at position without notifying; each
     * caller triggers the refresh itself. The position is stored on the item as well.
     */
    public PresetItemInfo addItemInfo(int itemType, String imagePath, int presetPosition, String presetName, int position) {
        PresetItemInfo itemInfo = new PresetItemInfo();
        itemInfo.setItemType(itemType);
        itemInfo.setImagePath(imagePath);
        itemInfo.setImagePath(imagePath);
        itemInfo.setPresetPosition(presetPosition);
        itemInfo.setPosition(position);
        itemInfo.setPresetName(presetName);
        mAdapter.addData(position, itemInfo);
        return itemInfo;
    }

    private void handlePresetResult(DevicePresetListInfo devicePresetListInfo, String presetKey, boolean isShowPTZVertical, String deviceKey) {
        // A null result, from nothing cached or a failed read, becomes an empty list info. A null
        // inner list becomes an empty list, so updatePresetData can always call size().
        if (devicePresetListInfo != null) {
            mDevicePresetListInfo = devicePresetListInfo;
        } else {
            mDevicePresetListInfo = new DevicePresetListInfo();
        }
        if (mDevicePresetListInfo.getDevicePresetInfoList() == null) {
            mDevicePresetListInfo.setDevicePresetInfoList(new ArrayList<DevicePresetInfo>());
        }
        // Storing it makes later initPresetCache calls for the same key take the cached branch.
        mDevicePresetListInfoMap.put(presetKey, mDevicePresetListInfo);
        updatePresetData(isShowPTZVertical, deviceKey);
    }

    private void updatePresetData(boolean isShowPTZVertical, String deviceKey) {
        CameraInfo currCameraInfo = mParentInterface.getCurrentCamera();
        // Full rebuild: adapter data, both selection fields and the taken-slot set all start
        // empty.
        mAdapter.clearData();
        mPTZPresetSelectPosition = mPTZPresetSetPosition = 0;
        mPresetSparseArray.clear();
        List<DevicePresetInfo> devicePresetInfoList = mDevicePresetListInfo.getDevicePresetInfoList();
        int size = devicePresetInfoList.size();
        if (size != 0) {
            for (int i = 0; i < size; i++) {
                DevicePresetInfo devicePresetInfo = devicePresetInfoList.get(i);
                int presetValue = devicePresetInfo.getPresetValue();
                String presetName = devicePresetInfo.getPresetName();
                mPresetSparseArray.put(presetValue, presetValue);
                // Image path example: device key "K", render index 0 and preset value 3 give
                // "K_0_3.jpeg", which is passed to FileUtil.getPresetImage.
                addNormalItemInfo(FileUtil.getPresetImage(deviceKey + "_" + currCameraInfo.getRenderIndex() + "_" + presetValue + ".jpeg"), presetValue, presetName, mAdapter.getItemCount());  // 添加预置位
            }
        }
        // 255 is the preset ceiling used throughout. With 255 presets no add entry is shown, so no
        // further slot can be picked from the list.
        if (size < 255) {
            addAddItemInfo();
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setParentInterface(ParentInterface parentInterface) {
        mParentInterface = parentInterface;
    }

    @OnClick(R2.id.display_ptz_preset_mode_ll)
    public void onModeClicked() {
        // The list's visibility decides the mode: a visible list switches to the shortcut panel,
        // and otherwise the list comes back.
        if (mDisplayPtzNormalPresetRv.getVisibility() == View.VISIBLE) {
            mDisplayPtzNormalPresetRv.setVisibility(View.GONE);
            mDisplayPtzConvenientPresetSv.setVisibility(View.VISIBLE);
            mDisplayPtzPresetModeTv.setText(SrcStringManager.SRC_preview_preset_shortcut_mode);
        } else {
            mDisplayPtzNormalPresetRv.setVisibility(View.VISIBLE);
            mDisplayPtzConvenientPresetSv.setVisibility(View.GONE);
            mDisplayPtzPresetModeTv.setText(SrcStringManager.SRC_preview_preset_normal_mode);
        }
    }

    @OnClick(R2.id.display_ptz_preset_help_iv)
    void onPresetHelpClicked() {
        PresetHelpDialog presetHelpDialog = new PresetHelpDialog(getContext());
        presetHelpDialog.show();
    }

    // PTZ commands: 28 set preset, 29 delete preset, 30 call preset
    @OnClick(R2.id.display_ptz_convenient_preset_call_tv)
    void onConvenientCallClicked() {
        handleClickConvenient(30);
    }

    @OnClick(R2.id.display_ptz_convenient_preset_setting_tv)
    void onConvenientSettingClicked() {
        handleClickConvenient(28);
    }

    @OnClick(R2.id.display_ptz_convenient_preset_delete_tv)
    void onConvenientDeleteClicked() {
        handleClickConvenient(29);
    }

    private void handleClickConvenient(int action) {
        String presetValue = mDisplayPtzConvenientPresetNumEdt.getText().toString().trim();
        // Empty input is ignored silently; input rejected by RegularUtil shows a range hint toast
        // instead.
        if (TextUtils.isEmpty(presetValue)) {
            return;
        }
        if (!RegularUtil.isContainPresetParameter(presetValue)) {
            JAToast.show(getContext(), SrcStringManager.SRC_person_setting_preview_position_between_section);
            return;
        }
        // Only delete clears the field; call and set keep the number for reuse.
        if (action == 29) {
            mDisplayPtzConvenientPresetNumEdt.setText("");
        }
        // The typed number is passed to the host as entered, while the list handlers add 1 to the
        // stored zero-based slot.
        mParentInterface.ptzControl(action, Integer.parseInt(presetValue));
    }

    @Override
    public void onClickDel(int position, PresetItemInfo info) {
        // Clicks are ignored while the host is capturing a preset snapshot; the same rule applies
        // in the other two list callbacks.
        if (mParentInterface == null || mParentInterface.isDoingCapture4Preset()) {
            return;
        }
        mPTZPresetSelectPosition = position;
        showPTZPresetRemoveDialog();
    }

    @Override
    public void onClickCall(int position, PresetItemInfo info) {
        if (mParentInterface == null || mParentInterface.isDoingCapture4Preset()) {
            return;
        }
        mPTZPresetSelectPosition = position;
        // Stored slots are zero-based and the command takes slot + 1, so slot 0 is called as
        // preset 1.
        mParentInterface.ptzControl(30, info.getPresetPosition() + 1);
    }

    @Override
    public void onClickSetting(int position) {
        if (mParentInterface == null || mParentInterface.isDoingCapture4Preset()) {
            return;
        }
        mPTZPresetSelectPosition = position;
        // The adapter index is looked up as a slot number. If that slot is free it is used
        // directly; otherwise the lowest free slot from 0 to 254 is taken. Example: presets 0 and
        // 2 fill indexes 0 and 1, with the add entry at 2. Slot 2 is taken, and the scan finds 0
        // taken and 1 free, so slot 1 is captured.
        mPTZPresetSetPosition = mPresetSparseArray.get(position, -1);
        if (mPTZPresetSetPosition != -1) {
            // position already taken: use the first free preset slot
            for (int i = 0; i < 255; i++) {
                mPTZPresetSetPosition = mPresetSparseArray.get(i, -1);
                if (mPTZPresetSetPosition == -1) {
                    mPTZPresetSetPosition = i;
                    break;
                }
            }
        } else {
            mPTZPresetSetPosition = position;
        }
        // The add dialog later reads the slot from mPTZPresetSetPosition, not from this call's
        // argument.
        mParentInterface.capture4Preset(mPTZPresetSetPosition);
    }

    public void enableDarkMode(boolean isDark) {
        // Before the view exists mAdapter is null, so only the flag is stored, and initData
        // applies it later.
        if (mDarkMode == isDark) {
            return;
        }
        mDarkMode = isDark;
        if (mAdapter != null) {
            mTextColor = mDarkMode ? Color.WHITE : getContext().getResources().getColor(R.color.src_text_c2);
            mAdapter.setTextColor(mTextColor);
            mAdapter.enableDarkMode(mDarkMode);
            mAdapter.notifyDataSetChanged();
            mDisplayPtzPresetModeTv.setTextColor(mTextColor);
            mDisplayPtzPresetModeIv.setImageResource(mDarkMode ? R.mipmap.table_white_icon : R.mipmap.table_icon);
        }
    }

    /**
     * Opens the naming dialog for the slot in mPTZPresetSetPosition, showing imagePath as its
     * picture.
     */
    public void showPTZPresetAddDialog(String imagePath) {
        PresetHintDialog.DialogItemListener dialogItemListener = new PresetHintDialog.DialogItemListener() {
            @Override
            public boolean onClickItem(int item, boolean result, String text, String imagePath) {
                // On confirm, a non-empty name that no cached preset already uses adds the entry
                // to the list, sends a set command and saves it. Empty or duplicate names return
                // false and change nothing.
                if (result) {
                    if (TextUtils.isEmpty(text)) {
                        JAToast.show(getContext(), SrcStringManager.SRC_preset_name_cnanot_empty);
                        return false;
                    }
                    CameraInfo currCameraInfo = mParentInterface.getCurrentCamera();
                    String presetKey = mParentInterface.getDeviceMediaKey2(currCameraInfo) + "_" + currCameraInfo.getRenderIndex();
                    List<DevicePresetInfo> devicePresetInfoList = mDevicePresetListInfo.getDevicePresetInfoList();
                    int presetPosition = mPTZPresetSetPosition;
                    // True only before any entry exists, the add entry included; in that case the
                    // preset and a fresh add entry are appended.
                    boolean isEmpty = (devicePresetInfoList.size() == 0 && mAdapter.getItemCount() <= 0);
                    for (DevicePresetInfo info: devicePresetInfoList) {
                        if (text.equals(info.getPresetName())) {
                            JAToast.show(getContext(), "预置位名称已存在");
                            return false;
                        }
                    }
                    if (isEmpty) {
                        addNormalItemInfo(imagePath, presetPosition, text, mAdapter.getItemCount());  // 添加预置位
                        addAddItemInfo();
                    } else {
                        // Otherwise the last item is the add entry, so inserting at count - 1
                        // places the preset just before it. With two presets and the add entry (3
                        // items), the new one goes to index 2 and the add entry moves to 3.
                        insertItemInfo(2, imagePath, presetPosition, text, mAdapter.getItemCount() - 1);  // 添加预置位
                    }
                    mPresetSparseArray.put(presetPosition, presetPosition);
                    // 255 presets plus the add entry make 256 items, so the add entry is dropped
                    // once the ceiling is reached.
                    if (mAdapter.getItemCount() > 255) {
                        mAdapter.removeAddData();
                    }

                    mAdapter.notifyDataSetChanged();

                    // Sent as slot + 1, the same offset used for call and delete.
                    mParentInterface.ptzControl(28, presetPosition + 1);
                    DevicePresetInfo info = new DevicePresetInfo();
                    info.setPresetName(text);
                    // Value and position both hold the slot number; the delete path matches on
                    // position.
                    info.setPresetValue(presetPosition);
                    info.setPresetPosition(presetPosition);
                    devicePresetInfoList.add(info);
                    // Persists the new preset under the same key that the cache read uses.
                    OpenAPIManager.getInstance().getDeviceController().savePresetCache(presetKey, presetPosition, presetPosition, text);
                    return true;
                }
                return true;
            }
        };
        // Created and wired only on first use, and later calls reuse it. Because the listener
        // reads fields at click time, that first listener still acts on the current slot.
        if (mPTZPresetAddDialog == null) {
            mPTZPresetAddDialog = new PresetHintDialog(getContext(), 2);
            mPTZPresetAddDialog.show();
            mPTZPresetAddDialog.setDialogItemListener(dialogItemListener);
            mPTZPresetAddDialog.setEditVisible(true);
            mPTZPresetAddDialog.setEditHint(SrcStringManager.SRC_preview_preset_name);
            mPTZPresetAddDialog.setTitleText(getString(SrcStringManager.SRC_preview_set_preset));
            mPTZPresetAddDialog.setConfirmText(getString(SrcStringManager.SRC_confirm));
            mPTZPresetAddDialog.setConfirmTextColor(R.color.src_c1);
        }
        mPTZPresetAddDialog.setPresetImage(imagePath);

        String name = getString(SrcStringManager.SRC_preview_Preset);
        // The default name is the localized preset word followed by slot + 1, so slot 4 is
        // proposed as preset 5.
        mPTZPresetAddDialog.setEditText(name + (mPTZPresetSetPosition + 1));
        // Prevents a second show, since a newly created dialog was already shown above.
        if (!mPTZPresetAddDialog.isShowing()) {
            mPTZPresetAddDialog.show();
        }
    }

    private void showPTZPresetRemoveDialog() {
        PresetHintDialog.DialogItemListener dialogItemListener = new PresetHintDialog.DialogItemListener() {
            @Override
            public boolean onClickItem(int item, boolean result, String text, String imagePath) {
                if (result) {
                    // 删除前端预置位显示
                    CameraInfo currCameraInfo = mParentInterface.getCurrentCamera();
                    String presetKey = mParentInterface.getDeviceMediaKey2(currCameraInfo) + "_" + currCameraInfo.getRenderIndex();
                    List<DevicePresetInfo> devicePresetInfoList = mDevicePresetListInfo.getDevicePresetInfoList();
                    // The slot is read from the adapter entry at the clicked index before that
                    // entry is removed below.
                    int presetPosition = mAdapter.getPresetPosition(mPTZPresetSelectPosition);
                    // 删除后端预置位
                    mParentInterface.ptzControl(29, presetPosition + 1);
                    // 删除预置位图片
                    FileUtil.deletePresetImage(mAdapter.getPresetImage(mPTZPresetSelectPosition));
                    // 删除预置位数据
                    for (int i = 0; i < devicePresetInfoList.size(); i++) {
                        // Only the first cached entry with this position is removed.
                        if (presetPosition == devicePresetInfoList.get(i).getPresetPosition()) {
                            devicePresetInfoList.remove(i);
                            break;
                        }
                    }
                    mDevicePresetListInfoMap.put(presetKey, mDevicePresetListInfo);
                    mAdapter.removeData(mPTZPresetSelectPosition);
                    // With no trailing "add" entry left, the list holds only presets, so the entry
                    // is restored now that there is room for another preset.
                    if (mAdapter.getItemCount() == devicePresetInfoList.size() && devicePresetInfoList.size() < 255) {
                        addAddItemInfo();
                        mAdapter.notifyDataSetChanged();
                    }
                    // Frees the slot so that onClickSetting can pick it again.
                    mPresetSparseArray.delete(presetPosition);
                    OpenAPIManager.getInstance().getDeviceController().delPresetCache(presetKey, presetPosition);
                    return true;
                }
                return true;
            }
        };
        // Like the add dialog, it is built once and reused with its first listener, which reads
        // the selected index at click time.
        if (mPTZPresetRemoveDialog == null) {
            mPTZPresetRemoveDialog = new PresetHintDialog(getContext(), 1);
            mPTZPresetRemoveDialog.show();
            mPTZPresetRemoveDialog.setDialogItemListener(dialogItemListener);
            mPTZPresetRemoveDialog.setEditVisible(false);
            mPTZPresetRemoveDialog.setTitleText(getString(SrcStringManager.SRC_preview_delete_preset));
            mPTZPresetRemoveDialog.setConfirmText(getString(SrcStringManager.SRC_delete));
            mPTZPresetRemoveDialog.setConfirmTextColor(R.color.src_c32);
        }
        if (!mPTZPresetRemoveDialog.isShowing()) {
            mPTZPresetRemoveDialog.show();
        }
    }

    /**
     * Shows the help icon; changeLand hides it.
     */
    public void changePort() {
        mDisplayPtzPresetHelpIv.setVisibility(View.VISIBLE);
    }
    public void changeLand() {
        mDisplayPtzPresetHelpIv.setVisibility(View.GONE);
    }

    /**
     * Host callbacks. ptzControl takes one of the command codes above and, from the list handlers,
     * a one-based preset number; capture4Preset takes the zero-based slot.
     */
    public interface ParentInterface {
        CameraInfo getCurrentCamera();
        String getDeviceMediaKey2(CameraInfo currCameraInfo);
        void ptzControl(int command, int presetValue);
        boolean isDoingCapture4Preset();
        void capture4Preset(int presetPosition);
    }
}
