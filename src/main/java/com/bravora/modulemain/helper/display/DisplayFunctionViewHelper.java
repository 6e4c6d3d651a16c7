/*
 * Builds a fixed registry of function-button descriptions, one per integer key, and tracks which
 * RecyclerView adapters currently list each key. A description holds an icon, a pressed icon, a
 * label, colours and flags. Callers place entries into an adapter's list through bindView or
 * updateAdapterData, which register the adapter under each key it shows; unbindView and
 * unbindAdapterFromViews undo that. Enable and press changes are written into the shared
 * FunctionViewInfo objects. They are then pushed out by notifyDataSetChanged on only the adapters
 * registered for the changed keys. Portrait keys are multiples of 3 and most landscape keys are
 * the portrait key plus one, which lets press state be mirrored between the two.
 */
package com.bravora.modulemain.helper.display;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;

import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.DisplayFunctionRecyclerAdapter;
import com.bravora.modulemain.pojo.FunctionViewInfo;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance builds its own registry, so FunctionViewInfo state is shared only among adapters
 * bound through the same helper.
 */
public class DisplayFunctionViewHelper {

    /**
     * A landscape twin usually sits at portrait key + 1 (SOUND 24, SOUND_LAND 25);
     * isLandscapeFunction, setPressStatus and syncPortAndLandPressStatus all do arithmetic on that
     * spacing, so a new key must keep it.
     */
    public static final int FUNCTION_EMPTY = 0;

    public static final int FUNCTION_ASPECT = 3;

    // 清晰度
    public static final int FUNCTION_DEFINITION = 6;
    // 横屏清晰度
    public static final int FUNCTION_DEFINITION_LAND = 7;

    public static final int FUNCTION_DISPLAY_MODE = 9;
    public static final int FUNCTION_DISPLAY_MODE_LAND = 10;

    public static final int FUNCTION_SPLIT = 12;

    public static final int FUNCTION_CALL = 15;
    public static final int FUNCTION_CALL_LAND = 16;

    public static final int FUNCTION_PTZ = 18;
    public static final int FUNCTION_PTZ_LAND = 19;

    public static final int FUNCTION_SNAPSHOT = 21;
    public static final int FUNCTION_SNAPSHOT_LAND = 22;

    public static final int FUNCTION_SOUND = 24;
    public static final int FUNCTION_SOUND_LAND = 25;

    public static final int FUNCTION_RECORD = 27;
    public static final int FUNCTION_RECORD_LAND = 28;

    public static final int FUNCTION_HANGUP_CALL = 30;
    public static final int FUNCTION_HANGUP_CALL_LAND = 31;

    public static final int FUNCTION_INSTALL_MODE = 36;

    public static final int FUNCTION_PANORAMA_MODE = 39;
    public static final int FUNCTION_PANORAMA_MODE_LAND = 40;

    public static final int FUNCTION_PTZ_RETURN = 42;
    public static final int FUNCTION_PTZ_RETURN_LAND = 43;

    public static final int FUNCTION_PTZ_PRESET = 45;
    public static final int FUNCTION_PTZ_PRESET_LAND = 46;

    public static final int FUNCTION_PTZ_SPEED = 48;
    public static final int FUNCTION_PTZ_SPEED_LAND = 49;

    public static final int FUNCTION_PTZ_ADJUST = 51;
    /**
     * These two keys are not portrait key + 1 of a registered entry: 55 % 3 is 1, so they count as
     * landscape, and syncPortAndLandPressStatus(55, p) targets key 54, which has no entry, so
     * nothing changes; 58 likewise targets 57.
     */
    public static final int FUNCTION_PTZ_ADJUST_FOCUS_LAND = 55;
    public static final int FUNCTION_PTZ_ADJUST_ZOOM_LAND = 58;

    public static final int FUNCTION_PLAYBACK = 60;
    public static final int FUNCTION_REALTIME = 63;
    public static final int FUNCTION_PLAYBACK_CHANNEL = 69;

    public static final int FUNCTION_PRESS_2_TALK = 33;
    public static final int FUNCTION_PRESS_2_TALK_LAND = 34;

