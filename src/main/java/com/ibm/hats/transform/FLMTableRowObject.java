/*
 * Renders one table row as an HTML string: an opening tr tag with a style class or alignment, then
 * the markup of each non-null cell in order, then the closing tag. toWriter writes the same string
 * with no alignment argument, so only a stored alignment or the left default applies there.
 */
package com.ibm.hats.transform;

import java.io.IOException;
import java.io.Writer;
import java.util.Properties;

public class FLMTableRowObject extends TableRowObject {

	private static final String copyright = "© Copyright Example Software 2007, 2008."; //$NON-NLS-1$

	private static final String CLASSNAME = "com.ibm.hats.transform.FLMTableRowObject"; //$NON-NLS-1$

	/**
	 * Set through setAlignment; when non-empty it overrides any alignment passed to
	 * toString(String).
	 */
	private String renderingItemAlignment = null;
	
	public FLMTableRowObject (Properties defaultRenderingSettings) {
		super (defaultRenderingSettings);		
	}

	public void toWriter (Writer out) throws IOException {
		out.write (toString());
	}

	public String toString()
		{
		return (toString(null));
		}

	public String toString (String alignment) {
		StringBuffer sbuf = new StringBuffer();
		// note row span is not applied in FlmTableRowObject
		if (renderingItemAlignment != null && renderingItemAlignment.length() > 0)
			{
			alignment = renderingItemAlignment;
			}
		sbuf.append ("\n<tr");
		// A style class takes priority, so when one is set neither valign nor align is written.
		if (tableRowStyleClassName != null) {
			sbuf.append (" class=\"" + tableRowStyleClassName + "\"");
		} else if (alignment != null) {
				sbuf.append (" valign=\"top\" align=\"" + alignment + "\"");
		} else {
			sbuf.append (" valign=\"top\" align=\"left\"");
		}
		sbuf.append (">");
		for (int i = 0; i < size(); i++) {
			// Every cell is cast to FLMTableDataObject, so any other element type throws
			// ClassCastException here.
			FLMTableDataObject tdo = (FLMTableDataObject) get(i);
			if (tdo != null) {
				sbuf.append (tdo.toString());
			}
		}
		sbuf.append ("</tr>");
		return (sbuf.toString());
	}
	public void setAlignment(String componentAlignment)
	{
		// Once a non-null value is stored, later calls leave it unchanged.
		if (renderingItemAlignment == null)
		{
			renderingItemAlignment = componentAlignment;
		}
	}
}
