package com.ibm.hats.transform.html;

import java.util.ArrayList;

/**
 * Renders a DIV wrapping a table. The first row is a header row holding the closer, followed by
 * one row per option link.
 */
public class PopupElement extends HTMLElement {

	private static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2007, 2008.";

	private InputElement field;
	private HTMLElement popupLauncher;
	private HTMLElement popupCloser;
	private HTMLElement popupTable, popupTR, popupTD, popupTH;
	private ArrayList options;

	public PopupElement() {
		setTagName("DIV");
		options = new ArrayList(5);
	}

	/**
	 * popupTable, popupTR, popupTH, popupTD and popupCloser have no defaults and must all be set
	 * first, or render throws NullPointerException. The field and the launcher are not written
	 * here.
	 */
	public void render(StringBuffer buffer) {
		super.render(buffer);

		//Popup table with the closer in its header row.
		popupTable.render(buffer);
		popupTR.render(buffer);
		popupTH.render(buffer);
		popupCloser.render(buffer);
		popupCloser.renderEndTag(buffer);
		popupTH.renderEndTag(buffer);
		popupTR.renderEndTag(buffer);

		//for each option link, render it in its own table row
		for (int i = 0; i < options.size(); i++) {
			// The same TR and TD elements are reused for every row. Each entry in options must be
			// a LinkElement or the cast fails.
			popupTR.render(buffer);
			popupTD.render(buffer);
			LinkElement option = (LinkElement) options.get(i);
			option.render(buffer);
			option.renderEndTag(buffer);
			popupTD.renderEndTag(buffer);
			popupTR.renderEndTag(buffer);
		}

		// Closes only the table; the DIV opened by super.render is not closed here.
		popupTable.renderEndTag(buffer);
	}

	public InputElement getField() {
		return field;
	}

	/**
	 * Returns the live list, so additions show up in the next render. setOptions stores the given
	 * list without copying it.
	 */
	public ArrayList getOptions() {
		return options;
	}

	public HTMLElement getPopupLauncher() {
		return popupLauncher;
	}

	public void setField(InputElement field) {
		this.field = field;
	}

	public void setOptions(ArrayList options) {
		this.options = options;
	}

	public void setPopupLauncher(HTMLElement popupLauncher) {
		this.popupLauncher = popupLauncher;
	}

	public HTMLElement getPopupCloser() {
		return popupCloser;
	}

	/**
	 * @param popupCloser The popupCloser to set.
	 */
	public void setPopupCloser(HTMLElement popupCloser) {
		this.popupCloser = popupCloser;
	}

	/**
	 * @return Returns the popupTable.
	 */
	public HTMLElement getPopupTable() {
		return popupTable;
	}

	/**
	 * @return Returns the popupTD.
	 */
	public HTMLElement getPopupTD() {
		return popupTD;
	}

	/**
	 * @return Returns the popupTH.
	 */
	public HTMLElement getPopupTH() {
		return popupTH;
	}

	/**
	 * @return Returns the popupTR.
	 */
	public HTMLElement getPopupTR() {
		return popupTR;
	}

	/**
	 * @param element The popupTable to set.
	 */
	public void setPopupTable(HTMLElement element) {
		popupTable = element;
	}

	/**
	 * @param element The popupTD to set.
	 */
	public void setPopupTD(HTMLElement element) {
		popupTD = element;
	}

	/**
	 * @param element The popupTH to set.
	 */
	public void setPopupTH(HTMLElement element) {
		popupTH = element;
	}

	/**
	 * @param element The popupTR to set.
	 */
	public void setPopupTR(HTMLElement element) {
		popupTR = element;
	}

}
