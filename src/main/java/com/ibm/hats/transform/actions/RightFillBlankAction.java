/*
 * Returns the rb(this) script call while scripting is enabled and an empty string otherwise; the
 * language argument is ignored.
 */
package com.ibm.hats.transform.actions;

import com.ibm.hats.transform.context.ContextAttributes;

public class RightFillBlankAction extends ScriptAction {
	private static final String COPYRIGHT = "© Copyright Example Vendor 2007, 2008.";

	public String generateScript(String language,
			ContextAttributes contextAttributes) {
		if (!contextAttributes.isScriptingDisabled())
			return "rb(this)";

		return "";
	}

}
