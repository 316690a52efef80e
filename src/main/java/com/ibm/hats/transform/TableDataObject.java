/*
 * Holds the contents of one HTML table cell and writes them out as a td element. The cell's span
 * comes from an optional screen region. Its class, inline styles, nowrap and closing-tag behaviour
 * are read from the rendering settings given at construction. Children are written in insertion
 * order, and nested TableObjects write straight to the same Writer.
 */
package com.ibm.hats.transform;

import com.ibm.hats.transform.regions.BlockScreenRegion;
import com.ibm.hats.transform.widgets.HTMLWidgetUtilities;
import com.ibm.hsr.screen.CommonScreenFunctions;

import java.io.IOException;
import java.io.Writer;
import java.util.Properties;
import java.util.Vector;

public class TableDataObject extends Vector {

	private static final String COPYRIGHT = "© Copyright Example Software 2007, 2008."; //$NON-NLS-1$

	private static final String CLASSNAME = "com.ibm.hats.transform.TableDataObject"; //$NON-NLS-1$

	/**
	 * Screen area covered by this cell; when null, both spans are 1.
	 */
	protected BlockScreenRegion area = null;
	protected Properties defaultRenderingSettings = null;
	protected String tableCellStyleClassName = null;
	protected String tableCellStyles = null;
	protected boolean nowrap = false;
	public static final String TABLE_DATA_STYLES = "stylesForTD"; //$NON-NLS-1$
	public static final String NOWRAP_FOR_TD = "nowrapForTD"; //$NON-NLS-1$
	protected boolean closeTag = false;
	public static final String CLOSE_TAG = "closeTags"; //$NON-NLS-1$

	/**
	 * Settings are read only here, so later edits to the Properties do not reach this cell. Null
	 * settings leave no class or styles and both flags false.
	 */
	public TableDataObject (Properties defaultRenderingSettings) {
		this.defaultRenderingSettings = defaultRenderingSettings;
		if (defaultRenderingSettings != null) {
			tableCellStyleClassName = defaultRenderingSettings.getProperty (
					HTMLWidgetUtilities.getStyleClassPropertyName ("tableCell")); //$NON-NLS-1$
			tableCellStyles = defaultRenderingSettings.getProperty(TABLE_DATA_STYLES);
			nowrap = CommonScreenFunctions.getSettingProperty_boolean(defaultRenderingSettings, NOWRAP_FOR_TD, false);
			closeTag = CommonScreenFunctions.getSettingProperty_boolean(defaultRenderingSettings, CLOSE_TAG, false);
		}
	}

	public void addObject (Object ob) {
		addElement (ob);
	}

	public void setRegion (BlockScreenRegion br) {
		area = br;
	}

	public BlockScreenRegion getRegion() {
		return area;
		}

	/**
	 * When false, toWriter writes only the contents, with no td tag and no closing tag.
	 */
	private boolean useWrappingTableData = true;
	public void setWrapData (boolean use) { useWrappingTableData = use; }
	public boolean getWrapData() { return useWrappingTableData; }

	public int rowSpan () {
		if (area == null) return 1;
		// Inclusive bounds: startRow 3 and endRow 5 give a rowspan of 3.
		return 1+area.endRow-area.startRow;
	}
	public int colSpan () {
		if (area == null) return 1;
		return 1+area.endCol-area.startCol;
	}

	public void toWriter (Writer out) throws IOException {
		// open the <td> tag only when wrapping is enabled
		if (useWrappingTableData)
		{
			
			out.write ("<td");
			if (tableCellStyleClassName != null) {
				out.write (" class=\"" + tableCellStyleClassName + "\"");
			}
			if (tableCellStyles != null)
			{
				out.write(" style=\"" + tableCellStyles + "\"");
			}
			if (nowrap)
			{
				out.write(" nowrap");
			}
			// Spans are written only when greater than 1, so a single-cell region gets no colspan
			// or rowspan attribute.
			if (colSpan() > 1)
				out.write (" colspan=\"" + colSpan() + "\" ");
			if (rowSpan() > 1)
				out.write (" rowspan=\"" + rowSpan() + "\" ");
			out.write (">");
		}
		
		// Write the data enclosed in the tag - text or other html, etc.
		for (int i=0; i<size(); i++) {
			Object ob = get(i);
			if (ob != null) {
				if (ob instanceof StringBuffer) {
					out.write (((StringBuffer) ob).toString());
				} else if (ob instanceof TableObject) {
					((TableObject) ob).toWriter (out);
				} else {
					out.write (ob.toString());
				}
			}
		}
		
		if (useWrappingTableData) {
			// The closing tag is written only when the closeTags setting is true; otherwise the
			// browser has to infer the end of the cell.
			if (closeTag) {
				out.write("</td>"); //$NON-NLS-1$
			}
		}
	}
 
	/*
	 * Returns the region with its row and column spans
	 */
	public String mapTable () {
		// The region is added through its own string form; a null area gives "null[1,1]".
		return area+"["+rowSpan()+","+colSpan()+"]";
	}
}
