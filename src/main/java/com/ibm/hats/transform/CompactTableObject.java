package com.ibm.hats.transform;

import com.ibm.hats.transform.regions.BlockScreenRegion;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Properties;

/**
 * Renders a set of rows as a compact div instead of a table.
 */
public class CompactTableObject extends TableObject {

    private final static String COPYRIGHT = "\u00a9 Copyright Example Corp. 2007, 2008.";

    private static final long serialVersionUID = 6034800344033092306L;

    /**
     * Constructs the <code>TableObject</code> and a list onto which is added
     * <code>TableRowObject</code> items.
     *
     * @param space (BlockScreenRegion) the matching region in terms of a startRow, endRow, startCol, and endCol
     * @param defaultRenderingSettings (Properties) the properties related to this component
     */
    public CompactTableObject(BlockScreenRegion space, Properties defaultRenderingSettings) {
        super(space, defaultRenderingSettings);
    }
    /**
     * Constructs the <code>TableObject</code> and a list onto which is added
     * <code>TableRowObject</code> items.
     * 
     * @param space (BlockScreenRegion) the matching region in terms of a startRow, endRow, startCol, and endCol
     * @param defaultRenderingSettings (Properties) the properties related to this component
     * @param includeSpacerRow (boolean) flag signalling inclusion of a spacer row
     */
    public CompactTableObject(BlockScreenRegion space, Properties defaultRenderingSettings, boolean includeSpacerRow) {
        super(space, defaultRenderingSettings, includeSpacerRow);
    }

    /**
     *  Create the html rendering of the table object and its properties.
     * @param out (Writer) the writer
     * @param time (long) not used by this rendering
     * @param WidgetReversed (boolean) whether or not the widget is reversed.
     */
    public void toWriter(Writer out, long time, boolean WidgetReversed) throws IOException{
		out.write("\n<div");
		// A style class replaces the border and spacing attributes; they are never written
		// together.
		if ( tableStyleClassName != null)
			out.write(" class=\"" + tableStyleClassName + "\"");
		else {
			out.write(" border=\"" + border + "\"");
			out.write(" cellpadding=0" + " cellspacing=0");
        }
        // The dir and id attributes are written only for BIDI screens that have bidi services.
        if ((hostScreen != null) && hostScreen.isBidi()
                && (hostScreen.getHsrBidiServices() != null)) {
            boolean screenIsRTL = hostScreen.getHsrBidiServices().isRTLScreen();
            // The direction flips when exactly one of the screen or widget is reversed. For
            // example, an RTL screen with a reversed widget renders ltr.
            boolean reversing = screenIsRTL ^ WidgetReversed;
            if (reversing) {
                out.write(" dir=\'rtl\' ");
            } else {
                out.write(" dir=\'ltr\' ");
            }
            if (WidgetReversed) {
                out.write(" id=\'hatsPrepopulatedReversedRTLTable\' ");
            } else {
                out.write(" id=\'hatsPrepopulatedRTLTable\' ");
            }
        }
		out.write(">");

		// Rows are cast to CompactTableRowObject, as produced by createTableRowObject below. Any
		// other row type fails the cast, and null rows are skipped.
		for (int i = 0; i < size(); i++) {
			CompactTableRowObject tro = (CompactTableRowObject) get(i);
			CharArrayWriter caw = new CharArrayWriter();
			if (tro != null) {
                tro.toWriter(caw);
			    out.write(caw.toCharArray());
			}
		}
		out.write("\n</div>");
	}

    /**
     * The table's other toWriter forms come here; rows carry no alignment in the compact layout.
     */
    public void toWriter(Writer out, long time, boolean WidgetReversed, String alignment) throws IOException {
        toWriter(out, time, WidgetReversed);
    }

    /**
     * Creates <code>CompactTableRowObject</code>
     *
     * @return the CompactTableRowObject
     */
    protected TableRowObject createTableRowObject() {
        return new CompactTableRowObject(defaultRenderingSettings);
    }

    /**
     * Creates <code>CompactTableDataObject</code>
     *
     * @return the CompactTableDataObject
     */
    protected TableDataObject createTableDataObject() {
        return new CompactTableDataObject(defaultRenderingSettings);
    }

}
