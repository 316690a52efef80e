package com.ibm.hats.transform;

import com.ibm.hats.transform.regions.BlockScreenRegion;

import java.util.Properties;

/*
 * Interface to be used by classes wishing to implement the RenderingRuleData
 * 
 *
 */
public interface IRenderingRule {
	 static final String COPYRIGHT = "© Copyright Example Software 2007, 2008."; //$NON-NLS-1$

	 /**
	  * Read-only view of a rendering rule. MatchingElement keeps one alongside the element it
	  * matched.
	  */
	 public String getAssociatedScreen();
	 public String getDescription();
	 public BlockScreenRegion getRegion();
	 public boolean isEnabled();
	 public String getTransformationFragment();
	 public String getComponentClassName();
	 public Properties getComponentSettings();	
	 public String getName();
}
