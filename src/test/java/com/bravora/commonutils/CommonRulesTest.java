/*
 * Checks static helpers under Robolectric: the regular-expression checks for phone, mail, digits,
 * Chinese text, spaces and preset numbers, the whole-day countdown from a deadline in Unix
 * seconds, and the help data read from the manager's singleton instance.
 */
package com.bravora.commonutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bravora.commonutils.odm.JAHelp;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.utils.RegularUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonRulesTest {

    @Test
    public void contactAndPasswordChecks() {
        assertTrue(RegularUtil.isMobilePhoneNumber("13812345678"));
        // Differs from the accepted number only in its second digit, so that digit alone must
        // cause the rejection.
        assertFalse(RegularUtil.isMobilePhoneNumber("12812345678"));
        assertTrue(RegularUtil.checkMailFormat("a.b@example.com"));
        // The only change from the accepted address is the missing suffix after the domain.
        assertFalse(RegularUtil.checkMailFormat("a.b@example"));
        // Leading zeros still count as digits only.
        assertTrue(RegularUtil.isNumberPure("0042"));
        assertFalse(RegularUtil.isNumberPure("42a"));
        assertTrue(RegularUtil.isContainChinese("pass密码"));
        assertTrue(RegularUtil.isContainSpace("pa ss"));
        assertFalse(RegularUtil.isContainSpace("pass"));
    }

    @Test
    public void presetNumberIsOneTo255() {
        assertTrue(RegularUtil.isContainPresetParameter("1"));
        assertTrue(RegularUtil.isContainPresetParameter("255"));
        // Both ends are pinned: 0 and 256 lie just outside the accepted 1 to 255, and a decimal
        // inside that range is still refused.
        assertFalse(RegularUtil.isContainPresetParameter("0"));
        assertFalse(RegularUtil.isContainPresetParameter("256"));
        assertFalse(RegularUtil.isContainPresetParameter("1.5"));
    }

    @Test
    public void remainDayCountsAPartDayAsADay() {
        // remainDay takes seconds, so the millisecond clock is divided by 1000.
        long now = System.currentTimeMillis() / 1000;
        assertEquals(7, DateUtil.remainDay(now + 7 * 86400));
        // Seven days plus one hour expects 8, and 60 seconds expects 1, so any started day counts
        // whole.
        assertEquals(8, DateUtil.remainDay(now + 7 * 86400 + 3600));
        assertEquals(1, DateUtil.remainDay(now + 60));
        // For a past deadline only a non-positive result is required.
        assertTrue(DateUtil.remainDay(now - 86400) <= 0);
    }

    @Test
    public void shippedHelpDataHoldsTheCloudTopicsAt7To12() {
        // Positions 7 and 12 are fixed indexes into the shipped help list, so reordering that data
        // breaks this test.
        List<JAHelp.HelpsBean> helps = JAODMManager.mJAODMManager.getJaHelp().getHelps();
        assertEquals("SRC_cloud_purchase_introduce", helps.get(7).getName());
        assertEquals("SRC_cloud_migration", helps.get(12).getName());
        assertFalse(helps.get(7).getRows().isEmpty());
    }
}
