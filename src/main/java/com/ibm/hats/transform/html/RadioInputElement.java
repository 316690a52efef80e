package com.ibm.hats.transform.html;

public class RadioInputElement extends InputElement {

	private static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2007, 2008.";

	private String description;
	private HTMLElement descriptionWrapper;

	public RadioInputElement() {
		setType("radio");
	}

	/**
	 * Writes a space and then the description after the input, inside the wrapper's tags when a
	 * wrapper is set. The description is not escaped, and a null description writes "null".
	 */
	public void render(StringBuffer buffer) {
		super.render(buffer);
		buffer.append(" ");
		if (descriptionWrapper != null)
			descriptionWrapper.render(buffer);
		buffer.append(description);
		if (descriptionWrapper != null)
			descriptionWrapper.renderEndTag(buffer);
	}

	/** Returns the JavaScript to be executed when the element is changed */
	public String getOnChange() {
		return getAttribute("onChange");
	}

	/** Sets the JavaScript to be executed when the element is changed */
	public void setOnChange(String onChange) {
		setAttribute("onChange", onChange);
	}

	/** Returns the current state of the radio button */
	public boolean isChecked() {
		return hasFlag("checked");
	}

	/** Sets the checked state of the radio button */
	public void setChecked(boolean value) {
		// Checked is held as a flag, and false removes that flag.
		if (value)
			addFlag("checked");
		else
			removeFlag("checked");
	}

	/** Returns the description that will appear next to the radio button */
	public String getDescription() {
		return description;
	}

	/** Sets the description that will appear next to the radio button */
	public void setDescription(String description) {
		this.description = description;
	}

	/** Returns the description wrapper */
	public HTMLElement getDescriptionWrapper() {
		return descriptionWrapper;
	}

	/** Sets the description wrapper */
	public void setDescriptionWrapper(HTMLElement element) {
		descriptionWrapper = element;
	}

}
