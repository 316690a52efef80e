/*
 * Checks the JavaScript call text that script actions produce for event handlers, and how that
 * text depends on the context's Windows CE and scripting-disabled flags. Each test builds a
 * context through scripting, calls generateScript on one action or on a list through the static
 * ScriptAction.generateScript, and compares the string exactly. Disabled scripting is expected to
 * give an empty string, while an empty or null list gives null. The list form also accepts a plain
 * Hashtable in place of a ContextAttributes.
 */
package com.ibm.hats.transform.actions;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.hats.transform.context.ContextAttributes;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import org.junit.jupiter.api.Test;

class ScriptActionTest {

    /**
     * Sets only the two flags the actions read here; every other attribute keeps its
     * ContextAttributes default, such as the form ID "HSRForm".
     */
    private static ContextAttributes scripting(boolean windowsCE, boolean disabled) {
        ContextAttributes context = new ContextAttributes();
        context.setIsWindowsCEOS(windowsCE);
        context.setScriptingDisabled(disabled);
        return context;
    }

    @Test
    void keyRestrictionActionsAndTheirIEMobileForms() {
        // Each row pairs an action bound to the "onChange" event with the function name its call
        // is expected to use; rows are checked independently, so their order does not matter.
        Object[][] actions = {
                { new AllowAlphaNumericShiftAction("onChange"), "allowAlphaNumericShift" },
                { new AllowAlphabeticOnlyAction("onChange"), "allowAlphabeticOnly" },
                { new AllowDBCSEitherAction("onChange"), "allowDBCSEither" },
                { new AllowDBCSOnly3270Action("onChange"), "allowDBCSOnly3270" },
                { new AllowDBCSOnly5250Action("onChange"), "allowDBCSOnly5250" },
                { new AllowDBCSPureAction("onChange"), "allowDBCSPure" },
                { new AllowDataLengthCheckingAction("onChange"), "allowDataLengthChecking" },
                { new AllowDigitsOnlyAction("onChange"), "allowDigitsOnly" },
                { new AllowKatakanaShiftAction("onChange"), "allowKatakanaShift" },
                { new AllowNumericOnlyAction("onChange"), "allowNumericOnly" },
                { new AllowSBCSOnlyAction("onChange"), "allowSBCSOnly" },
                { new AllowSignedNumericOnlyAction("onChange"), "allowSignedNumeric" },
                { new AllowUnicodeOnlyAction("onChange"), "allowUnicodeOnly" },
                { new ConvertToUpperCaseAction("onChange"), "convertToUpperCase" },
                { new InhibitKeyboardEntryAction("onChange"), "inhibitKeyboardEntry" } };
        for (int i = 0; i < actions.length; i++) {
            ScriptAction action = (ScriptAction) actions[i][0];
            String name = (String) actions[i][1];
            // A desktop context passes the browser event, as in "allowDigitsOnly(event)"; on
            // Windows CE the name gains "ForIEMobile" and the element is passed as this.
            assertEquals(name + "(event)", action.generateScript(scripting(false, false)));
            assertEquals(name + "ForIEMobile(this)", action.generateScript(scripting(true, false)));
            // With scripting disabled, Windows CE still yields "", so the disabled flag takes
            // precedence over the IE Mobile form.
            assertEquals("", action.generateScript(scripting(true, true)));
        }
        // The IE Mobile form applies only to onChange: an onKeyPress action, or one built with no
        // event, keeps the "(event)" form even on Windows CE.
        assertEquals("allowDigitsOnly(event)", new AllowDigitsOnlyAction("onKeyPress").generateScript(scripting(true, false)));
        assertEquals("allowDigitsOnly(event)", new AllowDigitsOnlyAction().generateScript(scripting(true, false)));
    }

