package com.ibm.hats.transform.regions;

import com.ibm.hsr.screen.HsrScreen;

/**
 * A region of a host screen. Rows and columns are 1-based and inclusive; an end below 1 means
 * the screen's edge.
 */
public class ScreenRegion {

    public int startRow;
    public int startCol;
    public int endRow;
    public int endCol;

    /**
     * Fits the region to the screen: a start below 1 becomes 1, an end below 1 or past the screen
     * becomes the screen's last row or column.
     */
    public void adjustForDefault(HsrScreen hs) {
        if (startRow < 1)
            startRow = 1;
        if (startCol < 1)
            startCol = 1;
        if (endRow < 1 || endRow > hs.getSizeRows())
            endRow = hs.getSizeRows();
        if (endCol < 1 || endCol > hs.getSizeCols())
            endCol = hs.getSizeCols();
    }
}
