/*
 * A side-pane fragment that inflates its layout, binds it with ButterKnife and sets the common
 * title to the alarm settings string. onDestroyView releases the binding, and onBackClicked pops
 * the hosting fragment manager's back stack.
 */
package com.bravora.modulemain.activity.ipad;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;

/**
 * Pad settings pane with the common title; its back button leaves the pane.
 */
public class PIRScheduleFragment extends Fragment {

    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ipad_pir_schedule_layout, container, false);
        // The Unbinder is kept so onDestroyView can release the bindings.
        mUnbinder = ButterKnife.bind(this, rootView);
        ((TextView) rootView.findViewById(R.id.common_title_tv)).setText(SrcStringManager.SRC_deviceSetting_Alarm_Settings);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the bound view references, so the fragment does not hold
        // them once its view is destroyed.
        mUnbinder.unbind();
    }

    void onBackClicked() {
        getFragmentManager().popBackStack();
    }
}
