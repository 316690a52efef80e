/*
 * Stand-in for the host-access runtime's screen model (com.ibm.hsr.screen): the extended
 * attributes of a 5250 field, which add the column separator.
 */
package com.ibm.hsr.screen;

public class Hsr5250Attributes extends HsrAttributes {

    private boolean columnSeparator;

    public Hsr5250Attributes(boolean blink, boolean reverseVideo, boolean underline, boolean columnSeparator) {
        super(blink, reverseVideo, underline);
        this.columnSeparator = columnSeparator;
    }

    public boolean isColumnSeparator() {
        return columnSeparator;
    }
}
