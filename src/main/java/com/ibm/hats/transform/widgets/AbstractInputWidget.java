/*
 * Base input widget that holds the names of its settings and two caption-source values. It accepts
 * every context. It hides only the columnsPerRow setting, and only when the context reports
 * default rendering; every other property is offered.
 */
package com.ibm.hats.transform.widgets;

import com.ibm.hats.common.IContextDependent;
import com.ibm.hats.transform.context.ContextAttributes;
import com.ibm.hats.transform.elements.ComponentElement;

import java.util.Properties;

public class AbstractInputWidget extends Widget implements IContextDependent {

  private final static String COPYRIGHT = "© Copyright IBM Corp. 2007, 2008.";

  public static final String PROPERTY_OVERRIDE_SIZE = "overrideSize";
  public static final String PROPERTY_SIZE = "size";
  public static final String PROPERTY_OVERRIDE_MAXLEN = "overrideMaxLen";
  public static final String PROPERTY_MAXLEN = "maxlen";
  public static final String PROPERTY_COLUMNS_PER_ROW = "columnsPerRow";
  public static final String PROPERTY_CAPTION_SOURCE = "captionSource";
  public static final String PROPERTY_CAPTION = "caption";
  public static final String PROPERTY_ENABLE_INPUT_RESTRICTIONS = "enableInputRestrictions";
  public static final String PROPERTY_ENABLE_CHECK_ATTRIBUTES = "enableCheckAttributes";
  public static final String PROPERTY_STRIP_UNDERLINES_ON_INPUTS = "stripUnderlinesOnInputs";
  public static final String PROPERTY_TRIM_SPACES_ON_INPUTS = "trimSpacesOnInputs";
  public static final String PROPERTY_ELIMINATE_MAX_LENGTH = "eliminateMaxlengthInIdeographicFields";
  public static final String PROPERTY_READ_ONLY = "readOnly";

  public final static String SOURCE_COMPONENT = "COMPONENT";
  public final static String SOURCE_VALUE = "VALUE";

  /**
   * Create an input widget for the components.
   * 
   * @param components
   *          Components to use to create the widget.
   * @param settings
   *          The widget setting, if any.
   */
  public AbstractInputWidget(ComponentElement[] components, Properties settings) {
    super(components, settings);
  }

  public boolean isAllowed(ContextAttributes context) {
    return true;
  }

  /**
   * A null context or a null property name skips the check and returns true.
   */
  public boolean isPropertyAllowed(String property, ContextAttributes context) {
    // For example, columnsPerRow in a default-rendering context returns false, while size in the
    // same context returns true.
    boolean inDefaultRendering = context != null && context.isInDefaultRendering(); 
    if (inDefaultRendering && property != null) {
    	if (property.equals(PROPERTY_COLUMNS_PER_ROW))
    		return false;
    }        
    
    return true;
  }
}
