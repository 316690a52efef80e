package com.ibm.hats.transform.context;

import com.ibm.hats.common.IDBCSSettings;
import com.ibm.hats.common.TextReplacementList;
import com.ibm.hats.transform.IPathInfo;
import com.ibm.hats.transform.IRenderingRulesEngine;
import com.ibm.hsr.screen.HsrBidiServices;

import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * Transform attribute info
 * 
 * This class is used to pass Transform attributes from one place to another in a transform application
 * 
 * 
 */
public class ContextAttributes extends Hashtable {
    /**
     * Every value lives in the table under one of the ATTR_ keys below. The typed getters cast
     * what they find, so a value of another type stored under a key through put makes that getter
     * throw ClassCastException. A missing key reads as null, or as the default that the getter
     * names.
     */
    private static final String COPYRIGHT = "© Copyright Example Vendor 2007, 2008."; //$NON-NLS-1$

    // Initialization parameters
    public static final String ATTR_APP_DEFAULT_LOCALE = "appDefaultLocale"; //$NON-NLS-1$

    // Set to Boolean.TRUE if you want the transform to apply rendering rules
    public static final String ATTR_APPLY_RENDERING_RULES = "applyRenderingRules"; //$NON-NLS-1$

    // Set to Boolean.TRUE if you want the transform to apply text replacement
    public static final String ATTR_APPLY_TEXT_REPLACEMENT = "applyTextReplacement"; //$NON-NLS-1$

    // java.lang.ClassLoader
    public static final String ATTR_CLASS_LOADER = "classLoader"; //$NON-NLS-1$

    // java.util.Locale
    public static final String ATTR_CLIENT_LOCALE = "clientLocale"; //$NON-NLS-1$

    // Integer
    public static final String ATTR_CODEPAGE = "codepage"; //$NON-NLS-1$

    // com.ibm.hats.common.IDBCSSettings
    public static final String ATTR_DBCS_SETTINGS = "dbcsSettings"; //$NON-NLS-1$

    // Form id string
    public static final String ATTR_FORM_ID = "formID"; //$NON-NLS-1$

    /** Key for kernel global vairables (short lived stuff) */
    public static final String ATTR_GLOBAL_VARIABLES = "globalVariables"; //$NON-NLS-1$

    /** Accessor to HsrBidiServices object */
    public static final String ATTR_HSR_BIDI_SERVICES = "hsrBidiServices"; //$NON-NLS-1$

    // Set to Boolean.TRUE if the Default Rendering(DR) is in effect.
    public static final String ATTR_IN_DEFAULT_RENDERING = "inDefaultRendering"; //$NON-NLS-1$

    // Set to TRUE or true if in compact rendering mode.
    public static final String ATTR_IN_COMPACT_RENDERING = "inCompactRendering"; //$NON-NLS-1$

    // Set to TRUE or true if this transform context contains a Screen Combination
    public static final String ATTR_IN_SCREEN_COMBINATION = "inScreenCombination"; //$NON-NLS-1$

    // Set to TRUE or true if this transform will be run on a Linux runtime
    public static final String ATTR_IN_LINUX_OS = "inLinuxOS"; //$NON-NLS-1$

    // Set to TRUE or true if this transform will be run on a Vista runtime
    public static final String ATTR_IN_VISTA_OS = "inVistaOS"; //$NON-NLS-1$

    // Set to TRUE or true if this transform will be run on a Windows CE runtime
    public static final String ATTR_IN_WINDOWS_CE_OS = "inWindowsCEOS"; //$NON-NLS-1$

    // Set to TRUE or true if this transform is running within the VCT context.
    public static final String ATTR_IN_VCT_CONTEXT = "inVCTContext"; //$NON-NLS-1$

    // java.util.Map
    public static final String ATTR_PARMS_IN_TRANSFORM_HTML = "transformHTMLParams"; //$NON-NLS-1$

    // A reference to the IPathInfo object used to retrieve resources
    public static final String ATTR_PATH_INFO_OBJECT = "pathInfoObject"; //$NON-NLS-1$

