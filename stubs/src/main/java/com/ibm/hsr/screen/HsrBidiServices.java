/*
 * Stand-in for the host-access runtime's screen model (com.ibm.hsr.screen): the bidirectional
 * text services of an Arabic or Hebrew screen, reduced to reversal and symmetric swapping.
 */
package com.ibm.hsr.screen;

public class HsrBidiServices {

    private static final String MIRRORED = "()[]{}<>";

    private boolean rtlScreen;
    private boolean symmetricSwap;

    public HsrBidiServices(boolean rtlScreen, boolean symmetricSwap) {
        this.rtlScreen = rtlScreen;
        this.symmetricSwap = symmetricSwap;
    }

    public boolean isRTLScreen() {
        return rtlScreen;
    }

    public boolean isSymmetricSwap() {
        return symmetricSwap;
    }

    /**
     * Reverses the text when its visual order is right to left, and swaps the mirrored pairs
     * when symSwap is set.
     */
    public String convertVisualToLogical(String text, boolean visualLTR, boolean logicalLTR, boolean symSwap) {
        StringBuffer sb = new StringBuffer(text);
        if (!visualLTR) {
            sb.reverse();
        }
        for (int i = 0; symSwap && i < sb.length(); i++) {
            int k = MIRRORED.indexOf(sb.charAt(i));
            if (k >= 0) {
                sb.setCharAt(i, MIRRORED.charAt(k ^ 1));
            }
        }
        return sb.toString();
    }
}
