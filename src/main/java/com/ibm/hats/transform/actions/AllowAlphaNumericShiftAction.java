/*
 * Builds the script text that calls allowAlphaNumericShift for an input field, so a caller can
 * attach it to the field, with a separate call for change events on Windows CE.
 */
package com.ibm.hats.transform.actions;

import com.ibm.hats.transform.context.ContextAttributes;

public class AllowAlphaNumericShiftAction extends ScriptAction {
	private static final String COPYRIGHT = "© Copyright Example Vendor 2007, 2008.";
	private static final String CLASSNAME = AllowAlphaNumericShiftAction.class
			.getName();

	/**
	 * Must not be null, since generateScript calls equals on it; only the exact value "onChange"
	 * selects the mobile call.
	 */
	private String keyEventType = "";

	public AllowAlphaNumericShiftAction() {
		super();
	}
	public AllowAlphaNumericShiftAction(String keytype) {
		super();
		this.keyEventType = keytype;
	}

	public String generateScript(String language, ContextAttributes contextAttributes) {
		if (!contextAttributes.isScriptingDisabled()) {
			if (keyEventType.equals("onChange") && contextAttributes.isInWindowsCEOS()) {
				return "allowAlphaNumericShiftForIEMobile(this)";
			}
			return "allowAlphaNumericShift(event)";
		}
		return "";
	}

}
