/*
 * Checks that SettingItemRecyclerAdapter, bound to a real RecyclerView, changes a switch row's
 * item before it calls OnCheckBoxChangeListener. The listener records each item it receives and
 * that item's isCheckBoxEnable value at call time. One click must yield exactly the voice item,
 * with the value true.
 */
package com.bravora.modulemain.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravora.commonutils.weight.SwitchButton;
import com.bravora.modulemain.R;
import com.bravora.modulemain.pojo.SettingItemInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingItemRecyclerAdapterTest {

    @Test
    public void tappingASwitchRowFlipsTheItemBeforeTheListenerHearsIt() {
        Application context = RuntimeEnvironment.getApplication();
        final List<SettingItemInfo> heard = new ArrayList<>();
        // A one-slot array lets the anonymous listener store the state as it was during the
        // callback; reading the item after the click could not show whether the flip came first.
        final boolean[] stateHeard = new boolean[1];
        SettingItemRecyclerAdapter adapter = new SettingItemRecyclerAdapter(context);
        adapter.setOnCheckBoxChangeListener(new SettingItemRecyclerAdapter.OnCheckBoxChangeListener() {
            @Override
            public void onCheckBoxChange(View view, SettingItemInfo item, int position) {
                heard.add(item);
                stateHeard[0] = item.isCheckBoxEnable();
            }
        });
        List<SettingItemInfo> data = new ArrayList<>();
        // Two rows are added so the switch row sits at child 1, behind a row with a text value.
        data.add(SettingItemRecyclerAdapter.addItem(2, "Time zone", "GMT+8"));
        SettingItemInfo voice = SettingItemRecyclerAdapter.addItem(3, "Voice", "");
        data.add(voice);
        adapter.setItemData(data);

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // Without an exact measure and layout the RecyclerView creates no child views, and
        // getChildAt(1) below would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // Child 1 is the voice row, the second item added; the visibility check guards against
        // clicking a hidden control.
        SwitchButton switchButton = list.getChildAt(1).findViewById(R.id.main_setting_item_sb);
        assertEquals(View.VISIBLE, switchButton.getVisibility());
        switchButton.performClick();

        assertEquals(1, heard.size());
        // assertSame requires the listener to get the very object placed in the data list, not a
        // copy.
        assertSame(voice, heard.get(0));
        assertTrue(stateHeard[0]);
    }
}
