/*
 * Checks the defaults of ContextAttributes and of its studio and web kinds, read through typed
 * getters over Hashtable entries. Empty or unrecognised values fall back to defaults, and putting
 * null removes an entry so that the default applies again. makeContextAttributes returns a
 * ContextAttributes as is and builds a new one from any other Hashtable. The studio kind also
 * decides which component elements get a component tag.
 */
package com.ibm.hats.transform.context;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.hats.transform.elements.ComponentElement;
import com.ibm.hats.transform.elements.FieldComponentElement;
import com.ibm.hats.transform.html.HTMLUniqueIDManager;
import java.io.File;
import java.util.Hashtable;
import java.util.Locale;
import org.junit.jupiter.api.Test;

class ContextAttributesTest {

    @Test
    void defaultsAndTheirFallbacks() {
        ContextAttributes context = new ContextAttributes();
        assertEquals(37, context.getCodePage());
        assertEquals(Locale.ENGLISH, context.getClientLocale());
        assertEquals("HSRForm", context.getFormID());
        assertEquals("javascript", context.getScriptLanguage());
        assertEquals("ltr", context.getRuntimeTextOrientation());
        assertFalse(context.isScriptingDisabled());

        // An empty form ID or script language counts as unset, so the getter gives the default
        // again.
        context.setFormID("");
        assertEquals("HSRForm", context.getFormID());
        context.setScriptLanguage("");
        assertEquals("javascript", context.getScriptLanguage());
        // "RTL" is kept as given, but an unrecognised orientation such as "up" reads back as
        // "ltr".
        context.setRuntimeTextOrientation("RTL");
        assertEquals("RTL", context.getRuntimeTextOrientation());
        context.setRuntimeTextOrientation("up");
        assertEquals("ltr", context.getRuntimeTextOrientation());

        // Putting null removes the key and returns the value stored at construction, 37;
        // getCodePage still answers 37 from its fallback.
        assertEquals(Integer.valueOf(37), context.put(ContextAttributes.ATTR_CODEPAGE, null));
        assertFalse(context.containsKey(ContextAttributes.ATTR_CODEPAGE));
        assertEquals(37, context.getCodePage());
    }

    @Test
    void makeContextAttributesKeepsOrCopies() {
        ContextAttributes context = new ContextAttributes();
        // A ContextAttributes comes back as the same object; a Hashtable yields a new context that
        // keeps its code page 420 and fills the rest, such as the form ID, with defaults.
        assertSame(context, ContextAttributes.makeContextAttributes(context));
        Hashtable table = new Hashtable();
        table.put(ContextAttributes.ATTR_CODEPAGE, Integer.valueOf(420));
        ContextAttributes copy = ContextAttributes.makeContextAttributes(table);
        assertEquals(420, copy.getCodePage());
        assertEquals("HSRForm", copy.getFormID());
    }

    @Test
    void studioDefaults() {
        // Studio defaults differ from the base ones: scripting is disabled, text replacement is
        // on, and the temporary path is studio_Transform under java.io.tmpdir.
        StudioContextAttributes studio = new StudioContextAttributes();
        assertTrue(studio.isScriptingDisabled());
        assertTrue(studio.isInStudio());
        assertEquals(new File(System.getProperty("java.io.tmpdir"), "studio_Transform"), studio.getStudioTemporaryPath());
        assertTrue(studio.isApplyTextReplacement());
        studio.setApplyTextReplacement(false);
        assertFalse(studio.isApplyTextReplacement());
        assertFalse(new ContextAttributes().isApplyTextReplacement());

        // Free layout mode alone does not create the FLM table; tag output in default rendering
        // must also be set.
        studio.setIsFreeLayoutMode(true);
        assertFalse(studio.isCreateFLMTable());
        studio.setIsOutputTagInDefaultRendering(true);
        assertTrue(studio.isCreateFLMTable());
    }

    @Test
    void componentTagsLeaveOutHolderAndEmptyProtectedFields() {
        StudioContextAttributes studio = new StudioContextAttributes();
        // An element whose last constructor flag is set never gets a tag, whatever its text; one
        // with the third flag set and only blank text gets none until includeEmptyProtectedFields
        // is TRUE. Plain component elements always get one.
        assertFalse(studio.isGenerateComponentTag(new FieldComponentElement("abc", null, false, true)));
        assertFalse(studio.isGenerateComponentTag(new FieldComponentElement("   ", null, true, false)));
        assertTrue(studio.isGenerateComponentTag(new FieldComponentElement("abc", null, true, false)));
        assertTrue(studio.isGenerateComponentTag(new FieldComponentElement("   ", null, false, false)));
        assertTrue(studio.isGenerateComponentTag(new ComponentElement("   ", null)));

        studio.put("includeEmptyProtectedFields", Boolean.TRUE);
        assertTrue(studio.isGenerateComponentTag(new FieldComponentElement("   ", null, true, false)));
        assertFalse(studio.isGenerateComponentTag(new FieldComponentElement("abc", null, false, true)));
    }

    @Test
    void webDefaults() {
        // A new web context assumes an IE viewer; Pocket IE needs that and Windows CE together, so
        // clearing the IE flag turns it off again.
        WebContextAttributes web = new WebContextAttributes();
        assertTrue(web.isInIEViewer());
        assertFalse(web.isInSafariViewer());
        assertFalse(web.isInPocketIEViewer());
        web.setIsWindowsCEOS(true);
        assertTrue(web.isInPocketIEViewer());
        web.setIsInIEViewer(false);
        assertFalse(web.isInPocketIEViewer());

        HTMLUniqueIDManager ids = new HTMLUniqueIDManager();
        web.setRequestIDManager(ids);
        assertSame(ids, web.getRequestIDManager());
        // The manager is stored as given, and null clears it.
        web.setRequestIDManager(null);
        assertNull(web.getRequestIDManager());
    }
}
