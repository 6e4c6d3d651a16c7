/*
 * Shows a fisheye camera's mount mode and lens-circle values from the device document passed in
 * remote_json, lets the user pick another mount, and hands the edited document back on leaving.
 * onCreate parses the document and keeps both the whole object and its IPCam.FisheyeSetting node.
 * showParams and showMode draw from that node, and onChangeFixMode writes the chosen mount into
 * it, so onClickBack returns the change inside mRemoteJson. The camera's thumbnail is fetched in
 * the background and drawn in both lens panels on the UI thread. MODES, mModeTvs, mModeIvs and the
 * click rows share one index order, so a mount's position in MODES picks its row.
 */
package com.bravora.modulemain.activity.setting;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.jagles.pojo.DeviceInfo;
import com.chenenyu.router.annotation.Route;
import com.dalvafen.http.manager.ThumbManager;
import com.dalvafen.http.pojo.device.ThumbInfo;
import com.bravora.commonutils.weight.ImageCuter;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulesrc.SrcStringManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Video-centre correction of a fisheye camera: the mount (FisheyeSetting.FixMode) and the lens
 * circles the camera reports (FixParam), over the camera's last picture. Extras: device_info,
 * remote_json; leaving returns the document under remote_json.
 */
@Route("com.bravora.modulemain.activity.setting.AdjustCoordinateActivity")
public class AdjustCoordinateActivity extends BaseActivity {

    // The mounts, in the order of the mode rows.
    private static final String[] MODES = {"wall", "cell", "table", "p720", "meeting"};

    @BindView(R2.id.image_fl)
    FrameLayout mImageFl;
    @BindView(R2.id.image_ll)
    LinearLayout mImageLl;
    @BindView(R2.id.left_image_ic)
    ImageCuter mLeftImageIc;
    @BindView(R2.id.right_image_ic)
    ImageCuter mRightImageIc;
    @BindView(R2.id.left_image_iv)
    ImageView mLeftImageIv;
    @BindView(R2.id.left_image_fl)
    FrameLayout mLeftImageFl;
    @BindView(R2.id.right_image_iv)
    ImageView mRightImageIv;
    @BindView(R2.id.right_image_fl)
    FrameLayout mRightImageFl;
    @BindView(R2.id.param_one_ll)
    LinearLayout mParamOneLl;
    @BindView(R2.id.param_two_ll)
    LinearLayout mParamTwoLl;
    @BindView(R2.id.mode_wall_tv)
    TextView mModeWallTv;
    @BindView(R2.id.mode_wall_status_iv)
    ImageView mModeWallStatusIv;
    @BindView(R2.id.mode_wall_ll)
    LinearLayout mModeWallLl;
    @BindView(R2.id.mode_cell_ll)
    LinearLayout mModeCellLl;
    @BindView(R2.id.mode_cell_tv)
    TextView mModeCellTv;
    @BindView(R2.id.mode_cell_iv)
    ImageView mModeCellIv;
    @BindView(R2.id.mode_table_tv)
    TextView mModeTableTv;
    @BindView(R2.id.mode_table_iv)
    ImageView mModeTableIv;
    @BindView(R2.id.mode_table_ll)
    LinearLayout mModeTableLl;
    @BindView(R2.id.mode_p720_tv)
    TextView mModeP720Tv;
    @BindView(R2.id.mode_p720_iv)
    ImageView mModeP720Iv;
    @BindView(R2.id.mode_p720_ll)
    LinearLayout mModeP720Ll;
    @BindView(R2.id.mode_meeting_tv)
    TextView mModeMeetingTv;
    @BindView(R2.id.mode_meeting_iv)
    ImageView mModeMeetingIv;
    @BindView(R2.id.mode_meeting_ll)
    LinearLayout mModeMeetingLl;
    @BindView(R2.id.param_one_center_tile_tv)
    TextView mOneCenterTileTv;
    @BindView(R2.id.param_one_center_content_tv)
    TextView mOneCenterContentTv;
    @BindView(R2.id.param_one_radius_tile_tv)
    TextView mOneRadiusTileTv;
    @BindView(R2.id.param_two_center_content_tv)
    TextView mTwoCenterContentTv;
    @BindView(R2.id.param_two_radius_tile_tv)
    TextView mTwoRadiusTileTv;
    @BindView(R2.id.param_two_center_tile_tv)
    TextView mTwoCenterTileTv;
    @BindView(R2.id.param_one_radius_content_tv)
    TextView mOneRadiusContentTv;
    @BindView(R2.id.param_two_radius_content_tv)
    TextView mTwoRadiusContentTv;
    @BindView(R2.id.pager_number_tv)
    TextView mNumberTv;
    @BindView(R2.id.pager_number_ll)
    LinearLayout mNumberLl;
    @BindView(R2.id.device_mode_tv)
    TextView mDeviceModeTv;

