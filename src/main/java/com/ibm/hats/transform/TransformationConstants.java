/*
 * Collects the string keys, markup templates and marker texts shared by the transformation code.
 * Every member is a static final constant, so the class holds no state and needs no call order.
 * Each value only works as a key while writer and reader both use the same text, so changing a
 * string here changes it only for code that refers to the constant rather than a copied literal.
 */
package com.ibm.hats.transform;

/**
	* This class holds variables and other constants used in transformation.
	*/

public class TransformationConstants {

	
	private static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2007, 2008.";	
	private static final String CLASSNAME = "com.ibm.hats.transform.TransformationConstants";
	
	/**
	 * The ATTR_ names are plain string keys; two keys must never share a value, or entries stored
	 * under one would be read back under the other.
	 */
	public static final String ATTR_PAGE_CONTEXT = "pageContext";
	public static final String ATTR_SERVLET_CONTEXT = "servletContext";
	public static final String ATTR_HTTP_REQUEST= "httpRequest";
	public static final String ATTR_GLOBAL_VARIABLES= "globalVariables";
	public static final String ATTR_SHARED_GLOBAL_VARIABLES="sharedGlobalVariables";
	public static final String ATTR_HTTP_RESPONSE= "httpResponse";
	public static final String ATTR_TEXT_REPLACEMENTS = "textReplacements";
	public static final String ATTR_IN_STUDIO = "inStudio";
	public static final String ATTR_STUDIO_TEMPORARY_PATH="studioTemporaryPath";
	public static final String ATTR_STUDIO_PROJECT_PATH = "projectPath";//The path of the project
	public static final String ATTR_TRANSFORM_INFO = "transformInfo";
	public static final String ATTR_COMPONENT_CLASS_NAME = "componentClassName";
	public static final String ATTR_WIDGET_CLASS_NAME="widgetClassName";
	public static final String ATTR_FORM_ID="formID";
	public static final String ATTR_RENDERING_RULES_ENGINE = "renderingRulesEngine";
	public static final String ATTR_APPLY_RENDERING_RULES = "applyRenderingRules";
	public static final String ATTR_SCRIPTING_DISABLED = "scriptingDisabled";
	public static final String ATTR_SCRIPT_LANGUAGE = "scriptLanguage";
	public static final String ATTR_IN_DEFAULT_RENDERING = "inDefaultRendering";
	public static final String ATTR_IN_COMPACT_RENDERING = "inCompactRendering";
	public static final String ATTR_IN_SCREEN_COMBINATION= "inScreenCombination";
	public static final String ATTR_CLASS_SETTINGS= "classSettings";
	public static final String ATTR_IN_WIDGET_PREVIEW = "inWidgetPreview";
	public static final String ATTR_IN_WIZARD = "inWizard";
	public static final String ATTR_IN_VCT_CONTEXT = "inVCTContext";
	public static final String ATTR_IN_COMPONENT_PREVIEW = "inComponentPreview"; 
	
	public static final String ATTR_CLASS_LOADER = "classLoader";
	public static final String ATTR_OUTPUT_TAGS_IN_DEFAULT_RENDERING = "outputTagsInDefaultRendering";
	public static final String ATTR_INCLUDE_EMPTY_PROTECTED_FIELDS = "includeEmptyProtectedFields";
	public static final String ATTR_IS_FREE_LAYOUT_MODE = "isFreeLayoutMode";
	public static final String ATTR_USE_ACCENTED_CHARACTER = "useAccentedCharacters";
	public static final String ATTR_CODEPAGE = "codepage";
	
	/**
	 * Attribute that holds the current screen orientation.
	 */
	public static final String ATTR_SCREEN_ORIENTATION = "screen_orientation";
	
	/**
	 * The bidi keys from here to ATTR_DIRECTION_WIDGET hold orientation and swapping options; each
	 * is kept distinct from the others by its text alone.
	 */
	public static final String ATTR_SYMMETRIC_SWAPPING = "symmetricSwapping";
	
	public static final String ATTR_NUMERIC_SWAPPING = "numericSwapping";
	
	public static final String ATTR_ARABIC_ORIENTATION = "arabicOrientation";
	
	public static final String ATTR_RUNTIME_RTL = "runtimeRTL";
	
	public static final String ATTR_DIRECTION_TEXT = "dirText";
	
	/**
	 * The value "dir" is the same word as the HTML attribute that TableObject writes on bidi
	 * tables, though that code writes it as literal text rather than through this constant.
	 */
	public static final String ATTR_DIRECTION= "dir";
	
	public static final String ATTR_DIRECTION_WIDGET = "dirWidget";

	public static final String PROPERTY_STYLE = "style";
	
	public static final String CSS_SUFFIX = "StyleClass";

    /**
     * Template with nine numbered placeholders, {0} to {8}, in attribute order: the row and column
     * bounds are {2} to {5}, and textReplacement is last at {8}.
     */
    public static final String COMPONENT_TAG = 
    	"<HATS:Component " +
		"type=\"{0}\" " +
		"widget=\"{1}\" " +
		"row=\"{2}\" " +
		"col=\"{3}\" " +
		"erow=\"{4}\" " + 
		"ecol=\"{5}\" " + 
		"componentSettings=\"{6}\" " +
		"widgetSettings=\"{7}\" " +
		"textReplacement=\"{8}\" " + 
		"/>";
    
