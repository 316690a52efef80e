/*
 * Tests how a rendering set is read from an XML element, written back by toElement under several
 * flag combinations, read again, deep-copied by replicate, printed by toString and turned into
 * HATS:Component tags by generateComponentTag. One two-item fixture drives every test. Its
 * function key item has a fixed region, settings and a text replacement, and its subfile item has
 * a dynamic region and a BIDIOpposite flag.
 */
package com.ibm.hats.transform;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.hats.common.TextReplacementPair;
import com.ibm.hats.transform.regions.BlockScreenRegion;
import java.io.StringReader;
import java.util.Properties;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

class RenderingSetTest {

    /**
     * The &#10; entity puts a newline inside setting k, and %2C in textReplacement is an escaped
     * comma, so the first pair's from text is a,b while the bare comma separates pairs.
     */
    private static final String XML = "<renderingSet name=\"s1\" description=\"keys\" layout=\"COMPACT\">"
            + "<renderingItem type=\"a.b.FunctionKeyComponent\" widget=\"a.b.ButtonWidget\" row=\"24\" col=\"1\""
            + " erow=\"24\" ecol=\"80\" componentIdentifier=\"keys\" textReplacement=\"a%2Cb,c\" applyTextReplacement=\"true\">"
            + "<componentSettings><setting name=\"k\" value=\"line1&#10;line2\"/></componentSettings>"
            + "<widgetSettings><setting name=\"w\" value=\"1\"/></widgetSettings></renderingItem>"
            + "<renderingItem type=\"a.b.SubfileComponent\" widget=\"a.b.TableWidget\" dynamicRegion=\"list\" BIDIOpposite=\"TRUE\"/>"
            + "</renderingSet>";

    private static Document newDocument() throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    }

    /**
     * Parses the fixture and builds the set from its root element.
     */
    private static RenderingSet read() throws Exception {
        return new RenderingSet(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(XML))).getDocumentElement());
    }

    /**
     * Counts renderingItem descendants, which is how the tests see how many items toElement wrote.
     */
    private static int items(Element set) {
        return set.getElementsByTagName("renderingItem").getLength();
    }

    @Test
    void readsWritesAndClonesRenderingSets() throws Exception {
        RenderingSet set = read();
        assertEquals("s1", set.getName());
        assertEquals("COMPACT", set.getLayout());
        assertEquals(2, set.size());
        RenderingItem keys = (RenderingItem) set.get(0);
        assertEquals("line1\nline2", keys.getComponentSettings().getProperty("k"));
        assertEquals("a,b", ((TextReplacementPair) keys.getTextReplacementList().get(0)).getFrom());

        Document doc = newDocument();
        Element written = set.toElement(doc);
        assertEquals(2, items(written));
        assertEquals("COMPACT", written.getAttribute("layout"));
        // componentsAlignment is written only when an alignment was set, as the plain set below
        // shows.
        assertFalse(written.hasAttribute("componentsAlignment"));
        // toElement(doc, true, false) writes one of the two items, while toElement(doc, false,
        // true, false) writes both.
        assertEquals(1, items(set.toElement(doc, true, false)));
        assertEquals(2, items(set.toElement(doc, false, true, false)));

        // The two-argument constructor takes its name from the second argument, not from the
        // element.
        RenderingSet back = new RenderingSet(written, "other");
        assertEquals("other", back.getName());
        RenderingItem again = (RenderingItem) back.get(0);
        assertEquals("line1\nline2", again.getComponentSettings().getProperty("k"));
        assertEquals("1", again.getWidgetSettings().getProperty("w"));
        assertEquals(80, again.getRegion().endCol);
        assertEquals("keys", again.getComponentIdentifier());
        assertTrue(again.isApplyTextReplacement());
        // The replacement list writes its escaped form again, so a%2Cb,c survives the round trip.
        assertEquals("a%2Cb,c", again.getTextReplacementList().toSettingsString());
        RenderingItem list = (RenderingItem) back.get(1);
        assertEquals("list", list.dynamicRegionName);
        assertEquals("TRUE", list.getBIDIOpposite());
        // An item without textReplacement has a null list, not an empty one, and
        // applyTextReplacement false.
        assertNull(list.getTextReplacementList());
        assertFalse(list.isApplyTextReplacement());

        RenderingSet plain = new RenderingSet();
        plain.setAlignment("right");
        Element table = plain.toElement(doc);
        // A new set writes no layout attribute, but it does write the alignment set on it.
        assertFalse(table.hasAttribute("layout"));
        assertEquals("right", table.getAttribute("componentsAlignment"));

        // replicate copies deeply: changing the copy's settings and region below leaves the
        // original unchanged. The copy is named main, not s1, but it keeps the layout.
        RenderingSet copy = set.replicate();
        RenderingItem copied = (RenderingItem) copy.get(0);
        copied.getComponentSettings().setProperty("k", "changed");
        copied.getRegion().startRow = 1;
        assertEquals("line1\nline2", keys.getComponentSettings().getProperty("k"));
        assertEquals(24, keys.getRegion().startRow);
        assertEquals("main", copy.getName());
        assertEquals("COMPACT", copy.getLayout());

        // toString gives the name, the description and one line per item, showing the region for
        // the fixed item and dynamicRegion for the other.
        assertEquals("RenderingSet: s1\nDescription: keys"
                + "\nRenderingItem: component=a.b.FunctionKeyComponent widget=a.b.ButtonWidget region=(24,1)-(24,80)"
                + "\nRenderingItem: component=a.b.SubfileComponent widget=a.b.TableWidget dynamicRegion=list", set.toString());
    }

    @Test
    void componentTagsDescribeItems() throws Exception {
        RenderingSet set = read();
        RenderingItem keys = (RenderingItem) set.get(0);
        // With false the tag uses the item's own region and settings, and the newline in k becomes
        // two backslashes followed by n.
        assertEquals("<HATS:Component type=\"a.b.FunctionKeyComponent\" widget=\"a.b.ButtonWidget\" row=\"24\" col=\"1\""
                + " erow=\"24\" ecol=\"80\" componentSettings=\"k=line1\\\\nline2\" widgetSettings=\"w=1\""
                + " componentIdentifier=\"keys\" textReplacement=\"a%2Cb,c\" applyTextReplacement=\"true\"/>",
                BaseTransformationFunctions.generateComponentTag(keys, false));

        // The dynamic item carries no row or column attributes but still writes
        // applyTextReplacement false.
        assertEquals("<HATS:Component type=\"a.b.SubfileComponent\" widget=\"a.b.TableWidget\" dynamicRegion=\"list\""
                + " BIDIOpposite=\"TRUE\" applyTextReplacement=\"false\"/>",
                BaseTransformationFunctions.generateComponentTag((RenderingItem) set.get(1), true));

        Properties caller = new Properties();
        caller.setProperty("k", "v");
        // With true the tag uses the consumed region and the pre-combined settings instead:
        // columns 2 to 29, componentSettings k=v, and no widgetSettings for the empty properties.
        keys.setConsumedRegion(new BlockScreenRegion(24, 2, 24, 29));
        keys.setPreCombinedComponentSettings(caller);
        keys.setPreCombinedWidgetSettings(new Properties());
        assertEquals("<HATS:Component type=\"a.b.FunctionKeyComponent\" widget=\"a.b.ButtonWidget\" row=\"24\" col=\"2\""
                + " erow=\"24\" ecol=\"29\" componentSettings=\"k=v\" componentIdentifier=\"keys\""
                + " textReplacement=\"a%2Cb,c\" applyTextReplacement=\"true\"/>",
                BaseTransformationFunctions.generateComponentTag(keys, true));
    }
}