    /**
     * Holds an IRenderingRulesEngine; getRenderingRulesEngine returns null until one is set.
     */
    public static final String ATTR_RENDERING_RULES_ENGINE = "renderingRulesEngine"; //$NON-NLS-1$

    // RIGHT_TO_LEFT_TEXT or LEFT_TO_RIGHT_TEXT
    public static final String ATTR_RUNTIME_RTL = "runtimeRTL"; //$NON-NLS-1$

    // String
    public static final String ATTR_SCRIPT_LANGUAGE = "scriptLanguage"; //$NON-NLS-1$

    // Attribute used to disable scripting.
    public static final String ATTR_SCRIPTING_DISABLED = "scriptingDisabled"; //$NON-NLS-1$

    /** Key for application shared global variables (long lived stuff) */
    public static final String ATTR_SHARED_GLOBAL_VARIABLES = "sharedGlobalVariables"; //$NON-NLS-1$

    // com.ibm.hats.common.TextReplacementList
    public static final String ATTR_TEXT_REPLACEMENTS = "textReplacements"; //$NON-NLS-1$

    // Specifies the default text orientation as left to right
    public static final String LEFT_TO_RIGHT_TEXT = "ltr"; //$NON-NLS-1$

    // Specifies the default text orientation as right to left
    public static final String RIGHT_TO_LEFT_TEXT = "rtl"; //$NON-NLS-1$

    /**
     * Key for the logger.
     */
    public static final String ATTR_HSR_LOGGER = "hsrLogger"; //$NON-NLS-1$

    public static boolean anyLogging = false;
    /**
     * Static and mutable. Changing it alters the form id seeded by later constructors and the
     * fallback getFormID returns for every instance, existing ones included.
     */
    public static String defaultFormName = "HSRForm"; //$NON-NLS-1$

    /**
     * Return a color name such as BLUE for the specified integer.
     * 
     * @param i
     *            color number, zero-based
     * @return color name in HTML format such as BLUE
     */
    public static String getColor(int i) {
        // Indexes 0 through 15 each map to one name; for example, getColor(1) is "BLUE" and
        // getColor(9) is "LBLUE". Any other index throws ArrayIndexOutOfBoundsException. The array
        // is built anew on each call.
        String[] cls = {
                "BLANK", "BLUE", "GREEN", "CYAN", "RED", "MAGENTA", "BROWN", "WHITE", //$NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$ $NON-NLS-7$ $NON-NLS-8$
                "GRAY", "LBLUE", "LGREEN", "LCYAN", "LRED", "LMAGENTA", "YELLOW", "HWHITE" }; //$NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$ $NON-NLS-7$ $NON-NLS-8$
        return cls[i];
    }

    /**
     * Constructor
     */
    public ContextAttributes() {
        // Initialize some variables
        setApplicationDefaultLocale(Locale.ENGLISH);
        setClientLocale(Locale.ENGLISH);
        // Code page 37 is also what getCodePage returns when the key is missing, so the two
        // defaults agree.
        setCodePage(37);
        setFormID(defaultFormName);
        // Seeding the orientation means getRuntimeTextOrientation finds a String here on a fresh
        // instance; that getter compares the value without a null check.
        setRuntimeTextOrientation(LEFT_TO_RIGHT_TEXT);
        setScriptLanguage("javascript"); //$NON-NLS-1$
    }

    public Locale getApplicationDefaultLocale() {
        // Falls back to the JVM default locale, not to English, when the key is absent. The
        // constructor stores English, so this fallback only applies after the key is removed.
        Locale defaultLocale = (Locale) get(ATTR_APP_DEFAULT_LOCALE);
        if (defaultLocale == null)
            defaultLocale = Locale.getDefault();
        if (defaultLocale == null)
            defaultLocale = Locale.ENGLISH;

        return defaultLocale;
    }

    public ClassLoader getClassLoader() {
        ClassLoader loader = (ClassLoader) get(ATTR_CLASS_LOADER);
        return loader;
    }

