/*
 * Builds an img element whose src, click and mouseover handlers and alt text are stored as plain
 * attributes through HTMLElement, with double quotes escaped on output. renderEndTag is overridden
 * to write nothing, so code that always pairs render with renderEndTag gets a lone img tag.
 */
package com.ibm.hats.transform.html;

public class ImageElement extends HTMLElement {

    private static final String COPYRIGHT = "\u00A9 Copyright Example Corp. 2007, 2008."; //$NON-NLS-1$
    public static final String CLASSNAME = ImageElement.class.getName();

    public ImageElement() {
        super();
        setTagName("img");
    }
    
    /**
     * Image elements have no end tag, so nothing is rendered here.
     */
    public void renderEndTag(StringBuffer output) {
    }

    public void setSrc(String src) {
        setAttribute(HTMLElement.ATTR_SRC, src);
    }

    public String getSrc() {
        return getAttribute(HTMLElement.ATTR_SRC);
    }

    /**
     * The handler script is stored as given; buildTag escapes only its double quotes.
     */
    public void setOnClick(String action) {
        setAttribute(HTMLElement.ATTR_ON_CLICK, action);
    }
    public String getOnClick() {
        return getAttribute(HTMLElement.ATTR_ON_CLICK);
    }
    public void setOnMouseover(String action) {
        setAttribute(HTMLElement.ATTR_ON_MOUSEOVER, action);
    }
    public String getOnMouseover() {
        return getAttribute(HTMLElement.ATTR_ON_MOUSEOVER);
    }
    /**
     * Writes the "alt" attribute, unlike HTMLElement.ATTR_ALT, which maps to "title".
     */
    public void setAlt(String alt) {
        setAttribute(HTMLElement.ATTR_IMG_ALT, alt);
    }
    public String getAlt() {
        return getAttribute(HTMLElement.ATTR_IMG_ALT);
    }

    

}
