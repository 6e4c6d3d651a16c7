/*
 * Lets the user edit a camera's motion-detection area over a live video preview, either as a grid
 * of selected cells or as drawn warning lines. initBase parses a RemoteInfo from the "remote_json"
 * extra and reads a DeviceInfo; initView then sizes the preview to the video's aspect ratio and
 * opens the video once the GL surface exists. A local broadcast receiver reacts to connection
 * states: it opens the reported channel after the password is accepted, and on the first
 * data-channel connection it sizes the grid and loads the stored cell bitmask and lines through
 * initData. On back, updateData packs the grid and lines into the same RemoteInfo, which is
 * returned as JSON under "result_info". mCurrentMode drives the visible controls, what updateData
 * writes, and whether reset does anything.
 */
package com.bravora.modulemain.activity.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.jagles.connect.JAConnector;
import com.app.jagles.pojo.DeviceInfo;
import com.app.jagles.pojo.RemoteInfo;
import com.app.jagles.view.JAGLDisplay;
import com.app.jagles.view.OnGLDisplayCreateListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.bravora.commonutils.utils.JAGson;
import com.bravora.commonutils.weight.JAGridView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulemain.dialog.DeleteLineTipDialog;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * 描述: 警戒区域设置
 */
@Route("com.bravora.modulemain.activity.setting.CordonSettingActivity")
public class CordonSettingActivity extends BaseActivity {

    /**
     * Key under which onHelp passes the RemoteInfo to the help screen.
     */
    public static final String BUNDLE_REMOTE_INFO = "remote_info";

    /**
     * Values of mCurrentMode: rect mode edits grid cells and line mode draws warning lines, both
     * on the same JAGridView.
     */
    public static final int CORDON_MODE_RECT = 1;
    public static final int CORDON_MODE_LINE = 2;

    /**
     * Live video view whose touches are all consumed in initView, with scrolling disabled.
     */
    @BindView(R2.id.jadisplay)
    JAGLDisplay mJADisplay;

    /**
     * Container that initView resizes to full screen width, with a height that keeps the video's
     * aspect ratio.
     */
    @BindView(R2.id.content_view)
    FrameLayout mContentViewFl;
    @BindView(R2.id.grid_view)
    JAGridView mGridView;

    @BindView(R2.id.cordon_reset_tv)
    TextView mCordonResetTv;
    @BindView(R2.id.cordon_help_tv)
    TextView mCordonHelpTv;

    @BindView(R2.id.motion_area_tv)
    TextView mMotionAreaTv;
    @BindView(R2.id.no_motion_detection_area_tv)
    TextView mNoMotionAreaTv;

    @BindView(R2.id.change_rect_mode_iv)
    ImageView mChangeRectModeIv;
    @BindView(R2.id.change_rect_mode_tv)
    TextView mChangeRectModeTv;
    @BindView(R2.id.change_line_mode_iv)
    ImageView mChangeLineModeIv;
    @BindView(R2.id.change_line_mode_tv)
    TextView mChangeLineModeTv;

    @BindView(R2.id.guide_rl)
    RelativeLayout mGuideRl;
    @BindView(R2.id.guide_iv)
    ImageView mGuideIv;
    @BindView(R2.id.guide_tip_tv)
    TextView mGuideTipTv;

    /**
     * Settings parsed from the intent JSON; updateData writes edits into this same object, and
     * onBack and onHelp pass it on.
     */
    private RemoteInfo mRemoteInfo;
    protected DeviceInfo mDeviceInfo;

    private final String TAG = "CordonSettingActivity";
    /**
     * Type strings stored in the motion-detection settings; initBase selects line mode only on an
     * exact match with LINE_MODE.
     */
    private final String REGION_MODE = "region";
    private final String LINE_MODE = "line";

    /**
     * Video size from the motion-detection settings; if either value is not positive, initView
     * stops before sizing the preview or setting up the video and grid callback.
     */
    private int mVideoWidth;
    private int mVideoHeight;

    //网格只在首次连接成功时初始化一次
    private boolean mInitGridView = false;

    private DeleteLineTipDialog mDeleteTipDialog;

    /**
     * Starts as CORDON_MODE_RECT and is switched to line mode by initBase or onChangeMode.
     */
    private int mCurrentMode = 1;

