/*
 * Returns the allowSBCSOnly script call as text for a field, using the ForIEMobile form for
 * "onChange" events on Windows CE.
 */
package com.ibm.hats.transform.actions;

import com.ibm.hats.transform.context.ContextAttributes;

public class AllowSBCSOnlyAction extends ScriptAction {
	private static final String COPYRIGHT = "© Copyright Example Vendor 2007, 2008.";
	private static final String CLASSNAME = AllowSBCSOnlyAction.class
			.getName();

	/**
	 * Only "onChange" changes the output; the value must be non-null because equals is called on
	 * it.
	 */
	private String keyEventType = "";

	public AllowSBCSOnlyAction() {
		super();
	}
	public AllowSBCSOnlyAction(String keytype) {
		super();
		this.keyEventType = keytype;
	}

	/**
	 * With scripting off the language is not checked and "" comes back.
	 */
	public String generateScript(String language, ContextAttributes contextAttributes) {
		if (!contextAttributes.isScriptingDisabled()) {
			if (keyEventType.equals("onChange") && contextAttributes.isInWindowsCEOS()) {
				return "allowSBCSOnlyForIEMobile(this)";
			}
			return "allowSBCSOnly(event)";
		}
		return "";
	}

}
