package com.bradelor.moduleperson.activity.terms;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bradelor.moduleperson.fragment.TermsServiceFragment;

/**
 * The terms of service on a phone: hosts TermsServiceFragment, which hands the back key back.
 */
public class TermsServiceActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_fragment_container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.person_fragment_container, new TermsServiceFragment())
                    .commitNow();
        }
    }
}
