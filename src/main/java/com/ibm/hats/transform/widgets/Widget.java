package com.ibm.hats.transform.widgets;

import com.ibm.hats.transform.context.ContextAttributes;
import com.ibm.hats.transform.elements.ComponentElement;
import com.ibm.hats.transform.renderers.TextRenderer;

import java.util.Properties;

/**
 * Base of the widgets, which draw the component elements that a component recognized.
 */
public abstract class Widget implements TextRenderer {

    protected ComponentElement[] componentElements;
    protected Properties settings;
    protected ContextAttributes contextAttributes;

    public Widget(ComponentElement[] components, Properties settings) {
        this.componentElements = components;
        this.settings = settings;
    }

    /**
     * Creates the named widget through its (ComponentElement[], Properties) constructor, loading
     * the class through loader, or this class's loader when it is null. Returns null when that
     * fails.
     */
    public static Widget newInstance(String className, ClassLoader loader, ComponentElement[] components,
            Properties settings) {
        try {
            Class c = Class.forName(className, true, (loader != null) ? loader : Widget.class.getClassLoader());
            return (Widget) c.getConstructor(new Class[] { ComponentElement[].class, Properties.class })
                    .newInstance(new Object[] { components, settings });
        } catch (Exception e) {
            return null;
        }
    }

    public void setSettings(Properties settings) {
        this.settings = settings;
    }

    public void setContextAttributes(ContextAttributes contextAttributes) {
        this.contextAttributes = contextAttributes;
    }

    public ContextAttributes getContextAttributes() {
        return contextAttributes;
    }

    public int getPropertyPageCount() {
        return 0;
    }

    /**
     * The default settings of a property page; empty unless a widget overrides it.
     */
    public Properties getDefaultValues(int page) {
        return new Properties();
    }

    /**
     * The text of the component elements, one a line.
     */
    public StringBuffer draw() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; componentElements != null && i < componentElements.length; i++) {
            sb.append(componentElements[i].getText()).append('\n');
        }
        return sb;
    }
}
