package com.ibm.hats.transform;

import com.ibm.hats.transform.components.Component;
import com.ibm.hats.transform.context.ContextAttributes;
import com.ibm.hats.transform.elements.ComponentElement;
import com.ibm.hats.transform.html.HTMLElement;
import com.ibm.hats.transform.regions.ScreenRegion;
import com.ibm.hats.transform.renderers.HTMLRenderer;
import com.ibm.hats.transform.widgets.Widget;
import com.ibm.hsr.screen.CommonScreenFunctions;
import com.ibm.hsr.screen.Hsr5250Attributes;
import com.ibm.hsr.screen.HsrAttributes;
import com.ibm.hsr.screen.HsrScreen;
import com.ibm.hsr.screen.HsrScreenField;

import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Contains a collection of static utility methods for manipulating and using
 * ScreenRegions, components and widgets.
 */
public abstract class BaseTransformationFunctions {

    private final static String COPYRIGHT = "\u00a9 Copyright Example Corp. 2007, 2008.";

    /**
     * The class name of this class, used for logging
     */
    public static final String CLASS_NAME = "com.ibm.hats.transform.BaseTransformationFunctions";

    /**
     * This method creates an empty string of length passed as a parameter
     * 
     * @param size
     *            <b>(int)</b> length of the string to return
     * @return an empty string of length passed as a parameter
     */
    public static String createEmptyString(int size) {
        // A negative size throws NegativeArraySizeException and zero gives "". Otherwise the
        // result is size blanks, not an empty string; for example, 3 gives "   ".
        char[] c = new char[size];
        for (int i = 0; i < c.length; i++) {
            c[i] = ' ';
        }
        return new String(c);
    }

    /**
     * Used to execute the component based on className passed as a parameter
     * 
     * @param componentClassName
     *            <b>(String)</b> the name of the class to execute
     * @param hs
     *            <b>(HsrScreen)</b> the screen object passed to the component
     *            object
     * @param region
     *            <b>(ScreenRegion)</b> the region passed to the component
     * @param settings
     *            <b>(Properties)</b> the settings passed to the component
     * @return <b>(ComponentElement[])</b> the collection of component elements
     *         after recognition
     */
    public static ComponentElement[] doComponentRecognition(
            String componentClassName, ClassLoader classLoader, HsrScreen hs,
            ScreenRegion region, Properties settings,
            ContextAttributes contextAttributes) {
        // Returns null whenever the component cannot be created. That null is passed back to the
        // caller in both branches below, whether or not logging is enabled.
        Component c = Component.newInstance(componentClassName, classLoader, hs);
        if (c != null) {
            // The class name is stored in the shared contextAttributes before the component
            // receives them, so the component can read it during recognition.
            contextAttributes.put("componentClassName", componentClassName);
            c.setContextAttributes(contextAttributes);

            // Build defaults for all property pages for component, apply any
            // settings, then return recognition
            Properties p = new Properties();
            // Defaults from every property page are merged in page order, so a key on a later page
            // overwrites the same key on an earlier one. Caller settings are applied last and win
            // over all defaults.
            for (int i = 0; i < c.getPropertyPageCount(); i++) {
                p.putAll(c.getDefaultValues(i));
            }
            if (settings != null) {
                p.putAll(settings);
            }
            // The caller's region object is adjusted in place to the screen bounds before
            // recognition. The caller sees the changed region afterwards.
            normalizeRegion(region, hs);
            return c.recognize(region, p);

        } else if (ContextAttributes.anyLogging) {
            // We were unable to instantiate the component, log failure
            try {
                ((Logger) contextAttributes.get("hsrLogger")).logp(Level.FINER,
                        CLASS_NAME, "doComponentRecognition",
                        "component instantiation failed");
            } catch (Exception e) {
                // should not happen, but do nothing, just avoid exception
            }
            return null;
        }
        return null;
    }

