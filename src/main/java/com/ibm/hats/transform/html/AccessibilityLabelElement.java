/*
 * Renders an HTML label whose "for" attribute names a target element, and hides it, when not
 * visible, inside a span styled display:none. The span is placed in one of two ways: around the
 * whole label (opened before the label start tag, closed after the label end tag) or inside the
 * label around the content only. render writes the start tags and the content, and renderEndTag
 * closes them, so callers must call both and in that order to get balanced markup.
 */
package com.ibm.hats.transform.html;

public class AccessibilityLabelElement extends HTMLElement 
{
	private static final String COPYRIGHT = "\u00A9 Copyright Example Corp. 2007, 2008."; //$NON-NLS-1$
	public static final String CLASSNAME = AccessibilityLabelElement.class.getName();

    private String content;
    private boolean visible;
    private HTMLElement surroundingDiv;
    private boolean renderSurroundingDivInside;

    /**
     * Defaults to hidden, with the span wrapping the whole label; one span is created here and
     * reused on every render.
     */
    public AccessibilityLabelElement() {
        super();
        setTagName("label");
        setVisible(false); //false by default
        surroundingDiv = new HTMLElement("SPAN");
        surroundingDiv.setStyle("display:none;");
        setRenderSurroundingDivInside(false);
    }

    public String getTarget() {
        return getAttribute(HTMLElement.ATTR_FOR);
    }

    /**
     * The id goes into the "for" attribute; a null id removes the attribute, because setAttribute
     * drops null values.
     */
    public void setTarget(String id) {
        setAttribute(HTMLElement.ATTR_FOR, id);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String string) {
        content = string;
    }

    public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean b) {
		this.visible = b;
	}

    public boolean isRenderSurroundingDivInside() {
		return renderSurroundingDivInside;
	}

	public void setRenderSurroundingDivInside(boolean b) {
		this.renderSurroundingDivInside = b;
	}

	/**
	 * Example, hidden with the span outside and target "x": this writes <SPAN
	 * style="display:none;"><label for="x">text, and renderEndTag then adds </label></SPAN>. When
	 * visible, the span is never written.
	 */
	public void render(StringBuffer output) {
        if (!visible && !renderSurroundingDivInside)
            surroundingDiv.render(output);
        super.render(output);
        if (!visible && renderSurroundingDivInside)
            surroundingDiv.render(output);
        // Content is appended exactly as given, with no escaping.
        if (content != null)
            output.append(content);
        if (!visible && renderSurroundingDivInside)
            surroundingDiv.renderEndTag(output);
    }

    /**
     * Returns only the start part and the content; the closing tags come from renderEndTag.
     */
    public String render() {

        StringBuffer sb = new StringBuffer();
        render(sb);
        return sb.toString();

    }

    /**
     * The outer span is closed after the label so that the two elements nest correctly.
     */
    public void renderEndTag(StringBuffer output) {
        super.renderEndTag(output);
        if (!visible && !renderSurroundingDivInside)
            surroundingDiv.renderEndTag(output);
    }

    public String renderEndTag() {

        StringBuffer sb = new StringBuffer();
        renderEndTag(sb);
        return sb.toString();

    }

}
