package com.ibm.hats.transform;

import static com.ibm.hats.transform.BaseTransformationFunctions.evaluateMatchOfFieldAttributes;
import static com.ibm.hats.transform.Screens.field;
import static org.junit.jupiter.api.Assertions.*;

import com.ibm.hsr.screen.Hsr5250Attributes;
import com.ibm.hsr.screen.HsrAttributes;
import com.ibm.hsr.screen.HsrScreen;
import com.ibm.hsr.screen.HsrScreenField;
import org.junit.jupiter.api.Test;

class ScreenMatchingTest {

    @Test
    void matchesTextAndFieldAttributes() {
        HsrScreen hs = new HsrScreen(24, 80, false);
        HsrScreenField title = field(hs, 1, 31, "MAIN MENU", true);
        title.setHighIntensity(true);
        title.setFieldAttributes(new HsrAttributes(true, false, true));
        title.setColor(0, 2, 1);
        field(hs, 5, 10, "   ", false).setNumeric(true);

        assertTrue(evaluateMatchOfFieldAttributes(hs, "MAIN MENU{p hi b ul}", 30));
        assertFalse(evaluateMatchOfFieldAttributes(hs, "MAIN MENU{p rv}", 30));
        assertFalse(evaluateMatchOfFieldAttributes(hs, "MAIN MENX{p}", 30));
        assertTrue(evaluateMatchOfFieldAttributes(hs, "{!no !h f_2 b_1}", 30));
        assertFalse(evaluateMatchOfFieldAttributes(hs, "{f_2}", 31));
        assertFalse(evaluateMatchOfFieldAttributes(hs, "{c}", 30));
        assertTrue(evaluateMatchOfFieldAttributes(hs, "{no !p}", 4 * 80 + 9));
        // no field at the position: every attribute fails, so its negation holds
        assertTrue(evaluateMatchOfFieldAttributes(hs, "{!p}", 100));
    }

    @Test
    void columnSeparatorNeedsA5250Screen() {
        HsrScreen hs = new HsrScreen(24, 80, true);
        HsrScreenField item = field(hs, 3, 1, "ITEM", true);
        item.setFieldAttributes(new Hsr5250Attributes(false, true, false, true));
        assertTrue(evaluateMatchOfFieldAttributes(hs, "ITEM{c rv}", 160));
        item.setFieldAttributes(new HsrAttributes(false, true, false));
        assertFalse(evaluateMatchOfFieldAttributes(hs, "{rv}", 160));
    }

    @Test
    void dbcsScreensMatchOnTheShiftlessPlane() {
        HsrScreen hs = new HsrScreen(24, 80, false);
        field(hs, 1, 1, "\u000EAB\u000F", true);
        assertFalse(evaluateMatchOfFieldAttributes(hs, " AB {p}", 0));
        hs.setDbcsScreen(true);
        assertTrue(evaluateMatchOfFieldAttributes(hs, " AB {p}", 0));
        assertTrue(evaluateMatchOfFieldAttributes(hs, " AB ", 0));
    }

    @Test
    void aNonNumericColorFallsBackToTheProtectedTextMatch() {
        HsrScreen hs = new HsrScreen(24, 80, false);
        field(hs, 1, 1, "{f_x}", true);
        field(hs, 2, 1, "{f_x}", false);
        assertTrue(evaluateMatchOfFieldAttributes(hs, "{f_x}", 0));
        assertFalse(evaluateMatchOfFieldAttributes(hs, "{f_x}", 80));
    }

    @Test
    void consumableFieldListFiltersAndCountsFields() {
        HsrScreen hs = new HsrScreen(24, 80, false);
        field(hs, 1, 1, "a", false);
        HsrScreenField label = field(hs, 2, 1, "b", true);
        HsrScreenField second = field(hs, 3, 1, "c", false);

        ConsumableFieldList inputs = new ConsumableFieldList(hs, true, false);
        assertEquals(2, inputs.size());
        assertSame(second, inputs.getField(1));
        assertEquals(1, inputs.getFieldIndex(second));
        assertEquals(-1, inputs.getFieldIndex(label));
        inputs.setIsFieldConsumed(1, true);
        inputs.setIsFieldConsumed(5, true);
        assertTrue(inputs.isFieldConsumed(1));
        assertFalse(inputs.isFieldConsumed(0));
        assertEquals(1, inputs.getConsumedCount());
        assertEquals(3, new ConsumableFieldList(hs, true, true).size());

        ConsumableFieldList none = new ConsumableFieldList(null, true, true);
        assertEquals(-1, none.getConsumedCount());
        assertNull(none.getField(0));
    }
}
