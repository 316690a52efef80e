/*
 * Returns the autoSubmitIfFilled(this, event) call while scripting is enabled and "" otherwise;
 * having no key type, it has no Windows CE variant.
 */
package com.ibm.hats.transform.actions;

import com.ibm.hats.transform.context.ContextAttributes;

public class AutoSubmitIfFilledAction extends ScriptAction {
	private static final String COPYRIGHT = "© Copyright Example Vendor 2007, 2008.";
	private static final String CLASSNAME = AutoSubmitIfFilledAction.class
			.getName();

	public String generateScript(String language,
			ContextAttributes contextAttributes) {
		if (!contextAttributes.isScriptingDisabled())
			return "autoSubmitIfFilled(this, event)";

		return "";
	}

}