    /**
     * 用于延时隐藏引导页的Handler
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /** 初始时的网格数据，用于重置 */
    private List<Long> mSourceGrid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_setting_cordon_layout);
        ButterKnife.bind(this);
        // initBase must run before initView, which reads mRemoteInfo, mDeviceInfo and
        // mCurrentMode; ButterKnife.bind must come first so the views exist.
        initBase();
        initView();
        register();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes every device channel from 0 to getChannelCount() - 1 whenever the screen leaves
        // view.
        closeVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The display's listeners are cleared before directDestroy is called.
        destroyVideo();
        if (mHandler != null) {
            // A null token removes every pending callback, including the delayed guide hide.
            mHandler.removeCallbacksAndMessages(null);
        }
        // Matches the registration done by register() in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mConnectResultReceiver);
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the back button, so edits are written and
        // RESULT_OK is set.
        onBack();
    }

    /**
     * 提取参数
     */
    private void initBase() {
        // Any exception here, such as a missing extra or a null type, is caught and printed;
        // mRemoteInfo may then stay null and the mode stays rect.
        try {
            String jsonStr = getIntent().getStringExtra("remote_json");
            mRemoteInfo = JAGson.getInstance().fromJson(jsonStr, RemoteInfo.class);

            mDeviceInfo = (DeviceInfo) getIntent().getSerializableExtra("device_info");
            if (mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().getType()
                    .equals(LINE_MODE)) {
                mCurrentMode = CORDON_MODE_LINE;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 初始化UI数据
     */
    private void initView() {

        setBaseTitle(getSourceString(SrcStringManager.SRC_devicesetting_motion_detection_mode));

        mMotionAreaTv.setText(getSourceString(SrcStringManager.SRC_devicesetting_motion_area_set));
        mNoMotionAreaTv.setText(getSourceString(SrcStringManager.SRC_devicesetting_no_motion_detection_area));
        mCordonHelpTv.setText(getSourceString(SrcStringManager.SRC_devicelist_Offline_help_view));

        mJADisplay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch on the video display.
                return true;
            }
        });

        mJADisplay.setScrollEnable(false);

        mSourceGrid = new ArrayList<Long>();

        // With no settings or no motion-detection block, the size stays 0 and the next check
        // returns early.
        if (mRemoteInfo != null && mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection() != null) {
            mVideoWidth = mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().getWidth();
            mVideoHeight = mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().getHeight();
            if (mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().getGrid() != null) {
                mSourceGrid.addAll(mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().getGrid());
            }
        }

        if (mVideoWidth <= 0 || mVideoHeight <= 0) {
            return;
        }

        //设置缩放比例
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // Float division keeps the ratio exact before truncation: a 1080-pixel screen with
        // 1920x1080 video gives 1080 / 1920 * 1080 = 607.5, stored as 607.
        int height = (int) ((float)width / mVideoWidth * mVideoHeight);

        // The cast requires the container's layout params to be LinearLayout params.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mContentViewFl.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        mContentViewFl.setLayoutParams(layoutParams);

        // 设置显示比例
        mJADisplay.setGLDisplayCreateListener(new OnGLDisplayCreateListener() {
            @Override
            public void onGLDisplayCreateCallBack(GL10 gl10, long l, int i, int i1) {
                //默认设置
                mJADisplay.setSwitchPanoramaMode(0);
                // Runs when the GL surface is created: it keeps the aspect ratio, attaches the
                // device's connection contexts and opens video for the device key with index
                // arguments of 0.
                mJADisplay.getRender().KeepAspect(true, 0);
                mJADisplay.getRender().setConnectCtxs(JAConnector.getAllConnectCtx(mDeviceInfo.getDeviceConnectKey()));
                mJADisplay.showLoading(0);
                mJADisplay.setBorderColor(0);
                mJADisplay.openVideo(mDeviceInfo.getDeviceConnectKey(), 0, 0, 0, true);
            }
        });

        mChangeRectModeTv.setText(getSourceString(SrcStringManager.SRC_devicesetting_motion_area_set));
        mChangeLineModeTv.setText(getSourceString(SrcStringManager.SRC_devicesetting_warn_line));

        mGridView.setCallback(mGridViewCallback);
        // Applies the starting mode to the mode icons, reset/help labels and the grid's cordon
        // mode.
        updateView();

        if (mCurrentMode == CORDON_MODE_RECT) {
            // Rect mode syncs the grid item status once at start, the same call onChangeMode makes
            // before leaving rect mode.
            mGridView.syncGridItemStatus();
        }

        // Replaces the handler from the field initializer with another one on the main looper.
        mHandler = new Handler(Looper.getMainLooper());
    }

    private void register() {
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("ja_result_connect");

        // Both actions are registered, but onReceive acts only on "ja_result_connect".
        mIntentFilter.addAction("ja_result_remote_data");
        LocalBroadcastManager.getInstance(this).registerReceiver(mConnectResultReceiver,
                mIntentFilter);
    }

    /**
     * 关闭通道
     */
    private void closeVideo() {
        if (mDeviceInfo == null) {
            // Without device info there are no channels to close.
            return;
        }
        for (int i = 0; i < mDeviceInfo.getChannelCount(); i++) {
            // The channel number is passed as both index arguments.
            JAConnector.closeDevice(mDeviceInfo.getDeviceConnectKey(), 0, i, i);
        }
    }

    private void destroyVideo() {
        mJADisplay.setGLDisplayCreateListener(null);
        mJADisplay.setGestureListener(null);
        mJADisplay.directDestroy();
    }

    /**
     * 获取当前网格数据并写入RemoteInfo
     */
    private void updateData() {
        String type = mCurrentMode == CORDON_MODE_LINE ? LINE_MODE : REGION_MODE;
        // The type is written before the size check, so a mode change is saved even when the grid
        // was never laid out.
        mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().setType(type);

        if (mGridView.getMeasuredHeight() == 0 || mGridView.getMeasuredWidth() == 0) {
            // Before the grid has been measured, the grid and lines already in RemoteInfo are left
            // unchanged.
            return;
        }

        // Items are read in row-major order, one long per row, so the grid must hold at least
        // maxRows * maxColumns items.
        List<Long> grid = new ArrayList<>();
        List<JAGridView.GridItem> items = mGridView.getGridItem();
        int index = 0;
        for (int i = 0; i < mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().getMaxRows(); i ++) {
            long value = 0;

            for (int j = 0; j < mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().getMaxColumns(); j ++) {
                // 11：选中状态
                if (items.get(index).getStatus() == 11) {
                    // Column j sets bit (maxColumns - 1 - j), so the leftmost column is the
                    // highest bit: with 4 columns and cells 0 and 3 selected the row value is 8 +
                    // 1 = 9. Casting 1 to long keeps shifts past bit 31 from wrapping.
                    value += ((long) 1) << (mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().getMaxColumns() - 1 - j);
                }
                index ++;
            }
            grid.add(value);
        }

        mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().setGrid(grid);

        // Line endpoints are stored as percentages of the grid's measured size: x = 270 on a
        // 1080-pixel-wide grid becomes 270 * 100 / 1080 = 25.
        if (mCurrentMode == CORDON_MODE_LINE) {
            List<RemoteInfo.LineClass> lines = new ArrayList<>();
            for (JAGridView.LineItem item : mGridView.getLineItem()) {
                RemoteInfo.LineClass lineClass = new RemoteInfo.LineClass();
                lineClass.setBeginX(item.getStartPoint().x * 100 / mGridView.getMeasuredWidth());
                lineClass.setBeginY(item.getStartPoint().y * 100 / mGridView.getMeasuredHeight());

                lineClass.setEndX(item.getEndPoint().x * 100 / mGridView.getMeasuredWidth());
                lineClass.setEndY(item.getEndPoint().y * 100 / mGridView.getMeasuredHeight());

                lines.add(lineClass);
            }
            mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().setLine(lines);
        } else {
            // Rect mode saves an empty line list, so switching to rect mode and going back clears
            // the drawn lines from the result.
            mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().setLine(new ArrayList<RemoteInfo.LineClass>());
        }
    }

    /**
     * 通过RemoteInfo配置网格
     */
    private void initData() {
        List<JAGridView.GridItem> items = mGridView.getGridItem();
        // With no grid items the method changes nothing and does not schedule the line reload.
        if (items.size() == 0) {
            return;
        }

        int index = 0;
        for (int i = 0; i < mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().getMaxRows(); i ++) {
            // The stored grid must have at least maxRows entries, one bitmask per row.
            long value =  mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().getGrid().get(i);
            for (int j = 0; j < mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().getMaxColumns(); j ++) {
                // 11：选中状态，10：未选中状态
                if (((value >> (mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().getMaxColumns() - 1 - j)) & 1) == 1) {
                    items.get(index).setStatus(11);
                } else {
                    items.get(index).setStatus(10);
                }
                index ++;
            }
        }

        // Turning percentages back into pixels needs the grid's measured size, so lines load on
        // the first layout pass with a non-zero size; if the settings hold no line list, the
        // listener returns before removing itself and runs again on later layouts.
        mGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mGridView.getMeasuredWidth() <= 0 || mGridView.getMeasuredHeight() <= 0) {
                    return;
                }

                List<JAGridView.LineItem> items = mGridView.getLineItem();
                if (mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().getLine() == null) {
                    return;
                }
                // Lines already on the grid are replaced by the stored ones, not merged.
                items.clear();

                for (int i = 0; i < mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().getLine().size(); i ++) {
                    JAGridView.LineItem item = new JAGridView.LineItem();
                    RemoteInfo.LineClass lineClass = mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().getLine().get(i);
                    item.setStartPoint(new PointF(lineClass.getBeginX() / 100 * mGridView.getMeasuredWidth(),
                            lineClass.getBeginY() / 100 * mGridView.getMeasuredHeight()));
                    item.setEndPoint(new PointF(lineClass.getEndX() / 100 * mGridView.getMeasuredWidth(),
                            lineClass.getEndY() / 100 * mGridView.getMeasuredHeight()));
                    items.add(item);
                }

                if (mCurrentMode == CORDON_MODE_LINE) {
                    // Line mode re-enables cordon mode once the loaded lines are in place.
                    mGridView.enableCordonMode(true);
                }

                // The listener removes itself, so the lines load once per initData call.
                mGridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Forces a redraw so the new cell statuses appear at once.
        mGridView.invalidate();
    }

    private void updateView() {
        // Rect mode shows the reset label and hides help; line mode does the reverse, so onReset
        // is only reachable in rect mode.
        if (mCurrentMode == CORDON_MODE_RECT) {
            mChangeRectModeIv.setVisibility(View.VISIBLE);
            mChangeLineModeIv.setVisibility(View.GONE);
            mGridView.enableCordonMode(false);
            mCordonResetTv.setVisibility(View.VISIBLE);
            mCordonResetTv.setText(getSourceString(SrcStringManager.SRC_cloud_purchase_reset));
            mCordonHelpTv.setVisibility(View.GONE);
        } else {
            mChangeRectModeIv.setVisibility(View.GONE);
            mChangeLineModeIv.setVisibility(View.VISIBLE);
            mGridView.enableCordonMode(true);
            mCordonResetTv.setVisibility(View.GONE);
            mCordonHelpTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 返回并回传设置结果
     */
    @OnClick(R2.id.img_back_view)
    void onBack() {
        // Edits must be written into mRemoteInfo before it is serialized.
        updateData();

        Intent intent = new Intent();
        try {
            // If serialization throws, the result still carries RESULT_OK but has no "result_info"
            // extra.
            intent.putExtra("result_info", JAGson.getInstance().toJson(mRemoteInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 点击切换方框和直线模式
     * @param view
     */
    @OnClick({R2.id.change_rect_mode_ll, R2.id.change_line_mode_ll})
    public void onChangeMode(View view) {
        // Each button acts only when switching from the other mode; tapping the current mode does
        // nothing.
        if (view.getId() == R.id.change_rect_mode_ll) {
            if (mCurrentMode == CORDON_MODE_LINE) {
                mCurrentMode = CORDON_MODE_RECT;
                updateView();
            }
        } else if (mCurrentMode == CORDON_MODE_RECT) {
            // Grid status is synced before cordon mode is turned on by updateView.
            mGridView.syncGridItemStatus();
            mCurrentMode = CORDON_MODE_LINE;
            updateView();
        }
    }

    /**
     * 帮助说明
     */
    @OnClick(R2.id.cordon_help_tv)
    public void onHelp() {
        Bundle bundle = new Bundle();
        // RemoteInfo is passed as a Serializable, separate from the JSON form used for the result.
        bundle.putSerializable(BUNDLE_REMOTE_INFO, mRemoteInfo);
        Router.build("com.bravora.modulemain.activity.setting.CordonHelpActivity").with(bundle).go(this);
    }

    /**
     * 重置设备的警戒区域
     */
    @OnClick(R2.id.cordon_reset_tv)
    public void onReset() {
        // Restores the cell bitmask first loaded in initView and reapplies it; initData also
        // reloads the lines stored in the settings on the next layout.
        if (mCurrentMode == CORDON_MODE_RECT) {
            if (mSourceGrid != null) {
                mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().setGrid(mSourceGrid);
            }
            initData();
        }
    }

    @OnClick(R2.id.guide_rl)
    public void onClickGuide() {
        // Tapping the guide hides it and cancels the pending auto-hide.
        showGuide(false);
    }

    /**
     * 通过SharedPreferences判断是否显示引导页
     * @return true，显示；false，不显示
     */
    private boolean checkGuide() {
        // Private preference file holding one flag that records whether the guide was already
        // shown.
        SharedPreferences preferences = getSharedPreferences("cordon_setting", MODE_PRIVATE);
        boolean firstEnter = preferences.getBoolean("isFirst", true);

        // The flag is cleared on the first call, so the guide is shown only once while the app's
        // data is kept; commit writes it synchronously.
        preferences.edit().putBoolean("isFirst", false).commit();

        if (firstEnter) {
            showGuide(true);
            return true;
        }

        return false;
    }

    private void showGuide(boolean show) {
        if (show) {
            mGuideRl.setVisibility(View.VISIBLE);
            mGuideTipTv.setText(getSourceString(SrcStringManager.SRC_devicesetting_draw_warn_line));

            // Returning false from both callbacks lets Glide place the drawable into the image
            // view as usual.
            Glide.with(this).load(R.mipmap.icon_warn_line_guide).listener(new RequestListener<Integer, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, Integer integer, Target<GlideDrawable> target, boolean b) {
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable glideDrawable, Integer integer, Target<GlideDrawable> target, boolean b, boolean b1) {
                    // An animated guide loops three times and hides itself after 9000 ms; any
                    // other drawable stays until it is tapped.
                    if (glideDrawable instanceof GifDrawable) {
                        ((GifDrawable) glideDrawable).setLoopCount(3);

                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showGuide(false);
                            }
                        }, 9000);
                    }
                    return false;
                }
            }).into(mGuideIv);
        } else {
            mGuideRl.setVisibility(View.GONE);
            // Hiding clears every pending handler callback, so a tap before the 9000 ms delay
            // cancels the timer.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private final BroadcastReceiver mConnectResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the connection key, channel index and state number from the broadcast extras.
            if (intent.getAction().equals("ja_result_connect")) {
                Bundle info = intent.getExtras();
                String key = info.getString("ja_key_connect_message");
                int index = info.getInt("ja_key_connect_index");
                int state = info.getInt("ja_key_connect_state");

                Log.d(TAG, "onReceive: ---------> deviceIndex设备连接key：" + key + " 设备连接状态：" + state + "---" + index);

                // A broadcast counts for this device when the device's connect key contains or
                // equals the broadcast key.
                if (mDeviceInfo.getDeviceConnectKey().contains(key) || mDeviceInfo.getDeviceConnectKey().equals(key)) {
                    switch (state) {
                        //密码验证成功
                        case 6:
                            // Opens the video on the channel index reported by the broadcast.
                            mJADisplay.openVideo(mDeviceInfo.getDeviceConnectKey(), 0, index, index, true);
                            break;

                        //数据通道已连接
                        case 15:
                            // The grid is sized and filled only on the first data-channel
                            // connection. Later reconnects keep the user's edits. Columns and rows
                            // must be set before initData, which fills the grid items row by row.
                            if (!mInitGridView) {
                                mInitGridView = true;
                                mGridView.setGridNumX(mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().getMaxColumns());
                                mGridView.setGridNumY(mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().getMaxRows());


                                // Shows the guide on the first visit; the returned flag is not
                                // used here.
                                checkGuide();

                                initData();
                                mGridView.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                }
            }
        }
    };

    private final JAGridView.JAGridViewCallback mGridViewCallback = new JAGridView.JAGridViewCallback() {

        @Override
        public boolean onLineWillChange(int currentCount) {
            // Returning false refuses a new line once the count reaches the device's maximum, and
            // the toast formats that maximum into the message.
            if (currentCount >= mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().getMaxlines()) {
                String tip = getSourceString(SrcStringManager.SRC_devicesetting_up_to_4_warn_line);
                Toast.makeText(CordonSettingActivity.this, String.format(tip, mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().getMaxlines()),
                        Toast.LENGTH_SHORT).show();
                return false;
            }
            return true;
        }

        @Override
        public void onDeleteLine(final JAGridView.LineItem item) {

            // The dialog is created once and reused; its listener is replaced on each call so it
            // deletes the line that raised this request.
            if (mDeleteTipDialog == null) {
                mDeleteTipDialog = new DeleteLineTipDialog(CordonSettingActivity.this);
            }

            mDeleteTipDialog.setListener(new DeleteLineTipDialog.OnItemClickListener() {
                @Override
                public void onClick(int index) {
                    switch (index) {
                        // 确认删除
                        case -1:
                            // Only index -1 dismisses the dialog and deletes the line; other
                            // indexes do nothing here.
                            mDeleteTipDialog.dismiss();
                            mGridView.deleteLine(item);
                            break;
                    }
                }
            });

            mDeleteTipDialog.show();

        }

        @Override
        public void onGridStatusChange(JAGridView.GridItem item, boolean fromUser) {
        }
    };
}
