package com.ibm.hats.transform.html;

import com.ibm.hats.transform.BaseTransformationFunctions;
import com.ibm.hats.transform.context.ContextAttributes;
import com.ibm.hats.transform.context.WebContextAttributes;
import com.ibm.hats.transform.widgets.HTMLWidgetUtilities;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Map;

/**
 * In the IE viewer this renders as a TEXTAREA holding the value; elsewhere it stays a text input
 * with a value attribute.
 */
public class TextAreaElement extends TextInputElement {

	private static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2007, 2008.";
	public static final String CLASSNAME = "com.ibm.hats.transform.html.TextAreaElement";

	public static final String ATTR_COLS = "cols";

	// Need this to know how to render for IE vs other browsers.
	private boolean isIE = true;
	/**
	 * isIE stays true for any context that is not WebContextAttributes.
	 */
	private boolean screenOrientation = false;
	private boolean isNumeric = false;
	private boolean oppositeToScreen;

	private ContextAttributes contextAttributes;
	private String value = "";

	public TextAreaElement(boolean isRTL, boolean isNumeric, boolean charReverse, ContextAttributes contextAttrs) {
		super();
		screenOrientation = isRTL;
		this.isNumeric = isNumeric;
		contextAttributes = contextAttrs;
		oppositeToScreen = charReverse;
		if (contextAttrs instanceof WebContextAttributes) {
			isIE = ((WebContextAttributes) contextAttrs).isInIEViewer();
		}
		if (isIE) {
			// ROWS and WRAP ride inside the tag name so they appear in the opening tag.
			setTagName("TEXTAREA  ROWS=1 WRAP=OFF");
		}
	}

	public TextAreaElement(boolean isRTL, boolean isNumeric, boolean charReverse, Hashtable properties) {
		this(isRTL, isNumeric, charReverse, ContextAttributes.makeContextAttributes(properties));
	}

	/**
	 * closeTag is ignored and super always gets false. Under IE the stored value goes between the
	 * tags unchanged, so only the reverse path of setValue escapes it.
	 */
	public void buildTag(StringBuffer sb, boolean closeTag) {
		super.buildTag(sb, false);
		if (isIE) {
			sb.append(value + "</TEXTAREA>");
		}
	}

	public void setSize(int i) {
		if (isIE) {
			setAttribute(ATTR_COLS, i + "");
		}
		else {
			super.setSize(i);
		}
	}

	public int getSize() {
		if (isIE) {
			// Unlike the parent, a missing or non-numeric cols attribute here throws
			// NumberFormatException instead of returning -1.
			return new Integer(getAttribute(ATTR_COLS)).intValue();
		}
		else {
			return super.getSize();
		}
	}

	public void setMaxLength(int i) {
		if (isIE) { // the IE textarea uses cols instead of maxLength
			setSize(i);
		}
		else {
			super.setMaxLength(i);
		}
	}

