/*
 * Builds a checkbox input whose checked state is the "checked" flag, rendered as a bare attribute
 * name. It can also write a description after the input tag, optionally wrapped in another
 * element's start and end tags.
 */
package com.ibm.hats.transform.html;

/**
 * 
 * Generates a generic checkbox input element.
 * 
 */
public class CheckboxElement extends InputElement {

	private static final String COPYRIGHT = "\u00A9 Copyright Example Corp. 2007, 2008."; //$NON-NLS-1$

	public CheckboxElement() {
		super();
		setType("checkbox");
	}

	public boolean isSelected() {
		return hasFlag(FLAG_CHECKED);
	}
	/**
	 * True adds the flag and false removes it, so repeated calls with the same value leave one
	 * flag.
	 */
	public void setSelected(boolean value) {
		if (value)
			addFlag(FLAG_CHECKED);
		else
			removeFlag(FLAG_CHECKED);
	}
	
	private String description = null;
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	
	private HTMLElement descriptionWrapper = null;
	public HTMLElement getDescriptionWrapper() {
		return descriptionWrapper;
	}
	public void setDescriptionWrapper(HTMLElement descriptionWrapper) {
		this.descriptionWrapper = descriptionWrapper;
	}
	
	/**
	 * The description is written only when it is non-null, after a single space and without
	 * escaping.
	 */
	public void render(StringBuffer buffer) {
		super.render(buffer);
		if (description != null) {
			buffer.append(" ");
			if (descriptionWrapper != null)
				descriptionWrapper.render(buffer);
			buffer.append(description);
			if (descriptionWrapper != null)
				descriptionWrapper.renderEndTag(buffer);
		}
	}
}
