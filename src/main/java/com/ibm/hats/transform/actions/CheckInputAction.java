/*
 * Emits the checkInput(this) script call for a field while scripting is enabled.
 */
package com.ibm.hats.transform.actions;

import com.ibm.hats.transform.context.ContextAttributes;

public class CheckInputAction extends ScriptAction {
	private static final String COPYRIGHT = "© Copyright Example Vendor 2007, 2008.";

	public String generateScript(String language,
			ContextAttributes contextAttributes) {
		// Checked before the scripting flag, so any non-javascript language throws even when
		// scripting is disabled.
		if (!language.equalsIgnoreCase("javascript")) {
			throw new UnsupportedOperationException(
					"Script language not supported");
		}
		if (!contextAttributes.isScriptingDisabled())
			return "checkInput(this)";

		return "";
	}

}
