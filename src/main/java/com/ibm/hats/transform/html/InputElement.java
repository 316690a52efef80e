/*
 * Builds an HTML input element whose type and value setters each store the matching attribute on
 * the element.
 */
package com.ibm.hats.transform.html;

/**
 * 
 * Generates a generic input element.
 * 
 */
public class InputElement extends HTMLElement {

    public InputElement() {
        super("input");
    }

    public void setType(String type) {
        setAttribute(ATTR_TYPE, type);
    }

    public void setValue(String value) {
        setAttribute(ATTR_VALUE, value);
    }

}
