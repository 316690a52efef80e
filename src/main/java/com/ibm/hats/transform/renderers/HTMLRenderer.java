/*
 * Declares one method that returns its rendered HTML output as a StringBuffer.
 */
package com.ibm.hats.transform.renderers;

public interface HTMLRenderer {
	static final String COPYRIGHT =
		"© Copyright IBM Corp. 2007, 2008.";
		
	public StringBuffer drawHTML();

}
