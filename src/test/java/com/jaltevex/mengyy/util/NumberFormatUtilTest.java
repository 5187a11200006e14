/*
 * Checks NumberFormatUtil: formatDecimal prints exactly two decimals with a leading zero, and
 * truncateToCents drops the digits past the cents, so 1.239 gives 1.23 and not 1.24.
 */
package com.jaltevex.mengyy.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberFormatUtilTest {

    @Test
    public void formatsTwoDecimalsWithLeadingZero() {
        assertEquals("0.50", NumberFormatUtil.formatDecimal(0.5));
        assertEquals("12.30", NumberFormatUtil.formatDecimal(12.3));
    }

    @Test
    public void truncatesTowardZero() {
        assertEquals(1.23f, NumberFormatUtil.truncateToCents(1.239f), 0f);
    }
}