    public Locale getClientLocale() {
        return (Locale) get(ATTR_CLIENT_LOCALE);
    }

    /**
     * @return the code page, 37 if not set
     */
    public int getCodePage() {
        Integer codepage = (Integer) get(ATTR_CODEPAGE);
        if (codepage != null) {
            return codepage.intValue();
        }
        return 37; // Default to CCSID 37
    }

    public IDBCSSettings getDBCSSettings() {
        return (IDBCSSettings) get(ATTR_DBCS_SETTINGS);
    }

    /**
     * @return form id string, never null, never zero length
     */
    public String getFormID() {
        String s = (String) get(ATTR_FORM_ID);
        // setFormID accepts an empty string, but it reads back here as defaultFormName, so the
        // returned form id is never empty.
        if ((s == null) || (s.length() <= 0)) {
            s = defaultFormName;
        }
        return s;
    }

    /** Get Hashtable for key of ATTR_GLOBAL_VARIABLES */
    public Hashtable getGlobalVariables() {
        Hashtable ht = (Hashtable) get(ATTR_GLOBAL_VARIABLES);
        return ht;
    }

    /** Get Hashtable for key of ATTR_SHARED_GLOBAL_VARIABLES */
    public Hashtable getSharedGlobalVariables() {
        Hashtable ht = (Hashtable) get(ATTR_SHARED_GLOBAL_VARIABLES);
        return ht;
    }

    /** Get Map for key of ATTR_PARMS_IN_TRANSFORM_HTML */
    public Map getTransformationHTMLParameters() {
        Map ht = (Map) get(ATTR_PARMS_IN_TRANSFORM_HTML);
        return ht;
    }

    /** returns ATTR_HSR_BIDI_SERVICES object. May be null. */
    public HsrBidiServices getHsrBidiServices() {
        HsrBidiServices bidi = (HsrBidiServices) get(ATTR_HSR_BIDI_SERVICES);
        return bidi;
    }

    /** Gets the ATTR_PATH_INFO_OBJECT from this context attributes. */
    public IPathInfo getPathInfo() {
        IPathInfo pathInfo = (IPathInfo) get(ATTR_PATH_INFO_OBJECT);
        return pathInfo;
    }

    public IRenderingRulesEngine getRenderingRulesEngine() {
        IRenderingRulesEngine engine = (IRenderingRulesEngine) get(ATTR_RENDERING_RULES_ENGINE);
        return engine;
    }

    /**
     * 
     * @return The default runtime text orientation (LEFT_TO_RIGHT_TEXT, or RIGHT_TO_LEFT_TEXT)
     */
    public String getRuntimeTextOrientation()
    {
        String rtl = (String) get(ATTR_RUNTIME_RTL);
        // Case-insensitive: a stored "RTL" passes and is returned as "RTL", not lower-cased. Any
        // other string reads as LEFT_TO_RIGHT_TEXT.
        if (!rtl.equalsIgnoreCase(LEFT_TO_RIGHT_TEXT) && !rtl.equalsIgnoreCase(RIGHT_TO_LEFT_TEXT))
        {
            rtl = LEFT_TO_RIGHT_TEXT;
        }
        return rtl;
    }

    /**
     * 
     * @return The script language, "javascript" if not set
     */
    public String getScriptLanguage()
    {
        String slang = (String) get(ATTR_SCRIPT_LANGUAGE);
        // Same empty-to-default rule as getFormID: null or "" reads as "javascript".
        if (slang == null || slang.length() <= 0)
        {
            slang = "javascript"; //$NON-NLS-1$
        }
        return slang;
    }

    public TextReplacementList getTextReplacements() {
        TextReplacementList trl = (TextReplacementList) get(ATTR_TEXT_REPLACEMENTS);
        return trl;
    }

