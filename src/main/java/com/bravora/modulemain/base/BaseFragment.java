package com.bravora.modulemain.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bravora.commonutils.odm.JAODMManager;

/**
 * Base of the main module's tab fragments: the context, the ODM configuration, and the root view
 * that the subclass inflates in onCreateView.
 */
public abstract class BaseFragment extends Fragment {

    protected View mRootView;
    protected Context mContext;
    protected JAODMManager mODMManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mODMManager = JAODMManager.mJAODMManager;
    }
}
