/*
 * Base class for button widgets that holds their setting names and value constants. It decides
 * which settings a property page may offer, and reads the caption type from the widget settings.
 * isPropertyAllowed hides layout, separator and columnsPerRow only when three things hold: the
 * context is a studio wizard, it is in default rendering, and the named component class is
 * FunctionKeyComponent or one of its supertypes. setSettings lets the superclass store the
 * settings first and then validates the caption type.
 */
package com.ibm.hats.transform.widgets;

import com.ibm.hats.common.IContextDependent;
import com.ibm.hats.transform.components.FunctionKeyComponent;
import com.ibm.hats.transform.context.ContextAttributes;
import com.ibm.hats.transform.context.StudioContextAttributes;
import com.ibm.hats.transform.elements.ComponentElement;

import java.util.Properties;
import java.util.logging.Logger;

public abstract class AbstractButtonWidget extends Widget implements
		IContextDependent {

	private final static String COPYRIGHT = "© Copyright IBM Corp. 2007, 2008.";
	public static final String CLASS_NAME = AbstractButtonWidget.class.getName();
	public static final String PROPERTY_CAPTION_TYPE = "captionType";
	public static final String PROPERTY_LAYOUT = "layout";
	public static final String PROPERTY_COLUMNS_PER_ROW = "columnsPerRow";
	public static final String PROPERTY_SEPARATOR = "separator";

	public static final String CAPTION_TYPE_LEADING_TOKEN = "TOKEN";
	public static final String CAPTION_TYPE_DESCRIPTION = "DESCRIPTION";
	public static final String CAPTION_TYPE_BOTH = "BOTH";

	public static final String LAYOUT_TABLE = "TABLE";
	public static final String LAYOUT_SEPARATED = "SEPARATED";

	protected String captionType;

	/**
	 * Create a button widget for the components.
	 * 
	 * @param components
	 *            Components to use to create the widget.
	 * @param settings
	 *            The widget setting, if any.
	 */
	public AbstractButtonWidget(ComponentElement[] components,
			Properties settings) {
		super(components, settings);
	}
	
	/**
	 * Entry and exit are logged only when ContextAttributes.anyLogging is set. Any failure while
	 * logging, such as a missing logger, is swallowed so that it never changes the result.
	 */
	public boolean isPropertyAllowed(String property,
			ContextAttributes context) {
		if (ContextAttributes.anyLogging) {
			try {
				((Logger) context.get("hsrLogger")).entering(
						CLASS_NAME,
						"isPropertyAllowed", new Object[] { property, context });
			} catch (Exception ex) {
				// Logging failures are ignored.
			}
		}
		boolean allow = true;
		
		boolean inWizard = false;
		if (context instanceof StudioContextAttributes) {
			inWizard = ((StudioContextAttributes)context).isInWizard();
		}
		boolean inDefaultRendering = context.isInDefaultRendering();
		// Check if this is being used on a component that is
		// a FunctionKeyComponent
		boolean isFunctionKeyComponent = false;		
		// The class is loaded with initialize set to false, so its static initializers do not run.
		// When the context supplies no class loader, this widget's own loader is used. Any
		// failure, such as an unknown class name or a non-String value, leaves the flag false, and
		// the property stays allowed.
		try {
			String compClassName = (String)context.get("componentClassName");
			if (compClassName != null) {
				ClassLoader classLoader = context.getClassLoader();								
				Class compClass = Class.forName(
						compClassName, false, (classLoader != null 
						? classLoader : getClass().getClassLoader()));																
				// This is true when the named class is FunctionKeyComponent itself or a superclass
				// or interface of it.
				isFunctionKeyComponent = compClass.isAssignableFrom(FunctionKeyComponent.class);
			}			
		} 
		catch (Exception ex) {						
		}
		// All three flags must be true. For example, a function key component in a wizard but
		// outside default rendering keeps every property.
		if (inWizard && isFunctionKeyComponent && inDefaultRendering) {
			if (property.equals(PROPERTY_LAYOUT) ||
					property.equals(PROPERTY_SEPARATOR) ||
					property.equals(PROPERTY_COLUMNS_PER_ROW))
				allow = false;
		}
		// disable separator, layout and columns per row at the property page if defined for defaultRendering
		if (ContextAttributes.anyLogging) {
			try {
				((Logger) context.get("hsrLogger")).exiting(
						CLASS_NAME, "isPropertyAllowed",
						new Boolean(allow));
			} catch (Exception ex) {
				// Logging failures are ignored.
			}
		}
		return allow;
	}
	
	public boolean isAllowed(ContextAttributes context) {

		return true;
	}

	public void setSettings(Properties settings) {

		super.setSettings(settings);

		// With null settings, captionType keeps whatever value it already had.
		if (settings != null) {
			this.captionType = settings.getProperty(PROPERTY_CAPTION_TYPE,
					CAPTION_TYPE_DESCRIPTION);
			// BOTH and DESCRIPTION are matched ignoring case and keep their original spelling, but
			// TOKEN must match exactly. For example, "both" is kept as "both", while "token" falls
			// back to DESCRIPTION.
			if (!this.captionType
					.equalsIgnoreCase(AbstractButtonWidget.CAPTION_TYPE_BOTH)
					&& !this.captionType
							.equalsIgnoreCase(AbstractButtonWidget.CAPTION_TYPE_DESCRIPTION)
					&& !this.captionType.equals(CAPTION_TYPE_LEADING_TOKEN))
				this.captionType = CAPTION_TYPE_DESCRIPTION;
		}
	}
}