    /**
     * 
     * @return True if should apply rendering rules, otherwise false
     */
    public boolean isApplyRenderingRules()
    {
        // All Boolean flags follow this pattern: an absent key reads as false, and the setters
        // always store a non-null Boolean.
        Boolean applyRR = (Boolean) get(ATTR_APPLY_RENDERING_RULES);
        if (applyRR == null)
        {
            return false;
        }
        return applyRR.booleanValue();
    }

    /** Get boolean for when transform should apply text replacement. defaults to false if null */
    public boolean isApplyTextReplacement() {
        Boolean applyTR = (Boolean) get(ATTR_APPLY_TEXT_REPLACEMENT);
        if (applyTR == null) {
            return false;
        }
        return applyTR.booleanValue();
    }

    public boolean isInDefaultRendering() {
        Boolean isInDefaultRendering = (Boolean) get(ATTR_IN_DEFAULT_RENDERING);
        if (isInDefaultRendering == null) {
            return false;
        }
        return isInDefaultRendering.booleanValue();
    }

    public boolean isInCompactRendering() {
        Boolean isInCompactRendering = (Boolean) get(ATTR_IN_COMPACT_RENDERING);
        if (isInCompactRendering == null) {
            return false;
        }
        return isInCompactRendering.booleanValue();
    }

    public boolean isInScreenCombination() {
        Boolean inScreenCombination = (Boolean) get(ATTR_IN_SCREEN_COMBINATION);
        if (inScreenCombination == null) {
            return false;
        }
        return inScreenCombination.booleanValue();
    }

    public boolean isInLinuxOS() {
        Boolean inLinux = (Boolean) get(ATTR_IN_LINUX_OS);
        if (inLinux == null) {
            return false;
        }
        return inLinux.booleanValue();
    }

    public boolean isInVistaOS() {
        Boolean inVista = (Boolean) get(ATTR_IN_VISTA_OS);
        if (inVista == null) {
            return false;
        }
        return inVista.booleanValue();
    }

    public boolean isInWindowsCEOS() {
        Boolean isInWindowsCE = (Boolean) get(ATTR_IN_WINDOWS_CE_OS);
        if (isInWindowsCE == null) {
            return false;
        } else if (isInWindowsCE.booleanValue()) {
            return true;
        }
        return false;
    }

    public boolean isInVCTContext() {
        Boolean inVCT = (Boolean) get(ATTR_IN_VCT_CONTEXT);
        if (inVCT == null) {
            return false;
        }
        return inVCT.booleanValue();
    }

    /** Get boolean for whether scripting is disabled. */
    public boolean isScriptingDisabled() {
        Boolean scriptingDisabled = (Boolean) get(ATTR_SCRIPTING_DISABLED);
        if (scriptingDisabled == null) {
            return false;
        }
        return scriptingDisabled.booleanValue();
    }

    /** Set locale. A null Locale is ignored */
    public void setApplicationDefaultLocale(Locale applicationDefaultLocale) {
        // A null argument is ignored rather than clearing the entry, and the earlier value stays.
        // The other object setters behave the same way. To clear a key, call remove or put it with
        // a null value.
        if (applicationDefaultLocale != null) {
            put(ATTR_APP_DEFAULT_LOCALE, applicationDefaultLocale);
        }
    }

    /**
     * Set boolean for whether the transform should apply rendering rules.
     * 
     * @param applyRR
     */
    public void setApplyRenderingRules(boolean applyRR)
    {
        put(ATTR_APPLY_RENDERING_RULES, new Boolean(applyRR));
    }

    /** Set boolean for when transform should apply text replacement. */
    public void setApplyTextReplacement(boolean applyTextReplacement) {
        put(ATTR_APPLY_TEXT_REPLACEMENT, new Boolean(applyTextReplacement));
    }

    public void setClassLoader(ClassLoader classLoader) {
        if (classLoader != null) {
            put(ATTR_CLASS_LOADER, classLoader);
        }
    }

    /** Set locale. A null Locale is ignored */
    public void setClientLocale(Locale clientLocale) {
        if (clientLocale != null) {
            put(ATTR_CLIENT_LOCALE, clientLocale);
        }
    }

