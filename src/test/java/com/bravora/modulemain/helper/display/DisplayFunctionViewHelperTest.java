/*
 * Two DisplayFunctionRecyclerAdapter bars share one DisplayFunctionViewHelper. Each adapter counts
 * its onChanged calls in redraws. Before each test the portrait bar holds keys 24 and 27, and the
 * landscape bar holds 25 and then 24 through bindView. The counters are then reset, so each test
 * counts only the redraws caused by its own helper call.
 */
package com.bravora.modulemain.helper.display;

import android.support.v7.widget.RecyclerView;

import com.bravora.modulemain.adapter.DisplayFunctionRecyclerAdapter;
import com.bravora.modulemain.pojo.FunctionViewInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A key shown on several bars: a change of its pressed or enabled state redraws every one of them.
 */
@RunWith(RobolectricTestRunner.class)
public class DisplayFunctionViewHelperTest {

    private DisplayFunctionViewHelper helper;
    private DisplayFunctionRecyclerAdapter portBar;
    private DisplayFunctionRecyclerAdapter landBar;
    private List<FunctionViewInfo> landData;
    /**
     * Index 0 counts the portrait bar and index 1 the landscape bar.
     */
    private int[] redraws;

    @Before
    public void twoBars() {
        helper = new DisplayFunctionViewHelper();
        redraws = new int[2];
        portBar = bar(0);
        landBar = bar(1);
        helper.updateAdapterData(portBar, new ArrayList<>(Arrays.asList(helper.getFunctionView(24), helper.getFunctionView(27))));
        landData = new ArrayList<>(Arrays.asList(helper.getFunctionView(25)));
        helper.updateAdapterData(landBar, landData);
        // The sound key joins the landscape bar as well.
        assertTrue(helper.bindView(24, landData, landBar));
        // Binding may already have redrawn the bars. Without this reset those redraws would be
        // counted too.
        redraws[0] = redraws[1] = 0;
    }

    private DisplayFunctionRecyclerAdapter bar(final int index) {
        DisplayFunctionRecyclerAdapter adapter = new DisplayFunctionRecyclerAdapter(RuntimeEnvironment.getApplication());
        // Only onChanged is counted. Item-range notifications reach other observer callbacks,
        // which are left as no-ops.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                redraws[index]++;
            }
        });
        return adapter;
    }

    @Test
    public void pressingAKeyRedrawsEveryBarThatHoldsIt() {
        helper.setPressStatus(24, true, false);

        assertTrue(helper.getFunctionView(24).isPressed());
        assertEquals(1, redraws[0]);
        assertEquals(1, redraws[1]);
    }

    @Test
    public void enablingKeysRedrawsEveryBarThatHoldsOne() {
        // Key 27 is only on the portrait bar and 25 only on the landscape bar, so each bar is
        // redrawn once.
        helper.setEnableStatus(Arrays.asList(helper.getFunctionView(27), helper.getFunctionView(25)));

        assertTrue(helper.getFunctionView(25).isEnabled());
        assertEquals(1, redraws[0]);
        assertEquals(1, redraws[1]);
    }

    @Test
    public void aKeyTakenOffOneBarStillRedrawsTheOther() {
        helper.unbindView(24, landData);
        // The unbind itself may redraw, so the counters are reset again.
        redraws[0] = redraws[1] = 0;

        helper.setPressStatus(24, true, false);

        assertEquals(1, redraws[0]);
        // The landscape bar no longer holds key 24, so it is not redrawn.
        assertEquals(0, redraws[1]);
    }
}
