/*
 * Models an HTML start tag as a tag name, a map of named attributes and a set of value-less flags,
 * and writes it into a StringBuffer. The attribute map and the flag set are created only when
 * first needed. buildTag writes the name, then each non-empty attribute with its double quotes
 * escaped, then the flags, and ends with ">" or "/>". The end tag comes from renderEndTag, so
 * anything between the two tags is the caller's to write; subclasses override both methods to add
 * wrappers or suppress the end tag.
 */
package com.ibm.hats.transform.html;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 
 * Generates a generic HTML element.
 * 
 */
public class HTMLElement {

	private static final String COPYRIGHT = "\u00A9 Copyright Example Corp. 2007, 2008."; //$NON-NLS-1$
	public static final String CLASSNAME = HTMLElement.class.getName();

    /**
     * May be null after the no-argument constructor until setTagName is called; subclasses set it
     * in their own constructors.
     */
    protected String tagName;
    /**
     * Stays null until the first non-null setAttribute; a LinkedHashMap keeps insertion order,
     * while a HashMap gives no fixed order in the output.
     */
    private Map attributes;
    /**
     * Stays null until addFlag; its HashSet gives the flags no fixed output order.
     */
    private Set flags;
    /**
     * Read only when the map is first created, so it must be set at construction to have any
     * effect.
     */
    private boolean preserveAttributeOrder;

    //attribute names for named elements
    public static final String ATTR_NAME = "name";
    public static final String ATTR_ID = "id";
    public static final String ATTR_STYLE = "style";
    public static final String ATTR_CLASS_NAME = "class";
    public static final String ATTR_TYPE = "type";
    public static final String ATTR_VALUE = "value";
    public static final String ATTR_MAX_LENGTH = "maxLength";
    public static final String ATTR_SIZE = "size";

    public static final String ATTR_ON_CHANGE = "onChange";
    public static final String ATTR_ON_FOCUS = "onFocus";
    public static final String ATTR_ON_CLICK = "onClick";
    public static final String ATTR_ON_MOUSEOVER = "onmouseover";
    public static final String ATTR_ON_MOUSEDOWN = "onmousedown";
    public static final String ATTR_ON_BLUR = "onBlur";
    public static final String ATTR_ON_KEY_PRESS = "onKeyPress";
    public static final String ATTR_ON_KEY_UP = "onKeyUp";
    public static final String ATTR_ON_KEY_DOWN = "onKeyDown";

    public static final String ATTR_ACTION = "action";
    
    public static final String ATTR_ON_PASTE = "onPaste";
    public static final String ATTR_ON_DROP = "onDrop";
    public static final String ATTR_ON_CUT = "onCut";

    public static final String ATTR_HREF = "href";
    public static final String ATTR_TARGET = "target";

    //these flags are independent of any value
    public static final String FLAG_MULTIPLE = "multiple";
    public static final String FLAG_SELECTED = "selected";

    public static final String ATTR_ACCESS_KEY = "accesskey"; //$NON-NLS-1$

	public static final String FLAG_CHECKED = "checked";

	public static final String FLAG_DISABLED = "disabled";

	public static final String FLAG_READ_ONLY = "readonly";

	public static final String ATTR_SRC = "src";

	public static final String ATTR_DIR = "dir";

	/**
	 * This constant writes a "title" attribute; image alt text uses ATTR_IMG_ALT instead.
	 */
	public static final String ATTR_ALT = "title";

    public static final String ATTR_IMG_ALT = "alt";
    
    public static final String ATTR_FOR = "for";
    
    public HTMLElement() {
        this(null);
    }

    public HTMLElement(String tagName) 
    {
    	this(tagName, false);
    }
    
    /**
     * Both shorter constructors come here with preserveAttributeOrder false.
     */
    public HTMLElement(String tagName, boolean preserveAttributeOrder) {
        super();
        setTagName(tagName);
        this.preserveAttributeOrder = preserveAttributeOrder;
    }

    /**
     * Renders the start tag only, never self-closed.
     */
    public String render() {

        return render(false);
    }

    public String render(boolean closeElement) {

        StringBuffer sb = new StringBuffer(64);
        buildTag(sb, closeElement);
        return sb.toString();
    }

    public void render(StringBuffer output) {

        render(output, false);
    }

