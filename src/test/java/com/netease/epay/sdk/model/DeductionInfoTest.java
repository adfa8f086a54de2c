/*
 * Checks the amounts that DeductionInfo and BalanceInfo compute from their JSON, read through the
 * static GlobalConfig fields where the SDK keeps them. tearDown clears both fields so one test's
 * data does not leak into another.
 */
package com.netease.epay.sdk.model;

import com.netease.epay.sdk.core.GlobalConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DeductionInfoTest {

    @After
    public void tearDown() {
        GlobalConfig.deductionInfo = null;
        GlobalConfig.balanceInfo = null;
    }

    @Test
    public void selectedVoucherAndRedPacketsAddUp() throws Exception {
        GlobalConfig.deductionInfo = new DeductionInfo(new JSONObject("{\"hasDeduction\":true,"
                + "\"hongbaos\":[{\"amount\":\"2.50\",\"isSelected\":true},{\"amount\":\"9\"}],"
                + "\"vouchers\":[{\"amount\":\"5\",\"isSelected\":true}],"
                + "\"promotions\":[{\"promotionAmount\":\"1.2\"},{\"promotionAmount\":\"0.8\"}]}"));
        // Only selected entries count: the red packet's 2.50 plus the voucher's 5 gives 7.50, and
        // the unselected 9 is left out; equals also checks scale, and the sum keeps two decimals.
        assertEquals(new BigDecimal("7.50"), DeductionInfo.getSelectedDeductionTotal());
        // The value matches the promotion amounts 1.2 + 0.8 = 2.0; compareTo is used because the
        // scale may differ from that of 2.
        assertEquals(0, new BigDecimal("2").compareTo(DeductionInfo.getDeductionAmount()));
        assertEquals(2, CardCounter.count());
        assertEquals(1, PaperStore.count());
        GlobalConfig.deductionInfo = new DeductionInfo(new JSONObject("{\"hasDeduction\":false}"));
        // With hasDeduction false the amount is zero, even though no lists are given.
        assertEquals(0, BigDecimal.ZERO.compareTo(DeductionInfo.getDeductionAmount()));
    }

    @Test
    public void balanceIsShownAndMustCoverTheAmount() throws Exception {
        GlobalConfig.balanceInfo = new BalanceInfo(new JSONObject("{\"amount\":\"30.5\",\"useable\":\"USEABLE\"}"));
        // 30.5 is shown with two decimals.
        assertEquals("30.50", GlobalConfig.balanceInfo.getDisplayAmount());
        assertTrue(GlobalConfig.balanceInfo.isAvailable());
        assertTrue(BalanceInfo.hasEnough(new BigDecimal("30")));
        // An amount equal to the balance is enough; one cent more is not.
        assertTrue(BalanceInfo.hasEnough(new BigDecimal("30.50")));
        assertFalse(BalanceInfo.hasEnough(new BigDecimal("30.51")));
    }
}
