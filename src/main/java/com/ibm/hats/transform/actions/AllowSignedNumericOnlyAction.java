/*
 * Produces the script call for a signed-numeric field check as text; the emitted function is
 * allowSignedNumeric, and its ForIEMobile form is used for "onChange" on Windows CE.
 */
package com.ibm.hats.transform.actions;

import com.ibm.hats.transform.context.ContextAttributes;

public class AllowSignedNumericOnlyAction extends ScriptAction {
	private static final String COPYRIGHT = "© Copyright Example Vendor 2007, 2008.";
	private static final String CLASSNAME = AllowSignedNumericOnlyAction.class
			.getName();

	/**
	 * Must not be null, because generateScript calls equals on it; the default "" always gives the
	 * event form.
	 */
	private String keyEventType = "";

	public AllowSignedNumericOnlyAction() {
		super();
	}
	public AllowSignedNumericOnlyAction(String keytype) {
		super();
		this.keyEventType = keytype;
	}

	/**
	 * Scripting disabled gives "", which combineScriptActions drops.
	 */
	public String generateScript(String language, ContextAttributes contextAttributes) {

		if (!contextAttributes.isScriptingDisabled()) {
			if (keyEventType.equals("onChange") && contextAttributes.isInWindowsCEOS()) {
				return "allowSignedNumericForIEMobile(this)";
			}
			return "allowSignedNumeric(event)";
		}
		return "";
	}

}
