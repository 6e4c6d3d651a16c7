/*
 * Router-registered activity that shows the device-list layout and binds mRecyclerView from it
 * with ButterKnife.
 */
package com.bravora.modulemain.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chenenyu.router.annotation.Route;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.base.BaseActivity;

@Route("com.bravora.modulemain.activity.TestActivity")
public class TestActivity extends BaseActivity {

    private static final String TAG = "TestActivity";

    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceSaved) {
        super.onCreate(savedInstanceSaved);
        setContentView(R.layout.main_fragment_device_list_layout);
        // Must follow setContentView, because the binding searches the window's decor view for the
        // annotated ids.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
