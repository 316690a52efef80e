/*
 * Tests how TableObject, CompactTableObject and the free layout row lay out screen regions as HTML
 * cells. A table is built over a screen region and initialized against a screen. It is then filled
 * by addData calls, each giving content and the block it covers, and written by toWriter, while
 * mapTable shows the resulting grid of cells.
 */
package com.ibm.hats.transform;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.hats.transform.regions.BlockScreenRegion;
import com.ibm.hsr.screen.HsrBidiServices;
import com.ibm.hsr.screen.HsrScreen;
import java.io.StringWriter;
import java.util.Properties;
import org.junit.jupiter.api.Test;

class TableLayoutTest {

    @Test
    void tableLaysOutRegionsInRowsAndColumns() throws Exception {
        // The region spans rows 3 to 5 and columns 1 to 10; initialized with true, the table
        // writes the column and row marker cells seen below, and size reports 4.
        TableObject table = new TableObject(new BlockScreenRegion(3, 1, 5, 10), null);
        table.init(new HsrScreen(24, 80, false), true);
        assertEquals(4, table.size());
        // Cells are added out of column order: B at row 4, columns 6 to 8, aligned right, then A
        // spanning rows 4 to 5 and columns 2 to 3, centered.
        table.addData(new StringBuffer("B"), new BlockScreenRegion(4, 6, 4, 8), true, "right");
        table.addData(new StringBuffer("A"), new BlockScreenRegion(4, 2, 5, 3), true, "center");
        // Row 6 lies outside rows 3 to 5, so X never appears in the output.
        table.addData(new StringBuffer("X"), new BlockScreenRegion(6, 1, 6, 2));

        StringWriter out = new StringWriter();
        table.toWriter(out);
        String html = out.toString();
        assertTrue(html.startsWith("\n<table border=\"0\" cellpadding=0 cellspacing=0>\n<tr valign=\"top\" align=\"left\">"
                + "<td><!--000 col--><tt>&nbsp;</tt><td><!--001 col-->"), html);
        assertTrue(html.contains("<!--009 col--><tt>&nbsp;</tt>\n<tr valign=\"top\" align=\"left\"><td><!--000 row--><tt>&nbsp;</tt>\n"), html);
        // Row 4 has an empty first cell, then A with colspan 2 and rowspan 2, then B with colspan
        // 3; the row takes right, the alignment given with B, not A's center.
        assertTrue(html.contains("\n<tr valign=\"top\" align=\"right\"><td><td colspan=\"2\"  rowspan=\"2\" >A<td colspan=\"3\" >B\n"), html);
        assertFalse(html.contains("X"));
        assertTrue(html.endsWith("\n</table>"));
        // The row holding A and B lists each cell's region followed by [rows,columns]: the empty
        // leading cell is null[1,1], A is [2,2] and B is [1,3].
        assertTrue(table.mapTable().contains("\n2 null[1,1] (4,2)-(5,3)[2,2] (4,6)-(4,8)[1,3] \n"), table.mapTable());
    }

    @Test
    void styleClassClosingTagsAndBidiDirection() throws Exception {
        Properties settings = new Properties();
        settings.setProperty("tableStyleClass", "t");
        settings.setProperty("closeTags", "true");
        HsrScreen hs = new HsrScreen(24, 80, false);
        hs.setHsrBidiServices(new HsrBidiServices(true, false));
        // tableStyleClass becomes the class attribute and closeTags adds the </td></tr> ends; the
        // screen has bidi services.
        TableObject table = new TableObject(new BlockScreenRegion(1, 1, 1, 2), settings, false);
        table.init(hs, false);
        table.addData(new StringBuffer("x"), new BlockScreenRegion(1, 1, 1, 1));

        StringWriter out = new StringWriter();
        // With true and no alignment the table writes dir ltr and the reversed RTL id; with false
        // and right it writes dir rtl, the plain RTL id and right-aligned rows.
        table.toWriter(out, 0, true, null);
        assertEquals("\n<table class=\"t\" dir='ltr'  id='hatsPrepopulatedReversedRTLTable' >"
                + "\n<tr valign=\"top\" align=\"left\"><td>x</td></tr>\n</table>", out.toString());
        out = new StringWriter();
        table.toWriter(out, 0, false, "right");
        assertTrue(out.toString().contains(" dir='rtl'  id='hatsPrepopulatedRTLTable' >\n<tr valign=\"top\" align=\"right\">"));

        out = new StringWriter();
        // A table that was never initialized and holds no data still writes one empty row and
        // cell.
        new TableObject(new BlockScreenRegion(1, 1, 1, 2), null).toWriter(out);
        assertEquals("\n<table border=\"0\" cellpadding=0 cellspacing=0><tr><td></td></tr>\n</table>", out.toString());
    }

    @Test
    void compactTableWritesKeptCellsInADiv() throws Exception {
        // A compact table writes its kept cells inside a div instead of a table.
        CompactTableObject table = new CompactTableObject(new BlockScreenRegion(1, 1, 3, 10), null, false);
        table.init(new HsrScreen(24, 80, false), false);
        table.addData(new StringBuffer("A"), new BlockScreenRegion(1, 1, 1, 1));
        table.addData(new StringBuffer("   "), new BlockScreenRegion(1, 3, 1, 5));
        table.addData(new StringBuffer("B"), new BlockScreenRegion(1, 7, 1, 7));
        table.addData(new StringBuffer("  "), new BlockScreenRegion(2, 1, 2, 2));

        StringWriter out = new StringWriter();
        table.toWriter(out);
        // Row 1 comes out as A B followed by a blank and a break, and the all-blank row 2 writes
        // nothing.
        assertEquals("\n<div border=\"0\" cellpadding=0 cellspacing=0>A B <br>\n</div>", out.toString());
    }

    @Test
    void freeLayoutRowClosesItsCells() {
        FLMTableDataObject cell = new FLMTableDataObject(null);
        cell.setRegion(new BlockScreenRegion(1, 1, 1, 3));
        cell.addObject(new StringBuffer("abc"));
        FLMTableRowObject row = new FLMTableRowObject(null);
        row.addData(cell);
        // toString with an alignment uses it for the row, and the cell's three-column region
        // becomes colspan 3.
        assertEquals("\n<tr valign=\"top\" align=\"center\"><td colspan=\"3\" >abc</td></tr>", row.toString("center"));
        row.setAlignment("right");
        // After two setAlignment calls the first one, right, is what toString without arguments
        // writes.
        row.setAlignment("left");
        assertEquals("\n<tr valign=\"top\" align=\"right\"><td colspan=\"3\" >abc</td></tr>", row.toString());
    }
}
