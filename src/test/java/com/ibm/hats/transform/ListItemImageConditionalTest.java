/*
 * Tests how list item image conditionals survive a round trip through their setting string, and
 * how findMatch picks a conditional whose source, operator and value fit a list item's token,
 * description or both.
 */
package com.ibm.hats.transform;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.hats.transform.context.ContextAttributes;
import com.ibm.hsr.screen.HsrBidiServices;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class ListItemImageConditionalTest {

    @Test
    void settingStringKeepsSeparatorsInsideValues() {
        // The value holds the separators , ; | and %, so toSettingString must escape them for two
        // settings joined with ; to split back into whole values.
        ListItemImageConditional first = new ListItemImageConditional("TOKEN", "equals", "a,b;c|d%", "x.gif");
        ListItemImageConditional second = new ListItemImageConditional("BOTH", "contains", "100%25", "y.gif");
        List list = ListItemImageConditional.createList(first.toSettingString() + ";" + second.toSettingString());

        assertEquals(2, list.size());
        ListItemImageConditional back = (ListItemImageConditional) list.get(0);
        assertEquals("TOKEN", back.getSource());
        assertEquals("equals", back.getOperator());
        assertEquals("a,b;c|d%", back.getValue());
        assertEquals("x.gif", back.getImage());
        assertEquals("100%", ((ListItemImageConditional) list.get(1)).getValue());
        // A null setting string gives an empty list, not null.
        assertTrue(ListItemImageConditional.createList(null).isEmpty());
    }

    @Test
    void findMatchBySourceOperatorAndAlternatives() {
        List conditionals = Arrays.asList(new ListItemImageConditional[] {
                new ListItemImageConditional("DESCRIPTION", "contains", "exit|quit", "exit.gif"),
                new ListItemImageConditional("TOKEN", "equals", "F3", "f3.gif"),
                new ListItemImageConditional("BOTH", "equals", "F5=Refresh", "refresh.gif") });

        // The first and second conditionals both fit, and the first in list order wins; contains
        // finds quit in QUIT now regardless of case.
        assertEquals("exit.gif", ListItemImageConditional.findMatch(conditionals, "F3", "QUIT now", "F3=QUIT now").getImage());
        // The token is trimmed before the equals test, so " F3 " matches F3.
        assertEquals("f3.gif", ListItemImageConditional.findMatch(conditionals, " F3 ", "Leave", "F3=Leave").getImage());
        assertEquals("refresh.gif", ListItemImageConditional.findMatch(conditionals, "F5", "Refresh", "F5=Refresh").getImage());
        // Equals tells case apart here, so f3 fits no conditional and findMatch returns null.
        assertNull(ListItemImageConditional.findMatch(conditionals, "f3", "Leave", "f3=Leave"));
    }

    @Test
    void bidiCodePagesCompareTheLogicalOrder() {
        List conditionals = Arrays.asList(new ListItemImageConditional[] {
                new ListItemImageConditional("DESCRIPTION", "equals", "(ab)12", "bidi.gif") });
        ContextAttributes attrs = new ContextAttributes();
        // Code page 420 together with bidi services makes findMatch compare the description in
        // logical order.
        attrs.setCodePage(420);
        attrs.setHsrBidiServices(new HsrBidiServices(true, true));
        // The visual form of the description; only after conversion to logical order does it equal
        // the value (ab)12.
        String visual = "\u0662\u0661(ba)";

        assertEquals("bidi.gif", ListItemImageConditional.findMatch(conditionals, null, visual, null, attrs).getImage());
        // Without that code page and those services the visual text is compared as it stands and
        // matches nothing.
        assertNull(ListItemImageConditional.findMatch(conditionals, null, visual, null, new ContextAttributes()));
    }
}
