package com.ibm.hats.transform;

import com.ibm.hats.transform.regions.BlockScreenRegion;
import com.ibm.hats.transform.regions.RegionManager;
import com.ibm.hats.transform.widgets.HTMLWidgetUtilities;
import com.ibm.hsr.screen.HsrScreen;

import java.io.Writer;
import java.util.Properties;
import java.util.Vector;

/**
 * Vector that contains the table definition
 */ 
public class TableObject extends Vector
{
	
	private static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2007, 2008.";	
	private static final String CLASSNAME = "com.ibm.hats.transform.TableObject";

	// "area" must be set before init() is invoked.
	protected BlockScreenRegion area = null;
	
	protected java.util.Properties defaultRenderingSettings; //Properties object that contains default settings

	protected String tableStyleClassName = null;
	
	protected HsrScreen hostScreen = null;
	
	/**
	 * When true, init puts an extra first row of one filler cell per column at index 0. addData
	 * shifts its row index by one to match.
	 */
	private boolean includeSpacerRow = true;
	
       /**
        * Builds a table that includes the spacer row.
        */
       public TableObject(BlockScreenRegion space, Properties defaultRenderingSettings)
         {
          this(space, defaultRenderingSettings, true);
         }
       
       public TableObject(BlockScreenRegion space, Properties defaultRenderingSettings, 
    		   boolean includeSpacerRow)
         {
          area = space;
          this.defaultRenderingSettings = defaultRenderingSettings;
          // The table style class is read only when settings are given. With no class name,
          // toWriter falls back to border and cell padding attributes.
          if(defaultRenderingSettings != null)
          tableStyleClassName = defaultRenderingSettings.getProperty(
        		  HTMLWidgetUtilities.getStyleClassPropertyName("table"));
          this.includeSpacerRow = includeSpacerRow;
         }
       
    
      /**
       * This method adds the rows in the table
       */
      public void addRow(TableRowObject tr)
        {
         addElement(tr);
        }
     
      /**
       * This method generates the content of the table in HTML
       */
      public void toWriter(Writer out, long time) throws java.io.IOException
       {
    	toWriter(out, time, false, null);
       }
      
      public void toWriter(Writer out, long time, boolean WidgetReversed, 
    		  String alignment) throws java.io.IOException
       {
			// A style class replaces the border, cellpadding and cellspacing attributes entirely.
			out.write("\n<table"); 
			if (tableStyleClassName != null) {
				out.write(" class=\"" + tableStyleClassName + "\"");
				
			} else {
				 out.write(" border=\"" + border + "\"");
				 out.write(" cellpadding=0 cellspacing=0");
			}
			
			//this is required for tables on bidi screens
			if ( (hostScreen != null) && (hostScreen.isBidi())){
					if (hostScreen.getHsrBidiServices() != null){
						// The direction flips when the widget is reversed. An RTL screen with
						// WidgetReversed true gives dir='ltr'.
						if (hostScreen.getHsrBidiServices().isRTLScreen() ^ WidgetReversed){
							out.write(" dir='rtl' ");
						}
						else{
							out.write(" dir='ltr' ");
						}
						
						if (WidgetReversed){
							out.write(" id='hatsPrepopulatedReversedRTLTable' ");
						} else {
							out.write(" id='hatsPrepopulatedRTLTable' ");
						}
					}
				}
				
			
			out.write(">");
            int rowCounter = 0;
			// Null rows are skipped and not counted. A table holding only nulls still gets the
			// placeholder row below.
			for (int i=0; i<size(); i++)
			{
				TableRowObject tro = (TableRowObject)get(i);
				if (tro != null)
				{
					rowCounter++;
                    // An empty alignment is treated like null. A row's own alignment, set through
                    // addData, still overrides this one.
                    if (alignment != null && alignment.length() > 0)
                    {
					    tro.toWriter(out, alignment);
                    }
                    else
                    {
                        tro.toWriter(out);
                    }
				}
			}
            
            // If table is empty, we add a row here so that the table has at least one <tr><td>
            // </td></tr> component, so that style for table td css class be applied 
            if (rowCounter == 0)
            {
                out.write("<tr><td></td></tr>");
            }
			
			out.write("\n</table>");
			// time is a start timestamp in milliseconds. Zero or less skips the timing comment.
			if (time > 0){
				long elapsed = System.currentTimeMillis() - time;
				out.write("<!--ttr:" + elapsed + "ms-->");
			}
			
		}  	
		  	
      public void toWriter(Writer out) throws java.io.IOException 
      {
      	toWriter(out, 0);
      }    
     
      /**
       * This method generates the textual representation of the table
       */ 
      public String mapTable()
       {
		StringBuffer mapped = new StringBuffer();
		// The printed index counts the spacer row, so with a spacer, screen row data starts at
		// index 1.
		for (int i=0; i<size(); i++) {
			mapped.append(i);
			mapped.append(" ");
			mapped.append(((TableRowObject)elementAt(i)).mapTable());
			mapped.append("\n");						
		}
		return mapped.toString();
       }	
	   
	   /**
	    * This is written only when no table style class is configured.
	    */
	   public int border = 0;
       public static final String TTSPACE = "<tt>&nbsp;</tt>";
       
