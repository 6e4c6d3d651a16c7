/*
 * Demo version of the single-device display screen. It hides the minor function panel and the
 * playback panel, and removes the definition, playback/realtime and call entries from the function
 * lists. On the first device-type switch it works out a panorama scene from bits of the device
 * type. It uses that scene to set the default display and mounting mode, then runs the switch
 * again.
 */
package com.bravora.modulemain.activity.display;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.app.jagles.pojo.DeviceInfo;
import com.chenenyu.router.annotation.Route;
import com.bravora.modulemain.base.BasePlayActivityV2;
import com.bravora.modulemain.helper.display.DisplayFunctionViewHelper;
import com.bravora.modulemain.pojo.FunctionViewInfo;

import java.util.List;

@Route("com.bravora.modulemain.activity.display.DemoDisplayActivity")
public class DemoDisplayActivity extends SingleDisplayActivityV2 {

    private boolean mInitSetPanorama = false;

    @Override
    protected void switchDeviceType(BasePlayActivityV2.DeviceType deviceType) {
        super.switchDeviceType(deviceType);

        mMinorFunctionPanel.gone();

        mFunctionViewHelper.unbindView(DisplayFunctionViewHelper.FUNCTION_DEFINITION, mUsualFunctionRealTimePortList);
        mFunctionViewHelper.unbindView(DisplayFunctionViewHelper.FUNCTION_DEFINITION_LAND, mMainFunctionRealTimeLandList);
        // The flag makes the setup below run only once. Without it, the switchDeviceType call at
        // the end would recurse forever.
        if (!mInitSetPanorama) {
            mInitSetPanorama = true;
            mCurrentScene = getScene(mDeviceInfo);
            if (mCurrentScene > 0) {
                // -1 means the cache holds no saved choice, so a default is applied only then. A
                // saved display or mounting mode is left as it is.
                if (mCurrentCache.getDisplayMode() == -1) {
                    mDisplayMode = 1;
                }
                if (mCurrentCache.getSetupMode() == -1) {
                    mCurrentWall = BasePlayActivityV2.WallMode.down;
                }
            } else {
                // Scene 0 (none of the checked bits set) always forces display mode 0, even when
                // the cache had a mode.
                mDisplayMode = 0;
            }
            //根据探测器设备的场景，初始化显示模式
            updateCache();
            // Works out the device type again with the new scene and mode, then repeats the switch
            // so the base class applies them. The flag is already set, so this inner call skips
            // the setup.
            initDeviceType(true);
            switchDeviceType(mDeviceType);
        }
    }

    @Override
    protected void showMoreMenu(boolean isShowMini) {

    }

    @Override
    protected int getScene(DeviceInfo deviceInfo) {
        // Reads bits 2, 4 and 5 of the device type. For example, 0x10 sets bit 4 and gives 180,
        // 0x24 sets bits 2 and 5 and gives 360, and 0x14 gives 180 because bit 4 is checked first.
        int scene = deviceInfo.getDeviceType();
        int adas = (scene >> 2) & 0x1;
        int lgsdas = (scene >> 4) & 0x1;
        int strongeasy = (scene >> 5) & 0x1;
        if (adas == 0 && lgsdas == 0 && strongeasy == 0)
            return 0;
        if (lgsdas == 1)
            return 180;
        if (adas != 1 && strongeasy != 1) {
            return 180;
        } else
            return 360;
    }

    @Override
    protected void sendThumbBroadcast(Intent intent) {
        // The incoming intent is ignored and a new one with the demo action is sent, so extras
        // from the caller do not reach receivers.
        super.sendThumbBroadcast(new Intent("action_update_demo"));
    }

    @Override
    protected void getUsualFunctionRealTimeList(@NonNull List<FunctionViewInfo> views) {
        // Does not call super, so the list keeps whatever the caller put in, minus the playback
        // entry.
        views.remove(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_PLAYBACK));
    }

    @Override
    protected void getUsualFunctionPlaybackList(@NonNull List<FunctionViewInfo> views) {
        views.remove(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_REALTIME));
    }

    @Override
    protected void getMainFunctionRealTimeLandList(@NonNull List<FunctionViewInfo> views) {
        super.getMainFunctionRealTimeLandList(views);
        views.remove(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_CALL_LAND));
    }

    @Override
    protected void change2PortUI() {
        super.change2PortUI();
        mMinorFunctionPanel.gone();
    }

    @Override
    protected void change2PlaybackUI() {
        super.change2PlaybackUI();
        mPlaybackPanel.gone();
    }

}
