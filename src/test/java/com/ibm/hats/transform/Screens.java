package com.ibm.hats.transform;

import com.ibm.hsr.screen.HsrScreen;
import com.ibm.hsr.screen.HsrScreenField;

/**
 * Builds screens with the stand-in for the tests.
 */
public class Screens {

    /** Writes text at row, col (1-based) and adds a field of its length there. */
    public static HsrScreenField field(HsrScreen hs, int row, int col, String text, boolean protect) {
        int pos = (row - 1) * hs.getSizeCols() + col - 1;
        hs.setText(pos, text);
        HsrScreenField field = new HsrScreenField(pos, text.length(), protect);
        hs.addField(field);
        return field;
    }
}
