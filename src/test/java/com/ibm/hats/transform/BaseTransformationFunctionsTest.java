/*
 * Tests how BaseTransformationFunctions finds a component or widget class by name, runs it on a
 * screen region or on component elements, and records the chosen class in the context attributes.
 * It also tests the string trim helpers. Two nested subclasses each have two property pages of
 * defaults, and they show how every page's defaults merge with the caller's settings. PagedKeys
 * keeps in a static field the settings its recognize call gets, and PagedWidget draws its settings
 * as HTML, so the tests can read the merged result.
 */
package com.ibm.hats.transform;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.hats.transform.components.FunctionKeyComponent;
import com.ibm.hats.transform.context.ContextAttributes;
import com.ibm.hats.transform.elements.ComponentElement;
import com.ibm.hats.transform.regions.ScreenRegion;
import com.ibm.hats.transform.renderers.HTMLRenderer;
import com.ibm.hats.transform.widgets.AbstractCheckboxWidget;
import com.ibm.hats.transform.widgets.AbstractInputWidget;
import com.ibm.hsr.screen.HsrScreen;
import java.util.Properties;
import org.junit.jupiter.api.Test;

class BaseTransformationFunctionsTest {

    /** A function key component with two pages of defaults that keeps the settings it gets. */
    public static class PagedKeys extends FunctionKeyComponent {
        /**
         * Static, so it holds the settings of the latest recognize call across instances; the
         * first test reads it after recognition returns.
         */
        static Properties received;

        public PagedKeys(HsrScreen hs) {
            super(hs);
        }

        public int getPropertyPageCount() {
            return 2;
        }

        /**
         * Each page sets the shared key page and a key of its own, page0 or page1, so a test can
         * tell which values survived the merge.
         */
        public Properties getDefaultValues(int page) {
            Properties p = new Properties();
            p.setProperty("page", "" + page);
            p.setProperty("page" + page, "default");
            return p;
        }

        /**
         * Records the settings before delegating, so the test sees exactly what the recognition
         * function passed in after merging.
         */
        public ComponentElement[] recognize(ScreenRegion region, Properties settings) {
            received = settings;
            return super.recognize(region, settings);
        }
    }

    /** An HTML widget with two pages of defaults that draws the settings it gets. */
    public static class PagedWidget extends AbstractInputWidget implements HTMLRenderer {
        public PagedWidget(ComponentElement[] components, Properties settings) {
            super(components, settings);
        }

        public int getPropertyPageCount() {
            return 2;
        }

        /**
         * Both pages set b to their page number but only page 0 sets a, so a caller's a of A
         * against a default of 0 shows caller precedence, while b shows which page wins.
         */
        public Properties getDefaultValues(int page) {
            Properties p = new Properties();
            p.setProperty("b", "" + page);
            if (page == 0)
                p.setProperty("a", "0");
            return p;
        }

        /**
         * Writes a, b and c in that order; with the caller's a=A and c=C, and b taken from page 1,
         * this gives <i>A1C</i>.
         */
        public StringBuffer drawHTML() {
            return new StringBuffer("<i>" + settings.getProperty("a") + settings.getProperty("b") + settings.getProperty("c") + "</i>");
        }
    }