      /**
       * Create a TableObject with area size 
       */ 
      public void init(HsrScreen hs, boolean labelrc)
       {
		// If area is not set, then create a default one 
		if ( area == null ) 
			area = new BlockScreenRegion(1, 1, hs.getSizeRows(), hs.getSizeCols()); 
			
		// When area was null it now spans the whole screen from row 1, column 1, so hs must not be
		// null in that case.
		int sizerows = area.height();
		int sizecols = area.width();
		
		// Only DBCS or bidi screens are kept. These are what trigger nowrap cells in addData and
		// the dir attribute in toWriter.
		if ( (hs != null) && ( (hs.isDbcsScreen()) || (hs.isBidi()) ) )
				hostScreen = hs;
		
		for (int i=0; i<sizerows; i++) {
			TableRowObject tro = createTableRowObject();
			
			// With labels, every row gets one leading cell. Only row 0 gets text, so that cell
			// keeps the row from collapsing.
			if(labelrc) {
				TableDataObject tdo = createTableDataObject();
				if(i == 0){
					StringBuffer sbLabel = new StringBuffer();
					sbLabel.append("<!--"); 
					// Pads to three digits: 0 gives "000" and 42 gives "042".
					if ( (i>-1) && (i<10) ) 
						sbLabel.append("0");
					if ( (i>-1) && (i<100) ) 
						sbLabel.append("0");
					sbLabel.append(i);
					sbLabel.append(" row");
					sbLabel.append("-->");
					sbLabel.append(TTSPACE); //prevents collapse of table row.
					tdo.addObject(sbLabel);
				}
				tro.addData(tdo);
			}
			
			addRow(tro);
		}
		if (includeSpacerRow)
		{
			TableRowObject trf = createTableRowObject();
			// One filler cell per area column holds each column open. For example, width 80 gives
			// 80 cells.
			for (int j=0; j<sizecols; j++) {
				TableDataObject tdf = createTableDataObject();
				if(labelrc) {
					StringBuffer sbf = new StringBuffer();
					sbf.append("<!--"); 
					// Same three-digit padding: column 7 gives "<!--007 col-->".
					if ( (j>-1) && (j<10) ) 
						sbf.append("0");
					if ( (j>-1) && (j<100) ) 
						sbf.append("0");
					sbf.append(j);
					sbf.append(" col");
					sbf.append("-->");
					tdf.addObject(sbf);
				}
				tdf.addObject(TTSPACE); //prevents collapse of table row.
				trf.addData(tdf);
			}
			// The spacer goes in after the data rows, so data rows move to indexes 1 through
			// sizerows.
			insertElementAt(trf, 0);
		}
		
       }
     
      /**
       * Wraps the data in a cell and applies no alignment.
       */
      public void addData(StringBuffer sb, BlockScreenRegion sr) {
      	addData(sb, sr, true, null);
      }
      
      /**
       * This method put data contained in a StringBuffer object into a TableData Object.
       * Then, this TableData Object is inserted in the correct TableRow Object 
       */
       public void addData(StringBuffer sb, BlockScreenRegion sr, boolean createtd, String componentAlignment)
       {
			// Regions outside area are dropped silently. init must have run first so the row
			// exists.
			if (! RegionManager.isInRegionBlock(area, sr) )
				return;
				
			try {
				// For example, area.startRow 3 and sr.startRow 5 give index 2, or 3 with the
				// spacer row.
				int internalsrStartRow = sr.startRow - area.startRow;
                if (includeSpacerRow)
                {
                    internalsrStartRow++;
                }
                
				TableRowObject tr  = (TableRowObject)elementAt(internalsrStartRow);
                // Only the first alignment given to a row takes effect. Later cells in that row
                // cannot change it.
                tr.setAlignment(componentAlignment);
				TableDataObject td = createTableDataObject();

				// DBCS text is kept on one line within the cell.
				if (hostScreen != null && hostScreen.isDbcsScreen()){
					td.nowrap = true;
				}
				td.setRegion(sr);
				td.setWrapData(createtd);
			
				//keep the cells of the row ordered by start column
				int place = tr.size();
				// The new cell goes before the first cell that starts further right. A cell with
				// an equal start column goes after the existing ones, and cells with a null region
				// are never the insertion point.
				for (int i=0; i<tr.size();i++ ){
					TableDataObject tdi = (TableDataObject)tr.elementAt(i);
					if (tdi.getRegion() !=  null && tdi.getRegion().startCol > td.getRegion().startCol){
						place = i;
						break;
					}
				}
			
				if (place < tr.size() && place >= 0 ){
					tr.insertElementAt( td, place);
				} else{
				     tr.addElement(td);
				}
			
				// The content is attached after insertion. The cell is already placed, even if
				// this step fails.
				td.addObject(sb);
								
			
			} catch (Exception e) {
				e.printStackTrace();
			}				
       	}
		
		/**
		 * Subclasses can override this to supply their own row type. Every row shares the table's
		 * settings.
		 */
		protected TableRowObject createTableRowObject()
		{
			return new TableRowObject(defaultRenderingSettings);
		}
		
		protected TableDataObject createTableDataObject()
		{
			return new TableDataObject(defaultRenderingSettings);
		}
}
