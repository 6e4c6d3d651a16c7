/*
 * Shows one alarm message in the tablet side pane. onCreateView reads the DeviceInfo and the
 * snapshot paths from the arguments, fills the text fields, and feeds the paths to a ViewPager
 * through MessageScreenInfoActivity.ImageAdapter. The arrows step the pager. Save and share act on
 * the file at the pager's current position and do nothing when there are no snapshots. Looking
 * over the video replaces this pane with MessageDisplayFragment in the same container and adds the
 * swap to the back stack, so back in the video pane returns here.
 */
package com.bradelor.moduleperson.activity.alarm.ipad;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.jagles.pojo.DeviceInfo;
import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.activity.alarm.MessageScreenInfoActivity;
import com.bravora.modulesrc.SrcStringManager;
import com.bumptech.glide.Glide;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The tablet pane of one alarm message (arguments as MessageScreenInfoActivity's extras): its
 * snapshots, device, channel and time; the video opens in the same pane.
 */
public class MessageScreenInfoFragment extends Fragment {

    /**
     * Filled by the binder created in onCreateView and released by unbind in onDestroyView.
     */
    ImageView mLeftArrowIv;
    ImageView mRightArrowIv;
    TextView mDeviceTypeTv;
    TextView mMessageTimeTv;
    TextView mDeviceNameTv;
    TextView mDeviceChannelTv;
    TextView mDeviceIdTv;
    TextView mLookOverVideoTv;
    ImageView mTitleBarBackIv;
    ViewPager mImageGalleryVp;
    FrameLayout mTitleBarMoreFl;
    ImageView mTitleBarMoreIv;

    private Unbinder mUnbinder;
    private ArrayList<String> mImagePaths;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.person_activity_message_screen_info, container, false);
        mUnbinder = new MessageScreenInfoFragment_ViewBinding(this, rootView);
        DeviceInfo deviceInfo = (DeviceInfo) getArguments().getSerializable(MessageScreenInfoActivity.KEY_DEVICE_INFO);
        mImagePaths = getArguments().getStringArrayList(MessageScreenInfoActivity.KEY_IMAGE_PATHS);
        mTitleBarMoreIv.setImageResource(R.mipmap.person_icon_share);
        mDeviceNameTv.setText(deviceInfo.getDeviceName());
        mDeviceIdTv.setText(deviceInfo.getDeviceEseeId());
        // The channel is zero-based on DeviceInfo and shown one-based, so channel 0 displays as
        // "1".
        mDeviceChannelTv.setText(String.valueOf(deviceInfo.getCurrentChannel() + 1));
        // The alert time is in seconds and Date takes milliseconds, hence the long 1000L
        // multiplier, which keeps the product in long arithmetic: 1500000000 s becomes
        // 1500000000000 ms. The result is formatted in the device's default time zone.
        mMessageTimeTv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(deviceInfo.getAlertMessageTime() * 1000L)));
        mLookOverVideoTv.setText(SrcStringManager.SRC_video_plays);
        mImageGalleryVp.setAdapter(new MessageScreenInfoActivity.ImageAdapter(Glide.with(this), mImagePaths));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    /**
     * There is no bounds check here; ViewPager.setCurrentItem clamps the item to the adapter's
     * range, so going back from the first snapshot stays on it.
     */
    void onClickLeftArrow() {
        mImageGalleryVp.setCurrentItem(mImageGalleryVp.getCurrentItem() - 1);
    }

    void onClickRightArrow() {
        mImageGalleryVp.setCurrentItem(mImageGalleryVp.getCurrentItem() + 1);
    }

    void onClickLookOver() {
        MessageDisplayFragment fragment = new MessageDisplayFragment();
        // Passes this fragment's own bundle, so the video pane gets the same KEY_DEVICE_INFO along
        // with image paths it does not read.
        fragment.setArguments(getArguments());
        // Replaces the content of the activity's fragmentlayout container; addToBackStack is what
        // lets MessageDisplayFragment.onClickBack pop back to this pane.
        // IpadMessageAlertActivity.showMessage clears these entries before showing another
        // message.
        getFragmentManager().beginTransaction().replace(R.id.fragmentlayout, fragment).addToBackStack(null).commit();
    }

    void onClickSave() {
        // The empty check keeps get() off an empty list. Otherwise the pager's current item
        // indexes mImagePaths, the same list the adapter shows.
        if (!mImagePaths.isEmpty()) {
            MessageScreenInfoActivity.saveToAlbum(getContext(), new File(mImagePaths.get(mImageGalleryVp.getCurrentItem())));
        }
    }

    void onClickShare() {
        if (!mImagePaths.isEmpty()) {
            MessageScreenInfoActivity.share(getContext(), new File(mImagePaths.get(mImageGalleryVp.getCurrentItem())));
        }
    }
}
