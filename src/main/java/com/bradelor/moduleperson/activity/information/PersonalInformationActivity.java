package com.bradelor.moduleperson.activity.information;

import android.support.v4.app.Fragment;

import com.bradelor.moduleperson.activity.PadFragmentActivity;
import com.bradelor.moduleperson.fragment.PersonalInformationFragment;

/**
 * The account page on a phone (route key "...information.personInformationActivity"): the page
 * PersonalInformationFragment.
 */
public class PersonalInformationActivity extends PadFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new PersonalInformationFragment();
    }
}