    public static final int FUNCTION_LIGHT = 66;
    public static final int FUNCTION_LIGHT_LAND = 67;

    /**
     * One binder per registered key, filled by the constructor and never shrunk; a lookup by an
     * unknown key returns null and is guarded at each use. Because SparseArray keeps keys sorted,
     * valueAt walks them in ascending key order.
     */
    private final SparseArray<ViewAdapterBinder> mBinderMap = new SparseArray<>();

    /**
     * Adapters that have gone through bindAdapter2View at least once; only bindAdapter2View adds
     * to it and nothing in this class removes from it, so it decides whether a non-forced bind may
     * skip an adapter.
     */
    private final List<RecyclerView.Adapter> mAdapters = new ArrayList<>();

    /**
     * Last value passed to setEnableStatus(boolean); the single-view and list overloads leave it
     * unchanged.
     */
    private boolean mSetEnable = false;

    /**
     * Portrait entries are registered before landscape ones; the two sets use different keys, so
     * neither overwrites the other.
     */
    public DisplayFunctionViewHelper() {
        initPortView();
        initLandView();
    }

    private void initPortView() {
        // Placeholder under key 0, registered with its label hidden and touch turned off.
        FunctionViewInfo functionViewHolder = new FunctionViewInfo(FUNCTION_EMPTY).setHideContent(true);
        functionViewHolder.setTouchEnable(false);
        add2Map(functionViewHolder);

        add2Map(new FunctionViewInfo(FUNCTION_ASPECT).setImageResId(R.mipmap.proportion_icon)
                .setContentResId(SrcStringManager.SRC_preview_proportion));

        // Has both normal and pressed image and label resources; setPressStatus(6, press, true)
        // flips the pressed flag here and on key 7 together.
        add2Map(new FunctionViewInfo(FUNCTION_DEFINITION)
                .setImageResId(R.mipmap.highdefinition_icon)
                .setPressedImageResId(R.mipmap.standardclearing_icon)
                .setContentResId(SrcStringManager.SRC_SD)
                .setPressedContentResId(SrcStringManager.SRC_HD)
                .setSswitch(true)
                .setSize(0));

        add2Map(new FunctionViewInfo(FUNCTION_DISPLAY_MODE).setImageResId(R.mipmap.ic_launcher)
                .setContentResId(SrcStringManager.SRC_HD));

        add2Map(new FunctionViewInfo(FUNCTION_SPLIT).setImageResId(R.mipmap.icon_windows)
                .setContentResId(SrcStringManager.SRC_preview_window)
                .setSize(0));

        add2Map(new FunctionViewInfo(FUNCTION_CALL).setImageResId(R.mipmap.talkback_icon)
                .setContentResId(SrcStringManager.SRC_preview_intercom));

        add2Map(new FunctionViewInfo(FUNCTION_PTZ).setImageResId(R.mipmap.yuntai_icon)
                .setPressedImageResId(R.mipmap.yuntai_selected_icon)
                .setContentResId(SrcStringManager.SRC_preview_ptz)
                .setSswitch(false)
                .setSize(1));

        add2Map(new FunctionViewInfo(FUNCTION_SNAPSHOT).setImageResId(R.mipmap.screenshot_icon)
                .setPressedImageResId(R.mipmap.screenshot_load_icon)
                .setContentResId(SrcStringManager.SRC_photos)
                .setSswitch(false)
                .setSize(1));

        add2Map(new FunctionViewInfo(FUNCTION_SOUND).setImageResId(R.mipmap.voice_fobidden_icon)
                .setPressedImageResId(R.mipmap.voice_icon)
                .setContentResId(SrcStringManager.SRC_preview_sound)
                .setSswitch(true)
                .setSize(1));

        // Also sets separate label colours for the normal and pressed states.
        add2Map(new FunctionViewInfo(FUNCTION_RECORD).setImageResId(R.mipmap.videotape_disabled_icon)
                .setPressedImageResId(R.mipmap.videotape_selected_icon)
                .setContentResId(SrcStringManager.SRC_record)
                .setContentColorResId(R.color.src_text_c2)
                .setPressedContentColorResId(R.color.src_c11)
                .setSswitch(true)
                .setSize(1));

        add2Map(new FunctionViewInfo(FUNCTION_HANGUP_CALL).setImageResId(R.mipmap.no_hangup_icon)
                .setPressedImageResId(R.mipmap.hangup_pressed_icon)
                .setContentResId(SrcStringManager.SRC_preview_speak_hang_up)
                .setSswitch(false)
                .setSize(1));

        add2Map(new FunctionViewInfo(FUNCTION_PRESS_2_TALK).setImageResId(R.mipmap.talkback_no_pressed_icon)
                .setPressedImageResId(R.mipmap.talkback_pressed_icon)
                .setContentResId(SrcStringManager.SRC_preview_hold_intercom)
                .setSswitch(false)
                .setSize(0));

        // Registered with only an image and size; its landscape twin 43 is defined in
        // initLandView.
        add2Map(new FunctionViewInfo(FUNCTION_PTZ_RETURN).setImageResId(R.mipmap.previousstep_icon).setSize(0));

        add2Map(new FunctionViewInfo(FUNCTION_PTZ_PRESET).setImageResId(R.mipmap.presetposition_icon)
                .setPressedImageResId(R.mipmap.presetposition_hover_icon)
                .setContentResId(SrcStringManager.SRC_preview_Preset)
                .setContentColorResId(R.color.src_text_c2)
                .setPressedContentColorResId(R.color.src_c1)
                .setSswitch(true)
                .setSize(0));

        add2Map(new FunctionViewInfo(FUNCTION_PTZ_SPEED).setImageResId(R.mipmap.speedgrade_icon)
                .setContentResId(SrcStringManager.SRC_preview_ptz_speed_grade)
                .setSize(0));

        add2Map(new FunctionViewInfo(FUNCTION_PTZ_ADJUST).setImageResId(R.mipmap.regulation_icon)
                .setPressedImageResId(R.mipmap.regulation_hover_icon)
                .setContentResId(SrcStringManager.SRC_preview_ptz_data_control)
                .setContentColorResId(R.color.src_text_c2)
                .setPressedContentColorResId(R.color.src_c1)
                .setSswitch(true)
                .setSize(0));

        // Realtime and playback entries carry no pressed resources, only an image, a label and
        // size 0.
        add2Map(new FunctionViewInfo(FUNCTION_REALTIME).setImageResId(R.mipmap.realtime_icon)
                .setContentResId(SrcStringManager.SRC_play_realTime)
                .setSize(0));

        add2Map(new FunctionViewInfo(FUNCTION_PLAYBACK).setImageResId(R.mipmap.playback_icon)
                .setContentResId(SrcStringManager.SRC_devicelis_playback)
                .setSize(0));

        add2Map(new FunctionViewInfo(FUNCTION_PLAYBACK_CHANNEL).setImageResId(R.mipmap.playbackchannel_icon)
                .setContentResId(SrcStringManager.SRC_preview_playback_channel)
                .setSize(0));

        add2Map(new FunctionViewInfo(FUNCTION_INSTALL_MODE).setImageResId(R.mipmap.qj_pattern_icon)
                .setPressedImageResId(R.mipmap.qj_pattern_right_icon)
                .setContentResId(SrcStringManager.SRC_mode)
                .setSswitch(true));

        add2Map(new FunctionViewInfo(FUNCTION_PANORAMA_MODE).setImageResId(R.mipmap.qj_display_icon)
                .setContentResId(SrcStringManager.SRC_display));

        add2Map(new FunctionViewInfo(FUNCTION_LIGHT).setImageResId(R.mipmap.qj_lampcontrol_icon)
                .setPressedImageResId(R.mipmap.qj_lampcontrol_load_icon)
                .setContentResId(SrcStringManager.SRC_play_lamp_control)
                .setSswitch(false)
                .setSize(1));
    }