    /**
     * This method performs the draw functionality for a widget based on class
     * name and array of component entry elements passed as parameters.
     * 
     * @param widgetClassName
     *            <b>(String)</b> the name of the widget entry class
     * @param cea
     *            <b>(ComponentElement[])</b> the element array for the widget to
     *            consume
     * @param settings
     *            <b>(Properties)</b> settings for widget to use
     * @return <b>(String)</b> whatever is drawn
     */
    public static String drawWidget(String widgetClassName,
            ClassLoader classLoader, ComponentElement[] cea,
            Properties settings, ContextAttributes contextAttributes) {
        // The literal class name "null" means no widget is wanted, so nothing is drawn and nothing
        // is logged.
        if (widgetClassName.equals("null")) {
            return "";
        }

        // Create a widget using the current widget and apply the correct
        // settings
        Widget w = null;
        try {
            // Any exception during creation is treated the same as no widget. The BIDI variant
            // below may still supply one.
            w = Widget.newInstance(widgetClassName, classLoader, cea, settings);
        } catch (Exception e) {
            w = null;
        }

        // If this is a BIDI codepage, then check if there is a corresponding BIDI version of the Widget.
        // If so, try to create it. Will use this version if successful.
        int codepage = contextAttributes.getCodePage();
        // These three codepages are the ones treated as BIDI here. On any other codepage the plain
        // widget is always used.
        boolean isBIDI = (codepage == 420) || (codepage == 424) || (codepage == 803);
        if (isBIDI)
        {
            Widget bidi_w = null;
            // only apply when the widget class name has a package
            int compindex = widgetClassName.lastIndexOf(".");
            // A name with no dot, or a dot only at index 0, gets no BIDI lookup.
            if (compindex > 0) {
                // The variant lives in a BIDI subpackage and carries a BIDI suffix. For example,
                // "a.b.Table" becomes "a.b.BIDI.TableBIDI".
                String bidiWidgetClassName = widgetClassName.substring(0, compindex) + ".BIDI" + widgetClassName.substring(compindex) + "BIDI";
                // Check if the class exists and create it if it does
                try {
                    bidi_w = Widget.newInstance(bidiWidgetClassName, classLoader, cea, settings);
                } catch (Exception e) {
                    bidi_w = null;
                }
                // Use the BIDI version of the widget if one was found
                if (bidi_w != null) {
                    // The plain widget is replaced only when the variant was actually created. If
                    // the lookup fails, the plain widget (possibly null) stays.
                    w = bidi_w;
                }
            }
        }

        // If we still don't have a widget, log the failure. Return no text.
    	if (w == null) {
            if (ContextAttributes.anyLogging) {
                try {
                    ((Logger) contextAttributes.get("hsrLogger")).logp(
                            Level.WARNING, CLASS_NAME, "drawWidget",
                            "Widget instantiation failed.");
                } catch (Exception ex) {
                    // should not happen, but do nothing, just avoid exception
                }
            }
            return "";
        }

        // Build defaults for all property pages for widget, apply any settings,
        // then render
        Properties p = new Properties();
        // Same merge order as for components: page defaults first, later pages override earlier
        // ones, and caller settings override all.
        for (int i = 0; i < w.getPropertyPageCount(); i++) {
            p.putAll(w.getDefaultValues(i));
        }
        if (settings != null) {
            p.putAll(settings);
        }
        // Settings and context must be in place before drawing, because both draw paths below run
        // on this configured instance.
        w.setSettings(p);
        contextAttributes.put("widgetClassName", widgetClassName);
        w.setContextAttributes(contextAttributes);
        // Widgets that implement HTMLRenderer always render through drawHTML. draw() is used only
        // for the others.
        if (w instanceof HTMLRenderer) {
            HTMLRenderer htmlRenderer = (HTMLRenderer) w;
            return htmlRenderer.drawHTML().toString();
        } else {
            return w.draw().toString();
        }
    }

