package com.ibm.hats.transform.context;

import com.ibm.hats.transform.elements.ComponentElement;
import com.ibm.hats.transform.elements.FieldComponentElement;

import java.io.File;

/**
 * Transform attribute info for Studio-based environments
 * 
 * This class is used to pass Transform attributes from one place to another in a Studio transform application
 * 
 */
public class StudioContextAttributes extends ContextAttributes {
    private static final String COPYRIGHT = "© Copyright Example Vendor 2007, 2008."; //$NON-NLS-1$

    public static final String ATTR_IN_COMPONENT_PREVIEW = "inComponentPreview"; //$NON-NLS-1$

    public static final String ATTR_IN_STUDIO = "inStudio"; //$NON-NLS-1$

    public static final String ATTR_IN_WIDGET_PREVIEW = "inWidgetPreview"; //$NON-NLS-1$

    public static final String ATTR_IN_WIZARD = "inWizard"; //$NON-NLS-1$

    public static final String ATTR_IS_FREE_LAYOUT_MODE = "isFreeLayoutMode"; //$NON-NLS-1$
    
    // Whether the tags should be included in Default Rendering
    public static final String ATTR_OUTPUT_TAGS_IN_DEFAULT_RENDERING = "outputTagsInDefaultRendering"; //$NON-NLS-1$

    // The folder "studio_Transform" inside the system temporary directory
    public static final String TRANSFORM_TEMPORARY_PATH = new File(System.getProperty("java.io.tmpdir"), "studio_Transform").getPath(); //$NON-NLS-1$ 

    /**
     * Holds a plain String file path, not a URL; no default is set.
     */
    public static final String ATTR_STUDIO_PROJECT_PATH = "projectPath"; //$NON-NLS-1$

    // Set to the path to the Temporary directory for Studio (without the file://)
    public static final String ATTR_STUDIO_TEMPORARY_PATH = "studioTemporaryPath"; //$NON-NLS-1$

    /**
     * Constructor
     */
    public StudioContextAttributes() {
        // Initialize some variables
        setScriptingDisabled(true);
        // super() has already seeded the base defaults; these calls then turn scripting off and
        // mark the context as Studio.
        setIsInStudio(true);
        // TRANSFORM_TEMPORARY_PATH is computed once, at class load, as the folder
        // "studio_Transform" inside java.io.tmpdir, whether or not tmpdir ends in a separator.
        setStudioTemporaryPath(new File(TRANSFORM_TEMPORARY_PATH));
    }

    /**
     * @return Get the path to the project. Note, this is a pure file path, not a URL.
     */
    public String getStudioProjectPath() {
        String name = (String) get(ATTR_STUDIO_PROJECT_PATH);
        return name;
    }

    /**
     * @return Get the path to the temporary directory.
     */
    public File getStudioTemporaryPath() {
        File name = (File) get(ATTR_STUDIO_TEMPORARY_PATH);
        return name;
    }

    /**
     * True only when both the output-tags flag and free layout mode are set; either one missing
     * reads as false.
     */
    public boolean isCreateFLMTable() {
        return isOutputTagInDefaultRendering() && isFreeLayoutMode();
    }

    public boolean isFreeLayoutMode() {
        Boolean isFLM = (Boolean) get(ATTR_IS_FREE_LAYOUT_MODE);
        if (isFLM == null) {
            return false;
        }
        return isFLM.booleanValue();
    }

    // Verify the ComponentElement should be included in the html to feed to Default Rendering.
    public boolean isGenerateComponentTag(ComponentElement componentElement) {
        // This key has no ATTR_ constant; an absent value counts as false.
        Boolean includeEmptyProtectedFields = (Boolean) get("includeEmptyProtectedFields"); //$NON-NLS-1$
        if (includeEmptyProtectedFields == null) {
            includeEmptyProtectedFields = Boolean.FALSE;
        }
        if (componentElement instanceof FieldComponentElement) {
            FieldComponentElement ce = (FieldComponentElement) componentElement;
            // && binds tighter than ||. Holder-only fields are always left out, while a protected,
            // all-blank field is left out only when includeEmptyProtectedFields is false. Elements
            // that are not a FieldComponentElement, null included, always yield true.
            if (ce.isHolderOnly() || !includeEmptyProtectedFields.booleanValue() && ce.isProtected()
                    && ce.isAllBlank())
            {
                return false;
            }
        }
        return true;
    }

