package com.ibm.hats.transform.html;

public class OptionElement extends HTMLElement {

	private static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2007, 2008.";
	private String description;

	public OptionElement() {
		setTagName("option");
	}

	/**
	 * Returns the HTML representation for this element as a String
	 */
	public String render() {
		StringBuffer sb = new StringBuffer();
		render(sb);
		return sb.toString();
	}

	/**
	 * Writes the HTML representation for this element
	 * 
	 * @param sb
	 *            StringBuffer into which the HTML is written
	 */
	public void render(StringBuffer sb) {
		// The description follows the opening tag unescaped. A null description appends the text
		// "null". No end tag is written; the newline separates options.
		super.render(sb);
		sb.append(description);
		sb.append("\n");
	}

	/** Returns whether the current option is selected */
	public boolean isSelected() {
		return hasFlag("selected");
	}

	/** Marks the current option as selected */
	public void setSelected(boolean value) {
		// Selected is held as a flag rather than a name=value attribute, and false removes that
		// flag.
		if (value)
			addFlag("selected");
		else
			removeFlag("selected");
	}

	/** Returns the description displayed for the option */
	public String getDescription() {
		return description;
	}

	/** Sets the description displayed for the option */
	public void setDescription(String desc) {
		description = desc;
	}

	/** Returns the value for the option */
	public String getValue() {
		return getAttribute("value");
	}

	/** Sets the value for the option */
	public void setValue(String value) {
		setAttribute("value", value);
	}

}