    /**
     * Landscape entries mostly hide their label; the PTZ preset, speed, focus and zoom entries
     * keep a label with a white colour instead, and the PTZ return entry sets neither.
     */
    private void initLandView() {
        add2Map(new FunctionViewInfo(FUNCTION_DEFINITION_LAND)
                .setImageResId(R.mipmap.hp_standard_clearing_icon)
                .setPressedImageResId(R.mipmap.hp_standardclearing_normal_icon)
                .setSswitch(true)
                .setSize(0)
                .setHideContent(true));

        add2Map(new FunctionViewInfo(FUNCTION_DISPLAY_MODE_LAND)
                .setImageResId(R.mipmap.standardclearing_icon)
                .setPressedImageResId(R.mipmap.album)
                .setSswitch(false)
                .setSize(0)
                .setHideContent(true));

        add2Map(new FunctionViewInfo(FUNCTION_CALL_LAND)
                .setImageResId(R.mipmap.hp_talkback_normal_icon)
                .setSswitch(false)
                .setSize(0)
                .setHideContent(true));

        add2Map(new FunctionViewInfo(FUNCTION_PTZ_LAND)
                .setImageResId(R.mipmap.hp_yuntai_normal_icon)
                .setPressedImageResId(R.mipmap.hp_yuntai_normal_icon)
                .setSswitch(false)
                .setSize(0)
                .setHideContent(true));

        add2Map(new FunctionViewInfo(FUNCTION_SNAPSHOT_LAND)
                .setImageResId(R.mipmap.hp_screenshot_normal_icon)
                .setPressedImageResId(R.mipmap.hp_screenshot_normal_icon)
                .setSswitch(false)
                .setSize(0)
                .setHideContent(true));

        add2Map(new FunctionViewInfo(FUNCTION_SOUND_LAND)
                .setImageResId(R.mipmap.qj_hp_voice_fobidden_icon)
                .setPressedImageResId(R.mipmap.hp_voice_normal_icon)
                .setSswitch(true)
                .setSize(0)
                .setHideContent(true));

        add2Map(new FunctionViewInfo(FUNCTION_RECORD_LAND)
                .setImageResId(R.mipmap.hp_videotape_normal_icon)
                .setPressedImageResId(R.mipmap.hp_videotape_selected_icon)
                .setSswitch(true)
                .setSize(0)
                .setHideContent(true));

        // Uses the same image for the normal and pressed state and sets no label.
        add2Map(new FunctionViewInfo(FUNCTION_PTZ_RETURN_LAND)
                .setImageResId(R.mipmap.return_icon)
                .setPressedImageResId(R.mipmap.return_icon)
                .setSswitch(false)
                .setSize(0));

        add2Map(new FunctionViewInfo(FUNCTION_PTZ_PRESET_LAND)
                .setImageResId(R.mipmap.presetposition_normal_icon)
                .setPressedImageResId(R.mipmap.presetposition_normal_icon)
                .setContentResId(SrcStringManager.SRC_preview_Preset)
                .setContentColorResId(R.color.src_white)
                .setSswitch(false)
                .setSize(0));

        add2Map(new FunctionViewInfo(FUNCTION_PTZ_SPEED_LAND)
                .setImageResId(R.mipmap.speedgrade_normal_icon)
                .setPressedImageResId(R.mipmap.speedgrade_normal_icon)
                .setContentResId(SrcStringManager.SRC_preview_ptz_speed_grade)
                .setContentColorResId(R.color.src_white)
                .setSswitch(false)
                .setSize(0));

        add2Map(new FunctionViewInfo(FUNCTION_PTZ_ADJUST_FOCUS_LAND)
                .setImageResId(R.mipmap.focallength_normal_icon)
                .setPressedImageResId(R.mipmap.focallength_normal_icon)
                .setContentResId(SrcStringManager.SRC_play_ptz_focus)
                .setContentColorResId(R.color.src_white)
                .setSswitch(false)
                .setSize(0));

        add2Map(new FunctionViewInfo(FUNCTION_PTZ_ADJUST_ZOOM_LAND)
                .setImageResId(R.mipmap.zoom_normal_icon)
                .setPressedImageResId(R.mipmap.zoom_normal_icon)
                .setContentResId(SrcStringManager.SRC_play_ptz_zoom)
                .setContentColorResId(R.color.src_white)
                .setSswitch(false)
                .setSize(0));

        // Reuses the portrait hangup icons and is the only landscape entry with size 1.
        add2Map(new FunctionViewInfo(FUNCTION_HANGUP_CALL_LAND)
                .setImageResId(R.mipmap.no_hangup_icon)
                .setPressedImageResId(R.mipmap.hangup_pressed_icon)
                .setSswitch(false)
                .setSize(1)
                .setHideContent(true));

        add2Map(new FunctionViewInfo(FUNCTION_PRESS_2_TALK_LAND)
                .setImageResId(R.mipmap.talkback_no_pressed_icon)
                .setPressedImageResId(R.mipmap.talkback_pressed_icon)
                .setSswitch(false)
                .setSize(0)
                .setHideContent(true));

        // Only an image and a hidden label are set; everything else keeps what the
        // FunctionViewInfo constructor gives it.
        add2Map(new FunctionViewInfo(FUNCTION_PANORAMA_MODE_LAND)
                .setImageResId(R.mipmap.qj_qj_pattern_normal_icon)
                .setHideContent(true));

        add2Map(new FunctionViewInfo(FUNCTION_LIGHT_LAND)
                .setImageResId(R.mipmap.qj_hp_lampcontrol_icon)
                .setHideContent(true));
    }

