package com.ibm.hats.transform.graph;

import com.ibm.hats.transform.widgets.GraphWidget;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Properties;

/**
 * Draws a line graph. 
 */
public class LineGraph extends BasicGraph {

	private static final String	COPYRIGHT          = "\u00A9 Copyright Example Corp. 2007, 2008."; //$NON-NLS-1$
	public static final String  CLASSNAME = LineGraph.class.getName();
	
	public LineGraph(GraphWidget gwidget, Properties settings) 
	{
		super(gwidget, settings, false);
	}
	
	/**
	 * Sets up specific graphic settings and triggers drawing of graph. 
	 */
	public BufferedImage drawImage()
	{
		// The return value is not used; the finished image is read back through getImage() once
		// the graph has been drawn.
		super.drawImage();
		
		try
		{
			Rectangle displayBounds = getDefaultGraphDisplayBounds();
			// getSubimage rejects a zero width or height, so this case is reported and null is
			// returned before any drawing.
			if(displayBounds.getWidth() == 0 || displayBounds.getHeight() == 0)
			{
				System.err.println("Graph display area too small to draw graph, adjust settings");

				//Graph does not have enough space to draw the graph
				return null;
			}

			//extract the needed area
			BufferedImage graphImage = getImage().getSubimage((int)displayBounds.getMinX(), (int)displayBounds.getMinY(), (int)displayBounds.getWidth(), (int)displayBounds.getHeight());

			//draw the graph
			drawGraph(graphImage, displayBounds);

			// The subimage shares its pixel data with getImage(), so the graph drawn on it appears
			// in the full image returned here.
			return getImage();
		}	
		catch(Exception e)
		{
			/*	Note: 
			 *	If an exception is thrown, return null here.
			 */
			return null;
		}
	}
	
	/**
	 * Does work of actual drawing on graphic canvas. Called by drawImage.
	 * 
	 * @param image the base image upon which graph will be drawn
	 * @param displayBounds visible bounds of graph
	 */
	public void drawGraph(BufferedImage image, Rectangle displayBounds)
	{
		// Half-size of each point marker, so the circles are 4 by 4 pixels and centered on the
		// point.
		int graphicBorderX = 2;
		int graphicBorderY = 2;
		Graphics2D drawArea = getDrawArea(graphSettings, image);

		//get and transform label coordinate positions into actual 
		//display positions
		int[] pointLabelPos = getRelativeLabelPositions(displayBounds);
		List dataValueSets = data.getDataSets();

		int numSets = dataValueSets.size();
		int numPoints = pointLabelPos.length;
		if (numPoints == 0 || numSets == 0)
			return;
		String[] setColors = data.getDataSetColors();

		Font valueFont = (Font)graphSettings.get("scaleFont");

		//need to get scale bounds to make sure that
		//we scale values to interactive scale bounds
		double scaleLowBound = getScaleLowBound();
		double scaleHighBound = getScaleHighBound();
		//calculate difference for later use in calculations
		double scaleRange = scaleHighBound - scaleLowBound;
		for(int i = 0; i < numSets; i++)
		{
			double[] valueSet = (double[])dataValueSets.get(i);
			// A set may hold fewer values than there are labels but not more, since
			// pointLabelPos[j] is indexed by value position.
			numPoints = valueSet.length; 
			// setColors needs one decodable color string per data set, for example "#FF0000".
			Color setColor = Color.decode(setColors[i]);
			int lastPointPos = -1;
			int negInfinity = Integer.MIN_VALUE;
			for(int j = 0; j < numPoints; j++)
			{
				double pointValue = valueSet[j];

				//calculate point placement
				int pointPos = image.getHeight() - (calcPixelPos(pointValue, scaleRange, scaleLowBound, image.getHeight()));
				// Negative infinity gets an off-canvas position. lastPointPos then becomes
				// negative, so no line joins this point to either neighbour.
				if(pointValue == Double.NEGATIVE_INFINITY)
					pointPos = negInfinity;

				//draw an ellipse to represent the point
				Ellipse2D pointCircle = new Ellipse2D.Double(pointLabelPos[j] - graphicBorderX, pointPos - graphicBorderY, 2*graphicBorderX, 2*graphicBorderY);
				drawArea.setColor(setColor);
				drawArea.draw(pointCircle);

				//draw a line from the last point to this point
				if(lastPointPos >= 0 && pointPos != negInfinity)
				{
					// A line is drawn only when the previous position is zero or more, so a
					// previous point above the top edge also breaks the line.
					Line2D connectingLine = new Line2D.Double(pointLabelPos[j], pointPos, pointLabelPos[j - 1], lastPointPos);
					drawArea.setColor(setColor);
					drawArea.draw(connectingLine);
				}

				//keep coordinates for later use
				lastPointPos = pointPos;
			}
		}
	}
}
