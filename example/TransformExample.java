/*
 * Builds a 24x80 host screen with a title on row 1, a label and an input field on row 5, and
 * function keys on the bottom row, then runs six library uses in turn and prints each result. The
 * first step's recognized function keys are the input of the second step's widget. The other steps
 * each build their own input: an attribute match at a screen position, a table of rows 1 to 5, a
 * rendering set parsed from XML, and a bar graph saved as a PNG image.
 */
import com.ibm.hats.transform.BaseTransformationFunctions;
import com.ibm.hats.transform.RenderingItem;
import com.ibm.hats.transform.RenderingSet;
import com.ibm.hats.transform.TableObject;
import com.ibm.hats.transform.context.ContextAttributes;
import com.ibm.hats.transform.elements.ComponentElement;
import com.ibm.hats.transform.graph.VerticalBarGraph;
import com.ibm.hats.transform.regions.BlockScreenRegion;
import com.ibm.hats.transform.widgets.GraphWidget;
import com.ibm.hsr.screen.HsrScreen;
import com.ibm.hsr.screen.HsrScreenField;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Properties;
import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;
import org.xml.sax.InputSource;

/**
 * Runs the library's main uses on a 24x80 3270 screen built with the stand-in in stubs/.
 * Usage: java -cp target/classes example/TransformExample.java [graph.png]
 */
public class TransformExample {

    public static void main(String[] args) throws Exception {
        // Without an argument the image goes to graph.png in the working directory.
        String png = (args.length > 0) ? args[0] : "graph.png";

        // A protected title, a label with an input field beside it, and the function keys.
        HsrScreen screen = new HsrScreen(24, 80, false);
        // Offsets count row by row from 0, 80 per row, so offset 30 is what step 3 calls row 1,
        // column 31.
        screen.setText(30, "MAIN MENU");
        // One field spans the whole first row, so the title lies inside it.
        screen.addField(new HsrScreenField(0, 80, true));
        // 4 * 80 + 1 = 321 is row 5, column 2 in the one-based regions used below, where the table
        // places "Option:".
        screen.setText(4 * 80 + 1, "Option:");
        screen.addField(new HsrScreenField(4 * 80, 9, true));
        // Starts at offset 329, row 5 column 10, and runs 10 columns to column 19, the region the
        // table gives its input cell.
        screen.addField(new HsrScreenField(4 * 80 + 9, 10, false));
        screen.setText(23 * 80 + 1, "F1=Help  F3=Exit  F12=Cancel");
        // Row 23 from 0 is row 24 in the one-based region scanned next.
        screen.addField(new HsrScreenField(23 * 80, 80, true));
        ContextAttributes context = new ContextAttributes();

        // FunctionKeyComponent's pattern splits the line at the double blanks into F1=Help,
        // F3=Exit and F12=Cancel; F1=Help starts at offset 1 of the line, so its region runs from
        // column 2 to column 8.
        ComponentElement[] keys = BaseTransformationFunctions.doComponentRecognition(
                "com.ibm.hats.transform.components.FunctionKeyComponent", null, screen,
                new BlockScreenRegion(24, 1, 24, 80), null, context);
        System.out.println("1. Function keys recognized on the bottom line:");
        for (int i = 0; i < keys.length; i++) {
            System.out.println("   " + keys[i].getText() + " at " + keys[i].getConsumedRegion());
        }

        System.out.println("2. Drawn by a widget:");
        // The elements found in step 1 are the widget's input.
        System.out.print(BaseTransformationFunctions.drawWidget(
                "com.ibm.hats.transform.widgets.AbstractInputWidget", null, keys, null, context));

        // 30 is the same zero-based offset the title was written at.
        System.out.println("3. MAIN MENU{p} at row 1, column 31: "
                + BaseTransformationFunctions.evaluateMatchOfFieldAttributes(screen, "MAIN MENU{p}", 30));

        // The table covers rows 1 to 5 across all 80 columns, with no rendering settings of its
        // own; init gets the screen before any cell is added.
        TableObject table = new TableObject(new BlockScreenRegion(1, 1, 5, 80), new Properties(), false);
        table.init(screen, false);
        // Each region repeats where the text stands: nine characters of MAIN MENU from column 31
        // to 39, seven of "Option:" from 2 to 8.
        table.addData(new StringBuffer("MAIN MENU"), new BlockScreenRegion(1, 31, 1, 39));
        table.addData(new StringBuffer("Option:"), new BlockScreenRegion(5, 2, 5, 8));
        table.addData(new StringBuffer("<input name=\"option\">"), new BlockScreenRegion(5, 10, 5, 19));
        StringWriter html = new StringWriter();
        table.toWriter(html);
        System.out.println("4. Default rendering of rows 1 to 5:" + html);

        // One fixed-region item naming the same component and widget as steps 1 and 2, over all of
        // row 24, with one component setting.
        String xml = "<renderingSet name=\"main\"><renderingItem"
                + " type=\"com.ibm.hats.transform.components.FunctionKeyComponent\""
                + " widget=\"com.ibm.hats.transform.widgets.AbstractInputWidget\""
                + " row=\"24\" col=\"1\" erow=\"24\" ecol=\"80\"><componentSettings>"
                + "<setting name=\"trim\" value=\"true\"/></componentSettings></renderingItem></renderingSet>";
        // The parsed document's root element, renderingSet, is what RenderingSet reads.
        RenderingSet set = new RenderingSet(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml))).getDocumentElement());
        System.out.println("5. Component tag of the rendering set's item:");
        System.out.println("   " + BaseTransformationFunctions.generateComponentTag((RenderingItem) set.get(0), false));

        // Two series of four values each, one value per x label set below; they come from no
        // screen, so their regions are null.
        ComponentElement[] series = { new ComponentElement("12 30 -8 22", null),
                new ComponentElement("5 18 10 -4", null) };
        Properties graphSettings = new Properties();
        // Four labels, one per value in each series.
        graphSettings.setProperty(GraphWidget.PROPERTY_X_AXIS_LABELS, "Q1,Q2,Q3,Q4");
        // No width or height is set, so the graph takes whatever sizes its settings default to.
        VerticalBarGraph graph = new VerticalBarGraph(new GraphWidget(series, graphSettings), graphSettings);
        ImageIO.write(graph.drawImage(), "png", new File(png));
        System.out.println("6. Vertical bar graph written to " + png);
    }
}
