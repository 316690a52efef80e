package com.ibm.hats.transform.widgets;

import com.ibm.hats.common.IContextDependent;
import com.ibm.hats.transform.components.FunctionKeyComponent;
import com.ibm.hats.transform.context.ContextAttributes;
import com.ibm.hats.transform.context.StudioContextAttributes;
import com.ibm.hats.transform.elements.ComponentElement;
import com.ibm.hsr.screen.CommonScreenFunctions;

import java.util.Properties;
import java.util.logging.Logger;

/**
 * Base for button table widgets. The column count comes from the settings and is always at least 1
 * after setSettings.
 */
public abstract class AbstractButtonTableWidget extends Widget implements
		IContextDependent {

	private final static String COPYRIGHT = "© Copyright IBM Corp. 2007, 2008.";
	public static final String PROPERTY_COLUMNS_PER_ROW = "columnsPerRow";
	protected int columnsPerRow;

	/**
	 * Create a button table widget for the components.
	 * 
	 * @param components
	 *            Components to use to create the widget.
	 * @param settings
	 *            The widget settings, if any.
	 */
	public AbstractButtonTableWidget(ComponentElement[] components,
			Properties settings) {
		super(components, settings);
	}

	/**
	 * The context must not be null, because isInDefaultRendering is called on it unconditionally.
	 * The property is only compared when all three flags are true.
	 */
	public boolean isPropertyAllowed(String property,
			ContextAttributes context) {
		if (ContextAttributes.anyLogging) {
			// A missing "hsrLogger" entry or an entry that is not a Logger throws here. The catch
			// swallows it so that logging never changes the answer.
			try {
				((Logger) context.get("hsrLogger"))
						.entering(
								"com.ibm.hats.transform.widgets.Widget",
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
		// Any failure while resolving the component class leaves isFunctionKeyComponent false, so
		// the property stays allowed.
		try {
			String compClassName = (String)context.get("componentClassName");
			if (compClassName != null) {
				ClassLoader classLoader = context.getClassLoader();				
				// Initialize is false, so the class is loaded without running its static
				// initializers. The context loader is used when present, otherwise this widget's
				// own loader.
				Class compClass = Class.forName(
						compClassName, false, (classLoader != null 
						? classLoader : getClass().getClassLoader()));												
				isFunctionKeyComponent = compClass.isAssignableFrom(FunctionKeyComponent.class);
			}			
		} 
		catch (Exception ex) {			
		}
		// Only this combination of wizard, function key component and default rendering hides the
		// column count.
		if (inWizard && isFunctionKeyComponent && inDefaultRendering) {
			if (property.equals(PROPERTY_COLUMNS_PER_ROW)) {
				allow = false;
			}
		}
		// disable columns per row at the property page if defined for defaultRendering
		if (ContextAttributes.anyLogging) {
			try {
				((Logger) context.get("hsrLogger"))
						.exiting("com.ibm.hats.transform.widgets.Widget",
								"isPropertyAllowed", new Boolean(allow));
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

		// Missing settings fall back to 1 column.
		this.columnsPerRow = CommonScreenFunctions.getSettingProperty_int(
				this.settings, PROPERTY_COLUMNS_PER_ROW, 1);

		// Zero or negative values are clamped, so later column arithmetic never sees a count below
		// 1.
		if (this.columnsPerRow <= 0)
			this.columnsPerRow = 1;
	}
}
