package com.ibm.hats.transform.components;

import com.ibm.hats.transform.context.ContextAttributes;
import com.ibm.hats.transform.elements.ComponentElement;
import com.ibm.hats.transform.regions.ScreenRegion;
import com.ibm.hsr.screen.HsrScreen;

import java.util.Properties;

/**
 * Base of the components, which recognize elements in a region of the host screen.
 */
public abstract class Component {

    protected HsrScreen hostScreen;
    protected ContextAttributes contextAttributes;

    public Component(HsrScreen hostScreen) {
        this.hostScreen = hostScreen;
    }

    /**
     * Creates the named component through its (HsrScreen) constructor, loading the class through
     * loader, or this class's loader when it is null. Returns null when that fails.
     */
    public static Component newInstance(String className, ClassLoader loader, HsrScreen hs) {
        try {
            Class c = Class.forName(className, true, (loader != null) ? loader : Component.class.getClassLoader());
            return (Component) c.getConstructor(new Class[] { HsrScreen.class }).newInstance(new Object[] { hs });
        } catch (Exception e) {
            return null;
        }
    }

    public void setContextAttributes(ContextAttributes contextAttributes) {
        this.contextAttributes = contextAttributes;
    }

    public int getPropertyPageCount() {
        return 0;
    }

    /**
     * The default settings of a property page; empty unless a component overrides it.
     */
    public Properties getDefaultValues(int page) {
        return new Properties();
    }

    public abstract ComponentElement[] recognize(ScreenRegion region, Properties settings);
}
