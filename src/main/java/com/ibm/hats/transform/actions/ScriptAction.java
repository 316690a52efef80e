/*
 * Base type for actions that render a field's client-side script as text; subclasses implement
 * generateScript(language, attributes), and every other overload funnels into it. Hashtable
 * overloads convert the table with makeContextAttributes first, the language-less overload picks a
 * default, and the static helpers join several actions' scripts with semicolons.
 */
package com.ibm.hats.transform.actions;

import com.ibm.hats.transform.context.ContextAttributes;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public abstract class ScriptAction {
	private static final String COPYRIGHT = "© Copyright Example Vendor 2007, 2008.";
	private static final String CLASSNAME = ScriptAction.class.getName();

	/**
	 * Used when the attributes name no language and by the two-argument combineScriptActions.
	 */
	public static final String LANG_JAVASCRIPT = "javascript";

	public abstract String generateScript(String language,
			ContextAttributes contextAttributes);

	public String generateScript(ContextAttributes contextAttributes) {
		String lang = contextAttributes.getScriptLanguage();

		// A null or blank language such as "  " falls back to javascript.
		if (lang == null || lang.trim().equals(""))
			lang = LANG_JAVASCRIPT;

		return generateScript(lang, contextAttributes);
	}

	public static String combineScriptActions(String action1, String action2) {
		return combineScriptActions(LANG_JAVASCRIPT, action1, action2);
	}

	public static String combineScriptActions(String language, String action1,
			String action2) {
		// An empty or null side is dropped, so no stray semicolon appears: ("", "b()") gives "b()"
		// and ("a()", "b()") gives "a();b()"; language does not change the result.
		if (action1 == null || action1.equals(""))
			return action2;
		if (action2 == null || action2.equals(""))
			return action1;

		return action1 + ";" + action2;
	}

	public static String generateScript(List actions, String language,
			ContextAttributes contextAttributes) {
		// A null or empty list gives null, while actions that all produce "" give "".
		if (actions == null || actions.size() == 0)
			return null;

		String ret = null;

		if (actions.size() == 1) {
			ret = ((ScriptAction) actions.get(0)).generateScript(language,
					contextAttributes);
		} else {
			Iterator i = actions.iterator();
			while (i.hasNext()) {
				ScriptAction action = (ScriptAction) i.next();
				// ret starts as null, so the first script is taken as is and each later one is
				// appended after a semicolon.
				ret = combineScriptActions(language, ret, action
						.generateScript(language, contextAttributes));
			}
		}

		return ret;
	}

	public static String generateScript(List actions, String language,
			Hashtable contextAttributes) {
		return generateScript(actions, language, ContextAttributes
				.makeContextAttributes(contextAttributes));
	}

	public String generateScript(Hashtable contextAttributes) {
		return generateScript(ContextAttributes
				.makeContextAttributes(contextAttributes));
	}

	public String generateScript(String language, Hashtable contextAttributes) {
		return generateScript(language, ContextAttributes
				.makeContextAttributes(contextAttributes));
	}
}
