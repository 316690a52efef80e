/*
 * Checks bar and line graphs by drawing them into a BufferedImage and probing single pixel rows
 * rather than comparing whole images. colorAt converts a data value to an image row using
 * calcPixelPos and the default display bounds, then scans a span of columns on that row for one
 * color. getRelativeLabelPositions gives the column of each data point, and bars or line segments
 * are located relative to these columns. Data sets come from space-separated strings and colors
 * from the dataSetColors setting.
 */
package com.ibm.hats.transform.graph;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.hats.transform.elements.ComponentElement;
import com.ibm.hats.transform.widgets.GraphWidget;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Properties;
import org.junit.jupiter.api.Test;

class GraphTest {

    private static final int RED = 0xFF0000;
    private static final int BLUE = 0x0000FF;

    private static GraphWidget widget(Properties settings, String[] sets) {
        // Each string becomes one data set of space-separated values; for example, "10 0 -5" gives
        // three points.
        ComponentElement[] elements = new ComponentElement[sets.length];
        for (int i = 0; i < sets.length; i++)
            elements[i] = new ComponentElement(sets[i], null);
        return new GraphWidget(elements, settings);
    }

    /** True when a pixel of the color lies on the row of value, between x and x + width of the plot area. */
    private static boolean colorAt(BasicGraph graph, BufferedImage image, int x, int width, double value, int color) {
        Rectangle b = graph.getDefaultGraphDisplayBounds();
        // calcPixelPos measures upward from the bottom of the plot area, while image rows grow
        // downward, so the value is subtracted from the bottom edge b.y + b.height.
        int y = b.y + b.height - graph.calcPixelPos(value, b.height);
        for (int i = x; i < x + width; i++) {
            // Masking with 0xFFFFFF drops the alpha byte returned by getRGB, so an opaque red
            // pixel equals RED.
            if ((image.getRGB(b.x + i, y) & 0xFFFFFF) == color)
                return true;
        }
        return false;
    }

    @Test
    void verticalBarGraphDrawsEachSetInItsColorWhereTheScalePutsIt() {
        Properties settings = new Properties();
        settings.setProperty("dataSetColors", "#FF0000,#0000FF");
        VerticalBarGraph graph = new VerticalBarGraph(widget(settings, new String[] { "10 0 -5", "4 8 6" }), settings);
        BufferedImage image = graph.drawImage();
        assertNotNull(image);
        // Across both sets the values run from -5 to 10, and the scale is expected to end exactly
        // at those extremes.
        assertEquals(-5.0, graph.getScaleLowBound());
        assertEquals(10.0, graph.getScaleHighBound());
        int[] x = graph.getRelativeLabelPositions(graph.getDefaultGraphDisplayBounds());
        // Half the gap between labels is the width of one bar: the first set is drawn in [x -
        // half, x) and the second in [x, x + half).
        int half = (x[1] - x[0]) / 2;

        // the red set stands left of each label, the blue one right of it
        assertTrue(colorAt(graph, image, x[0] - half, half, 9, RED));
        assertFalse(colorAt(graph, image, x[0] - half, half, -1, RED));
        // The blue value 4 covers the row of 3 but not the row of 5.
        assertTrue(colorAt(graph, image, x[0], half, 3, BLUE));
        assertFalse(colorAt(graph, image, x[0], half, 5, BLUE));
        assertTrue(colorAt(graph, image, x[1], half, 7, BLUE));
        // a negative bar hangs below zero; a zero value is a flat line on it
        assertTrue(colorAt(graph, image, x[2] - half, half, -4, RED));
        assertFalse(colorAt(graph, image, x[2] - half, half, 1, RED));
        // The red value 0 at the second label is drawn on the zero row, and nothing appears on the
        // row of 1.
        assertTrue(colorAt(graph, image, x[1] - half, half, 0, RED));
        assertFalse(colorAt(graph, image, x[1] - half, half, 1, RED));
    }

    @Test
    void allPositiveAndAllNegativeScalesKeepZero() {
        // With only positive values the low bound stays 0; with null settings the bars use
        // 0x3366CC, and the first and second bar are expected within columns 0 to 180 and 180 to
        // 360.
        VerticalBarGraph up = new VerticalBarGraph(widget(null, new String[] { "3 6" }), null);
        assertEquals(0.0, up.getScaleLowBound());
        BufferedImage image = up.drawImage();
        assertTrue(colorAt(up, image, 0, 180, 2, 0x3366CC));
        assertFalse(colorAt(up, image, 0, 180, 4, 0x3366CC));
        assertTrue(colorAt(up, image, 180, 180, 5, 0x3366CC));
        // With only negative values the high bound stays 0, and the bars reach down to -3 and -6.
        VerticalBarGraph down = new VerticalBarGraph(widget(null, new String[] { "-3 -6" }), null);
        assertEquals(0.0, down.getScaleHighBound());
        image = down.drawImage();
        assertTrue(colorAt(down, image, 0, 180, -2, 0x3366CC));
        assertFalse(colorAt(down, image, 0, 180, -4, 0x3366CC));
        assertTrue(colorAt(down, image, 180, 180, -5, 0x3366CC));
        // A single zero value still gets a scale of nonzero height, with the high bound raised to
        // 1.
        assertEquals(1.0, new VerticalBarGraph(widget(null, new String[] { "0" }), null).getScaleHighBound());
    }

    @Test
    void lineGraphJoinsPointsAndBreaksAtNegativeInfinity() {
        Properties settings = new Properties();
        settings.setProperty("dataSetColors", "#FF0000");
        // -Infinity breaks the line: the points at 2 and 10 are joined, but nothing is drawn
        // between the second and fourth points.
        LineGraph graph = new LineGraph(widget(settings, new String[] { "2 10 -Infinity 10" }), settings);
        BufferedImage image = graph.drawImage();
        int[] x = graph.getRelativeLabelPositions(graph.getDefaultGraphDisplayBounds());

        // Halfway between the first two labels, the line from 2 to 10 passes through 6; a
        // five-column window absorbs rounding.
        assertTrue(colorAt(graph, image, (x[0] + x[1]) / 2 - 2, 5, 6, RED));
        assertTrue(colorAt(graph, image, x[1] - 2, 5, 10, RED));
        assertTrue(colorAt(graph, image, x[3] - 2, 5, 10, RED));
        // Between the second and fourth labels, keeping three columns clear at each end, no red
        // appears on the row of 10, so the gap is not bridged.
        assertFalse(colorAt(graph, image, x[1] + 3, x[3] - x[1] - 6, 10, RED));
    }

    @Test
    void tooSmallAnImageDrawsNoGraph() {
        // At 60 by 40 pixels, both graph kinds are expected to return null from drawImage instead
        // of an image.
        Properties settings = new Properties();
        settings.setProperty("width", "60");
        settings.setProperty("height", "40");
        assertNull(new VerticalBarGraph(widget(settings, new String[] { "1 2" }), settings).drawImage());
        assertNull(new LineGraph(widget(settings, new String[] { "1 2" }), settings).drawImage());
    }
}
