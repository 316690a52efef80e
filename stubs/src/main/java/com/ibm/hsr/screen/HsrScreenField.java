/*
 * Stand-in for the host-access runtime's screen model (com.ibm.hsr.screen): one field of a
 * host screen, its span, its attributes and the colors of its characters.
 */
package com.ibm.hsr.screen;

public class HsrScreenField {

    private int startPosition;
    private int length;
    private boolean protect;
    private boolean display = true;
    private boolean numeric;
    private boolean highIntensity;
    private int[] foreground;
    private int[] background;
    private HsrAttributes attributes;

    /** A field of length characters from the 0-based startPosition on, all colors 0. */
    public HsrScreenField(int startPosition, int length, boolean protect) {
        this.startPosition = startPosition;
        this.length = length;
        this.protect = protect;
        foreground = new int[length];
        background = new int[length];
    }

    public int getStartPosition() {
        return startPosition;
    }

    public int getLength() {
        return length;
    }

    public boolean isProtected() {
        return protect;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public boolean isNumeric() {
        return numeric;
    }

    public void setNumeric(boolean numeric) {
        this.numeric = numeric;
    }

    public boolean isHighIntensity() {
        return highIntensity;
    }

    public void setHighIntensity(boolean highIntensity) {
        this.highIntensity = highIntensity;
    }

    /** The color code (0-15) of the character at offset from the field's start. */
    public int foregroundColor(int offset) {
        return foreground[offset];
    }

    public int backgroundColor(int offset) {
        return background[offset];
    }

    public void setColor(int offset, int foregroundColor, int backgroundColor) {
        foreground[offset] = foregroundColor;
        background[offset] = backgroundColor;
    }

    /** May be null. */
    public HsrAttributes getFieldAttributes() {
        return attributes;
    }

    public void setFieldAttributes(HsrAttributes attributes) {
        this.attributes = attributes;
    }
}
