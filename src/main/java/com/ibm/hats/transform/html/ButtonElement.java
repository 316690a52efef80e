package com.ibm.hats.transform.html;

/**
 * 
 * Generates a generic button input element.
 * 
 */
public class ButtonElement extends InputElement {

    private static final String COPYRIGHT = "\u00A9 Copyright Example Corp. 2007, 2008."; //$NON-NLS-1$

    /**
     * Only the input type is set here; the rest of the markup comes from InputElement.
     */
    public ButtonElement() {
        super();
        setType("button");
    }

}
