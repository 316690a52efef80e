/*
 * Renders a setCursorPosition call for the position given at construction and the context's form
 * ID; SendKeyAction places it before its key script.
 */
package com.ibm.hats.transform.actions;

import com.ibm.hats.transform.context.ContextAttributes;

public class SetCursorPositionAction extends ScriptAction {
	private static final String COPYRIGHT = "© Copyright Example Vendor 2007, 2008.";
	private static final String CLASSNAME = SetCursorPositionAction.class
			.getName();

	private int pos;

	public SetCursorPositionAction(int pos) {
		this.pos = pos;
	}

	public String generateScript(String language,
			ContextAttributes contextAttributes) {

		// Any non-javascript language throws before the scripting flag is read; pos 12 and form ID
		// "f1" give "setCursorPosition(12, 'f1')".
		if (!language.equalsIgnoreCase("javascript")) {
			throw new UnsupportedOperationException(
					"Script language not supported");
		}
		if (!contextAttributes.isScriptingDisabled())
			return "setCursorPosition(" + pos + ", '" + contextAttributes.getFormID() + "')";

		return "";
	}

}