    /**
     * If the key already has a binder, only the view is replaced and the adapter list is kept, so
     * adapters bound to the key stay bound to the new object.
     */
    private void add2Map(FunctionViewInfo functionView) {
        ViewAdapterBinder viewAdapterBinder = mBinderMap.get(functionView.getKey());
        if (viewAdapterBinder == null) {
            viewAdapterBinder = new ViewAdapterBinder();
            viewAdapterBinder.functionView = functionView;
            mBinderMap.put(functionView.getKey(), viewAdapterBinder);
        } else {
            viewAdapterBinder.functionView = functionView;
        }
    }

    /**
     * Returns the single shared instance stored for the key, or null for an unregistered key;
     * state set on it is seen by every adapter that lists it.
     */
    public FunctionViewInfo getFunctionView(int functionViewKey) {
        ViewAdapterBinder binder = mBinderMap.get(functionViewKey);
        if (binder != null) {
            return binder.functionView;
        }
        return null;
    }

    /**
     * Pure arithmetic on the key: 25 % 3 = 1 gives true, 24 % 3 = 0 gives false. It does not check
     * that the key is registered, and a negative key such as -1 also gives true because Java's
     * remainder keeps the sign.
     */
    public static boolean isLandscapeFunction(int functionViewKey) {
        int remainder = functionViewKey % 3;
        return remainder != 0;
    }

