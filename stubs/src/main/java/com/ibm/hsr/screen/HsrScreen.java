/*
 * Stand-in for the host-access runtime's screen model (com.ibm.hsr.screen), which no registry
 * serves: a plain in-memory 3270 or 5250 screen that callers fill with text and fields.
 */
package com.ibm.hsr.screen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HsrScreen {

    /** Plane of the screen text with the DBCS shift-out and shift-in characters shown as blanks. */
    public static final String VISIBLE_SHIFTLESS_TEXT = "VISIBLE_SHIFTLESS_TEXT";

    private int rows;
    private int cols;
    private boolean is5250;
    private boolean dbcs;
    private HsrBidiServices bidiServices;
    private char[] text;
    private List fields = new ArrayList();

    /**
     * Builds a blank screen. Positions are 0-based: pos = (row - 1) * cols + (col - 1).
     */
    public HsrScreen(int rows, int cols, boolean is5250) {
        this.rows = rows;
        this.cols = cols;
        this.is5250 = is5250;
        text = new char[rows * cols];
        Arrays.fill(text, ' ');
    }

    /** Writes text from pos on; what runs past the screen's end is dropped. */
    public void setText(int pos, String s) {
        for (int i = 0; i < s.length() && pos + i < text.length; i++) {
            text[pos + i] = s.charAt(i);
        }
    }

    /** Adds a field, keeping the fields in screen order. */
    public void addField(HsrScreenField field) {
        int i = 0;
        while (i < fields.size() && ((HsrScreenField) fields.get(i)).getStartPosition() < field.getStartPosition()) {
            i++;
        }
        fields.add(i, field);
    }

    public char charAt(int pos, String plane) {
        char c = text[pos];
        if (VISIBLE_SHIFTLESS_TEXT.equals(plane) && (c == '\u000E' || c == '\u000F')) {
            return ' ';
        }
        return c;
    }

    public int getScreenSize() {
        return text.length;
    }

    public int getSizeRows() {
        return rows;
    }

    public int getSizeCols() {
        return cols;
    }

    public HsrScreenField getFieldAssociatedWithPos(int pos) {
        for (int i = 0; i < fields.size(); i++) {
            HsrScreenField field = (HsrScreenField) fields.get(i);
            if (pos >= field.getStartPosition() && pos < field.getStartPosition() + field.getLength()) {
                return field;
            }
        }
        return null;
    }

    public IScreenFieldList getFieldList() {
        return new IScreenFieldList() {
            public int getFieldCount() {
                return fields.size();
            }

            public HsrScreenField getField(int index) {
                return (HsrScreenField) fields.get(index);
            }
        };
    }

    public boolean is3270Screen() {
        return !is5250;
    }

    public boolean is5250Screen() {
        return is5250;
    }

    public boolean isDbcsScreen() {
        return dbcs;
    }

    public void setDbcsScreen(boolean dbcs) {
        this.dbcs = dbcs;
    }

    /** True when bidi services are set. */
    public boolean isBidi() {
        return bidiServices != null;
    }

    public HsrBidiServices getHsrBidiServices() {
        return bidiServices;
    }

    public void setHsrBidiServices(HsrBidiServices bidiServices) {
        this.bidiServices = bidiServices;
    }
}
