package com.ibm.hats.transform.widgets;

import com.ibm.hats.common.IContextDependent;
import com.ibm.hats.transform.context.ContextAttributes;
import com.ibm.hats.transform.elements.ComponentElement;

import java.util.Properties;

/**
 * Base class for checkbox widgets.
 */
public class AbstractCheckboxWidget extends Widget implements
		IContextDependent {

	private final static String COPYRIGHT = "© Copyright IBM Corp. 2007, 2008.";
	public static final String PROPERTY_SELECT_VALUE = "selectValue";
	public static final String PROPERTY_DESELECT_VALUE = "deselectValue";

	/**
	 * The text displayed instead of the checks when a check is selected.
	 */
	protected String selectValue;

	/**
	 * The text displayed instead of the checks when a check is not selected.
	 */
	protected String deselectValue;

	/**
	 * Create a checkbox widget for a component.
	 * 
	 * @param components
	 *            Components to use to create the checkbox widgets.
	 * @param settings
	 *            settings associated with this widget.
	 */
	public AbstractCheckboxWidget(ComponentElement[] components,
			Properties settings) {
		super(components, settings);
	}

	/**
	 * The widget exposes a single property page.
	 */
	public int getPropertyPageCount() {
		return 1;
	}

	public boolean isAllowed(ContextAttributes context) {

		// individual widgets may add more logic here to screen out inappropriate
		// contexts.
		return true;
	}
	
	/**
	 * A null context or null property is treated as allowed. columnsPerRow is hidden only during
	 * default rendering.
	 */
	public boolean isPropertyAllowed(String property, ContextAttributes context){
		boolean inDefaultRendering = context != null && context.isInDefaultRendering(); 
		if (inDefaultRendering && property != null) {
			if (property.equals("columnsPerRow"))
				return false;
		}
		
		return true;
	}
}