    @Test
    void fieldActions() {
        // Field actions pass this instead of the event; two also name the form, taken from the
        // default form ID, and SetCursorPositionAction puts its constructor argument 5 first.
        Object[][] actions = { { new AutoSubmitIfFilledAction(), "autoSubmitIfFilled(this, event)" },
                { new RightFillBlankAction(), "rb(this)" }, { new RightFillZeroAction(), "rz(this)" },
                { new SetCheckboxValueAction(), "setCheckboxValue(this)" }, { new CheckInputAction(), "checkInput(this)" },
                { new SetCursorPositionAction(5), "setCursorPosition(5, 'HSRForm')" },
                { new SetFocusFieldAction(), "setFocusFieldIntoGlobal(this, 'HSRForm')" } };
        for (int i = 0; i < actions.length; i++) {
            ScriptAction action = (ScriptAction) actions[i][0];
            assertEquals(actions[i][1], action.generateScript(scripting(false, false)));
            assertEquals("", action.generateScript(scripting(false, true)));
        }
        // Code page 420 on an otherwise default context switches SetFocusFieldAction to its BiDi
        // function.
        ContextAttributes arabic = scripting(false, false);
        arabic.setCodePage(420);
        assertEquals("setFocusFieldIntoGlobalBiDi(this, 'HSRForm')", new SetFocusFieldAction().generateScript(arabic));
        // Asking for "vbscript" must throw even though scripting is disabled here, so the language
        // check is not skipped by the disabled flag.
        assertThrows(UnsupportedOperationException.class,
                () -> new CheckInputAction().generateScript("vbscript", scripting(false, true)));
    }

    @Test
    void sendKeyAction() {
        ContextAttributes context = scripting(false, false);
        context.setFormID("F1");
        assertEquals("ms('[enter]', 'F1')", new SendKeyAction("[enter]").generateScript(context));
        // A blank key is not sent as given: both SendKeyAction("") and the no-argument constructor
        // send the field's own value through msNonBlank until setAllowBlankKey(true) makes them
        // send '' with ms.
        SendKeyAction blank = new SendKeyAction("");
        assertEquals("msNonBlank(this.value, 'F1')", blank.generateScript(context));
        assertEquals("msNonBlank(this.value, 'F1')", new SendKeyAction().generateScript(context));
        blank.setAllowBlankKey(true);
        assertEquals("ms('', 'F1')", blank.generateScript(context));
        // With a cursor position, the setCursorPosition call comes first and is joined to the key
        // call by ';' with no space.
        assertEquals("setCursorPosition(85, 'F1');ms('[pf3]', 'F1')", new SendKeyAction("[pf3]", 85).generateScript(context));
        assertEquals("", new SendKeyAction("[pf3]", 85).generateScript(scripting(false, true)));
        assertThrows(UnsupportedOperationException.class, () -> new SendKeyAction("[pf3]").generateScript("vbscript", context));
    }

    @Test
    void listsOfActionsAreJoined() {
        ContextAttributes context = scripting(false, false);
        // An action that always returns "" lets the test show that empty scripts are skipped when
        // a list is joined.
        ScriptAction empty = new ScriptAction() {
            public String generateScript(String language, ContextAttributes contextAttributes) {
                return "";
            }
        };
        List actions = Arrays.asList(new ScriptAction[] { new CheckInputAction(), empty, new RightFillBlankAction() });
        // The parts are "checkInput(this)", "" and "rb(this)"; the empty one is dropped, so only
        // one ';' separates them.
        assertEquals("checkInput(this);rb(this)", ScriptAction.generateScript(actions, "javascript", context));
        assertEquals("", ScriptAction.generateScript(Arrays.asList(new ScriptAction[] { empty, empty }), "javascript", context));
        assertEquals("rb(this)", ScriptAction.generateScript(Arrays.asList(new ScriptAction[] { new RightFillBlankAction() }),
                "javascript", context));
        assertNull(ScriptAction.generateScript(new ArrayList(), "javascript", context));
        assertNull(ScriptAction.generateScript(null, "javascript", context));

        // An empty Hashtable behaves like a default context; putting ATTR_SCRIPTING_DISABLED as
        // TRUE is enough to make both single-action forms return "".
        Hashtable table = new Hashtable();
        assertEquals("checkInput(this);rb(this)", ScriptAction.generateScript(actions, "javascript", table));
        table.put(ContextAttributes.ATTR_SCRIPTING_DISABLED, Boolean.TRUE);
        assertEquals("", new CheckInputAction().generateScript(table));
        assertEquals("", new CheckInputAction().generateScript("javascript", table));
    }
}
