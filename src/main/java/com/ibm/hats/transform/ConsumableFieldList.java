package com.ibm.hats.transform;

import com.ibm.hsr.screen.HsrScreen;
import com.ibm.hsr.screen.HsrScreenField;
import com.ibm.hsr.screen.IScreenFieldList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Class to help with tracking fields once consumed by a component and excluded from further processing.
 */
public class ConsumableFieldList {

    private final static String COPYRIGHT = "\u00a9 Copyright Example Corp. 2007, 2008.";

    private class ConsumableField {
        private static final String COPYRIGHT = "\u00a9 Copyright Example Corp. 2007, 2008.";
        public HsrScreenField field;
        public ConsumableField(HsrScreenField field) {
            this.field = field;
        }
        public boolean consumed = false;
    }
    
    private HsrScreen hostScreen;
    private List fieldList;

    /**
     * Constructor
     * 
     * @param hostScreen <b>(HsrScreen)</b> the screen for the consumable field list
     * @param includeInputFields <b>(boolean)</b> flag to signal inclusion of input fields
     * @param includeProtectedFields <b>(boolean)</b> flag to signal inclusion of protected fields
     */
    public ConsumableFieldList(HsrScreen hostScreen, boolean includeInputFields, boolean includeProtectedFields) {
        this.hostScreen = hostScreen;
        // A null screen leaves fieldList null. The index-checked accessors then return null, false
        // or nothing, size() throws NullPointerException, and getConsumedCount returns -1.
        if ( hostScreen == null ) {
            return;
        }
        fieldList = new ArrayList(hostScreen.getFieldList().getFieldCount());
        IScreenFieldList hsfl = hostScreen.getFieldList();
        for ( int i=0; i < hsfl.getFieldCount();i++ ) {
            HsrScreenField field = hsfl.getField(i);
            // Indexes refer to this filtered list, not the screen's field list. For example, with
            // fields [input, protected, input] and only inputs included, index 1 is the screen's
            // third field. If both flags are false the list is empty.
            if (((!field.isProtected()) && includeInputFields) || ((field.isProtected()) && includeProtectedFields)) {
                fieldList.add(new ConsumableField(field));
            }
        }
    }

    /**
     * Getter for field at index
     * 
     * @param index <b>(int)</b> index for field to be returned
     * 
     * @return <b>(HsrScreenField)</b> field
     */
    public HsrScreenField getField(int index) {
        if ( fieldList == null || index < 0 || index >= fieldList.size()) {
            return null;
        }

        ConsumableField cf = (ConsumableField) fieldList.get(index);
        return cf.field;
    }

    /**
     * Getter for field index
     * 
     * @param field <b>(HsrScreenField)</b> field object
     * 
     * @return <b>(int)</b> index of field, or -1 if not found
     */
    public int getFieldIndex(HsrScreenField field) {
        if (fieldList == null) {
            return -1;
        }
        // the list holds wrappers, so compare the wrapped fields
        for (int i = 0; i < fieldList.size(); i++) {
            ConsumableField cf = (ConsumableField) fieldList.get(i);
            // Fields are matched by reference, so an equal but distinct field object is not found.
            if (cf.field == field) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns true if the field is consumed. Otherwise, returns false.
     * 
     * @return boolean.
     */
    public boolean isFieldConsumed(int index) {
        if (fieldList == null || index < 0 || index >= fieldList.size()) {
            return false;
        }
        
        ConsumableField cf = (ConsumableField) fieldList.get(index);
        return cf.consumed;
    }

    /**
     * Setter for field at index
     * 
     * @param index <b>(int)</b> index for field
     * @param b <b>(boolean)</b> consumption status for field
     * 
     */
    public void setIsFieldConsumed(int index, boolean b) {
        if (fieldList == null || index < 0 || index >= fieldList.size()) {
            return;
        }
        
        ConsumableField cf = (ConsumableField) fieldList.get(index);
        cf.consumed = b;
    }

    /**
     * Size of consumable field list
     * 
     * @return <b>(int)</b>
     * 
     * @throws NullPointerException
     */
    public int size() throws NullPointerException {
        return fieldList.size();
    }

    /**
     * Total count of consumed fields
     * 
     * @return <b>(int)</b> field consumption total
     * 
     */
    public int getConsumedCount() {
        if (fieldList == null) {
            // -1 distinguishes a list built without a screen from one with no consumed fields.
            return -1;
        }
        int count = 0;
        for (Iterator i = fieldList.iterator(); i.hasNext();) {
            ConsumableField cf = (ConsumableField) i.next();
            if (cf.consumed) {
                count++;
            }
        }
        return count;
    }

}
