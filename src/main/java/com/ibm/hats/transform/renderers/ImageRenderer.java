/*
 * Declares one method that renders its output as an AWT BufferedImage.
 */
package com.ibm.hats.transform.renderers;

import java.awt.image.BufferedImage;

public interface ImageRenderer {
	static final String COPYRIGHT =
		"© Copyright IBM Corp. 2007, 2008.";
		
	public BufferedImage drawImage();

}
