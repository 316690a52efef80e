package com.ibm.hats.common;

import com.ibm.hats.transform.context.ContextAttributes;

/**
 * Implemented by objects whose use, and whose properties, depend on the transform context.
 */
public interface IContextDependent {

    public boolean isAllowed(ContextAttributes context);

    public boolean isPropertyAllowed(String property, ContextAttributes context);
}
