/*
 * Renders the script call that passes this field and the context's form ID to a setFocusField
 * function, choosing a BiDi variant by code page.
 */
package com.ibm.hats.transform.actions;

import com.ibm.hats.transform.context.ContextAttributes;

public class SetFocusFieldAction extends ScriptAction {
	private static final String COPYRIGHT = "© Copyright Example Vendor 2007, 2008.";

	public String generateScript(String language,
			ContextAttributes contextAttributes) {
		if (!contextAttributes.isScriptingDisabled()) {
			int codepage = contextAttributes.getCodePage();
			// Only code pages 420, 424 and 803 select the BiDi function; any other value gets the
			// plain one.
			if (codepage == 420 || codepage == 424 || codepage == 803)
				return "setFocusFieldIntoGlobalBiDi(this, '" + contextAttributes.getFormID() + "')";
			else
				return "setFocusFieldIntoGlobal(this, '" + contextAttributes.getFormID() + "')";
		} else {
			return "";
		}
	}
}