    /** @param codepage */
    public void setCodePage(int codepage) {
        Integer cdpg = new Integer(codepage);
        put(ATTR_CODEPAGE, cdpg);
    }

    /**
     * @param dbcsSettings
     *            the dbcsSettings to set
     */
    public void setDBCSSettings(IDBCSSettings dbcsSettings) {
        if (dbcsSettings != null) {
            put(ATTR_DBCS_SETTINGS, dbcsSettings);
        }
    }

    /**
     * @param formID
     *            form id string, a null value is ignored
     */
    public void setFormID(String formID)
    {
        if (formID != null)
        {
            put(ATTR_FORM_ID, formID);
        }
    }

    /**
     * Put a Hashtable for key of ATTR_GLOBAL_VARIABLES
     * 
     * @param globalVars
     */
    public void setGlobalVariables(Hashtable globalVars) {
        if (globalVars != null) {
            put(ATTR_GLOBAL_VARIABLES, globalVars);
        }
    }

    /**
     * Put a Hashtable for key of ATTR_SHARED_GLOBAL_VARIABLES
     * 
     * @param sharedGlobalVars
     */
    public void setSharedGlobalVariables(Hashtable sharedGlobalVars) {
        if (sharedGlobalVars != null) {
            put(ATTR_SHARED_GLOBAL_VARIABLES, sharedGlobalVars);
        }
    }

    /**
     * Put a Map for key of ATTR_PARMS_IN_TRANSFORM_HTML
     * 
     * @param htmlParmMap
     */
    public void setTransformationHTMLParameters(Map htmlParmMap) {
        if (htmlParmMap != null) {
            put(ATTR_PARMS_IN_TRANSFORM_HTML, htmlParmMap);
        }
    }

    /**
     * set ATTR_HSR_BIDI_SERVICES object. A null value is ignored; a non-null value overwrites the current one.
     */
    public void setHsrBidiServices(HsrBidiServices hsrBidi) {
        if (hsrBidi != null) {
            put(ATTR_HSR_BIDI_SERVICES, hsrBidi);
        }
    }

    /** Set boolean for whether in Default Rendering(DR) mode is in effect. */
    public void setIsInDefaultRendering(boolean isDefaultRender) {
        put(ATTR_IN_DEFAULT_RENDERING, new Boolean(isDefaultRender));
    }

    /** Set boolean for whether in Compact Rendering mode. */
    public void setIsInCompactRendering(boolean isCompactRendering) {
        put(ATTR_IN_COMPACT_RENDERING, new Boolean(isCompactRendering));
    }

    /** Set boolean for whether this transform is running in the VCT context */
    public void setIsInVCTContext(boolean inVCT) {
        put(ATTR_IN_VCT_CONTEXT, new Boolean(inVCT));
    }

    /** Set boolean for whether this transform will run on a Linux runtime */
    public void setIsLinuxOS(boolean isLinux) {
        put(ATTR_IN_LINUX_OS, new Boolean(isLinux));
    }

    /** Set boolean for whether this transform will run on a Vista runtime */
    public void setIsVistaOS(boolean isVista) {
        put(ATTR_IN_VISTA_OS, new Boolean(isVista));
    }

    /** Set boolean for whether this transform will run on a Windows CE runtime */
    public void setIsWindowsCEOS(boolean isWindowsCE) {
        put(ATTR_IN_WINDOWS_CE_OS, new Boolean(isWindowsCE));
    }

    /**
     * Puts the path info object into the context attributes. If pathInfo is null, nothing happens.
     * 
     * @param pathInfo
     *            New attribute value
     */
    public void setPathInfo(IPathInfo pathInfo) {
        if (pathInfo != null) {
            put(ATTR_PATH_INFO_OBJECT, pathInfo);
        }
    }

    public void setRenderingRulesEngine(IRenderingRulesEngine renderingRulesEngine)
    {
        if (renderingRulesEngine != null)
        {
            put(ATTR_RENDERING_RULES_ENGINE, renderingRulesEngine);
        }
    }

