package com.ibm.hats.transform;

import java.io.IOException;
import java.io.Writer;
import java.util.Properties;

/**
 * This object wraps a series of characters to display in the screen.
 * 
 */
public class CompactTableDataObject extends TableDataObject {

    private final static String COPYRIGHT = "\u00a9 Copyright Example Corp. 2007, 2008.";

    private static final long serialVersionUID = 7102550745576676774L;

    /**
     * Constructs the <code>TableDataObject</code> and a list onto which is
     * added <code>TableObject</code> items.
     *
     * @param defaultRenderingSettings (Properties) the properties related to this component
     */
    public CompactTableDataObject(Properties defaultRenderingSettings) {
        super(defaultRenderingSettings);
    }

    /**
     * Stream the content of the buffer to a writer
     * 
     * @param out
     * @throws IOException
     */
    public void toWriter(Writer out) throws IOException {
        for (int i = 0; i < size(); i++) {
            // Null entries are skipped. StringBuffer content is written as text, TableObject items
            // stream themselves, and anything else is written via toString.
            Object ob = get(i);
            if (ob != null) {
                if (ob instanceof StringBuffer) {
                    out.write(((StringBuffer) ob).toString());
                } else if (ob instanceof TableObject) {
                    ((TableObject) ob).toWriter(out);
                } else {
                    out.write(ob.toString());
                }
            }
        }
    }
}
