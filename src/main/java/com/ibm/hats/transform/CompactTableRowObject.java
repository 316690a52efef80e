package com.ibm.hats.transform;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Properties;

/**
 * This represents a row rendered as a single line ended by a line break.
 * 
 */
public class CompactTableRowObject extends TableRowObject {

    private final static String COPYRIGHT = "\u00a9 Copyright Example Corp. 2007, 2008.";

    private static final long serialVersionUID = 1536116034510820747L;

    private static final String BR_TAG = "<br>";
    private static final String SPACE_CHAR = " ";

    /**
     * Constructs the <code>TableRowObject</code> and a list onto which is added
     * <code>CompactTableDataObject</code> items.
     *
     * @param defaultRenderingSettings (Properties) the properties related to this component
     */
    public CompactTableRowObject(Properties defaultRenderingSettings) {
        super(defaultRenderingSettings);
    }

    /**
     * Stream the content of the buffer to a writer
     * 
     * @param out
     * @throws IOException
     */
    public void toWriter(Writer out) throws IOException {
        boolean outputLineBreak = false;
		for (int i = 0; i < size(); i++) {
			// Cells are cast to CompactTableDataObject, as created by
			// CompactTableObject.createTableDataObject.
			CompactTableDataObject tdo = (CompactTableDataObject) get(i);
			CharArrayWriter caw = new CharArrayWriter();
			if (tdo != null) {
                tdo.toWriter(caw);
                // Cells whose output is blank after trimming are dropped. Each kept cell is
                // followed by one space.
                if (caw.toString().trim().length() > 0) {
			        out.write(caw.toCharArray());
			        out.write(SPACE_CHAR);
			        outputLineBreak = true;
				}
			}
		}
		// The <br> is written only if at least one cell was kept, so a row of blank cells adds no
		// line break.
		if (outputLineBreak) {
		    out.write(BR_TAG);
		}
	}
}
