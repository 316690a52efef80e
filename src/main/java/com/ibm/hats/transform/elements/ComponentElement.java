package com.ibm.hats.transform.elements;

import com.ibm.hats.transform.regions.BlockScreenRegion;

/**
 * What a component recognizes in a region of the screen, and what widgets draw: the recognized
 * text and the region it consumed.
 */
public class ComponentElement {

    protected String text;
    protected BlockScreenRegion consumedRegion;

    public ComponentElement(String text, BlockScreenRegion consumedRegion) {
        this.text = text;
        this.consumedRegion = consumedRegion;
    }

    public String getText() {
        return text;
    }

    public BlockScreenRegion getConsumedRegion() {
        return consumedRegion;
    }
}
