package com.ibm.hats.transform;

import com.ibm.hats.transform.widgets.HTMLWidgetUtilities;
import com.ibm.hsr.screen.CommonScreenFunctions;

import java.io.Writer;
import java.util.Properties;
import java.util.Vector;

/**
 * Vector that contains the row definition of the table 
 */
public class TableRowObject extends Vector
{

    private static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2007, 2008.";	
    private static final String CLASSNAME = "com.ibm.hats.transform.TableRowObject";
    
    protected Properties defaultRenderingSettings = null;
    
    protected String tableRowStyleClassName = null;
    
    protected boolean closeTag = false;

	public static final String CLOSE_TAG = "closeTags";
    
    private String renderingItemAlignment = null;
    
    /**
     * Create a TableRowObject 
     */ 
    public TableRowObject(Properties defaultRenderingSettings)
    {
    	this.defaultRenderingSettings = defaultRenderingSettings;
    	
    	if(defaultRenderingSettings != null)
        tableRowStyleClassName = defaultRenderingSettings.getProperty(
        		HTMLWidgetUtilities.getStyleClassPropertyName("tableRow"));
        
		// "closeTags" defaults to false, so rows are written without "</tr>" unless it is set.
		closeTag = CommonScreenFunctions.getSettingProperty_boolean(defaultRenderingSettings, 
				TableRowObject.CLOSE_TAG, false);

    }
    
    /**
     * This method adds the data in the correct row
     */
    public void addData(TableDataObject td)
    {
        addElement(td);
    }
    
    /**
     * This method generates the row in HTML
     */
    public void toWriter(Writer out) throws java.io.IOException {
    	toWriter(out, null);
    }
    
       /**
       * This method generates the row in HTML
       */ 
    public void toWriter(Writer out, String alignment) throws java.io.IOException
    {
			out.write("\n<tr");
			
			// An alignment stored on the row wins over the one passed in.
			if (renderingItemAlignment != null && renderingItemAlignment.length() > 0)
			{
			    alignment = renderingItemAlignment;
			}
			
			// A row style class suppresses valign and align entirely, whatever alignment applies.
			if (tableRowStyleClassName != null)
			{
				out.write(" class=\"" + tableRowStyleClassName + "\"");
			} 
			else  if (alignment != null)
			{
			    out.write(" valign=\"top\" align=\"" + alignment + "\"");
			}
			else
			{
				out.write(" valign=\"top\" align=\"left\"");
			}
			out.write(">");
			
			boolean tdHere = false;
			for (int i=0; i<size(); i++) {
				TableDataObject tdo = (TableDataObject)get(i);
				if (tdo != null) {
					tdHere = true;	
					tdo.toWriter(out); 		
				}
			}
			
			// An empty or all-null row still gets one cell, so the row's cell styling applies.
			if(!tdHere){
				// If row is empty, do this so that style of the table cell for 
				// this row is applied.
				out.write("<td></td>");
			}
			if ( closeTag ) 
				out.write("</tr>");
		
    }
    /**
     * This method generates the textual representaion of the table row
     */ 
    public String mapTable()
    {
		// Each cell is followed by a space, and a null cell still adds one. For example, cells
		// "a", null, "b" give "a  b ".
		String mapped = "";
		for (int i=0; i<size(); i++) {
			TableDataObject tdo = (TableDataObject)elementAt(i);
			if (tdo != null) {			
				mapped += tdo.mapTable();
			}
			mapped += " "; 
		}
		return mapped;
    }


	/**
	 * Sets the alignment of the table cells within this table row,
	 * unless an alignment has already been set.
	 * 
	 * @param componentAlignment the alignment of the table cells
	 */
	public void setAlignment(String componentAlignment) {
		// A null argument leaves the alignment unset, so a later call can still set it.
		if (renderingItemAlignment == null)
		{
		    renderingItemAlignment = componentAlignment;
		}
	
	}
}