    public void render(StringBuffer output, boolean closeElement) {

        buildTag(output, closeElement);
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagName() {
        return tagName;
    }

    public String getClassName() 
    {
    	return getAttribute(HTMLElement.ATTR_CLASS_NAME);
    }
    public String getId() 
    {
    	return getAttribute(HTMLElement.ATTR_ID);
    }
    public String getName() 
    {
    	return getAttribute(HTMLElement.ATTR_NAME);
    }
    /**
     * Null or empty names are ignored. Otherwise the existing value is trimmed and the new name is
     * added after one space: "a " plus "b" gives "a b". No duplicate check is made, so appending
     * "a" to "a" gives "a a".
     */
    public void appendClassName(String className)
    {
    	//case empty or null
    	if (className == null || className.equals(""))
    	{
    		return;
    	}
    	String oldclassName = getAttribute(HTMLElement.ATTR_CLASS_NAME);
    	if(oldclassName != null)
    	{
    		className =(oldclassName.trim() + " " +className);
    	}
    	setAttribute(HTMLElement.ATTR_CLASS_NAME, className);
    }
    public void setClassName(String className) 
    {
    	setAttribute(HTMLElement.ATTR_CLASS_NAME, className);
    }
    public void setId(String id) 
    {
    	setAttribute(HTMLElement.ATTR_ID, id);
    }
    public void setName(String name) 
    {
    	setAttribute(HTMLElement.ATTR_NAME, name);
    }

    public void setDir(String dir) {
        setAttribute(HTMLElement.ATTR_DIR, dir);
    }

    /**
     * Any case of "rtl" gives align="right" and every other value gives "left"; dir must not be
     * null, or equalsIgnoreCase throws.
     */
    public void setAlign(String dir) {
        setAttribute("align", (dir.equalsIgnoreCase("rtl")) ? "right" : "left");
    }

    public String getDir() {
        return getAttribute(HTMLElement.ATTR_DIR);
    }
    
    
    public String getStyle() 
    {
    	return getAttribute(HTMLElement.ATTR_STYLE);
    }
    public void setStyle(String style) 
    {
    	
   	setAttribute(HTMLElement.ATTR_STYLE, style);
    }
    /**
     * The new style goes before the old one. With old "color:red" and new "width:1px", the result
     * is "width:1px; color:red". If the old value starts with ";" or the new one ends with ";",
     * they are joined directly. Because the old declarations come later, they win in a browser on
     * any conflicting property.
     */
    public void appendStyle(String style)
    {
    	//case blank
    	if (style == null || style.equals(""))
    		return;
    	
    	String oldStyle= getAttribute(HTMLElement.ATTR_STYLE);
    	
    	if (oldStyle != null)
    	{
    		//try to handle the semicolon
    		if ((oldStyle.trim().startsWith(";") || style.trim().endsWith(";")))
    			style = style + oldStyle;
    		else
    			style = style + "; "+oldStyle;
    	}    		
    	setAttribute(HTMLElement.ATTR_STYLE, style);
    }
    public void buildTag(StringBuffer sb) {
        buildTag(sb, false);
    }

    /**
     * Null or empty values are skipped entirely: type="text" and value="" give <input
     * type="text">. Flags follow the attributes as bare names, and "/>" is appended with no space
     * before it.
     */
    public void buildTag(StringBuffer sb, boolean closeElement) {
        sb.append("<").append(tagName);
        if (null != attributes && attributes.size() > 0) {
            for (Iterator i = attributes.keySet().iterator(); i.hasNext();) {
                String name = (String) i.next();
                String value = getAttribute(name);
                if (value != null && ! value.equals(""))
                    sb.append(" ").append(name).append("=\"").append(quoteAttributeValue(value)).append("\"");
            }
        }
        if (flags != null && flags.size() > 0) {
            Iterator e = flags.iterator();
            while (e.hasNext())
                sb.append(" ").append(e.next());
        }
        if (closeElement) {
            sb.append("/>");
        } else {
            sb.append(">");
        }
    }

    /**
     * Only double quotes are escaped, as &quot;; every other character is copied unchanged, and a
     * value without a quote is returned as it is.
     */
    private static String quoteAttributeValue(String value) {
        if (value.indexOf('"') < 0)
            return value;
        StringBuffer sb = new StringBuffer(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '"')
                sb.append("&quot;");
            else
                sb.append(c);
        }
        return sb.toString();
    }

    public String renderEndTag() {
        StringBuffer sb = new StringBuffer(10);
        renderEndTag(sb);
        return sb.toString();
    }

    /**
     * Always writes </tag>, whatever attributes or flags are set; subclasses for void elements
     * override this.
     */
    public void renderEndTag(StringBuffer sb) {
        sb.append("</").append(tagName).append(">");
    }

    /**
     * A null value removes the attribute, while an empty string is stored but never rendered; a
     * repeated name replaces the earlier value.
     */
    public void setAttribute(String name, String value) {
        if (value == null) {
            if (attributes != null)
                attributes.remove(name);
        } else {
            if (attributes == null) {
                attributes = preserveAttributeOrder ? new LinkedHashMap() : new HashMap();
            }
            attributes.put(name, value);
        }
    }

    /**
     * Returns null both when the attribute is absent and when no attribute was ever set.
     */
    public String getAttribute(String name) {
        if (attributes == null) {
            return null;
        } else {
            return (String) attributes.get(name);
        }
    }

    public boolean hasFlag(String name) {
        if (flags == null) {
            return false;
        } else {
            return flags.contains(name);
        }
    }

    /**
     * Adding a flag that is already present has no effect, since flags are kept in a set.
     */
    public void addFlag(String flag) {
        if (flags == null) {
            flags = new HashSet();
        }
        flags.add(flag);

    }

    /**
     * Removing a flag is a no-op when no flag has ever been added.
     */
    public void removeFlag(String flag) {
        if (flags == null) {
            return;
        }
        flags.remove(flag);

    }

}
