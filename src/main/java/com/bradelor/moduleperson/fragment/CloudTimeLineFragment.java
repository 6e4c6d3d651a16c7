/*
 * Shows the lower half of a cloud playback page: a horizontal list of recording thumbnails, a
 * time-line frame with a date-time bar, and a no-video prompt. newInstance packs the device id and
 * channel into the arguments, and onCreateView binds the views and starts in the no-video state.
 * showNoVideo switches that state, and the seeker tap swaps the time line for the thumbnails and
 * back. Bound views are released in onDestroyView.
 */
package com.bradelor.moduleperson.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.widget.PersonDateTimeBarView;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulesrc.SrcStringManager;

/**
 * 描述：云录像时间轴. The lower part of the cloud playback screen for one channel
 * (INTENT_ESEEID, INTENT_CHANNEL): the day's time line, or the thumbnails of its recordings;
 * the seeker switches between the two. Without recordings it says there is nothing.
 */
public class CloudTimeLineFragment extends Fragment {

    /**
     * Argument keys under which newInstance stores the device id and the channel.
     */
    public static final String INTENT_ESEEID = "INTENT_ESEEID";
    public static final String INTENT_CHANNEL = "INTENT_CHANNEL";

    @BindView(R2.id.cloud_video_recycler_view)
    JARecyclerView mThumbnailJARv;
    @BindView(R2.id.cloud_no_video_tv)
    TextView mTvNoVideo;
    @BindView(R2.id.cloud_time_line_fl)
    FrameLayout mTimeLineFl;
    @BindView(R2.id.display_date_time_bar_view)
    PersonDateTimeBarView mDataTimeBarView;

    private Unbinder mUnbinder;

    public static CloudTimeLineFragment newInstance(String eseeId, int channel) {
        CloudTimeLineFragment fragment = new CloudTimeLineFragment();
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_ESEEID, eseeId);
        bundle.putInt(INTENT_CHANNEL, channel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.person_fragment_cloud_time_line, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Thumbnails scroll sideways in a single row.
        mThumbnailJARv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mTvNoVideo.setText(SrcStringManager.SRC_me_nothing);
        // Until recordings are reported the page starts empty, with the bar cleared and the prompt
        // shown.
        showNoVideo(true);
        return view;
    }

    /**
     * With no recording the day's line is cleared and the prompt shows.
     */
    public void showNoVideo(boolean noVideo) {
        if (noVideo) {
            // Only the empty case touches the bar; showNoVideo(false) leaves its blocks as they
            // are.
            mDataTimeBarView.clearBlock();
        }
        mTvNoVideo.setVisibility(noVideo ? View.VISIBLE : View.GONE);
    }

    @OnClick(R2.id.time_line_seeker)
    void onClickTimeLineSeek(View view) {
        // Both visibilities follow the frame's current state, so after any tap exactly one of the
        // two views shows: a visible line gives way to the thumbnails, and anything else brings
        // the line back.
        boolean line = mTimeLineFl.getVisibility() == View.VISIBLE;
        mTimeLineFl.setVisibility(line ? View.GONE : View.VISIBLE);
        mThumbnailJARv.setVisibility(line ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        mUnbinder.unbind();
    }
}
