/*
 * Builds the allowDigitsOnly script call for a field as text, with a ForIEMobile variant for
 * change events on Windows CE.
 */
package com.ibm.hats.transform.actions;

import com.ibm.hats.transform.context.ContextAttributes;

public class AllowDigitsOnlyAction extends ScriptAction {
	private static final String COPYRIGHT = "© Copyright Example Vendor 2007, 2008.";
	private static final String CLASSNAME = AllowDigitsOnlyAction.class
			.getName();

	/**
	 * Must not be null, because generateScript calls equals on it; only "onChange" selects the
	 * variant.
	 */
	private String keyEventType = "";

	public AllowDigitsOnlyAction() {
		super();
	}
	public AllowDigitsOnlyAction(String keytype) {
		super();
		this.keyEventType = keytype;
	}

	/**
	 * Scripting disabled gives "", which is dropped when scripts are joined.
	 */
	public String generateScript(String language, ContextAttributes contextAttributes) {
		if (!contextAttributes.isScriptingDisabled()) {
			if (keyEventType.equals("onChange") && contextAttributes.isInWindowsCEOS()) {
				return "allowDigitsOnlyForIEMobile(this)";
			}
			return "allowDigitsOnly(event)";
		}
		return "";
	}

}
