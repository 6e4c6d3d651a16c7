/*
 * Shows one alarm message: the device's name, id, channel and times as text, and its snapshot
 * files in a ViewPager with arrow buttons. onCreate reads both extras, fills the labels and sets
 * up the pager, and each page change keeps the arrows in step through showArrows. Save and share
 * act on the current page's file through public static helpers. The look-over-video button
 * forwards this screen's extras to MessageDisplayActivity.
 */
package com.bradelor.moduleperson.activity.alarm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.jagles.pojo.DeviceInfo;
import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.activity.resource.NativeResourcesActivity;
import com.bravora.commonutils.utils.IntentUtils;
import com.bravora.modulesrc.SrcStringManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One alarm message: its snapshots (extra {@link #KEY_IMAGE_PATHS}) and the device it came from
 * (extra "_device_info", its alert message time and the device's record time); a snapshot can be
 * saved to the album or shared, and the alarm's video viewed.
 */
@Route("com.bradelor.moduleperson.activity.alarm.MessageScreenInfoActivity")
public class MessageScreenInfoActivity extends BaseMessageScreenInfoActivity {

    /**
     * Extra key for the serialized DeviceInfo, read here and by MessageDisplayActivity.
     */
    public static final String KEY_DEVICE_INFO = "_device_info";
    public static final String KEY_IMAGE_PATHS = "image_paths";
    /**
     * Full date-and-seconds pattern used for both the alert time and the record time.
     */
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    @BindView(R2.id.person_screen_info_left_arrow_iv)
    ImageView mLeftArrowIv;
    @BindView(R2.id.person_screen_info_right_arrow_iv)
    ImageView mRightArrowIv;
    @BindView(R2.id.person_screen_info_device_type_tv)
    TextView mDeviceTypeTv;
    @BindView(R2.id.person_screen_info_message_time_tv)
    TextView mMessageTimeTv;
    @BindView(R2.id.person_screen_info_device_name_tv)
    TextView mDeviceNameTv;
    @BindView(R2.id.person_screen_info_device_time_ll)
    LinearLayout mDeviceTimeLl;
    @BindView(R2.id.person_screen_info_device_time_prompt_tv)
    TextView mDeviceTimePromptTv;
    @BindView(R2.id.person_screen_info_device_time_tv)
    TextView mDeviceTimeTv;
    @BindView(R2.id.person_screen_info_device_channel_tv)
    TextView mDeviceChannelTv;
    @BindView(R2.id.person_screen_info_device_id_tv)
    TextView mDeviceIdTv;
    @BindView(R2.id.person_screen_info_look_over_video_tv)
    TextView mLookOverVideoTv;
    @BindView(R2.id.person_screen_info_vp)
    ViewPager mImageGalleryVp;

    private DeviceInfo mDeviceInfo;
    /**
     * Never null after onCreate: a missing extra becomes an empty list, so the arrows, save and
     * share can use it without a check.
     */
    private ArrayList<String> mImagePaths;

    @Override
    protected int getLayoutId() {
        return R.layout.person_activity_message_screen_info;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindBack();
        setThemeTitle(getString(R.string.person_alarm_message));
        mDeviceInfo = (DeviceInfo) getIntent().getSerializableExtra(KEY_DEVICE_INFO);
        mImagePaths = getIntent().getStringArrayListExtra(KEY_IMAGE_PATHS);
        if (mImagePaths == null) {
            mImagePaths = new ArrayList<>();
        }
        // The right-hand title image becomes the share icon, and a click on its frame lands in
        // onClickShare.
        setTitleBarRightImage(R.mipmap.person_icon_share);
        SimpleDateFormat format = new SimpleDateFormat(TIME_PATTERN, Locale.getDefault());
        mDeviceNameTv.setText(mDeviceInfo.getDeviceName());
        mDeviceIdTv.setText(mDeviceInfo.getDeviceEseeId());
        // Channels are counted from 0 in the data and shown from 1.
        mDeviceChannelTv.setText(String.valueOf(mDeviceInfo.getCurrentChannel() + 1));
        // Alert times are in seconds; the long literal 1000L keeps the multiplication in long
        // arithmetic for Date's milliseconds.
        mMessageTimeTv.setText(format.format(new Date(mDeviceInfo.getAlertMessageTime() * 1000L)));
        // The device's own record time is shown only when the device reported one.
        if (mDeviceInfo.getDevAlertRecordTime() > 0) {
            mDeviceTimeTv.setText(format.format(new Date(mDeviceInfo.getDevAlertRecordTime() * 1000L)));
        } else {
            mDeviceTimeLl.setVisibility(View.GONE);
        }
        mLookOverVideoTv.setText(SrcStringManager.SRC_video_plays);
        mImageGalleryVp.setAdapter(new ImageAdapter(Glide.with(this), mImagePaths));
        mImageGalleryVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showArrows();
            }
        });
        // Called once directly because the listener only fires on a change, not for the first
        // page.
        showArrows();
    }

    private void showArrows() {
        int page = mImageGalleryVp.getCurrentItem();
        // INVISIBLE rather than GONE keeps the arrows' space, and a hidden arrow gets no clicks.
        // With three snapshots, page 0 shows only the right arrow, page 1 shows both and page 2
        // only the left; with none, both hide because 0 < -1 is false.
        mLeftArrowIv.setVisibility(page > 0 ? View.VISIBLE : View.INVISIBLE);
        mRightArrowIv.setVisibility(page < mImagePaths.size() - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick(R2.id.person_screen_info_left_arrow_iv)
    void onClickLeftArrow() {
        // An arrow is visible only when a page lies that way, so the index stays in range.
        mImageGalleryVp.setCurrentItem(mImageGalleryVp.getCurrentItem() - 1);
    }

    @OnClick(R2.id.person_screen_info_right_arrow_iv)
    void onClickRightArrow() {
        mImageGalleryVp.setCurrentItem(mImageGalleryVp.getCurrentItem() + 1);
    }

    @OnClick(R2.id.person_screen_info_look_over_video_tv)
    void onClickLookOver() {
        // Forwards all extras, so the display screen gets the same device under KEY_DEVICE_INFO.
        Router.build("com.bradelor.moduleperson.activity.alarm.MessageDisplayActivity")
                .with(getIntent().getExtras())
                .go(this);
    }

    @OnClick(R2.id.person_screen_info_save_tv)
    void onClickSave() {
        // Nothing to save while the pager is empty; otherwise the file on the current page is
        // copied.
        if (!mImagePaths.isEmpty()) {
            saveToAlbum(this, new File(mImagePaths.get(mImageGalleryVp.getCurrentItem())));
        }
    }

    /**
     * Copies a snapshot into the local album.
     */
    public static void saveToAlbum(Context context, File source) {
        File album = NativeResourcesActivity.getAlbumDir(context);
        album.mkdirs();
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(new File(album, source.getName()))) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies 8 KB at a time until the stream reports no more bytes.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            Toast.makeText(context, SrcStringManager.SRC_me_photo_album_save, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, SrcStringManager.SRC_setting_save_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R2.id.common_title_right2_fl)
    void onClickShare() {
        // The same empty check as save, so the current item always indexes a real path.
        if (!mImagePaths.isEmpty()) {
            share(this, new File(mImagePaths.get(mImageGalleryVp.getCurrentItem())));
        }
    }

    /**
     * Offers a snapshot to the apps that share images.
     */
    public static void share(Context context, File image) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // The image goes as a stream extra, and the read grant lets the chosen app open that URI.
        intent.putExtra(Intent.EXTRA_STREAM, IntentUtils.uriOf(context, image));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser lets the user pick an app each time, under the share title.
        context.startActivity(Intent.createChooser(intent, context.getString(SrcStringManager.SRC_share)));
    }

    /**
     * The snapshots, one page each.
     */
    public static class ImageAdapter extends PagerAdapter {

        private final RequestManager mGlide;
        /**
         * Holds the activity's own list, so the page count follows that list.
         */
        private final List<String> mImagePaths;

        public ImageAdapter(RequestManager glide, List<String> imagePaths) {
            mGlide = glide;
            mImagePaths = imagePaths;
        }

        @Override
        public int getCount() {
            return mImagePaths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page's ImageView itself, so a page matches only its own
            // view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            // Glide loads the file off the main thread and fills the view when ready, tied to the
            // lifecycle of the RequestManager it came from.
            mGlide.load(new File(mImagePaths.get(position))).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's view when the pager drops it from the range of pages it keeps.
            container.removeView((View) object);
        }
    }
}