    /**
     * Evaluate the string as a field attribute. <br>
     * Current acceptable strings ...
     * <ul>
     * <li>"p" for protected
     * <li>"h" for hidden
     * <li>"b" for blink
     * <li>"ul" for underline.
     * <li>"rv" for reverse video.
     * <li>"hi" for hi intensity
     * <li>"no" for numeric
     * <li>"b_#" for checking background color, according to HATS numeric color
     * codes.
     * <li>"f_#" for checking foreground color, according to HATS numeric color
     * codes.
     * <li>"c" for column separator for a 5250 screen.
     * </ul>
     * 
     * @param fieldAttribute
     *            <b>(String)</b> the string representing the attribute
     *            expression to evaluate
     * @param hsPos
     *            <b>(int)</b> the HATS position from where to evaluate the
     *            field
     * @return <b>(boolean)</b>
     */
    private static boolean evaluateFieldAttribute(HsrScreen hs,
            String fieldAttribute, int hsPos) {
        boolean rc = false;
        // Any position not inside a field fails every attribute, so a negated attribute at that
        // position evaluates to true.
        HsrScreenField hsf = hs.getFieldAssociatedWithPos(hsPos);
        if (hsf == null) {
            return false;
        }
        // Field Only
        if (fieldAttribute.equals("p")) { // Protected. "p"
            rc = hsf.isProtected();
        } else if (fieldAttribute.equals("h")) { // Hidden. "h"
            // "h" holds exactly when the field is not displayed.
            rc = (hsf.isDisplay()) ? false : true;
        } else if (fieldAttribute.equals("no")) { // Numeric. "no"
            rc = hsf.isNumeric();
        } else if (fieldAttribute.equals("hi")) { // High Intensity. "hi"
            rc = hsf.isHighIntensity();
        }
        // Character Attribute Only
        else if (fieldAttribute.indexOf("b_") != -1) { // Background
            // We ask for the color code of an individual character so we
            // must adjust for the start of the field if we find ourself
            // inside the middle or end of it
            int hscolor = hsf.backgroundColor(hsPos - hsf.getStartPosition());
            String cstr = fieldAttribute.substring(2);
            // Text after the first two characters must be a decimal integer. Otherwise
            // NumberFormatException propagates to the caller.
            int ccolor = Integer.parseInt(cstr);
            rc = (ccolor == hscolor) ? true : false;
        } else if (fieldAttribute.indexOf("f_") != -1) { // Foreground
            // Same adjustment for the start of the field as for the
            // background color
            int hscolor = hsf.foregroundColor(hsPos
                    - hsf.getStartPosition());
            String cstr = fieldAttribute.substring(2);
            int ccolor = Integer.parseInt(cstr);
            rc = (ccolor == hscolor) ? true : false;
        }
        // Field or Character
        else {
            // Blink, reverse video, underline and column separator depend on these attributes.
            // Without them every such test is false.
            HsrAttributes hsfAttribs = hsf.getFieldAttributes();
            if (hsfAttribs == null) {
                return false;
            }
            // An attribute name the screen type does not support, such as "c" on a 3270 screen,
            // evaluates to false.
            if (hs.is3270Screen()) {
                // 3270 ...
                if (fieldAttribute.equals("b")) { // Blink. "b"
                    rc = hsfAttribs.isBlink();
                } else if (fieldAttribute.equals("rv")) { // Reverse
                    // Video. "rv"
                    rc = hsfAttribs.isReverseVideo();
                } else if (fieldAttribute.equals("ul")) { // Underline.
                    // "ul"
                    rc = hsfAttribs.isUnderline();
                }
            } else if (hs.is5250Screen()
                    && hsfAttribs instanceof Hsr5250Attributes) {
                // 5250 ...
                if (fieldAttribute.equals("b")) { // Blink. "b"
                    rc = hsfAttribs.isBlink();
                } else if (fieldAttribute.equals("rv")) { // Reverse
                    // Video. "rv"
                    rc = hsfAttribs.isReverseVideo();
                } else if (fieldAttribute.equals("ul")) { // Underline.
                    // "ul"
                    rc = hsfAttribs.isUnderline();
                } else if (fieldAttribute.equals("c")) { // Column
                    // separator
                    rc = ((Hsr5250Attributes) hsfAttribs).isColumnSeparator();
                }
            }
        }
        return rc;
    }

