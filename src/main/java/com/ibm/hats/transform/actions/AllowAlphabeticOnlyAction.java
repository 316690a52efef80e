/*
 * Produces the allowAlphabeticOnly script call for a field, returned as text, with a variant
 * taking this instead of event for change events on Windows CE.
 */
package com.ibm.hats.transform.actions;

import com.ibm.hats.transform.context.ContextAttributes;

public class AllowAlphabeticOnlyAction extends ScriptAction {
	private static final String COPYRIGHT = "© Copyright Example Vendor 2007, 2008.";
	private static final String CLASSNAME = AllowAlphabeticOnlyAction.class
			.getName();

	/**
	 * Empty unless the one-argument constructor sets it; it must be non-null because
	 * generateScript calls equals on it.
	 */
	private String keyEventType = "";

	public AllowAlphabeticOnlyAction() {
		super();
	}
	public AllowAlphabeticOnlyAction(String keytype) {
		super();
		this.keyEventType = keytype;
	}

	/**
	 * Scripting disabled gives "", which combineScriptActions drops when several actions are
	 * joined.
	 */
	public String generateScript(String language, ContextAttributes contextAttributes) {
		if (!contextAttributes.isScriptingDisabled()) {
			if (keyEventType.equals("onChange") && contextAttributes.isInWindowsCEOS()) {
				return "allowAlphabeticOnlyForIEMobile(this)";
			}
			return "allowAlphabeticOnly(event)";
		}
		return "";
	}

}
