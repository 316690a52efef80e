package com.ibm.hats.transform.components;

import com.ibm.hats.transform.elements.ComponentElement;
import com.ibm.hats.transform.regions.BlockScreenRegion;
import com.ibm.hats.transform.regions.ScreenRegion;
import com.ibm.hsr.screen.HsrScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Recognizes function key labels such as "F3=Exit" or "PF12=Cancel".
 */
public class FunctionKeyComponent extends Component {

    /**
     * A key and its description; the description may hold single blanks, up to the next key.
     */
    private static final Pattern FUNCTION_KEY = Pattern.compile(
            "(?<![A-Za-z0-9])P?F\\d{1,2}=\\S+(?: (?!P?F\\d)\\S+)*");

    public FunctionKeyComponent(HsrScreen hostScreen) {
        super(hostScreen);
    }

    /**
     * Returns one element per key, in screen order, with its text and the region it stands in.
     */
    public ComponentElement[] recognize(ScreenRegion region, Properties settings) {
        String plane = hostScreen.isDbcsScreen() ? HsrScreen.VISIBLE_SHIFTLESS_TEXT : "";
        int cols = hostScreen.getSizeCols();
        List elements = new ArrayList();
        for (int row = region.startRow; row <= region.endRow; row++) {
            StringBuffer line = new StringBuffer();
            for (int col = region.startCol; col <= region.endCol; col++) {
                line.append(hostScreen.charAt((row - 1) * cols + col - 1, plane));
            }
            Matcher m = FUNCTION_KEY.matcher(line);
            while (m.find()) {
                elements.add(new ComponentElement(m.group(), new BlockScreenRegion(row,
                        region.startCol + m.start(), row, region.startCol + m.end() - 1)));
            }
        }
        return (ComponentElement[]) elements.toArray(new ComponentElement[elements.size()]);
    }
}