    /**
     * Evaluate the entire field attribute list
     * 
     * @param hs
     *            <b>(HsrScreen)</b> the hs screen
     * @param fieldAttributeList
     *            <b>(String)</b> the string representing the list of attributes
     *            to evaluate (separated by space)
     * @param hsPos
     *            <b>(int)</b> the HATS position from where to evaluate the
     *            field
     * @return true if the all attributes match evaluated on position hsPos, or
     *         false if not
     */
    public static boolean evaluateFieldAttributeList(HsrScreen hs,
            String fieldAttributeList, int hsPos) {
        // Tokenize on white space
        StringTokenizer st = new StringTokenizer(fieldAttributeList, " ");
        // All tokens must match, and the first failure stops evaluation. An empty or all-blank
        // list has no tokens and therefore returns true.
        while (st.hasMoreTokens()) {
            String val = st.nextToken();
            if (!evaluateFieldAttributeWithModifier(hs, val, hsPos)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Evaluate the string as a field attribute. It can be a combination of a
     * modifier '!' (to indicate negation of the attribute test) plus one of
     * <ul>
     * <li>"p" for protected
     * <li>"h" for hidden
     * <li>"b" for blink
     * <li>"ul" for underline.
     * <li>"rv" for reverse video.
     * <li>"hi" for hi intensity
     * <li>"no" for numeric
     * <li>"b_#" for checking background color, according to HATS numeric color
     * codes.
     * <li>"f_#" for checking foreground color, according to HATS numeric color
     * codes.
     * <li>"c" for column separator for a 5250 screen.
     * </ul>
     * 
     * @param fieldAttribute
     *            <b>(String)</b> the string representing the attribute
     *            expression to evaluate
     * @param hsPos
     *            <b>(int)</b> the HATS position from where to evaluate the
     *            field
     * @return <b>(boolean)</b>
     */
    public static boolean evaluateFieldAttributeWithModifier(HsrScreen hs,
            String fieldAttribute, int hsPos) {
        // Now check for negation
        boolean rc = false;
        // fieldAttribute must be non-empty, or charAt throws. Tokens from
        // evaluateFieldAttributeList are never empty.
        if (fieldAttribute.charAt(0) == '!') {
            // Eval rest of string and reverse result
            String temp = fieldAttribute.substring(1);
            rc = !evaluateFieldAttribute(hs, temp, hsPos);
        } else {
            rc = evaluateFieldAttribute(hs, fieldAttribute, hsPos);
        }

        return rc;
    }

    /**
     * Evaluates the given field text from given index.
     * 
     * @param hs
     *            <b>(HsrScreen)</b> the screen object
     * @param fieldText
     *            <b>(String)</b> the field text to test
     * @param pos
     *            <b>(int)</b> the position on the screen from where to test then
     *            match
     * @return <b>(boolean)</b>
     */
    public static boolean evaluateFieldText(HsrScreen hs, String fieldText,
            int pos) {
        // Only characters that fit on the screen are compared. Text running past the last position
        // matches as long as its on-screen part does.
        char[] fieldMatchData = fieldText.toCharArray();
        boolean flag = true;
        // if it is DBCS, then use the visible shiftless plane.
        String plane = "";
        // DBCS screens are compared against the VISIBLE_SHIFTLESS_TEXT plane rather than the
        // default plane.
        if (hs.isDbcsScreen())
            plane = HsrScreen.VISIBLE_SHIFTLESS_TEXT;
        for (int i = 0; i < fieldMatchData.length; i++) {
            if ((i + pos) < hs.getScreenSize()) {
                char hsc = hs.charAt(pos + i, plane);
                if (fieldMatchData[i] != hsc) {
                    flag = false;
                    break;
                }
            } else {
                // just leave
                break;
            }
        }

        return flag;
    }

    /**
     * Evaluates the data in the Combination of the Field and Field Attributes
     * of the field associated with the HATS Position.
     * <p>
     * Matching includes an evaluation of the text on the screen, but also some
     * field attributes.
     * <p>
     * A Matching string may contain a combination of both text and field
     * attributes, as follows
     * <ul>
     * <li>Field begins with "HTTP:" and is protected.
     * <ul>
     * <li>Usage: HTTP:{p}
     * </ul>
     * <li>Field is hi intensity.
     * <ul>
     * <li>Usage: {hi}
     * </ul>
     * <li>Text at the position begins with "MAIN MENU" (case matters), and the
     * field is blinking.
     * <ul>
     * <li>Usage: MAIN MENU{b}
     * </ul>
     * </ul>
     * Strings without an attribute list are evaluated as text that must match
     * within protected fields.
     * 
     * @param hs
     *            <b>(HsrScreen)</b> the screen object
     * @param fieldAttributes
     *            <b>(String)</b> the Combination of the field text and the
     *            field attributes, as indicated in the examples above
     * @param hsPos
     *            <b>(int)</b> the position on the screen from where to test then
     *            match
     * @return <b>(boolean)</b>
     */
    public static boolean evaluateMatchOfFieldAttributes(HsrScreen hs,
            String fieldAttributes, int hsPos) {
        boolean rc;
        // Any exception from parsing or evaluation, such as a non-numeric color code, falls
        // through to the old-style protected-field match below.
        try {
            // At least four characters are needed, so "{hi}" is parsed but "{p}" is matched
            // literally as protected text.
            if (fieldAttributes.length() > 3) {
                if ((fieldAttributes.endsWith("}"))) {
                    // Both braces are the first occurrences. In "MAIN MENU{b}", the text is "MAIN
                    // MENU" and the list is "b". A string like "a}b{p}" has end before start and
                    // takes the old-style path.
                    int start = fieldAttributes.indexOf("{");
                    int end = fieldAttributes.indexOf("}");
                    if (start != -1 && end > start) {
                        // assume anything before start is field text and use
                        // for text match
                        boolean textmatches = true;
                        // With no text before "{", only the attributes decide the result.
                        if (start > 0) {
                            String text = fieldAttributes.substring(0, start);
                            if (text.length() > 0)
                                textmatches = evaluateFieldText(hs, text, hsPos);
                        }
                        // A text mismatch returns false without evaluating any attributes.
                        if (!textmatches || fieldAttributes.length() <= 0)
                            return textmatches;
                        // if we reach here, will evaluate field attribute list
                        String fieldAttributesList = fieldAttributes
                                .substring(start + "{".length(), end);
                        // Empty braces, as in "ab{}", skip attribute evaluation and fall through
                        // to the old-style match of the whole string, braces included.
                        if (fieldAttributesList.length() > 0) {
                            rc = evaluateFieldAttributeList(hs,
                                    fieldAttributesList, hsPos);
                            return rc;
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // if anything happen attempt to evaluate the attributes as an
            // old-style protected_only
            // substring in the code below.
        }
        // try to evaluate as old-style protected attributes to maintain
        // compatibility with old-style strings
        rc = evaluateProtectedField(hs, fieldAttributes, hsPos);
        return rc;
    }

    /**
     * Evaluates the given field text from given index.
     * 
     * @param hs
     *            <b>(HsrScreen)</b> the screen object
     * @param field
     *            <b>(String)</b> the whole field text to test
     * @param pos
     *            <b>(int)</b> the position on the screen from where to test then
     *            match
     * @return <b>(boolean)</b>
     */
    public static boolean evaluateProtectedField(HsrScreen hs, String field,
            int pos) {
        // Every compared character must equal the screen and the field at pos must be protected; a
        // position with no field passes the protection test. Comparison stops at the screen end,
        // and if nothing is compared the result is true.
        char[] fieldMatchData = field.toCharArray();
        boolean flag = true;
        // if it is DBCS, then use the visible shiftless plane.
        String plane = "";
        if (hs.isDbcsScreen())
            plane = HsrScreen.VISIBLE_SHIFTLESS_TEXT;

        for (int i = 0; (i < fieldMatchData.length)
                && ((i + pos) < hs.getScreenSize()); i++) {
            char hsc = hs.charAt(pos + i, plane);
            if (fieldMatchData[i] != hsc) {
                flag = false;
                break;
            }
            // The field is looked up at the start position pos on every iteration, so only that
            // one field's protection is tested.
            HsrScreenField hsField = hs.getFieldAssociatedWithPos(pos);
            if (hsField != null && !(hsField.isProtected())) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * Generates the HATS:Component tag for the given rendering item.
     * 
     * @param item
     *            <b>(RenderingItem)</b> the rendering item to describe
     * @param outputTagInDefaultRendering
     *            <b>(boolean)</b> whether the tag is generated for default
     *            rendering
     * @return <b>(String)</b> the rendered tag
     */
    public static String generateComponentTag(RenderingItem item,
            boolean outputTagInDefaultRendering) {
        // Check the rendering item to determine if we used any
        // dynamic regions
        HTMLElement element = new HTMLElement("HATS:Component", true);
        element.setAttribute("type", item.getComponentClassName());
        element.setAttribute("widget", item.getWidgetClassName());

        // A dynamic region is described by name only, with no row or column bounds. Otherwise
        // fixed bounds are written.
        if (item.dynamicRegionName != null) {
            element.setAttribute("dynamicRegion", item.dynamicRegionName);
            // Each two-character sequence backslash-n in the component settings string gets an
            // extra backslash. Widget settings are written unchanged.
            element.setAttribute(
                    "componentSettings",
                    CommonScreenFunctions.replaceString(CommonScreenFunctions
                            .propertiesToString(item.getComponentSettings()),
                            "\\n", "\\\\n"));
            element
                    .setAttribute("widgetSettings", CommonScreenFunctions
                            .propertiesToString(item.getWidgetSettings()));
            element.setAttribute("alternate", item.getAlternate());
            element.setAttribute("alternateRenderingSet", item
                    .getAlternateRenderingSet());
            String BIDIOpposite = item.getBIDIOpposite();
            // BIDIOpposite is written only when it is "true" in any case, and only for dynamic
            // regions.
            if ("true".equalsIgnoreCase(BIDIOpposite))
            {
                element.setAttribute("BIDIOpposite", BIDIOpposite);
            }
        } else {
            // Default rendering records the region actually consumed and the pre-combined
            // settings. Otherwise it records the configured region and the item's own settings.
            ScreenRegion region = (outputTagInDefaultRendering) ? item.getConsumedRegion()
                    : item.getRegion();
            element.setAttribute("row", region.startRow + "");
            element.setAttribute("col", region.startCol + "");
            element.setAttribute("erow", region.endRow + "");
            element.setAttribute("ecol", region.endCol + "");

            // With one set of settings
            Properties cSettings;
            Properties wSettings;

            // If we are generating tag for default rendering, then use
            // pre-combined
            // properties
            if (outputTagInDefaultRendering) {
                cSettings = item.getPreCombinedComponentSettings();
                wSettings = item.getPreCombinedWidgetSettings();
            }
            // Otherwise, use actual properties
            else {
                cSettings = item.getComponentSettings();
                wSettings = item.getWidgetSettings();
            }

            element.setAttribute("componentSettings", CommonScreenFunctions
                    .replaceString(CommonScreenFunctions
                            .propertiesToString(cSettings), "\\n", "\\\\n"));
            element.setAttribute("widgetSettings", CommonScreenFunctions
                    .propertiesToString(wSettings));
            element.setAttribute("alternate", item.getAlternate());
            element.setAttribute("alternateRenderingSet", item
                    .getAlternateRenderingSet());
        }

        // An absent or empty identifier omits the attribute entirely.
        if (item.getComponentIdentifier() != null
                && item.getComponentIdentifier().length() > 0) {
            element.setAttribute("componentIdentifier", item
                    .getComponentIdentifier());
        }
        // A missing replacement list is written as an empty attribute value rather than omitted.
        element.setAttribute("textReplacement", item.getTextReplacementList() != null ? item.getTextReplacementList()
                .toSettingsString() : "");
        element.setAttribute("applyTextReplacement", Boolean.toString(item.isApplyTextReplacement()));

        return element.render(true);
    }

    /**
     * This is a helper method to trim white spaces
     * 
     * @param str
     *            <b>(String)</b>
     * @return <b>(String)</b>
     */
    public static String leftTrimString(String str) {
        // Only a leading ' ' triggers trimming. Null, "" and strings starting with any other
        // character are returned unchanged.
        if (str == null || str.equals("") || str.charAt(0) != ' ') {
            return str;
        }

        // String.trim also drops control characters, so a string made only of spaces and such
        // characters becomes "".
        if (str.trim().equals("")) {
            return "";
        }
        // Do custom trimming
        char[] c = str.toCharArray();
        int index = -1;
        // index ends on the last leading space. For example, "  ab " gives index 1 and returns "ab
        // ". Only ' ' is removed, and trailing spaces stay.
        for (int i = 0; i < c.length; i++) {
            if (c[i] == ' ') {
                index = i;
            } else {
                break;
            }
        }
        if (index != -1) {
            return str.substring(index + 1, str.length());
        } else {
            return str;
        }
    }

    /**
     * This is a helper method to trim white spaces for DBCS screen
     * 
     * @param str
     *            <b>(String)</b>
     * @return <b>(String)</b>
     */
    public static String leftTrimStringDBCS(String str) {
        // Null, "" and strings not starting with U+3000 are returned as they are.
        if (   ( str == null ) 
            || ( str.equals("") ) 
            || ( str.charAt(0) != '\u3000'))
        {
            return str;
        }

        // there is no trim function for unicode char 3000
        // so we have to do it manually

        // Do custom trimming
        char[] c = str.toCharArray();
        int index = -1;
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                index = i;
            } else {
                break;
            }
        }
        // A string made only of U+3000 ends with index at its last character, so the substring is
        // "".
        if (index != -1) {
            return str.substring(index + 1, str.length());
        } else {
            return str;
        }
    }

    /**
     * Normalizes the region by adjusting its default values to the bounds of
     * the screen passed in.
     * 
     * @param region
     *            <b>(ScreenRegion)</b> region to adjust
     * @param hs
     *            <b>(HsrScreen)</b> screen to use for bounds
     */
    public static void normalizeRegion(ScreenRegion region, HsrScreen hs) {
        // The region is modified in place; no copy is made.
        region.adjustForDefault(hs);
    }

    /**
     * This is a helper method to trim white spaces
     * 
     * @param str
     *            <b>(String)</b>
     * @return <b>(String)</b>
     */
    public static String rightTrimString(String str) {
        // Null, "" and strings not ending in ' ' are returned unchanged.
        if ((str == null) || (str.equals(""))
                || (str.charAt(str.length() - 1) != ' ')) {
            return str;
        }

        if (str.trim().equals("")) {
            return "";
        }
        char[] c = str.toCharArray();
        // index ends on the first trailing space. For example, "ab  " gives index 2 and returns
        // "ab". Leading spaces stay.
        int index = c.length;
        for (int i = c.length - 1; i >= 0; i--) {
            if (c[i] == ' ') {
                index = i;
            } else {
                break;
            }
        }
        return str.substring(0, index);
    }

    /**
     * This is a helper method to trim white spaces for DBCS screen
     * 
     * @param str
     *            <b>(String)</b>
     * @return <b>(String)</b>
     */
    public static String rightTrimStringDBCS(String str) {
        if (   ( str == null ) 
            || ( str.equals("") ) 
            || ( str.charAt(str.length() - 1) != '\u3000'))
        {
            return str;
        }

        // there is no trim function for unicode char 3000
        // so we have to do it manually

        char[] c = str.toCharArray();
        // A string made only of U+3000 leaves index at 0 and returns "".
        int index = c.length;
        for (int i = c.length - 1; i >= 0; i--) {
            if (c[i] == '\u3000') {
                index = i;
            } else {
                break;
            }
        }
        return str.substring(0, index);
    }

}
