package com.ibm.hats.transform.context;

import com.ibm.hats.transform.html.HTMLUniqueIDManager;

/**
 * Transform attribute info for web environments
 * 
 * This class is used to pass Transform attributes from one place to another in a web transform
 * application
 * 
 */
public class WebContextAttributes extends ContextAttributes
{
	private static final String COPYRIGHT = "© Copyright Example Vendor 2007, 2008.";  //$NON-NLS-1$

	public static final String								ATTR_IN_IE_BROWSER      = "inIEBrowser";     //$NON-NLS-1$
	public static final String								ATTR_IN_SAFARI_BROWSER  = "inSafariBrowser";     //$NON-NLS-1$


    /** Constructor */
    public WebContextAttributes()
    {
        // Initialize some variables
        setIsInIEViewer(true);
        // The base defaults run first. A fresh instance then reports an IE viewer and not a Safari
        // one.
        setIsInSafariViewer(false);
    }

    /**
     * Returns true if this html is being consumed by an IE viewer.
     */
    public boolean isInIEViewer()
    {
        Boolean inIE = (Boolean) get(ATTR_IN_IE_BROWSER);
        if (inIE == null)
        {
            return false;
        }
        return inIE.booleanValue();
    }

    /**
     * Returns true if this html is being consumed by a pocket IE browser.
     * The condition for this to be true is that there is a windows CE and it is an IE browser.
     */
    public boolean isInPocketIEViewer()
    {
        // The Windows CE flag reads false until setIsWindowsCEOS(true) is called, so this stays
        // false even though the IE flag starts true.
        return isInWindowsCEOS() && isInIEViewer() ? true : false;
    }

    /**
     * Returns true if this html is being consumed by a safari viewer.
     */
    public boolean isInSafariViewer()
    {
        Boolean inSafari = (Boolean) get(ATTR_IN_SAFARI_BROWSER);
        if (inSafari == null)
        {
            return false;
        }
        return inSafari.booleanValue();
    }

    /**
     * Set boolean for whether the viewer that the transformed html bytes are consumed by is an IE viewer
     * 
     * @param isInIE
     */
    public void setIsInIEViewer(boolean isInIE)
    {
        put(ATTR_IN_IE_BROWSER, new Boolean(isInIE));
    }

    /**
     * Set boolean for whether the transformed html bytes are consumed by a Safari viewer.
     * 
     * @param isInSafari
     */
    public void setIsInSafariViewer(boolean isInSafari)
    {
        put(ATTR_IN_SAFARI_BROWSER, new Boolean(isInSafari));
    }

    public void setRequestIDManager(HTMLUniqueIDManager m)
    {
        // Stored under a literal key with no ATTR_ constant. Passing null removes the entry
        // through the overridden put, and getRequestIDManager then returns null.
        put("FORMELEMID",m);
    }

    public HTMLUniqueIDManager getRequestIDManager()
    {

        return (HTMLUniqueIDManager) get("FORMELEMID");
    }
}
