/*
 * Produces the allowDataLengthChecking script call for a field as text, returning an empty script
 * when scripting is disabled and the ForIEMobile call for "onChange" events on Windows CE.
 */
package com.ibm.hats.transform.actions;

import com.ibm.hats.transform.context.ContextAttributes;

public class AllowDataLengthCheckingAction extends ScriptAction {
	private static final String CLASSNAME = AllowDataLengthCheckingAction.class
			.getName();
	private static final String COPYRIGHT = "© Copyright Example Vendor 2007, 2008.";

	/**
	 * Passes event, unlike the mobile call, which passes this.
	 */
	private static final String allowDataLengthCheckingActionScript = "allowDataLengthChecking(event)";

	private static final String allowDataLengthCheckingActionEmptyScript = "";

	/**
	 * Must not be null, since generateScript calls equals on it; only "onChange" selects the
	 * mobile call.
	 */
	private String keyEventType = "";
	public AllowDataLengthCheckingAction() {
		super();
	}
	public AllowDataLengthCheckingAction(String keytype) {
		super();
		this.keyEventType = keytype;
	}
	
	public String generateScript(String language,
			ContextAttributes contextAttributes) {
		// Every branch below assigns script, so the method never returns null.
		String script = null;
		// The empty constant is dropped by combineScriptActions when this action is joined with
		// others.
		if (contextAttributes.isScriptingDisabled()) {
			script = allowDataLengthCheckingActionEmptyScript;
		}
		else {
			if (keyEventType.equals("onChange") && contextAttributes.isInWindowsCEOS()) {
				script = "allowDataLengthCheckingForIEMobile(this)";
			}
			else {
				script = allowDataLengthCheckingActionScript;
			}
		}
		return script;
	}

}
