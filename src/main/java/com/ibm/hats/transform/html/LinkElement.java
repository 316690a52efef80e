/*
 * Models an HTML "a" element with optional inner text. Both render methods write the inherited
 * output first and then the content, and the string form turns null content into "".
 */
package com.ibm.hats.transform.html;

public class LinkElement extends HTMLElement {

	private static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2007, 2008.";

	/**
	 * When null, the buffer form of render appends nothing after the inherited output.
	 */
	private String content = null;

	public LinkElement() {
		setTagName("a");
	}

	public void render(StringBuffer htmlBuffer) {
		super.render(htmlBuffer);
		if (content != null) {
			htmlBuffer.append(content);
		}
	}

	public String render() {
		return new StringBuffer().append(super.render()).append(
				(content != null ? content : "")).toString();
	}

	public void setHref(String value) {
		setAttribute("href", value);
	}

	public String getHref() {
		return getAttribute("href");
	}

	public void setTarget(String value) {
		setAttribute("target", value);
	}

	public String getTarget() {
		return getAttribute("target");
	}

	public void setOnClick(String value) {
		setAttribute("onClick", value);
	}

	public String getOnClick() {
		return getAttribute("onClick");
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
