/*
 * A List of rendering rules that also gives typed access by position.
 */
package com.ibm.hats.transform;

import java.util.List;

public interface IRenderingRuleSet extends List {
	 static final String COPYRIGHT = "© Copyright Example Software 2007, 2008."; //$NON-NLS-1$

	 public IRenderingRule getRule(int pos);
}
