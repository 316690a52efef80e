package com.ibm.hats.transform.widgets;

import com.ibm.hats.transform.TransformationConstants;

/**
 * Static helpers for widgets that write HTML.
 */
public class HTMLWidgetUtilities {

    private static final String MIRRORED = "()[]{}<>";

    /**
     * The settings key of an element's style class, for example "tableStyleClass" for "table".
     */
    public static String getStyleClassPropertyName(String name) {
        return name + TransformationConstants.CSS_SUFFIX;
    }

    /**
     * Swaps the mirrored pairs ( ), [ ], { } and < > in place.
     */
    public static void doSymSwap(StringBuffer sb) {
        for (int i = 0; i < sb.length(); i++) {
            int k = MIRRORED.indexOf(sb.charAt(i));
            if (k >= 0)
                sb.setCharAt(i, MIRRORED.charAt(k ^ 1));
        }
    }

    /**
     * Replaces every occurrence of token by replacement in place.
     */
    public static void replaceToken(StringBuffer sb, String token, String replacement) {
        int i = sb.indexOf(token);
        while (i >= 0) {
            sb.replace(i, i + token.length(), replacement);
            i = sb.indexOf(token, i + replacement.length());
        }
    }
}