    /**
     * The whole device document. It stays null when parsing fails, and then no result is set on
     * leaving.
     */
    private JSONObject mRemoteJson;
    /**
     * A node taken from inside mRemoteJson, so puts on it change the document that onClickBack
     * returns.
     */
    private JSONObject mFisheye;
    /**
     * The mode-row titles and ticks, filled in onCreate in MODES order; showMode indexes both
     * arrays by mount position.
     */
    private TextView[] mModeTvs;
    private ImageView[] mModeIvs;

    /**
     * True when the camera reports a mount this screen knows, the condition for offering the
     * correction.
     */
    public static boolean checkMode(String fixMode) {
        return modeIndex(fixMode) >= 0;
    }

    /**
     * Gives the position of fixMode in MODES, ignoring case, or -1 for null or an unknown mount.
     * For example, "Table" gives 2 and "ceiling" gives -1.
     */
    private static int modeIndex(String fixMode) {
        for (int i = 0; fixMode != null && i < MODES.length; i++) {
            if (MODES[i].equalsIgnoreCase(fixMode)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_adjust_coordinate);
        ButterKnife.bind(this);
        setBaseTitle(getSourceString(SrcStringManager.SRC_devicesetting_Video_center_correction));
        // These arrays must follow MODES order: index 3 is p720 in both arrays and in MODES.
        mModeTvs = new TextView[]{mModeWallTv, mModeCellTv, mModeTableTv, mModeP720Tv, mModeMeetingTv};
        mModeIvs = new ImageView[]{mModeWallStatusIv, mModeCellIv, mModeTableIv, mModeP720Iv, mModeMeetingIv};
        // Any failure here ends the screen before the views are filled: a missing extra, bad JSON,
        // or a missing IPCam or FisheyeSetting node.
        try {
            mRemoteJson = new JSONObject(getIntent().getStringExtra("remote_json"));
            mFisheye = mRemoteJson.getJSONObject("IPCam").getJSONObject("FisheyeSetting");
        } catch (Exception e) {
            e.printStackTrace();
            // Cleared so that no half-read document can be returned as a result.
            mRemoteJson = null;
            finish();
            // The early return is needed because showParams and showMode read mFisheye, which is
            // unset on this path.
            return;
        }
        showParams();
        showMode();

        DeviceInfo deviceInfo = (DeviceInfo) getIntent().getSerializableExtra("device_info");
        // The thumbnail arrives through a callback. A null result or a null path leaves both
        // panels without a picture.
        ThumbManager.getInstance().getThumb(deviceInfo.getDeviceConnectKey(), deviceInfo.getCurrentChannel(),
                new ThumbManager.OnThumbCallback() {
                    @Override
                    public void onThumb(final ThumbInfo thumbInfo) {
                        if (thumbInfo == null || thumbInfo.getPath() == null) {
                            return;
                        }
                        // Views may only be touched on the UI thread, so setting the images runs
                        // there. The same file is decoded once for each panel.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mLeftImageIv.setImageBitmap(BitmapFactory.decodeFile(thumbInfo.getPath()));
                                mRightImageIv.setImageBitmap(BitmapFactory.decodeFile(thumbInfo.getPath()));
                            }
                        });
                    }
                });
    }

    /**
     * One lens circle per FixParam entry: the first on the left, a second (two-lens cameras) on
     * the right.
     */
    private void showParams() {
        // A missing FixParam array counts as zero circles. The count row shows only for two or
        // more, so a camera with one entry hides it.
        JSONArray params = mFisheye.optJSONArray("FixParam");
        int count = params == null ? 0 : params.length();
        mNumberTv.setText(String.valueOf(count));
        mNumberLl.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        mOneCenterTileTv.setText(R.string.main_setting_center);
        mTwoCenterTileTv.setText(R.string.main_setting_center);
        mOneRadiusTileTv.setText(R.string.main_setting_radius);
        mTwoRadiusTileTv.setText(R.string.main_setting_radius);
        // Only the first two entries are shown. A missing or non-object entry passes null, which
        // hides that side's panel.
        showParam(count > 0 ? params.optJSONObject(0) : null, mParamOneLl, mLeftImageFl, mOneCenterContentTv, mOneRadiusContentTv);
        showParam(count > 1 ? params.optJSONObject(1) : null, mParamTwoLl, mRightImageFl, mTwoCenterContentTv, mTwoRadiusContentTv);
    }

    /**
     * Hides the text block and the image frame together when param is null. Otherwise it writes
     * the centre and radius cut to whole numbers: CenterCoordinateX 960.7 and CenterCoordinateY
     * 540.2 show as "960, 540". A missing key reads as NaN and so shows 0.
     */
    private void showParam(JSONObject param, LinearLayout paramLl, FrameLayout imageFl, TextView centerTv, TextView radiusTv) {
        paramLl.setVisibility(param == null ? View.GONE : View.VISIBLE);
        imageFl.setVisibility(param == null ? View.GONE : View.VISIBLE);
        if (param != null) {
            centerTv.setText((int) param.optDouble("CenterCoordinateX") + ", " + (int) param.optDouble("CenterCoordinateY"));
            radiusTv.setText(String.valueOf((int) param.optDouble("Radius")));
        }
    }

    private void showMode() {
        // For a known mount only its tick is visible. An unknown mount leaves every tick hidden
        // and the mode label empty. INVISIBLE keeps the rows' layout steady.
        int selected = modeIndex(mFisheye.optString("FixMode"));
        for (int i = 0; i < MODES.length; i++) {
            mModeIvs[i].setVisibility(i == selected ? View.VISIBLE : View.INVISIBLE);
        }
        // The label copies the ticked row's title text, so it follows that row's localised string.
        mDeviceModeTv.setText(selected >= 0 ? mModeTvs[selected].getText() : "");
    }

    @OnClick({R2.id.mode_wall_ll, R2.id.mode_cell_ll, R2.id.mode_table_ll, R2.id.mode_p720_ll, R2.id.mode_meeting_ll})
    void onChangeFixMode(View view) {
        // Finds the clicked row by identity and stores the mount at the same index; for example,
        // the table row writes "table". The ticks are then redrawn from the updated node.
        View[] rows = {mModeWallLl, mModeCellLl, mModeTableLl, mModeP720Ll, mModeMeetingLl};
        for (int i = 0; i < rows.length; i++) {
            if (rows[i] == view) {
                try {
                    mFisheye.put("FixMode", MODES[i]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        showMode();
    }

    @Override
    public void onBackPressed() {
        // The back key and the title back button share one exit, so both return the document.
        onClickBack(null);
    }

    @OnClick(R2.id.common_title_back_fl)
    void onClickBack(View view) {
        // The edited document goes back only when it was read. Otherwise the screen closes with no
        // result set.
        if (mRemoteJson != null) {
            Intent intent = new Intent();
            intent.putExtra("remote_json", mRemoteJson.toString());
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
