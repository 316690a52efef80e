package com.ibm.hats.transform;

import java.util.ArrayList;
import java.util.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * RenderingSet is a set of instructions for rendering and arranging HTML objects.
 * It is comprised of an ArrayList of RenderingItems which tell the browser
 * Rendering phase how to lay out a page.
 * 
 *
 */
public class RenderingSet extends ArrayList implements Cloneable {

	private static final long serialVersionUID = 7716023908189152558L;
	protected static final String COPYRIGHT =
		"© Copyright Example Software 2007, 2008."; //$NON-NLS-1$
	protected static final String CLASSNAME = "com.ibm.hats.transform.RenderingSet"; //$NON-NLS-1$
	public static final String DEFAULT_RENDERING_SET_NAME = "main"; //$NON-NLS-1$
	public static final String TAG_RENDERING_SET = "renderingSet"; //$NON-NLS-1$
	public static final String ATTR_NAME = "name"; //$NON-NLS-1$
	public static final String ATTR_DESC = "description"; //$NON-NLS-1$
	public static final String ATTR_LAYOUT = "layout";
	public static final String ATTR_ALIGNMENT = "componentsAlignment";
	public static final String ALIGNMENT_LEFT = "left";
	public static final String ALIGNMENT_RIGHT = "right";

	public static final String TABLE_LAYOUT = "TABLE";
	public static final String COMPACT_LAYOUT = "COMPACT";
	/**
	 * Setters and toElement treat TABLE as the layout when none is given.
	 */
	public static final String DEFAULT_LAYOUT = TABLE_LAYOUT; 
		
	private String name = DEFAULT_RENDERING_SET_NAME;
	private String description = ""; //$NON-NLS-1$
	private String layout = DEFAULT_LAYOUT;
	private String alignment = null;
	
	public RenderingSet() {
		super();
	}

	public RenderingSet(String name) {
		super();
		setName(name);
	}

	/**
	 * Constructs a rendering set from a DOM subtree.  Note that this was the old interface to RenderingSet.
	 * Except for initialization of the set name, it is identical to RenderingSet(Element set)
	 * 
	 * @param set An element parsed from DOM. This is expected to be a renderingSet tag (with attributes) which 
	 * 			contains a list of renderingItems as subelements.
	 * 
	 * @param name Name for this set.
	 */
	public RenderingSet(Element set, String name) {
		// DOM getAttribute returns an empty string for a missing attribute, so description and
		// alignment become "" rather than null. setLayout keeps TABLE for a blank layout.
		super();
		setName(name);
		this.description = set.getAttribute(ATTR_DESC);
		setLayout(set.getAttribute(ATTR_LAYOUT));
		setAlignment(set.getAttribute(ATTR_ALIGNMENT));
		// getElementsByTagName matches renderingItem elements at any depth, not only direct
		// children, and returns them in document order.
		NodeList renderingItemList =
			set.getElementsByTagName("renderingItem"); //$NON-NLS-1$
		for (int j = 0; j < renderingItemList.getLength(); j++) {
			Element item = (Element) (renderingItemList.item(j));
			this.add (new RenderingItem(item));
		}
	}
		
	/**
	 * Constructs a rendering set from a DOM subtree.  The rendering set name is taken from
	 * the ATTR_NAME attribute; if it is empty, the default name is kept.
	 * 
	 * @param set An element parsed from DOM. This is expected to be a renderingSet tag (with attributes) which 
	 * 			contains a list of renderingItems as subelements.
	 * 
	 */
	public RenderingSet(Element set) {
		super();
		String elem_name = set.getAttribute(ATTR_NAME);
		// An empty name attribute keeps the default name "main".
		if (elem_name != null && !"".equals(elem_name)) //$NON-NLS-1$
			setName(elem_name);
		String elem_desc = set.getAttribute(ATTR_DESC);
		if (elem_desc != null)
			setDescription(elem_desc);
		setLayout(set.getAttribute(ATTR_LAYOUT));
		setAlignment(set.getAttribute(ATTR_ALIGNMENT));
		NodeList renderingItemList =
			set.getElementsByTagName("renderingItem"); //$NON-NLS-1$
		for (int j = 0; j < renderingItemList.getLength(); j++) {
			Element item = (Element) (renderingItemList.item(j));
			this.add (new RenderingItem(item));
		}		
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Each item is listed on its own line through its toString().
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer("RenderingSet: " + name);
		buffer.append("\nDescription: " + description);
		Iterator lister = this.iterator();
		while(lister.hasNext())
			buffer.append("\n" + lister.next());
		return buffer.toString();		
	}

