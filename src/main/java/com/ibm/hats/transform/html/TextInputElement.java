package com.ibm.hats.transform.html;

public class TextInputElement extends InputElement {

	private static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2007, 2008.";

	/**
	 * CSS ime-mode declarations for callers to place in a style; nothing in this class applies
	 * them.
	 */
	final public static String IME_ACTIVE = "ime-mode:active";
	final public static String IME_INACTIVE = "ime-mode:inactive";
	final public static String IME_AUTO = "ime-mode:auto";
	final public static String IME_DISABLED = "ime-mode:disabled";

	public TextInputElement() {
		setType("text");
	}

	/** Returns the maximum number of characters the field can contain */
	public int getMaxLength() {
		// Any failure, whether the attribute is missing or not numeric, yields -1. For example
		// "20" gives 20.
		try {
			return new Integer(getAttribute("maxLength")).intValue();
		}
		catch (Exception e) // attribute was not set
		{
			return -1;
		}
	}

	/** Returns the javascript to be executed on change */
	public String getOnChange() {
		return getAttribute("onChange");
	}

	/** Returns the size (length) of the text field (or -1 if unspecified) */
	public int getSize() {
		// Returns -1 on any parse failure, the same as getMaxLength.
		try {
			return new Integer(getAttribute("size")).intValue();
		}
		catch (Exception e) // attribute was not set
		{
			return -1;
		}
	}

	/** Returns the onKeyPress JavaScript */
	public String getOnKeyPress() {
		return getAttribute("onKeyPress");
	}

	/** Sets the onKeyPress JavaScript */
	public void setOnKeyPress(String s) {
		setAttribute("onKeyPress", s);
	}

	/** Returns the onKeyUp JavaScript */
	public String getOnKeyUp() {
		return getAttribute("onKeyUp");
	}

	/** Sets the onKeyUp JavaScript */
	public void setOnKeyUp(String s) {
		setAttribute("onKeyUp", s);
	}

	/** Sets the onKeyDown JavaScript */
	public void setOnKeyDown(String s) {
		setAttribute("onKeyDown", s);
	}

	/** Returns the onKeyDown JavaScript */
	public String getOnKeyDown() {
		return getAttribute("onKeyDown");
	}

	/** Sets the maximum number of characters that the field can contain */
	public void setMaxLength(int i) {
		// Stored as decimal text, so 20 becomes "20".
		setAttribute("maxLength", i + "");
	}

	/** Sets the javascript to be executed when the element is changed */
	public void setOnChange(String s) {
		setAttribute("onChange", s);
	}

	/** Sets the size (length) of the text field */
	public void setSize(int i) {
		setAttribute("size", i + "");
	}

	/** Sets the alternative text to be presented for the HTML element */
	public void setAlt(String text) {
		setAttribute("title", text);
	}

	/**
	 * Alternative text is held in title, not alt. An alt changed by TextAreaElement.setValue
	 * therefore lands in title.
	 */
	public String getAlt() {
		return getAttribute("title");
	}

	/** Sets the JavaScript to be executed when the element is pasted into*/
	public void setOnPaste(String s) {
		setAttribute("onPaste", s);
	}

	/** Returns the JavaScript to be executed when the element is pasted into */
	public String getOnPaste() {
		return getAttribute("onPaste");
	}

	/** Sets the JavaScript to be executed when the element is dropped into*/
	public void setOnDrop(String s) {
		setAttribute("onDrop", s);
	}

	/** Returns the JavaScript to be executed when the element is dropped into*/
	public String getOnDrop() {
		return getAttribute("onDrop");
	}

	/** Sets the JavaScript to be executed when the element is cut from*/
	public void setOnCut(String s) {
		setAttribute("onCut", s);
	}

	/** Returns the JavaScript to be executed when the element is cut from */
	public String getOnCut() {
		return getAttribute("onCut");
	}

}