    @Test
    void recognizesFunctionKeysWithTheComponentNamed() {
        HsrScreen hs = new HsrScreen(24, 80, false);
        // Row 24 starts at offset 23 * 80, and the leading blank puts F1=Help at column 2; only
        // three keys are expected, so xF4=No, whose name follows another letter, is left out,
        // while PF12=Cancel list keeps its inner blank.
        hs.setText(23 * 80, " F1=Help  F3=Exit  PF12=Cancel list  xF4=No");
        ContextAttributes context = new ContextAttributes();
        // Only startRow is set and the other fields stay 0; the asserts below show them widened in
        // place to column 1, column 80 and row 24.
        ScreenRegion bottom = new ScreenRegion();
        bottom.startRow = 24;
        Properties settings = new Properties();
        // The caller's value for a key that PagedKeys' defaults also set, to show which one
        // reaches recognize.
        settings.setProperty("page", "caller");

        ComponentElement[] keys = BaseTransformationFunctions.doComponentRecognition(PagedKeys.class.getName(), null, hs,
                bottom, settings, context);
        assertEquals(3, keys.length);
        assertEquals("F1=Help", keys[0].getText());
        // Columns are 1-based and inclusive, so the seven characters of F1=Help cover columns 2 to
        // 8, and the 16 of PF12=Cancel list cover 20 to 35.
        assertEquals("(24,2)-(24,8)", keys[0].getConsumedRegion().toString());
        assertEquals("PF12=Cancel list", keys[2].getText());
        assertEquals("(24,20)-(24,35)", keys[2].getConsumedRegion().toString());
        assertEquals(1, bottom.startCol);
        assertEquals(24, bottom.endRow);
        assertEquals(80, bottom.endCol);
        assertEquals(PagedKeys.class.getName(), context.get("componentClassName"));
        // The caller's page beats both pages' defaults, while page1's default, which no caller
        // set, still arrives.
        assertEquals("caller", PagedKeys.received.getProperty("page"));
        assertEquals("default", PagedKeys.received.getProperty("page1"));

        // A region with only endRow 1 covers the blank top row, so recognition returns an empty
        // array rather than null.
        ScreenRegion top = new ScreenRegion();
        top.endRow = 1;
        assertEquals(0, BaseTransformationFunctions.doComponentRecognition(FunctionKeyComponent.class.getName(), null, hs,
                top, null, context).length);
        // An unknown class name gives null, unlike the empty array from a class that found
        // nothing.
        assertNull(BaseTransformationFunctions.doComponentRecognition("no.such.Component", null, hs, top, null, context));
    }

    @Test
    void drawsTheWidgetNamed() {
        ComponentElement[] keys = { new ComponentElement("F1=Help", null), new ComponentElement("F3=Exit", null) };
        ContextAttributes context = new ContextAttributes();
        String checkbox = AbstractCheckboxWidget.class.getName();
        // With null settings the result is each element's text followed by a newline, and the
        // widget's class name goes into the context.
        assertEquals("F1=Help\nF3=Exit\n", BaseTransformationFunctions.drawWidget(checkbox, null, keys, null, context));
        assertEquals(checkbox, context.get("widgetClassName"));

        Properties settings = new Properties();
        settings.setProperty("a", "A");
        settings.setProperty("c", "C");
        // a comes from the caller, b from page 1's default over page 0's, and c from the caller
        // alone.
        assertEquals("<i>A1C</i>", BaseTransformationFunctions.drawWidget(PagedWidget.class.getName(), null, keys, settings, context));
        // The class name "null" and an unknown class both give an empty string, not null.
        assertEquals("", BaseTransformationFunctions.drawWidget("null", null, keys, null, context));
        assertEquals("", BaseTransformationFunctions.drawWidget("no.such.Widget", null, keys, null, context));

        // Setting code page 420 leaves this widget's text output unchanged.
        context.setCodePage(420);
        assertEquals("F1=Help\nF3=Exit\n", BaseTransformationFunctions.drawWidget(checkbox, null, keys, null, context));
    }

    @Test
    void trimHelpers() {
        // leftTrimString strips only leading blanks and keeps trailing ones; all blanks give an
        // empty string and null gives null.
        assertEquals("ab ", BaseTransformationFunctions.leftTrimString("  ab "));
        assertEquals("x ", BaseTransformationFunctions.leftTrimString("x "));
        assertEquals("", BaseTransformationFunctions.leftTrimString("   "));
        assertNull(BaseTransformationFunctions.leftTrimString(null));
        assertEquals("  ab", BaseTransformationFunctions.rightTrimString("  ab  "));
        assertEquals("", BaseTransformationFunctions.rightTrimString("  "));
        // The DBCS variants trim the ideographic space U+3000 instead and leave an ASCII blank in
        // place, as the last of these asserts shows.
        assertEquals("a\u3000", BaseTransformationFunctions.leftTrimStringDBCS("\u3000\u3000a\u3000"));
        assertEquals("\u3000a", BaseTransformationFunctions.rightTrimStringDBCS("\u3000a\u3000\u3000"));
        assertEquals("", BaseTransformationFunctions.rightTrimStringDBCS("\u3000\u3000"));
        assertEquals(" a", BaseTransformationFunctions.leftTrimStringDBCS(" a"));
        // createEmptyString(n) gives n blanks, and an empty string for 0.
        assertEquals("   ", BaseTransformationFunctions.createEmptyString(3));
        assertEquals("", BaseTransformationFunctions.createEmptyString(0));
    }
}
