/*
 * Holds one rendering item and maps it to and from a renderingItem DOM element. The constructor
 * reads the attributes and the settings lists; toElement writes them back, leaving out unset
 * attributes and writing a dynamic region name in place of the four bounds. The consumed region
 * and the pre-combined settings are only set through setters and are not written; their getters
 * fall back to the region and the item's own settings. clone replaces the regions, settings and
 * replacement list so a copy can be changed without touching the original.
 */
package com.ibm.hats.transform;

import com.ibm.hats.common.TextReplacementList;
import com.ibm.hats.transform.regions.BlockScreenRegion;
import com.ibm.hats.transform.regions.ScreenRegion;

import java.util.Iterator;
import java.util.Properties;
import java.util.TreeSet;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * One item of a RenderingSet: a component to recognize in a region of the screen and the widget
 * that draws what it found, read from and written to a renderingItem element.
 */
public class RenderingItem implements Cloneable {

	/**
	 * Reading and writing share these names, so an element written here reads back the same.
	 */
	public static final String TAG_RENDERING_ITEM = "renderingItem"; //$NON-NLS-1$
	public static final String TAG_COMPONENT_SETTINGS = "componentSettings"; //$NON-NLS-1$
	public static final String TAG_WIDGET_SETTINGS = "widgetSettings"; //$NON-NLS-1$
	public static final String TAG_SETTING = "setting"; //$NON-NLS-1$

	/**
	 * Null for a fixed region.
	 */
	public String dynamicRegionName = null;

	private String componentClassName;
	private String widgetClassName;
	/**
	 * Built from the bounds even when a dynamic region name is read; toElement then writes the
	 * name and drops these bounds.
	 */
	private ScreenRegion region;
	private Properties componentSettings;
	private Properties widgetSettings;
	private String componentIdentifier;
	private String alternate;
	private String alternateRenderingSet;
	private String BIDIOpposite;
	/**
	 * Null unless a textReplacement attribute was read; an empty attribute gives an empty list,
	 * not null.
	 */
	private TextReplacementList textReplacementList;
	private boolean applyTextReplacement;

	/**
	 * These three stay null until a setter is called; null makes their getters fall back.
	 */
	private ScreenRegion consumedRegion = null;
	private Properties preCombinedComponentSettings = null;
	private Properties preCombinedWidgetSettings = null;

	/**
	 * Reads a renderingItem element. A missing attribute reads as unset: null, 0 for the region's
	 * bounds, false for applyTextReplacement.
	 */
	public RenderingItem(Element item) {
		componentClassName = getAttribute(item, "type");
		widgetClassName = getAttribute(item, "widget");
		dynamicRegionName = getAttribute(item, "dynamicRegion");
		// Bounds are trimmed before parsing, so row=" 24 " reads 24; text that is not a number
		// throws NumberFormatException out of the constructor.
		region = new BlockScreenRegion(getIntAttribute(item, "row"), getIntAttribute(item, "col"),
				getIntAttribute(item, "erow"), getIntAttribute(item, "ecol"));
		componentIdentifier = getAttribute(item, "componentIdentifier");
		alternate = getAttribute(item, "alternate");
		alternateRenderingSet = getAttribute(item, "alternateRenderingSet");
		BIDIOpposite = getAttribute(item, "BIDIOpposite");
		String textReplacement = getAttribute(item, "textReplacement");
		if (textReplacement != null)
			textReplacementList = new TextReplacementList(textReplacement);
		// Only "true" in any letter case sets it; "yes" gives false.
		applyTextReplacement = "true".equalsIgnoreCase(getAttribute(item, "applyTextReplacement"));
		// Each settings object is empty rather than null when its list element is missing.
		componentSettings = readSettings(item, TAG_COMPONENT_SETTINGS);
		widgetSettings = readSettings(item, TAG_WIDGET_SETTINGS);
	}

