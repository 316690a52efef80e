/*
 * Checks which settings widget classes allow and how setSettings turns raw Properties into fields.
 * isPropertyAllowed depends on the context's wizard and default-rendering flags and on its
 * componentClassName entry. setSettings is called repeatedly on one widget, and a call without a
 * key resets that field to its default. The static segment helpers split field text into words
 * with their trailing blanks, and the Arabic form also splits where the kind of character changes.
 */
package com.ibm.hats.transform.widgets;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.hats.transform.components.FunctionKeyComponent;
import com.ibm.hats.transform.context.ContextAttributes;
import com.ibm.hats.transform.context.StudioContextAttributes;
import java.util.Properties;
import org.junit.jupiter.api.Test;

class WidgetRulesTest {

    private static Properties settings(String key, String value) {
        Properties p = new Properties();
        p.setProperty(key, value);
        return p;
    }

    @Test
    void buttonWidgetsHideLayoutPropertiesForFunctionKeysInTheWizard() {
        // Layout properties are hidden only when all three hold: wizard, default rendering, and
        // FunctionKeyComponent as the component class.
        StudioContextAttributes context = new StudioContextAttributes();
        context.setIsInWizard(true);
        context.setIsInDefaultRendering(true);
        context.put("componentClassName", FunctionKeyComponent.class.getName());
        // Null arguments are enough here because the tests call only isPropertyAllowed and
        // setSettings.
        AbstractButtonWidget button = new AbstractButtonWidget(null, null) {};
        AbstractButtonTableWidget table = new AbstractButtonTableWidget(null, null) {};

        // The button hides layout, separator and columnsPerRow but keeps captionType; the table
        // widget hides columnsPerRow yet keeps layout.
        assertFalse(button.isPropertyAllowed("layout", context));
        assertFalse(button.isPropertyAllowed("separator", context));
        assertFalse(button.isPropertyAllowed("columnsPerRow", context));
        assertTrue(button.isPropertyAllowed("captionType", context));
        assertFalse(table.isPropertyAllowed("columnsPerRow", context));
        assertTrue(table.isPropertyAllowed("layout", context));

        // With any other class name, even one naming no class, nothing is hidden.
        context.put("componentClassName", "no.such.Component");
        assertTrue(button.isPropertyAllowed("layout", context));
        assertTrue(table.isPropertyAllowed("columnsPerRow", context));

        context.put("componentClassName", FunctionKeyComponent.class.getName());
        // Leaving the wizard alone is enough to allow them again.
        context.setIsInWizard(false);
        assertTrue(button.isPropertyAllowed("layout", context));
        assertTrue(table.isPropertyAllowed("columnsPerRow", context));
    }

    @Test
    void inputAndCheckboxWidgetsHideColumnsPerRowInDefaultRendering() {
        ContextAttributes context = new ContextAttributes();
        context.setIsInDefaultRendering(true);
        AbstractInputWidget input = new AbstractInputWidget(null, null);
        AbstractCheckboxWidget checkbox = new AbstractCheckboxWidget(null, null);

        // Default rendering alone hides columnsPerRow for input and checkbox widgets; a null
        // context, or one not in default rendering, allows it.
        assertFalse(input.isPropertyAllowed("columnsPerRow", context));
        assertFalse(checkbox.isPropertyAllowed("columnsPerRow", context));
        assertTrue(input.isPropertyAllowed("size", context));
        assertTrue(checkbox.isPropertyAllowed("columnsPerRow", null));
        assertTrue(input.isPropertyAllowed("columnsPerRow", new ContextAttributes()));
    }

    @Test
    void setSettingsNormalisesWidgetOptions() {
        AbstractButtonWidget button = new AbstractButtonWidget(null, null) {};
        // "TOKEN" is kept only in upper case, "token" becomes DESCRIPTION, "both" is kept as
        // given, and a missing key falls back to DESCRIPTION.
        button.setSettings(settings("captionType", "TOKEN"));
        assertEquals("TOKEN", button.captionType);
        button.setSettings(settings("captionType", "token"));
        assertEquals("DESCRIPTION", button.captionType);
        button.setSettings(settings("captionType", "both"));
        assertEquals("both", button.captionType);
        button.setSettings(new Properties());
        assertEquals("DESCRIPTION", button.captionType);

        AbstractButtonTableWidget table = new AbstractButtonTableWidget(null, null) {};
        // A value below 1, or one that does not parse as a number, becomes 1.
        table.setSettings(settings("columnsPerRow", "3"));
        assertEquals(3, table.columnsPerRow);
        table.setSettings(settings("columnsPerRow", "0"));
        assertEquals(1, table.columnsPerRow);
        table.setSettings(settings("columnsPerRow", "x"));
        assertEquals(1, table.columnsPerRow);

        AbstractFieldWidget field = new AbstractFieldWidget(null, null) {};
        // WORD_BY_WORD turns on vertical segment alignment and CHAR_BY_CHAR turns on character
        // rendering, each turning the other off; readOnly stays false.
        field.setSettings(settings("alignment", "WORD_BY_WORD"));
        assertTrue(field.verticalSegmentAlignment);
        assertFalse(field.characterRendering);
        assertFalse(field.readOnly);
        field.setSettings(settings("alignment", "CHAR_BY_CHAR"));
        assertTrue(field.characterRendering);
        assertFalse(field.verticalSegmentAlignment);
    }

    @Test
    void fieldTextSegments() {
        // Each segment is a word followed by its blanks, so joining the segments gives back the
        // input: "ab  cd e" becomes "ab  ", "cd ", "e".
        assertArrayEquals(new String[] { "ab  ", "cd ", "e" }, AbstractFieldWidget.getStringSegments("ab  cd e"));
        assertArrayEquals(new String[] { "abc" }, AbstractFieldWidget.getStringSegments("abc"));
        assertArrayEquals(new String[] { "a ", "b  " }, AbstractFieldWidget.getStringSegments("a b  "));
        // Link segments are the leading blanks, the middle text and the trailing blanks; all-blank
        // text puts the blanks in the middle with empty ends.
        assertArrayEquals(new String[] { "  ", "ab", " " }, AbstractFieldWidget.getTrimmedLinkSegments("  ab "));
        assertArrayEquals(new String[] { "", "   ", "" }, AbstractFieldWidget.getTrimmedLinkSegments("   "));
        AbstractFieldWidget field = new AbstractFieldWidget(null, null) {};
        // The Arabic form splits at each change between Latin letters, blanks, digits and the two
        // Arabic letters, giving four segments.
        assertArrayEquals(new String[] { "ab", " ", "1", "\u0628\u062A" }, field.getArabicStringSegments("ab 1\u0628\u062A"));
    }
}
