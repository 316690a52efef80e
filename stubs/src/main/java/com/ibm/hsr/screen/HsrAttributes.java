/*
 * Stand-in for the host-access runtime's screen model (com.ibm.hsr.screen): the extended
 * attributes of a field.
 */
package com.ibm.hsr.screen;

public class HsrAttributes {

    private boolean blink;
    private boolean reverseVideo;
    private boolean underline;

    public HsrAttributes(boolean blink, boolean reverseVideo, boolean underline) {
        this.blink = blink;
        this.reverseVideo = reverseVideo;
        this.underline = underline;
    }

    public boolean isBlink() {
        return blink;
    }

    public boolean isReverseVideo() {
        return reverseVideo;
    }

    public boolean isUnderline() {
        return underline;
    }
}
