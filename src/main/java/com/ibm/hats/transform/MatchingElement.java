package com.ibm.hats.transform;

import com.ibm.hats.transform.elements.ComponentElement;
import com.ibm.hats.transform.elements.PatternMatchComponentElement;

/*
 * The MatchingElement class holds a rendering rule together with the pattern
 * match component element it matched and the result of transforming it.
 * 
 *
 */
public class MatchingElement {
	private static final String copyright = "© Copyright Example Software 2007, 2008."; //$NON-NLS-1$

	// The rendering rule and the pattern match element are passed in to the
	// constructor; the result field is null when first constructed and is
	// filled out later
	public IRenderingRule renderingRule; // rule associated with this match
	public PatternMatchComponentElement patternMatchComponentElement; // actual pattern match object
	/**
	 * Stays null until the transformation result is filled in, so readers must allow for null.
	 */
	public ComponentElement[][] resultTransformComponentElementArrayArray = null; // the result of transformation on this object

	/**
	 * Neither argument is checked or copied, and the public fields can be reassigned later.
	 */
	public MatchingElement(
		IRenderingRule renderingRule,
		PatternMatchComponentElement patternMatchComponentElement) {
		this.renderingRule = renderingRule;
		this.patternMatchComponentElement = patternMatchComponentElement;
	}

	public PatternMatchComponentElement getPatternMatchComponentElement() {
		return patternMatchComponentElement;
	}

	public IRenderingRule getRenderingRule() {
		return renderingRule;
	}
}