    /**
     * Same tag as COMPONENT_TAG, but the single dynamicRegion value at {2} takes the place of four
     * coordinates. The later indexes therefore drop by three: componentSettings is {3} here
     * against {6} there.
     */
    public static final String DYNAMIC_COMPONENT_TAG = 
    	"<HATS:Component " +
		"type=\"{0}\" " +
		"widget=\"{1}\" " +
		"dynamicRegion=\"{2}\" " +
		"componentSettings=\"{3}\" " +
		"widgetSettings=\"{4}\" " + 
		"textReplacement=\"{5}\" " + 
		"/>";
    
    /**
     * Eight placeholders with the region bounds first, at {0} to {3}, followed by renderingSet at
     * {4} and the settings value at {7}.
     */
    public static final String DEFAULT_RENDERING_TAG = 
    	"<HATS:DefaultRendering " +
		"row=\"{0}\" " +
		"col=\"{1}\" " +
		"erow=\"{2}\" " +
		"ecol=\"{3}\" " + 
		"renderingSet=\"{4}\" " +
		"applyGlobalRules=\"{5}\" " + 
		"applyTextReplacement=\"{6}\" " + 
		"settings=\"{7}\" " +
		"/>";
	
	public static final String TRANSFORM_PACKAGE = "com.ibm.hats.transform";
	
	public static final String COMPONENT_WIDGET_PROPERTIES_CLASS = "com.ibm.hats.msgs.hsrComponentWidget";
    
	/**
	 * Folder names for shared resources: a base folder plus image and stylesheet subfolders.
	 */
	public static final String COMMON_FOLDER = "common";
	public static final String COMMON_IMAGE_FOLDER = "images";
	public static final String COMMON_STYLESHEET_FOLDER = "stylesheets";
	
	// Common Field scripts (Form Field-attribute/Component-setting)
	public static final String ATTR_MOD_10 = "mod10";
	public static final String ATTR_MOD_11 = "mod11";
	public static final String ATTR_AUTO_ENTER = "autoEnter";
	public static final String ATTR_FILL_REQUIRED = "fillRequired";
	public static final String ATTR_ENTRY_REQUIRED = "entryRequired";
	public static final String ATTR_FIELD_EXIT_REQUIRED = "fieldExitRequired";
    public static final String ATTR_DISABLE_AUTO_ADVANCE = "disableAutoAdvance";
    
	//field attribute markers
	public static final String FA_ATTRSTART = "{";
	/**
	 * Together with FA_ATTRSTART and FA_ATTRSEPARATOR, this gives the opening, closing and
	 * separating text used around the field attribute markers below.
	 */
	public static final String FA_ATTREND = "}";
    public static final String FA_ATTRSEPARATOR = " ";
    //attribute revert-video-inverse marker
	public static final char FA_ATTRREV = '!';
	public static final String FA_P = "p";
	public static final String FA_H = "h";
	public static final String FA_NO = "no";
	public static final String FA_HI = "hi";
	/**
	 * These two are prefixes, not whole markers. A numeric color code follows them.
	 */
	public static final String FA_BGC = "b_";
	/**
	 * The foreground prefix followed by a numeric code, for example 7, gives the marker "f_7".
	 */
	public static final String FA_FGC = "f_";
	public static final String FA_RV = "rv";
	public static final String FA_UL = "ul";
	/**
	 * "b" is also the first character of FA_BGC, so a check that only tests whether a marker
	 * starts with "b" would also accept "b_2".
	 */
	public static final String FA_B = "b";
	public static final String FA_C = "c";


    //form field Command identifiers		
	public static final String FORM_COMMAND = "COMMAND";
	/**
	 * These identifiers are compared as exact text, so the mixed-case "KeyboardToggle" differs
	 * from the upper-case names around it.
	 */
	public static final String FORM_CURSORPOSITION = "CURSORPOSITION";
	public static final String FORM_KEYBOARDTOGGLE = "KeyboardToggle";
	public static final String FORM_SESSIONNUMBER = "SESSIONNUMBER";

    /**
     * Separator used to build the name of a component in order to differentiate the ID and NAME attribute of DOM nodes.
     */
    public static final String ID_NAME_SEPARATOR = "_";

    /**
     * This ID/Name prefix will be used to give an ID to a Form Field/Text Region that does not have a Form Name.
     */
     public static final String ID_NAME_ID = "in";
	
	// session scope names
	public static final String ATTR_REQUEST= "request";
	/**
	 * Scope names for request, response, session and context storage.
	 */
	public static final String ATTR_RESPONSE= "response";
	public static final String ATTR_SESSION= "session";
	public static final String ATTR_CONTEXT= "context";
	
	/**
	 * Both values match the HTML align values that TableRowObject writes. That code writes "left"
	 * when a row has no style class and no alignment.
	 */
	public static final String PROPERTY_COMPONENTS_ALIGNMENT = "componentsAlignment";
	public static final String COMPONENTS_ALIGNMENT_LEFT = "left";
	public static final String COMPONENTS_ALIGNMENT_RIGHT = "right";
}
