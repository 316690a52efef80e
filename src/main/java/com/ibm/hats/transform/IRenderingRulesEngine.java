/*
 * Declares how component elements are matched against rendering rules. A lookup can return the
 * matched pattern element, a MatchingElement pairing rule with element, or just the rule.
 * processPatternMatchElement turns a match into a string using context attributes.
 */
package com.ibm.hats.transform;

import com.ibm.hats.transform.context.ContextAttributes;
import com.ibm.hats.transform.elements.ComponentElement;
import com.ibm.hats.transform.elements.PatternMatchComponentElement;

/*
 * Interface to be implemented by rendering rules engines
 * 
 *
 */
public interface IRenderingRulesEngine {
	 static final String COPYRIGHT = "© Copyright Example Software 2007, 2008."; //$NON-NLS-1$
	
	 public PatternMatchComponentElement getMatchingComponentElement (ComponentElement ce);
	 public MatchingElement getMatchingElement (ComponentElement ce);	 
	 public IRenderingRule getMatchingRenderingRule(ComponentElement ce);
	 public String processPatternMatchElement (MatchingElement me, ContextAttributes context);
	 public int getNumElementsFound();	 
}
