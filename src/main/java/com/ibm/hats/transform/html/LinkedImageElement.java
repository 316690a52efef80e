/*
 * Renders an image wrapped in a link by passing work to two inner elements, so the inherited image
 * attributes of this object are never written. The src and alt values go to the image, and the
 * onClick and onmouseover handlers go to the link. The start and end tags are written in mirrored
 * order, so the image stays nested inside the link.
 */
package com.ibm.hats.transform.html;

public class LinkedImageElement extends ImageElement {

	protected static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2007, 2008.";

	public static final String CLASSNAME = "com.ibm.hats.transform.html.LinkedImageElement";

	private LinkElement link;
	private ImageElement img;

	public LinkedImageElement() {
		link = new LinkElement();
		// No member exposes the link or its href, so the href stays "#".
		link.setHref("#");
		img = new com.ibm.hats.transform.html.ImageElement();
	}

	public void render(StringBuffer buffer) {
		link.render(buffer);
		img.render(buffer);
	}

	public void renderEndTag(StringBuffer buffer) {
		// The image closes before the link, which is the reverse of the order render uses.
		img.renderEndTag(buffer);
		link.renderEndTag(buffer);
	}

	public void setSrc(String value) {
		img.setAttribute("src", value);
	}

	public String getSrc() {
		return img.getAttribute("src");
	}

	public void setOnClick(String value) {
		link.setAttribute("onClick", value);
	}

	public String getOnClick() {
		return link.getAttribute("onClick");
	}

	public void setOnMouseover(String value) {
		link.setAttribute("onmouseover", value);
	}

	public String getOnMouseover() {
		return link.getAttribute("onmouseover");
	}

	public void setAlt(String value) {
		img.setAttribute("alt", value);
	}

	public String getAlt() {
		return img.getAttribute("alt");
	}

}
