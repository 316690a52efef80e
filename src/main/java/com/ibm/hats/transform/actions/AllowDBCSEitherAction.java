/*
 * Returns the allowDBCSEither script call as text for a field, switching to the ForIEMobile form
 * for "onChange" events on Windows CE.
 */
package com.ibm.hats.transform.actions;

import com.ibm.hats.transform.context.ContextAttributes;

public class AllowDBCSEitherAction extends ScriptAction {
	private static final String COPYRIGHT = "© Copyright Example Vendor 2007, 2008.";
	private static final String CLASSNAME = AllowDBCSEitherAction.class
			.getName();

	/**
	 * Only "onChange" changes the output; the value must be non-null because equals is called on
	 * it.
	 */
	private String keyEventType = "";

	public AllowDBCSEitherAction() {
		super();
	}
	public AllowDBCSEitherAction(String keytype) {
		super();
		this.keyEventType = keytype;
	}

	/**
	 * When scripting is off the language is not checked and "" comes back.
	 */
	public String generateScript(String language, ContextAttributes contextAttributes) {
		if (!contextAttributes.isScriptingDisabled()) {
			if (keyEventType.equals("onChange") && contextAttributes.isInWindowsCEOS()) {
				return "allowDBCSEitherForIEMobile(this)";
			}
			return "allowDBCSEither(event)";
		}
		return "";
	}

}
