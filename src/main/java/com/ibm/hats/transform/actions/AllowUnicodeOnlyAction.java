/*
 * Generates the allowUnicodeOnly script call for a field as text, using the ForIEMobile call with
 * this for "onChange" key types on Windows CE and an empty script when scripting is disabled.
 */
package com.ibm.hats.transform.actions;

import com.ibm.hats.transform.context.ContextAttributes;

/*
 * Denies all data entry that is not Unicode.
 *
 */
public class AllowUnicodeOnlyAction extends ScriptAction {

	private static final String CLASSNAME = AllowUnicodeOnlyAction.class.getName();
	private static final String COPYRIGHT = "© Copyright Example Vendor 2007, 2008.";
	/**
	 * Must not be null, because generateScript calls equals on it; only "onChange" selects the
	 * mobile call.
	 */
	private String keyEventType = "";

	public AllowUnicodeOnlyAction() {
		super();
	}
	public AllowUnicodeOnlyAction(String keytype) {
		super();
		this.keyEventType = keytype;
	}

	/**
	 * The language argument is not consulted in any branch.
	 */
	public String generateScript(String language, ContextAttributes contextAttributes) {
		if (!contextAttributes.isScriptingDisabled()) {
			if (keyEventType.equals("onChange") && contextAttributes.isInWindowsCEOS()) {
				return "allowUnicodeOnlyForIEMobile(this)";
			}
			return "allowUnicodeOnly(event)";
		}
		return "";
	}
}