    public boolean isInComponentPreview() {
        Boolean inCompPreview = (Boolean) get(ATTR_IN_COMPONENT_PREVIEW);
        if (inCompPreview == null) {
            return false;
        }
        return inCompPreview.booleanValue();
    }

    public boolean isInStudio() {
        Boolean inStudio = (Boolean) get(ATTR_IN_STUDIO);
        if (inStudio == null) {
            return false;
        }
        return inStudio.booleanValue();
    }

    public boolean isInWidgetPreview() {
        Boolean inWidgetPreview = (Boolean) get(ATTR_IN_WIDGET_PREVIEW);
        if (inWidgetPreview == null) {
            return false;
        }
        return inWidgetPreview.booleanValue();
    }

    public boolean isInWizard() {
        Boolean inWizard = (Boolean) get(ATTR_IN_WIZARD);
        if (inWizard == null) {
            return false;
        }
        return inWizard.booleanValue();
    }

    /** Get boolean for when transform should apply text replacement. defaults to true in Studio */
    public boolean isApplyTextReplacement() {
        // Overrides the base default: an unset key reads as true here, while an explicit false is
        // still honored. Neither constructor sets this key.
        Boolean applyTR = (Boolean) get(ATTR_APPLY_TEXT_REPLACEMENT);
        if (applyTR == null) {
            return true;
        }
        return applyTR.booleanValue();
    }

    /** Get boolean to determine whether to show tags in default rendering. */
    public boolean isOutputTagInDefaultRendering() {
        Boolean tagsInDR = (Boolean) get(ATTR_OUTPUT_TAGS_IN_DEFAULT_RENDERING);
        if (tagsInDR == null) {
            return false;
        }
        return tagsInDR.booleanValue();
    }

    /**
     * Set boolean for Free Layout Mode. @param isFreeLayoutMode
     */
    public void setIsFreeLayoutMode(boolean isFreeLayoutMode) {
        put(ATTR_IS_FREE_LAYOUT_MODE, new Boolean(isFreeLayoutMode));
    }

    /**
     * Set the boolean for whether this is in a component preview environment. @param isInComponentPreview
     */
    public void setIsInComponentPreview(boolean isInComponentPreview) {
        put(ATTR_IN_COMPONENT_PREVIEW, new Boolean(isInComponentPreview));
    }

    /**
     * Set boolean for whether this is within a Studio environment
     * 
     * @param isInStudio
     */
    public void setIsInStudio(boolean isInStudio) {
        put(ATTR_IN_STUDIO, new Boolean(isInStudio));
    }

    public void setIsInWidgetPreview(boolean isInWidgetPreview) {
        put(ATTR_IN_WIDGET_PREVIEW, new Boolean(isInWidgetPreview));
    }

    public void setIsInWizard(boolean isInWizard) {
        put(ATTR_IN_WIZARD, new Boolean(isInWizard));
    }

    /** Set boolean for whether to display tags in default rendering. */
    public void setIsOutputTagInDefaultRendering(boolean isOutputTagInDefaultRendering) {
        put(ATTR_OUTPUT_TAGS_IN_DEFAULT_RENDERING, new Boolean(isOutputTagInDefaultRendering));
    }

    /**
     * Puts the path to the project into the ContextAttributes. If name is null, nothing happens.
     * 
     * @param name
     *            path to the project
     */
    public void setStudioProjectPath(String name) {
        if (name != null) {
            put(ATTR_STUDIO_PROJECT_PATH, name);
        }
    }

    /**
     * Puts the path to the temp directory into the ContextAttributes. If name is null, nothing happens.
     * 
     * @param name
     *            path to the temporary directory
     */
    public void setStudioTemporaryPath(File name) {
        if (name != null) {
            put(ATTR_STUDIO_TEMPORARY_PATH, name);
        }
    }
}
