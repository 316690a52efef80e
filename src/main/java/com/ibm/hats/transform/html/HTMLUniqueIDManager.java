package com.ibm.hats.transform.html;

import java.util.Hashtable;

/**
 * Ensures unique form element ids are used when the element is contained within a form. 
 */
public class HTMLUniqueIDManager {

    private static final String COPYRIGHT = "\u00A9 Copyright Example Corp. 2007, 2008."; //$NON-NLS-1$
    public static final String CLASSNAME = HTMLUniqueIDManager.class.getName();
    public static final String FORM_ELEM_ID = "FORMELEMID";
    private Hashtable _table = new Hashtable();

    /**
     * Construct a unique ID for the form and the element within the form.
     * 
     * @param formID the name of the form
     * @param elementID the name of the element
     * @return a unique ID based on the form ID and element ID
     */
    public final synchronized String createUniqueFormID(String formID, String elementID) {
        // The first call for a form and element returns the plain concatenation; later calls
        // append "id" and a count, for example "HATSFormin_30_5", then "HATSFormin_30_5id1", then
        // "HATSFormin_30_5id2".
        String idguess = new StringBuffer().append(formID).append(elementID).toString();
        int count = 0;
        // The method is synchronized, so two calls on one manager never receive the same count;
        // each manager keeps its own counts.
        Object val = _table.remove(idguess);
        if (val != null) {
            if (val instanceof Integer)
                count = ((Integer) val).intValue() + 1;
        }
        _table.put(idguess, new Integer(count));
        if (count > 0)
            idguess = new StringBuffer().append(idguess).append("id").append(count).toString();
        return idguess;
    }

    public static void main(String args[]) 
    {
        HTMLUniqueIDManager m = new HTMLUniqueIDManager();
        for (int i = 0; i < 50; i++)
            System.out.println(i + ": createUniqueFormID(\"HATSForm\", \"in_30_5\") returns " + m.createUniqueFormID("HATSForm", "in_30_5"));
    }

}
