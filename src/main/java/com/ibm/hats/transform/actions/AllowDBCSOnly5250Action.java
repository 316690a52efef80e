/*
 * Builds the allowDBCSOnly5250 script call for a field as text, using the ForIEMobile call with
 * this when an "onChange" key type runs on Windows CE.
 */
package com.ibm.hats.transform.actions;

import com.ibm.hats.transform.context.ContextAttributes;

public class AllowDBCSOnly5250Action extends ScriptAction {
	private static final String COPYRIGHT = "© Copyright Example Vendor 2007, 2008.";
	private static final String CLASSNAME = AllowDBCSOnly5250Action.class
			.getName();

	/**
	 * Must not be null, because generateScript calls equals on it; the default "" always selects
	 * the event form.
	 */
	private String keyEventType = "";

	public AllowDBCSOnly5250Action() {
		super();
	}
	public AllowDBCSOnly5250Action(String keytype) {
		super();
		this.keyEventType = keytype;
	}

	/**
	 * The result is "" with scripting off, so joined scripts skip this action.
	 */
	public String generateScript(String language, ContextAttributes contextAttributes) {
		if (!contextAttributes.isScriptingDisabled()) {
			if (keyEventType.equals("onChange") && contextAttributes.isInWindowsCEOS()) {
				return "allowDBCSOnly5250ForIEMobile(this)";
			}
			return "allowDBCSOnly5250(event)";
		}
		return "";
	}

}
