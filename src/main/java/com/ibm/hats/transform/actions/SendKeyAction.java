/*
 * Renders the script that sends a key for the context's form ID, optionally preceded by a cursor
 * move built from the position given to the constructor.
 */
package com.ibm.hats.transform.actions;

import com.ibm.hats.transform.context.ContextAttributes;

public class SendKeyAction extends ScriptAction {
	private static final String COPYRIGHT = "© Copyright Example Vendor 2007, 2008.";

	private SetCursorPositionAction moveCursorAction;
	private String key;
	/**
	 * Lets an empty key go out through ms instead of msNonBlank; a null key still uses msNonBlank.
	 */
	private boolean allowBlankKey = false;

	public SendKeyAction() {
		key = null;
		moveCursorAction = null;
	}

	public SendKeyAction(String key) {
		this.key = key;
	}

	public SendKeyAction(String key, int pos) {
		this(key);

		moveCursorAction = new SetCursorPositionAction(pos);
	}

	public String generateScript(String language,
			ContextAttributes contextAttributes) {
		// Checked before the scripting flag, so a non-javascript language throws even with
		// scripting disabled.
		if (!language.equalsIgnoreCase("javascript")) {
			throw new UnsupportedOperationException(
					"Script language not supported");
		}
		String ret = null;

		if (!contextAttributes.isScriptingDisabled()) {
			if (key == null || (key.equals("") && !allowBlankKey))
				ret = "msNonBlank(this.value, '" + contextAttributes.getFormID() + "')";
			else
				ret = "ms('" + key + "', '" + contextAttributes.getFormID() + "')";

			// The cursor script comes first: key "x", pos 5 and form ID "f1" give
			// "setCursorPosition(5, 'f1');ms('x', 'f1')".
			if (moveCursorAction != null) {
				ret = combineScriptActions(
						language,
						moveCursorAction
								.generateScript(language, contextAttributes),
						ret);
			}
		} else
			ret = "";

		return ret;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String string) {
		key = string;
	}

	public boolean getAllowBlankKey() {
		return allowBlankKey;
	}

	public void setAllowBlankKey(boolean allow) {
		allowBlankKey = allow;
	}
}
