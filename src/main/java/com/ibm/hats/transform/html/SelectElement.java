package com.ibm.hats.transform.html;

import java.util.ArrayList;

/**
 * An HTML <select> element, including all of its attributes
 */
public class SelectElement extends HTMLElement {

	private static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2007, 2008.";
	public final static String CLASSNAME = "com.ibm.hats.transform.html.SelectElement";

	//	List of OptionElements
	private ArrayList options;

	/**
	 * Construct an empty SelectElement
	 */
	public SelectElement() {
		setTagName("select");
		options = new ArrayList(5);
	}

	/**
	 * Writes the HTML representation for this element
	 * 
	 * @param buffer
	 *            StringBuffer into which the HTML is written
	 */
	public void render(StringBuffer buffer) {
		super.render(buffer);
		// add each option to the output
		for (int i = 0; i < options.size(); i++) {
			// Every entry must be an OptionElement or the cast fails. No closing select tag is
			// written here.
			OptionElement option = (OptionElement) options.get(i);
			option.render(buffer);
		}

	}

	/**
	 * Returns the HTML representation for this element as a String
	 */
	public String render() {
		// This repeats the loop in render(StringBuffer) instead of calling it, so keep the two in
		// step when changing either.
		StringBuffer sb = new StringBuffer();
		super.render(sb);
		// add each option to the output
		for (int i = 0; i < options.size(); i++) {
			OptionElement option = (OptionElement) options.get(i);
			option.render(sb);
		}
		return sb.toString();
	}

	/** Returns the JavaScript to be executed when the element is changed */
	public String getOnChange() {
		return getAttribute("onChange");
	}

	/** Sets the JavaScript to be executed when the element is changed */
	public void setOnChange(String onChange) {
		setAttribute("onChange", onChange);
	}

	/** Returns the JavaScript to be executed when the element is focused */
	public String getOnFocus() {
		return getAttribute("onFocus");
	}

	/** Sets the JavaScript to be executed when the element is focused */
	public void setOnFocus(String onFocus) {
		setAttribute("onFocus", onFocus);
	}

	/** Returns the number of visible options (or -1 if unspecified) */
	public int getSize() {
		// Any failure, whether the attribute is missing or not numeric, yields -1. For example "3"
		// gives 3 and "abc" gives -1.
		try {
			return new Integer(getAttribute("size")).intValue();
		}
		catch (Exception e) // attribute was not set
		{
			return -1;
		}
	}

	/** Set the number of visible options */
	public void setSize(int i) {
		// Stored as decimal text, so 4 becomes "4".
		setAttribute("size", i + "");
	}

	/** Determine whether the multiple property has been set */
	public boolean isMultiple() {
		return hasFlag("multiple");
	}

	/** Set the multiple property for the select list */
	public void setMultiple(boolean value) {
		if (value)
			addFlag("multiple");
		else
			removeFlag("multiple");
	}

	/** Returns the ArrayList of options contained in the select list */
	public ArrayList getOptions() {
		return options;
	}

	/** Sets the ArrayList of options contained in the select list */
	public void setOptions(ArrayList options) {
		this.options = options;
	}

}