    /**
     * set ATTR_TEXT_REPLACEMENTS object. A null value is ignored; a non-null value overwrites the current one.
     */
    public void setTextReplacements(TextReplacementList trl) {
        if (trl != null) {
            put(ATTR_TEXT_REPLACEMENTS, trl);
        }
    }

    /**
     * Set the runtime text orientation.
     * 
     * @param orientation
     */
    public void setRuntimeTextOrientation(String orientation) {
        // Only "ltr" or "rtl", in any letter case, is stored as given. Every other string is
        // replaced by LEFT_TO_RIGHT_TEXT, so an invalid orientation never reaches the table
        // through this setter. A null argument is ignored.
        if (orientation == null) {
            return;
        }
        if (orientation.equalsIgnoreCase(LEFT_TO_RIGHT_TEXT) || orientation.equalsIgnoreCase(RIGHT_TO_LEFT_TEXT))
        {
            put(ATTR_RUNTIME_RTL, orientation);
        }
        else
        {
            put(ATTR_RUNTIME_RTL, LEFT_TO_RIGHT_TEXT);
        }
    }

    /**
     * Set the boolean for whether scripting should be disabled.
     * 
     * @param disabled
     */
    public void setScriptingDisabled(boolean disabled) {
        put(ATTR_SCRIPTING_DISABLED, new Boolean(disabled));
    }

    /**
     * Set the script language.
     * 
     * @param scriptLanguage
     */
    public void setScriptLanguage(String scriptLanguage) {
        if (scriptLanguage != null) {
            put(ATTR_SCRIPT_LANGUAGE, scriptLanguage);
        }
    }

    /**
     * Constructue an appropriate context attribute from a Hashtable.
     * 
     * If the Hashtable is already a ContextAttributes, then cast and return it. Otherwise create a ContextAttributes
     * and copy all the attributes to it.
     * 
     * @param contextAttributes
     */
    public static ContextAttributes makeContextAttributes(Hashtable contextAttributes)
    {
        // If already a ContextAttributes, simply cast, then return
        if (contextAttributes instanceof ContextAttributes)
        {
            // The same instance is returned, not a copy, so changes made through the result are
            // visible in the caller's table.
            return (ContextAttributes) contextAttributes;
        }

        // Otherwise, use the general Hashtable
        // and transfer all values to a new ContextAttributes object
        ContextAttributes tempContextAttributes = new ContextAttributes();
        // The new object starts with the constructor defaults. putAll then overwrites the keys the
        // source also holds and leaves the rest at their defaults. Values copied this way skip the
        // setters' checks, so an unrecognized orientation string is stored as is.
        tempContextAttributes.putAll(contextAttributes);
        return tempContextAttributes;
    }

    /**
     * Unlike Hashtable, a null value is not rejected: it removes the key and returns the previous
     * value, or null if there was none. Every setter here stores through this method. A null key
     * still throws NullPointerException.
     */
    public synchronized Object put(Object key, Object value) {
        // Make sure the key is not null.
        if (key == null) {
            throw new NullPointerException();
        }

        // If there is a null value for the key, then
        // remove the key.
        if (value == null) {
            // The get and remove run while this table's lock is held, as does super.put, so the
            // read-then-remove cannot interleave with other Hashtable calls on this object.
            Object oldValue = get(key);
            remove(key);
            return oldValue;
        }

        // Otherwise, put the value in, the usual way.
        return super.put(key, value);
    }

    public boolean isVista() {

        Properties p = System.getProperties();
        boolean isVistaRuntime = isInVistaOS();
        // True when os.name contains either of the two strings, or when ATTR_IN_VISTA_OS is set.
        // The flag can force a true result but cannot force false on a matching system.
        if (p.getProperty("os.name").indexOf("Windows NT (unknown)") == -1 && p.getProperty("os.name").indexOf("Windows Vista") == -1 && isVistaRuntime == false) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

         return false;
        }
        return true;

    }

}
