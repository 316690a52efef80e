/*
 * Builds a hidden input from a name and a value, storing an empty string in place of a null value.
 */
package com.ibm.hats.transform.html;

/**
 * Generates hidden element
 * 
 */
public class HiddenElement extends InputElement {

    private static final String COPYRIGHT = "\u00A9 Copyright Example Corp. 2007, 2008."; //$NON-NLS-1$

    public HiddenElement(String name, String value) {
        super();
        setType("hidden");
        setName(name);
        setValue((value != null) ? value : "");
    }
}