	private static String getAttribute(Element e, String name) {
		// DOM's getAttribute gives "" for a missing attribute, so hasAttribute is what lets
		// missing read as null while a present empty attribute stays "".
		return e.hasAttribute(name) ? e.getAttribute(name) : null;
	}

	private static int getIntAttribute(Element e, String name) {
		return e.hasAttribute(name) ? Integer.parseInt(e.getAttribute(name).trim()) : 0;
	}

	private static Properties readSettings(Element item, String tag) {
		Properties p = new Properties();
		// getElementsByTagName searches all descendants, so only the first list in document order
		// is read; a setting with no value attribute gets "", and for a repeated name the last one
		// wins.
		NodeList lists = item.getElementsByTagName(tag);
		if (lists.getLength() > 0) {
			NodeList settings = ((Element) lists.item(0)).getElementsByTagName(TAG_SETTING);
			for (int i = 0; i < settings.getLength(); i++) {
				Element setting = (Element) settings.item(i);
				p.setProperty(setting.getAttribute("name"), setting.getAttribute("value"));
			}
		}
		return p;
	}

	private static Element writeSettings(Document doc, String tag, Properties p) {
		Element list = doc.createElement(tag);
		// Sorting the names makes the written order the same on every run, whatever the
		// Properties' hash order; a key that is not a String fails the cast.
		for (Iterator i = new TreeSet(p.keySet()).iterator(); i.hasNext();) {
			String name = (String) i.next();
			Element setting = doc.createElement(TAG_SETTING);
			setting.setAttribute("name", name);
			setting.setAttribute("value", p.getProperty(name));
			list.appendChild(setting);
		}
		return list;
	}

	private static void setAttribute(Element e, String name, String value) {
		// Leaving a null out keeps the round trip: reading back a missing attribute gives null
		// again.
		if (value != null)
			e.setAttribute(name, value);
	}

	public Element toElement(Document doc, boolean enptuiSupport) {
		// Supports not passed count as on, so these overloads filter only by the flags given.
		return toElement(doc, enptuiSupport, true, true);
	}

	public Element toElement(Document doc, boolean enptuiSupport, boolean subfileSupport) {
		return toElement(doc, enptuiSupport, subfileSupport, true);
	}

	/**
	 * Writes the item, or returns null when its component needs a support that is turned off: a
	 * component class whose simple name contains ENPTUI, Subfile or LightPen needs that support.
	 */
	public Element toElement(Document doc, boolean enptuiSupport, boolean subfileSupport, boolean lightPenSupport) {
		// No '.' gives the whole name, since lastIndexOf returns -1; for example
		// "a.b.SubfileTable" gives "SubfileTable", written only with subfileSupport on. A null
		// class name gives "", which no flag filters.
		String simpleName = (componentClassName == null) ? ""
				: componentClassName.substring(componentClassName.lastIndexOf('.') + 1);
		if ((!enptuiSupport && simpleName.indexOf("ENPTUI") != -1)
				|| (!subfileSupport && simpleName.indexOf("Subfile") != -1)
				|| (!lightPenSupport && simpleName.indexOf("LightPen") != -1))
			return null;

		Element item = doc.createElement(TAG_RENDERING_ITEM);
		setAttribute(item, "type", componentClassName);
		setAttribute(item, "widget", widgetClassName);
		if (dynamicRegionName != null) {
			item.setAttribute("dynamicRegion", dynamicRegionName);
		} else {
			item.setAttribute("row", region.startRow + "");
			item.setAttribute("col", region.startCol + "");
			item.setAttribute("erow", region.endRow + "");
			item.setAttribute("ecol", region.endCol + "");
		}
		setAttribute(item, "componentIdentifier", componentIdentifier);
		setAttribute(item, "alternate", alternate);
		setAttribute(item, "alternateRenderingSet", alternateRenderingSet);
		setAttribute(item, "BIDIOpposite", BIDIOpposite);
		if (textReplacementList != null)
			item.setAttribute("textReplacement", textReplacementList.toSettingsString());
		// Written only when true, matching the reader's default of false.
		if (applyTextReplacement)
			item.setAttribute("applyTextReplacement", "true");
		// Both lists are written even when empty, so reading back gives empty settings, not
		// missing ones.
		item.appendChild(writeSettings(doc, TAG_COMPONENT_SETTINGS, componentSettings));
		item.appendChild(writeSettings(doc, TAG_WIDGET_SETTINGS, widgetSettings));
		return item;
	}