	/**
	 * Sets the value attribute to the specified string. Performs necessary
	 * character reversals depending on the given value for the screenOrientation
	 * attribute.
	 */
	public void setValue(String value) {
		// handle the reverse command
		Map transformParams = contextAttributes.getTransformationHTMLParameters();
		// With COMMAND "reverse" (trimmed, any case), the argument is replaced by the escaped
		// request value for this field's name. For array parameters only the first element is
		// used.
		if (transformParams != null) {
			String command = null;
			Object valueObject = transformParams.get("COMMAND");

			if (valueObject != null) {
				if (valueObject.getClass().isArray()) {
					command = ((String[]) valueObject)[0];
				}
				else
					command = (String) valueObject;
			}

			if (command != null) {
				//trim trailing white space on the command
				command = command.trim();
				if (command.equalsIgnoreCase("reverse")) {
					String oldValue = null;
					valueObject = transformParams.get(getAttribute("name"));
					if (valueObject != null) {
						if (valueObject.getClass().isArray()) {
							oldValue = ((String[]) valueObject)[0];
						}
						else
							oldValue = (String) valueObject;
					}
					if (oldValue != null) {
						int codepage = contextAttributes.getCodePage();
						// Under code page 420 with a right-to-left screen, symmetric swapping
						// happens before escaping.
						if (codepage == 420 && screenOrientation == true) {
							StringBuffer temp = new StringBuffer(oldValue);
							HTMLWidgetUtilities.doSymSwap(temp);
							value = escapeMarkup(temp.toString());
						}
						else
							value = escapeMarkup(oldValue);
						String alt = getAlt();
						if (alt != null) {
							alt = alt + " ";
							setAlt(alt);
						}
					}
				}
			}
		}
		// check if Symmetric swapping is required

		if (!isNumeric && (screenOrientation ^ oppositeToScreen)) {
			// Swapping applies only to non-numeric fields where exactly one of isRTL and
			// charReverse holds.
			StringBuffer lineReversed = new StringBuffer(value);
			HTMLWidgetUtilities.doSymSwap(lineReversed);
			value = lineReversed.toString();
		}
		// Reversing also flips entities, for example "&amp;" becomes ";pma&". The replacements
		// below restore only these five entities.
		if (oppositeToScreen || (screenOrientation && isNumeric))
		{

			//the field need to be reversed
			StringBuffer lineReversed = new StringBuffer(value);
			lineReversed.reverse();

			//the field's reversed entities get restored
			HTMLWidgetUtilities.replaceToken(lineReversed, ";pma&", "&amp;");
			HTMLWidgetUtilities.replaceToken(lineReversed, ";tg&", "&gt;");
			HTMLWidgetUtilities.replaceToken(lineReversed, ";tl&", "&lt;");
			HTMLWidgetUtilities.replaceToken(lineReversed, ";touq&", "&quot;");

			//and the &nbsp; get rebuilt

			HTMLWidgetUtilities.replaceToken(lineReversed, ";psbn&", "&nbsp;");
			value = lineReversed.toString();

			// pad on the left up to the textarea width
			if (isIE) {
				// Under IE, getSize reads cols, so the size must be set before setValue. Example:
				// with cols 10 and value "abc", seven spaces are prepended.
				int len = getSize() - value.length();
				if (len > 0) {
					char[] array = new char[len];
					Arrays.fill(array, ' ');
					String spaces = new String(array);
					value = spaces.concat(value);
				}
			}

			this.value = value;
		}

		else {
			// Remove trailing white space:
			this.value = BaseTransformationFunctions.rightTrimString(value);
		}

		// Under IE the value is written only by buildTag; elsewhere it becomes the value
		// attribute.
		if (!isIE) {
			super.setValue(this.value);
		}

	}

	public String getValue() {
		return value;
	}

	/**
	 * Escapes only &, <, > and the double quote, so "a<b" becomes "a&lt;b". s must not be null.
	 */
	private static String escapeMarkup(String s) {
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/** Sets the style, prefixed with the text direction and alignment */
	public void setStyle(String style) {
		if (style == null)
			style = "";
		String direction = "ltr";
		String align = "left ";
		// This condition mirrors the swap condition in setValue, so direction matches the
		// character order.
		if (isNumeric || !(screenOrientation ^ oppositeToScreen)) { // numeric fields get reversed and then left aligned.
			direction = "ltr";
			align = "left ";
		}
		else {
			direction = "rtl";
			align = "right ";
		}

		// The caller's style follows the alignment, so caller properties come last. Only the IE
		// form adds OVERFLOW: hidden.
		if (isIE) {
			setAttribute("dir", direction);
			setAttribute(
				"style",
				" OVERFLOW: hidden; POSITION: relative; unicode-bidi: bidi-override; DIRECTION: "
					+ direction
					+ ";  TEXT-ALIGN: "
					+ align
					+ style);
		}
		else {
			setAttribute(
				"style",
				" POSITION: relative; unicode-bidi: bidi-override; DIRECTION: "
					+ direction
					+ ";  TEXT-ALIGN: "
					+ align
					+ style);
		}
	}

	public void setTextAreaActions(String onKeyPressJS) {
		// The script string itself is stored as a flag, not as an onKeyPress attribute.
		addFlag(onKeyPressJS);
	}

}
