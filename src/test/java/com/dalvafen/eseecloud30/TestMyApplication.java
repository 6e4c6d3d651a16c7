package com.dalvafen.eseecloud30;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The Application under test (robolectric.properties). ButterKnife lets a click through only
 * after the main looper turns once; a test that ends right after a click leaves it waiting in
 * this process, so every test starts with clicks let through again.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        try {
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }
}
