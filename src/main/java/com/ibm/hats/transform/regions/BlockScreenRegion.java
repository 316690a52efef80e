package com.ibm.hats.transform.regions;

/**
 * A rectangular region of a host screen.
 */
public class BlockScreenRegion extends ScreenRegion {

    public BlockScreenRegion(int startRow, int startCol, int endRow, int endCol) {
        this.startRow = startRow;
        this.startCol = startCol;
        this.endRow = endRow;
        this.endCol = endCol;
    }

    public int height() {
        return endRow - startRow + 1;
    }

    public int width() {
        return endCol - startCol + 1;
    }

    /**
     * For example "(3,1)-(3,10)" for row 3, columns 1 to 10.
     */
    public String toString() {
        return "(" + startRow + "," + startCol + ")-(" + endRow + "," + endCol + ")";
    }
}
