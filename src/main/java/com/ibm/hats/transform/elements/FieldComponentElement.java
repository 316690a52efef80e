package com.ibm.hats.transform.elements;

import com.ibm.hats.transform.regions.BlockScreenRegion;

/**
 * A recognized host field. A holder-only element stands in for a field without showing it.
 */
public class FieldComponentElement extends ComponentElement {

    private boolean protect;
    private boolean holderOnly;

    public FieldComponentElement(String text, BlockScreenRegion consumedRegion, boolean protect, boolean holderOnly) {
        super(text, consumedRegion);
        this.protect = protect;
        this.holderOnly = holderOnly;
    }

    public boolean isHolderOnly() {
        return holderOnly;
    }

    public boolean isProtected() {
        return protect;
    }

    /**
     * True when the field's text is empty or only blanks.
     */
    public boolean isAllBlank() {
        return text == null || text.trim().length() == 0;
    }
}
