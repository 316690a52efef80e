/*
 * Builds the inhibitKeyboardEntry script call for a field as text, returning the ForIEMobile
 * variant for "onChange" on Windows CE and an empty script when scripting is disabled.
 */
package com.ibm.hats.transform.actions;

import com.ibm.hats.transform.context.ContextAttributes;

public class InhibitKeyboardEntryAction extends ScriptAction {
	private static final String COPYRIGHT = "© Copyright Example Vendor 2007, 2008.";
	private static final String CLASSNAME = InhibitKeyboardEntryAction.class
			.getName();

	/**
	 * Must not be null, because generateScript calls equals on it; the default "" always yields
	 * the event form.
	 */
	private String keyEventType = "";

	public InhibitKeyboardEntryAction() {
		super();	
	}
	public InhibitKeyboardEntryAction(String keytype) {
		super();
		this.keyEventType = keytype;
	}

	/**
	 * The language argument does not affect any branch.
	 */
	public String generateScript(String language, ContextAttributes contextAttributes) {
		if (!contextAttributes.isScriptingDisabled()) {
			if (keyEventType.equals("onChange") && contextAttributes.isInWindowsCEOS()) {
				return "inhibitKeyboardEntryForIEMobile(this)";
			}
			else{
				return "inhibitKeyboardEntry(event)";
				}
		}
		return "";
	}

}
