package com.ibm.hats.transform.renderers;

/**
 * This interface defines the renderer methods for outputting the XML
 * representation of a transform object.
 * 
 */
public interface XMLRenderer {
	/**
	 * Interface fields are implicitly public static final, so implementors inherit this constant.
	 */
	static final String COPYRIGHT =
		"© Copyright IBM Corp. 2007, 2008.";

	/**
	 * Outputs the XML representation of the object implementing this renderer.
	 * 
	 * @return StringBuffer The output XML.
	 */
	public StringBuffer drawXML();

}
