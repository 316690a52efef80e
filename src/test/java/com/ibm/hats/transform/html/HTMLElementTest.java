/*
 * Checks how HTML element objects render as strings: attribute order and escaping, flags, class
 * and style merging, and composite elements for labels, links, images, inputs, selects, popups and
 * text areas. Elements render either by returning a String or by appending to a StringBuffer, and
 * both paths are compared. The text area cases read the viewer type and request parameters from a
 * WebContextAttributes. HTMLUniqueIDManager is checked for per-form ID counting, including the
 * output of its main method.
 */
package com.ibm.hats.transform.html;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.hats.transform.context.WebContextAttributes;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

class HTMLElementTest {

    /**
     * Uses the StringBuffer overload, through which composite elements such as the popup and
     * checkbox are checked.
     */
    private static String render(HTMLElement element) {
        StringBuffer sb = new StringBuffer();
        element.render(sb);
        return sb.toString();
    }

    @Test
    void attributesFlagsClassesAndStyles() {
        // Attributes render in insertion order (b before a), quotes become &quot;, an attribute
        // set to "" is left out, and a flag added twice appears once.
        HTMLElement td = new HTMLElement("td", true);
        td.setAttribute("b", "1");
        td.setAttribute("a", "say \"hi\"");
        td.setAttribute("c", "");
        td.addFlag("nowrap");
        td.addFlag("nowrap");
        assertEquals("<td b=\"1\" a=\"say &quot;hi&quot;\" nowrap>", td.render());
        // render(true) closes the start tag with "/>".
        assertEquals("<td b=\"1\" a=\"say &quot;hi&quot;\" nowrap/>", td.render(true));
        assertEquals("</td>", td.renderEndTag());
        // Setting an attribute to null removes it, as removeFlag does for a flag.
        td.setAttribute("b", null);
        td.removeFlag("nowrap");
        assertEquals("<td a=\"say &quot;hi&quot;\">", td.render());

        // Class names are trimmed and joined with one space, and an empty name is ignored.
        td.appendClassName("x ");
        td.appendClassName("y");
        td.appendClassName("");
        assertEquals("x y", td.getClassName());
        // Each new style goes in front; the separator "; " is added only when the new style does
        // not already end in ';', as "a;" shows.
        td.appendStyle("color:red");
        td.appendStyle("width:1px");
        assertEquals("width:1px; color:red", td.getStyle());
        td.appendStyle("a;");
        assertEquals("a;width:1px; color:red", td.getStyle());
    }

    @Test
    void accessibilityLabelIsHiddenInsideOrOutside() {
        // A hidden label gets a display:none SPAN around it by default;
        // setRenderSurroundingDivInside(true) moves the SPAN inside the label, around the content
        // only, and a visible label gets no SPAN.
        AccessibilityLabelElement label = new AccessibilityLabelElement();
        label.setTarget("f");
        label.setContent("Name");
        assertEquals("<SPAN style=\"display:none;\"><label for=\"f\">Name", label.render());
        assertEquals("</label></SPAN>", label.renderEndTag());
        label.setRenderSurroundingDivInside(true);
        assertEquals("<label for=\"f\"><SPAN style=\"display:none;\">Name</SPAN>", label.render());
        assertEquals("</label>", label.renderEndTag());
        label.setVisible(true);
        assertEquals("<label for=\"f\">Name", label.render());
    }

    @Test
    void linksAndImages() {
        LinkElement link = new LinkElement();
        link.setHref("#");
        link.setContent("Go");
        // render() on a link includes its content but not the closing </a>, which comes from
        // renderEndTag.
        assertEquals("<a href=\"#\">Go", link.render());
        assertEquals("<a href=\"#\">Go", render(link));

        ImageElement image = new ImageElement();
        image.setAlt("logo");
        assertEquals("<img alt=\"logo\">", image.render());
        // An image has no end tag, so renderEndTag returns "".
        assertEquals("", image.renderEndTag());

        // The anchor renders href="#" even though no href is set here.
        LinkedImageElement linked = new LinkedImageElement();
        linked.setSrc("a.gif");
        StringBuffer sb = new StringBuffer();
        linked.render(sb);
        linked.renderEndTag(sb);
        assertEquals("<a href=\"#\"><img src=\"a.gif\"></a>", sb.toString());
    }

    @Test
    void inputElements() {
        // Only pieces are checked, so attribute order is left open; a null value leaves out the
        // value attribute.
        String hidden = render(new HiddenElement("n", null));
        assertTrue(hidden.startsWith("<input ") && hidden.contains(" type=\"hidden\"") && hidden.contains(" name=\"n\""), hidden);
        assertFalse(hidden.contains("value"));

        // The description follows after one space, inside the wrapper element when one is set; the
        // radio below has no wrapper and shows the description bare.
        CheckboxElement checkbox = new CheckboxElement();
        checkbox.setSelected(true);
        checkbox.setDescription("Keep");
        checkbox.setDescriptionWrapper(new HTMLElement("span"));
        assertEquals("<input type=\"checkbox\" checked> <span>Keep</span>", render(checkbox));

        RadioInputElement radio = new RadioInputElement();
        radio.setChecked(true);
        radio.setDescription("One");
        assertEquals("<input type=\"radio\" checked> One", render(radio));

        // -1 means the size is unset, so no size attribute is expected until setSize.
        TextInputElement text = new TextInputElement();
        assertEquals(-1, text.getSize());
        text.setSize(10);
        text.setValue("abc");
        String input = render(text);
        assertTrue(input.contains(" type=\"text\"") && input.contains(" size=\"10\"") && input.contains(" value=\"abc\""), input);
    }

