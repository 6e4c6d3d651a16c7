package com.bradelor.moduleperson.activity.information;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bradelor.moduleperson.fragment.PersonalInformationFragment;

/**
 * The account page on a phone (route key "...information.personInformationActivity"): hosts
 * PersonalInformationFragment.
 */
public class PersonalInformationActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_fragment_container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.person_fragment_container, new PersonalInformationFragment())
                    .commitNow();
        }
    }
}