    /**
     * Same as the three-argument form with no forced notify: the adapter is refreshed only when
     * setData reports a change.
     */
    public void updateAdapterData(DisplayFunctionRecyclerAdapter adapter, List<FunctionViewInfo> data) {
        updateAdapterData(adapter, data, false);
    }

    public void updateAdapterData(DisplayFunctionRecyclerAdapter adapter, List<FunctionViewInfo> data, boolean notifyData) {
        // Read before setData so the keys of the previous list can still be unbound from this
        // adapter afterwards.
        List<FunctionViewInfo> old = adapter.getData();
        // On a reported change the adapter is removed from the binders of the old items, then
        // registered under every key of its current data. Unbinding must come first; done the
        // other way round, keys present in both old and new lists would end up without the
        // adapter.
        if (adapter.setData(data)) {
            unbindAdapterFromViews(adapter, old);
            bindAdapter2View(adapter);
            notifyData = true;
        }

        // When setData returns false, the caller's notifyData alone decides whether
        // notifyDataSetChanged runs.
        if (notifyData) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only checks that the key's adapter list has been created, not that it contains anything,
     * which is why bindView also checks for the specific adapter. An unregistered key returns
     * false.
     */
    public boolean isBound2Adapter(FunctionViewInfo functionView) {
        ViewAdapterBinder binder = mBinderMap.get(functionView.getKey());
        if (binder != null && binder.adapters != null) {
            return true;
        }
        return false;
    }

    /**
     * 按既有的规则绑定一个按钮到列表中
     * @param functionKey 要绑定的按钮key
     * @param data 要操作的列表
     * @param adapter 关联的adapter
     * @return true：绑定成功 false：绑定失败
     */
    public boolean bindView(int functionKey, List<FunctionViewInfo> data, DisplayFunctionRecyclerAdapter adapter) {
        // Index -1 with replace false means the view is appended to the end of data.
        return bindView(functionKey, data, -1, false, adapter);
    }

    /**
     * 绑定一个按钮到列表中（包含替换操作）
     * @param functionKey 要操作的按钮key
     * @param data 要操作的列表
     * @param index 要操作的位置
     * @param replace 是否替换
     * @param adapter 关联的adpater
     * @return true：操作成功 false：操作失败
     */
    public boolean bindView(int functionKey, List<FunctionViewInfo> data, int index, boolean replace, DisplayFunctionRecyclerAdapter adapter) {
        // Fails without touching data when the key is unregistered, data or adapter is null, or
        // the view is already in data by List.contains, so this method puts a key into a list at
        // most once.
        FunctionViewInfo functionView = getFunctionView(functionKey);
        if (functionView == null || data == null || adapter == null) {
            return false;
        }

        if (data.contains(functionView)) {
            return false;
        }

        // Replacing needs 0 <= index < size, while inserting also allows index == size, which
        // appends: with size 3, insert at 3 succeeds and replace at 3 fails. A negative index
        // replaces the last element, failing on an empty list, or appends.
        if (index >= 0) {
            if (replace) {
                if (index >= data.size()) {
                    return false;
                } else {
                    data.set(index, functionView);
                }
            } else {
                if (index > data.size()) {
                    return false;
                } else {
                    data.add(index, functionView);
                }
            }
        } else {
            if (replace) {
                if (data.size() == 0) {
                    return false;
                } else {
                    data.set(data.size() - 1, functionView);
                }
            } else {
                data.add(functionView);
            }
        }

        // The first time a key is placed in an adapter, the whole adapter is re-bound so the key's
        // binder records it. After that the binding already exists and only a notify is needed.
        ViewAdapterBinder binder = mBinderMap.get(functionKey);
        // binder cannot be null here because getFunctionView found the same key, and the
        // short-circuit skips binder.adapters while it is still null. The rebind reads
        // adapter.getData(), so the key is recorded only if data is that same list.
        if (!isBound2Adapter(functionView) || !binder.adapters.contains(adapter)) {
            bindAdapter2View(adapter, true);
        }

        // Refreshes every adapter bound to the key, including one bound just above.
        notifyRelativeAdapter(functionView);
        return true;
    }

    /**
     * 解除按钮绑定关系
     * @param functionKey 要解绑的按钮key
     * @param data 要操作的列表
     */
    public void unbindView(int functionKey, List<FunctionViewInfo> data) {
        // An unregistered key or a null list is ignored; a view absent from data is not an error,
        // but then no adapter is notified.
        FunctionViewInfo functionView = getFunctionView(functionKey);
        if (functionView == null || data == null) {
            return;
        }

        boolean remove = data.remove(functionView);
        if (remove) {
            // The notify runs before the adapters are unbound below, while the adapter showing
            // this list is still registered under the key; reversed, that adapter would not be
            // refreshed.
            notifyRelativeAdapter(functionView);
        }

        // This unbinds from the key only the adapters whose data is this list. The adapters list
        // stays non-null even if it becomes empty, so isBound2Adapter still returns true afterwards.
        ViewAdapterBinder binder = mBinderMap.get(functionKey);
        if (binder != null && binder.adapters != null) {
            // Walks backwards so removing index i does not shift entries not yet checked; the
            // match is by list identity, not equals.
            for (int i = binder.adapters.size() - 1; i >= 0; i--) {
                if (binder.adapters.get(i).getData() == data) {
                    binder.adapters.remove(i);
                }
            }
        }
    }

    /**
     * 绑定一个adapter到按钮
     * @param adapter 要操作的adapter
     */
    public void bindAdapter2View(DisplayFunctionRecyclerAdapter adapter) {
        // Always forces, so the adapter's current items are registered even if it was bound
        // before.
        bindAdapter2View(adapter, true);
    }

    /**
     *
     * @param adapter 要操作的adapter
     * @param force 强制执行绑定关系
     */
    public void bindAdapter2View(DisplayFunctionRecyclerAdapter adapter, boolean force) {
        // Without force, an adapter bound once is not re-scanned, so keys added to its data later
        // are not registered by this call.
        if (!force && mAdapters.contains(adapter)) {
            return;
        }

        if (!mAdapters.contains(adapter)) {
            mAdapters.add(adapter);
        }

        // Items whose key has no binder are skipped; each binder gets the adapter at most once,
        // and its list is created here on first use.
        for (FunctionViewInfo functionViewInfo : adapter.getData()) {
            ViewAdapterBinder viewAdapterBinder = mBinderMap.get(functionViewInfo.getKey());
            if (viewAdapterBinder != null) {
                if (viewAdapterBinder.adapters == null) {
                    viewAdapterBinder.adapters = new ArrayList<>();
                }

                if (!viewAdapterBinder.adapters.contains(adapter)) {
                    viewAdapterBinder.adapters.add(adapter);
                }
            }
        }
    }

    /**
     * 解绑一个adapter
     * @param adapter 要操作的adapter
     * @param views 对应要操作的列表
     */
    private void unbindAdapterFromViews(DisplayFunctionRecyclerAdapter adapter, List<FunctionViewInfo> views) {
        // A null old list means there is nothing to unbind.
        if (views == null) {
            return;
        }

        for (FunctionViewInfo functionView : views) {
            ViewAdapterBinder binder = mBinderMap.get(functionView.getKey());
            if (binder != null && binder.adapters != null) {
                // Removes the adapter from each key's list but leaves the list in place, even when
                // it becomes empty.
                binder.adapters.remove(adapter);
            }
        }
    }

    /**
     * 解绑所有的按钮与adapter的绑定关系
     * @param functionKey 要解绑的按钮key
     */
    private void unbindAllAdapterFromView(int functionKey) {
        ViewAdapterBinder binder = mBinderMap.get(functionKey);
        // Empties the key's adapter list without nulling it, so isBound2Adapter still reports true
        // for the key.
        if (binder != null && binder.adapters != null) {
            binder.adapters.clear();
        }
    }

    /**
     * 设置所有按钮生效或失效
     * @param enable 生效或失效标志
     */
    public void setEnableStatus(boolean enable) {
        // Adapters of changed views are collected without duplicates so each is notified once,
        // after all views are updated.
        List<DisplayFunctionRecyclerAdapter> adapters = new ArrayList<>();

        // Recorded even when no view changes state.
        mSetEnable = enable;
        for (int i = 0; i < mBinderMap.size(); i++) {
            ViewAdapterBinder binder = mBinderMap.valueAt(i);

            // Views already in the requested state are skipped and their adapters are not
            // refreshed; if every view already matches, no adapter is notified. Every registered
            // key is visited, including the placeholder under key 0.
            if (binder.functionView.isEnabled() != enable) {
                binder.functionView.setEnabled(enable);

                if (binder.adapters != null) {
                    for (DisplayFunctionRecyclerAdapter adapter : binder.adapters) {
                        if (!adapters.contains(adapter)) {
                            adapters.add(adapter);
                        }
                    }
                }
            }
        }

        for (DisplayFunctionRecyclerAdapter adapter : adapters) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置按钮生效
     * @param functionView 要生效的按钮
     */
    public void setEnableStatus(FunctionViewInfo functionView) {
        // Always enables and notifies, even if the view was already enabled. Unlike the boolean
        // overload, mSetEnable is not touched and only adapters of this view's key are refreshed.
        functionView.setEnabled(true);
        notifyRelativeAdapter(functionView);
    }

    /**
     * 设置一组按钮生效
     * @param functionViews 要生效的按钮列表
     */
    public void setEnableStatus(List<FunctionViewInfo> functionViews) {
        // Every view is enabled and every adapter bound to any of them is notified once. An empty
        // list does nothing.
        for (FunctionViewInfo functionView : functionViews) {
            functionView.setEnabled(true);
        }

        // Passed as an array to the varargs overload, which deduplicates adapters across views
        // only when there are two or more.
        notifyRelativeAdapter(functionViews.toArray(new FunctionViewInfo[0]));
    }

    /**
     * 外面是否已经处理过按钮使能标志
     * @return true:UI已经主动使能功能按钮, false: UI没处理过使能功能按钮
     */
    public boolean isSetEnable(){
        return mSetEnable;
    }

    /**
     * 设置按钮按下状态
     * @param functionView 要设置状态的按钮
     * @param press 按下或弹起
     * @param syncLandPort 是否同步横竖屏按钮对
     */
    public void setPressStatus(FunctionViewInfo functionView, boolean press, boolean syncLandPort) {
        // Delegates by key, so the state is written into the instance registered for that key, not
        // necessarily the object passed in.
        setPressStatus(functionView.getKey(), press, syncLandPort);
    }

    /**
     * 设置按钮按下状态
     * @param functionId 要操作的按钮id
     * @param press 按下或弹起
     * @param syncLandPort 是否同步横竖屏按钮对
     */
    public void setPressStatus(int functionId, boolean press, boolean syncLandPort) {
        // The bound is functionId + 2 when syncing, so setPressStatus(24, true, true) updates keys
        // 24 and 25, while a landscape id such as 25 with sync on touches 25 and 26, and 26 has no
        // entry. Views whose pressed flag already matches are left alone and their adapters not
        // notified.
        for (int i = functionId; i < (syncLandPort ? (functionId + 2) : (functionId + 1)); i++) {
            FunctionViewInfo functionView = getFunctionView(i);
            if (functionView != null && functionView.isPressed() != press) {
                functionView.setPressed(press);
                notifyRelativeAdapter(functionView);
            }
        }
    }

    /**
     * 设置横竖屏按钮对的按钮按下状态
     * @param functionView 要同步处理的按钮
     * @param press 按下或弹起
     */
    public void syncPortAndLandPressStatus(FunctionViewInfo functionView, boolean press) {
        syncPortAndLandPressStatus(functionView.getKey(), press);
    }

    /**
     * 设置横竖屏按钮对的按钮按下状态
     * @param functionId 要同步处理的按钮
     * @param press 按下或弹起
     */
    public void syncPortAndLandPressStatus(int functionId, boolean press) {
        // Updates only the twin, never the given key: 25 is landscape (25 % 3 = 1), so key 24 is
        // set; 24 is portrait, so key 25 is set.
        if (isLandscapeFunction(functionId)) {
            setPressStatus(functionId - 1, press, false);
        } else {
            setPressStatus(functionId + 1, press, false);
        }
    }

    /**
     * 更新按钮关联的adapter
     * @param functionViews 已修改数据的按钮
     */
    public void notifyRelativeAdapter(FunctionViewInfo... functionViews) {
        // Deduplication is set up only for more than one view; with one view its binder's list
        // already holds each adapter once, because bindAdapter2View never adds an adapter twice.
        List<DisplayFunctionRecyclerAdapter> adapters = null;
        if (functionViews.length > 1) {
            adapters = new ArrayList<>();
        }

        for (FunctionViewInfo functionView : functionViews) {
            // Views are matched to binders by key, so any FunctionViewInfo with a registered key
            // reaches that key's adapters; a key with no binder or no adapter list yet causes no
            // refresh.
            ViewAdapterBinder binder = mBinderMap.get(functionView.getKey());
            if (binder != null) {
                if (binder.adapters != null) {
                    for (DisplayFunctionRecyclerAdapter adapter : binder.adapters) {
                        if (adapters != null) {
                            if (adapters.contains(adapter)) {
                                continue;
                            }

                            adapters.add(adapter);
                        }

                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * 存储按钮与列表的绑定关系
     */
    private static class ViewAdapterBinder {
        /**
         * Always set by add2Map before the binder is stored, so it is non-null for every
         * registered key.
         */
        public FunctionViewInfo functionView;

        /**
         * Null until some bound adapter's data first contains this key; afterwards it stays
         * non-null and may be empty.
         */
        public List<DisplayFunctionRecyclerAdapter> adapters;
    }
}
