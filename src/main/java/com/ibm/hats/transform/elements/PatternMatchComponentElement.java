package com.ibm.hats.transform.elements;

import com.ibm.hats.transform.regions.BlockScreenRegion;

/**
 * An element found by a rendering rule's pattern match.
 */
public class PatternMatchComponentElement extends ComponentElement {

    public PatternMatchComponentElement(String text, BlockScreenRegion consumedRegion) {
        super(text, consumedRegion);
    }
}
