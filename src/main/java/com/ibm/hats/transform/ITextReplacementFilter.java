package com.ibm.hats.transform;

import com.ibm.hats.common.TextReplacementPair;
import com.ibm.hats.transform.context.ContextAttributes;
import com.ibm.hats.transform.elements.ComponentElement;

/**
 * 
 * Interface which classes can implement to decide whether a text replacement
 * may be applied to a component element.
 * 
 *
 */
public interface ITextReplacementFilter {
    static final String COPYRIGHT = "© Copyright Example Software 2007, 2008."; //$NON-NLS-1$

	/**
	 * Return false to keep this replacement pair from being applied to this element in this
	 * context.
	 */
	public boolean allowReplacement(TextReplacementPair trp, ContextAttributes context, ComponentElement ce);
    
}
