package com.ibm.hats.transform;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Properties;

/**
 * Table cell of a free layout row. The row closes itself, so the cell always closes its own
 * &lt;td&gt; too.
 */
public class FLMTableDataObject extends TableDataObject {

	public FLMTableDataObject (Properties defaultRenderingSettings) {
		super (defaultRenderingSettings);
		closeTag = true;
	}

	/**
	 * The cell as toWriter writes it.
	 */
	public String toString () {
		StringWriter out = new StringWriter();
		try {
			toWriter (out);
		} catch (IOException e) {
			// a StringWriter does not fail
		}
		return out.toString();
	}
}
