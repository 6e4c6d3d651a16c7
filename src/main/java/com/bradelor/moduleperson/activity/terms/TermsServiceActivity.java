package com.bradelor.moduleperson.activity.terms;

import android.support.v4.app.Fragment;

import com.bradelor.moduleperson.activity.PadFragmentActivity;
import com.bradelor.moduleperson.fragment.TermsServiceFragment;

/**
 * The terms of service on a phone: the page TermsServiceFragment.
 */
public class TermsServiceActivity extends PadFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new TermsServiceFragment();
    }
}