	/**
	 * Convert to DOM Element, to write to persistent storage
	 * 
	 * @param doc document used to create the element
	 * @return the renderingSet element
	 */
	public org.w3c.dom.Element toElement(Document doc) {
		return toElement(doc,true);
	}
	/**
	 * Convert to DOM Element, to write to persistent storage
	 * 
	 * @param doc document used to create the element
	 * @param enptuiSupport passed on to each rendering item
	 * @return the renderingSet element
	 */
	public org.w3c.dom.Element toElement(Document doc, boolean enptuiSupport) {
		// Layout is written only when it differs from TABLE, and alignment only when non-empty, so
		// reading the element back restores the same defaults. Items whose element is null are
		// left out.
		Element set = doc.createElement(TAG_RENDERING_SET);
		set.setAttribute(ATTR_NAME, name);
		set.setAttribute(ATTR_DESC, description);
		if(!TABLE_LAYOUT.equals(getLayout()))
			{
			set.setAttribute(ATTR_LAYOUT, getLayout());
			}
		if(getAlignment() != null && getAlignment().length() > 0)
			{
			set.setAttribute(ATTR_ALIGNMENT, getAlignment());
			}
		Iterator lister = this.iterator();
		while(lister.hasNext()) {
			RenderingItem next = (RenderingItem) lister.next();
			Element nextElement = next.toElement(doc, enptuiSupport);
			if (nextElement != null)
				set.appendChild(nextElement);
		}
		return(set);		
	}

	/**
	 * Same as toElement(Document, boolean), but also passes subfileSupport to each item.
	 */
	public Element toElement(Document doc, boolean enptuiSupport, boolean subfileSupport) {
		Element set = doc.createElement(TAG_RENDERING_SET);
		set.setAttribute(ATTR_NAME, name);
		set.setAttribute(ATTR_DESC, description);
		if(!TABLE_LAYOUT.equals(getLayout()))
			{
			set.setAttribute(ATTR_LAYOUT, getLayout());
			}
		if(getAlignment() != null && getAlignment().length() > 0)
			{
			set.setAttribute(ATTR_ALIGNMENT, getAlignment());
			}
		Iterator lister = this.iterator();
		while(lister.hasNext()) {
			RenderingItem next = (RenderingItem) lister.next();
			Element nextElement = next.toElement(doc, enptuiSupport, subfileSupport);
			if (nextElement != null)
				set.appendChild(nextElement);
		}
		return(set);		
	}

	/**
	 * Same again, also passing lightPenSupport to each item.
	 */
	public Element toElement(Document doc, boolean enptuiSupport, boolean subfileSupport, boolean lightPenSupport) {
		Element set = doc.createElement(TAG_RENDERING_SET);
		set.setAttribute(ATTR_NAME, name);
		set.setAttribute(ATTR_DESC, description);
		if(!TABLE_LAYOUT.equals(getLayout()))
			{
			set.setAttribute(ATTR_LAYOUT, getLayout());
			}
		if(getAlignment() != null && getAlignment().length() > 0)
			{
			set.setAttribute(ATTR_ALIGNMENT, getAlignment());
			}
		Iterator lister = this.iterator();
		while(lister.hasNext()) {
			RenderingItem next = (RenderingItem) lister.next();
			Element nextElement = next.toElement(doc, enptuiSupport, subfileSupport,lightPenSupport);
			if (nextElement != null)
				set.appendChild(nextElement);
		}
		return(set);		
	}

	public String getLayout()
		{
		return this.layout;
		}
	/**
	 * Null or blank input is ignored, and the current layout, TABLE by default, stays.
	 */
	public void setLayout(String layout)
		{
    	
		if(layout == null || layout.trim().length() == 0)
			{
			return;
			}
		this.layout = layout;
		}
	public void setAlignment(String alignment)
		{
		this.alignment = alignment;
		}
	public String getAlignment()
		{
		return this.alignment;
		}
	
	public RenderingSet replicate() {
		return (RenderingSet) clone();
	}
	
	/**
	 * Builds a new RenderingSet instead of calling super.clone(). Only layout, alignment and a
	 * clone() of each item are carried over, so the copy has the default name and an empty
	 * description.
	 */
	public Object clone() {
		RenderingSet copy = new RenderingSet();
		copy.setLayout(this.getLayout());
		copy.setAlignment(this.getAlignment());		
		// Items must be RenderingItem instances, or the cast fails.
		for(int i = 0, size = size(); i < size; ++i){
			RenderingItem next = (RenderingItem) this.get(i);
			RenderingItem RICopy = (RenderingItem) next.clone();
			copy.add(RICopy);
		}
		return copy;
	}
	
}