    @Test
    void selectAndPopup() {
        // An option renders its description followed by a newline, and the select's render()
        // includes its options but not the select end tag.
        SelectElement select = new SelectElement();
        select.setMultiple(true);
        OptionElement option = new OptionElement();
        option.setValue("1");
        option.setDescription("One");
        option.setSelected(true);
        select.getOptions().add(option);
        assertEquals("<select multiple><option value=\"1\" selected>One\n", select.render());
        assertEquals(select.render(), render(select));

        // The popup renders a DIV containing a table: the closer link in a header row and each
        // option link in its own data row, built from the table, tr, th and td elements given. The
        // DIV is left open.
        PopupElement popup = new PopupElement();
        popup.setField(new TextInputElement());
        popup.setPopupTable(new HTMLElement("table"));
        popup.setPopupTR(new HTMLElement("tr"));
        popup.setPopupTH(new HTMLElement("th"));
        popup.setPopupTD(new HTMLElement("td"));
        LinkElement closer = new LinkElement();
        closer.setContent("X");
        popup.setPopupCloser(closer);
        LinkElement choice = new LinkElement();
        choice.setContent("One");
        popup.getOptions().add(choice);
        assertEquals("<DIV><table><tr><th><a>X</a></th></tr><tr><td><a>One</a></td></tr></table>", render(popup));
    }

    @Test
    void textAreaInIEReversesTheRequestValue() {
        // With the COMMAND parameter "Reverse " and an in_1 parameter, the area's value comes from
        // in_1 rather than setValue: "a<(b" is expected back as " b)&lt;a", reversed, with '('
        // mirrored and '<' escaped.
        WebContextAttributes context = new WebContextAttributes();
        Map params = new HashMap();
        params.put("COMMAND", new String[] { "Reverse " });
        params.put("in_1", "a<(b");
        context.setTransformationHTMLParameters(params);
        TextAreaElement area = new TextAreaElement(false, false, true, context);
        area.setName("in_1");
        area.setSize(8);
        area.setValue("ignored");
        assertEquals(" b)&lt;a", area.getValue());
        String html = render(area);
        // Inside IE the area renders as a one-row TEXTAREA with wrapping off, with the value as
        // its body.
        assertTrue(html.startsWith("<TEXTAREA  ROWS=1 WRAP=OFF ") && html.endsWith("> b)&lt;a</TEXTAREA>"), html);
    }

    @Test
    void textAreaOutsideIEIsAnInputWithSwappedValue() {
        // Outside IE the area renders as an input; "x(y)  " is expected as "x)y(", with trailing
        // blanks dropped and the parentheses swapped but no reversal.
        WebContextAttributes context = new WebContextAttributes();
        context.setIsInIEViewer(false);
        TextAreaElement area = new TextAreaElement(true, false, false, context);
        area.setValue("x(y)  ");
        assertEquals("x)y(", area.getValue());
        String html = render(area);
        assertTrue(html.startsWith("<input ") && html.contains(" value=\"x)y(\""), html);
        // setStyle keeps the right-to-left style in front and appends the given style after a
        // space instead of replacing it.
        area.setStyle("color:red");
        assertEquals(" POSITION: relative; unicode-bidi: bidi-override; DIRECTION: rtl;  TEXT-ALIGN: right color:red", area.getStyle());
    }

    @Test
    void uniqueFormIdsCountPerFormAndElement() {
        // An ID is the form ID plus the element ID; each repeat of the same pair in one manager
        // adds "id" and a count starting at 1, other element IDs count separately, and a new
        // manager starts over.
        HTMLUniqueIDManager ids = new HTMLUniqueIDManager();
        assertEquals("Fe", ids.createUniqueFormID("F", "e"));
        assertEquals("Feid1", ids.createUniqueFormID("F", "e"));
        assertEquals("Fx", ids.createUniqueFormID("F", "x"));
        assertEquals("Feid2", ids.createUniqueFormID("F", "e"));
        assertEquals("Ge", new HTMLUniqueIDManager().createUniqueFormID("G", "e"));

        // main writes to System.out, so the stream is redirected to a buffer and restored in
        // finally, even if main throws.
        PrintStream saved = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            HTMLUniqueIDManager.main(new String[0]);
        } finally {
            System.setOut(saved);
        }
        String[] lines = out.toString().split("\n");
        // main is expected to print 50 lines for one pair, numbered 0 to 49: the first has no
        // suffix and the last ends in id49.
        assertEquals(50, lines.length);
        assertEquals("0: createUniqueFormID(\"HATSForm\", \"in_30_5\") returns HATSFormin_30_5", lines[0].trim());
        assertEquals("49: createUniqueFormID(\"HATSForm\", \"in_30_5\") returns HATSFormin_30_5id49", lines[49].trim());
    }
}
