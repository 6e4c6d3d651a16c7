/*
 * Shows one image file, whose path comes in the NativeResourcesActivity.INTENT_FILE_PATH extra,
 * and uses the file name as the title.
 */
package com.bradelor.moduleperson.activity.resource;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * One picture of the local album, named in the title.
 */
public class NativeGalleryActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_native_gallery);
        bindBack();
        File file = new File(getIntent().getStringExtra(NativeResourcesActivity.INTENT_FILE_PATH));
        setThemeTitle(file.getName());
        // Glide loads the file in the background and ties the request to this activity's
        // lifecycle.
        Glide.with(this).load(file).into((ImageView) findViewById(R.id.item_iv));
    }
}
