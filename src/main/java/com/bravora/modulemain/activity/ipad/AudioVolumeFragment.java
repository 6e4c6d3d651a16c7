/*
 * Shows sliders for a device's audio input and output volume and writes slider changes back into a
 * RemoteInfo. onCreateView must run before initBase, because initBase uses the views it looks up.
 * initBase stores the type code and the RemoteInfo, shows each slider whose key appears in its
 * string, and sets that slider's starting position. When a drag ends, the matching volume is set
 * on the shared RemoteInfo and, if a callback was set, the whole object is passed on as JSON along
 * with the stored type code.
 */
package com.bravora.modulemain.activity.ipad;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.jagles.pojo.RemoteInfo;
import com.bravora.commonutils.utils.JAGson;
import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;

public class AudioVolumeFragment extends Fragment implements  SeekBar.OnSeekBarChangeListener{

	protected Context mContext;
	protected View mRootView;


	SeekBar mInputBar;// 输入音量
	SeekBar mOutputBar;// 输出音量
	
	RemoteInfo mRemoteInfo;
	
	LinearLayout inputLayput;
	LinearLayout outputLayput;

	TextView mTitle;
	TextView mInputTv;
	TextView mOutputTv;

	private SettingCallInfo settingCallInfo;
	
	/**
	 * Type code sent with each update; initBase replaces it.
	 */
	private int typeAct  = 0x10;
	
	public void setSettingCallInfo(SettingCallInfo settingCallInfo) {
		this.settingCallInfo = settingCallInfo;		
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mContext = getContext();
		// Inflated with no parent, so container plays no part in the layout parameters of the root
		// view.
		mRootView = LayoutInflater.from(mContext)
				.inflate(R.layout.fragment_activity_volum_layout, null);

		mTitle = (TextView) mRootView.findViewById(R.id.common_title_tv);
		mInputTv = (TextView) mRootView.findViewById(R.id.item_input_tv);
		mOutputTv = (TextView) mRootView.findViewById(R.id.item_output_tv);
		mInputBar = (SeekBar) mRootView.findViewById(R.id.input_seek_bar);
		mOutputBar = (SeekBar) mRootView.findViewById(R.id.output_seek_bar);
		inputLayput = (LinearLayout) mRootView.findViewById(R.id.inputLayput);
		outputLayput = (LinearLayout) mRootView.findViewById(R.id.outputLayput);

		mTitle.setText(SrcStringManager.SRC_devicesetting_device_volume);
		mInputTv.setText(SrcStringManager.SRC_devicesetting_device_receive_volume);
		mOutputTv.setText(SrcStringManager.SRC_devicesetting_device_emitted_volume);
		mInputBar.setOnSeekBarChangeListener(this);
		mOutputBar.setOnSeekBarChangeListener(this);
		return mRootView;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	public void initBase(int type,String type2,RemoteInfo remoteInfo){
		
		this.typeAct = type;
		mRemoteInfo = remoteInfo;
		
		// Matching uses contains, so a string naming both keys shows both sliders. Setting
		// progress here saves nothing, because saving happens only in onStopTrackingTouch.
		if (type2.contains("AudioInputVolume")){
			RemoteInfo.AudioVolumeClass mBase = mRemoteInfo.getIPCam().getModeSetting().getAudioVolume();
			inputLayput.setVisibility(View.VISIBLE);
			mInputBar.setProgress(mBase.getAudioInputVolume());
		}
		
		if (type2.contains("AudioOutputVolume")){
			RemoteInfo.AudioVolumeClass mBase = mRemoteInfo.getIPCam().getModeSetting().getAudioVolume();
			outputLayput.setVisibility(View.VISIBLE);
			mOutputBar.setProgress(mBase.getAudioOutputVolume());
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Identity comparison picks which volume to store. Progress is read only when a drag ends,
		// so positions passed during the drag are never saved.
		if (seekBar == mInputBar){
			mRemoteInfo.getIPCam().getModeSetting().getAudioVolume().setAudioInputVolume(seekBar.getProgress());
		}else if (seekBar == mOutputBar){
			mRemoteInfo.getIPCam().getModeSetting().getAudioVolume().setAudioOutputVolume(seekBar.getProgress());
		}
		// Without a callback, the change stays only in the in-memory RemoteInfo.
		if(settingCallInfo != null){
			settingCallInfo.updateInfo(typeAct, JAGson.getInstance().toJson(mRemoteInfo));
		}
	}

}