	private static ScreenRegion copy(ScreenRegion r) {
		// Any ScreenRegion comes back as a BlockScreenRegion with the same four bounds.
		return (r == null) ? null : new BlockScreenRegion(r.startRow, r.startCol, r.endRow, r.endCol);
	}

	private static Properties copy(Properties p) {
		return (p == null) ? null : (Properties) p.clone();
	}

	/**
	 * A deep copy: the regions, settings and text replacements are copied, not shared.
	 */
	public Object clone() {
		try {
			// super.clone copies every field by reference; the lines after it replace the
			// changeable ones.
			RenderingItem copy = (RenderingItem) super.clone();
			copy.region = copy(region);
			copy.consumedRegion = copy(consumedRegion);
			copy.componentSettings = copy(componentSettings);
			copy.widgetSettings = copy(widgetSettings);
			copy.preCombinedComponentSettings = copy(preCombinedComponentSettings);
			copy.preCombinedWidgetSettings = copy(preCombinedWidgetSettings);
			// The list's clone is a new list holding the same pair objects.
			if (textReplacementList != null)
				copy.textReplacementList = (TextReplacementList) textReplacementList.clone();
			return copy;
		} catch (CloneNotSupportedException e) {
			// cannot happen, this class is Cloneable
			return null;
		}
	}

	/**
	 * Shows the dynamic region name instead of the bounds when one is set, as toElement does.
	 */
	public String toString() {
		return "RenderingItem: component=" + componentClassName + " widget=" + widgetClassName
				+ ((dynamicRegionName != null) ? " dynamicRegion=" + dynamicRegionName : " region=" + region);
	}

	public String getComponentClassName() {
		return componentClassName;
	}

	public String getWidgetClassName() {
		return widgetClassName;
	}

	public ScreenRegion getRegion() {
		return region;
	}

	public Properties getComponentSettings() {
		return componentSettings;
	}

	public Properties getWidgetSettings() {
		return widgetSettings;
	}

	public String getComponentIdentifier() {
		return componentIdentifier;
	}

	public String getAlternate() {
		return alternate;
	}

	public String getAlternateRenderingSet() {
		return alternateRenderingSet;
	}

	public String getBIDIOpposite() {
		return BIDIOpposite;
	}

	/**
	 * May be null.
	 */
	public TextReplacementList getTextReplacementList() {
		return textReplacementList;
	}

	public boolean isApplyTextReplacement() {
		return applyTextReplacement;
	}

	/**
	 * The region the recognized component really consumed; the item's region until it is set.
	 */
	public ScreenRegion getConsumedRegion() {
		return (consumedRegion != null) ? consumedRegion : region;
	}

	public void setConsumedRegion(ScreenRegion consumedRegion) {
		this.consumedRegion = consumedRegion;
	}

	/**
	 * The component settings before they were combined with defaults; the item's own until set.
	 */
	public Properties getPreCombinedComponentSettings() {
		return (preCombinedComponentSettings != null) ? preCombinedComponentSettings : componentSettings;
	}

	public void setPreCombinedComponentSettings(Properties preCombinedComponentSettings) {
		this.preCombinedComponentSettings = preCombinedComponentSettings;
	}

	public Properties getPreCombinedWidgetSettings() {
		return (preCombinedWidgetSettings != null) ? preCombinedWidgetSettings : widgetSettings;
	}

	public void setPreCombinedWidgetSettings(Properties preCombinedWidgetSettings) {
		this.preCombinedWidgetSettings = preCombinedWidgetSettings;
	}
}
