package com.bravora.commonutils.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Root of every screen of the app. ApplicationHelper keeps the open ones through the
 * Application's activity callbacks.
 */
public class CommonActivity extends AppCompatActivity {
}
