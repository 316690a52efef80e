package com.ibm.hats.transform.widgets;

import com.ibm.hats.transform.elements.ComponentElement;
import com.ibm.hsr.screen.CommonScreenFunctions;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * The data of a graph: one data set per component element, its values the numbers in the
 * element's text, separated by blanks.
 */
public class GraphWidget extends Widget {

    /** Comma-separated colors, #RRGGBB, one a data set. */
    public static final String PROPERTY_DATA_SET_COLORS = "dataSetColors";
    /** Comma-separated labels of the x axis. */
    public static final String PROPERTY_X_AXIS_LABELS = "xAxisLabels";

    private static final String[] DEFAULT_COLORS = { "#3366CC", "#DC3912", "#FF9900", "#109618", "#990099",
            "#0099C6" };

    public GraphWidget(ComponentElement[] components, Properties settings) {
        super(components, settings);
    }

    /**
     * A List of double[], one a component element.
     */
    public List getDataSets() {
        List sets = new ArrayList();
        for (int i = 0; componentElements != null && i < componentElements.length; i++) {
            StringTokenizer st = new StringTokenizer(componentElements[i].getText());
            double[] values = new double[st.countTokens()];
            for (int j = 0; j < values.length; j++) {
                values[j] = Double.parseDouble(st.nextToken());
            }
            sets.add(values);
        }
        return sets;
    }

    /**
     * One color a data set: the set's entry of the colors setting, else the default palette's.
     */
    public String[] getDataSetColors() {
        String[] given = CommonScreenFunctions.getSettingProperty_String(settings, PROPERTY_DATA_SET_COLORS, "")
                .split(",");
        String[] colors = new String[(componentElements != null) ? componentElements.length : 0];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = (i < given.length && given[i].trim().length() > 0) ? given[i].trim()
                    : DEFAULT_COLORS[i % DEFAULT_COLORS.length];
        }
        return colors;
    }

    /**
     * The labels setting, else 1 to n for the longest data set.
     */
    public String[] getXAxisLabels() {
        String labels = CommonScreenFunctions.getSettingProperty_String(settings, PROPERTY_X_AXIS_LABELS, null);
        if (labels != null) {
            return labels.split(",");
        }
        int longest = 0;
        List sets = getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            longest = Math.max(longest, ((double[]) sets.get(i)).length);
        }
        String[] numbers = new String[longest];
        for (int i = 0; i < longest; i++) {
            numbers[i] = String.valueOf(i + 1);
        }
        return numbers;
    }
}
