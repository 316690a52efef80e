package com.ibm.hats.transform.graph;

import com.ibm.hats.transform.widgets.GraphWidget;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Properties;

/**
 * Draws a vertical bar graph. 
 */
public class VerticalBarGraph extends BasicGraph {

	private static final String	COPYRIGHT          = "\u00A9 Copyright Example Corp. 2007, 2008."; //$NON-NLS-1$
	
	public VerticalBarGraph(GraphWidget gwidget, Properties settings) 
	{
		super(gwidget, settings, false);	
	}
	
	/**
	 * Sets up specific graphic settings and triggers drawing of graph. 
	 */
	public BufferedImage drawImage()
	{
		super.drawImage();
		
		try
		{
			Rectangle displayBounds = getDefaultGraphDisplayBounds();
			if(displayBounds.getHeight() == 0 || displayBounds.getWidth() == 0)
			{
				System.err.println("Graph display area too small to draw graph, adjust settings");
				
				//Graph does not have enough space to draw the graph
				return null;
			}

			//extract the needed area
			BufferedImage barGraphImage = getImage().getSubimage((int)displayBounds.getMinX(), (int)displayBounds.getMinY(), (int)displayBounds.getWidth(), (int)displayBounds.getHeight());

			//draw the graph
			drawGraph(barGraphImage, displayBounds);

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
	 * Does work of actual drawing on graphic canvas.
	 * @param image the base image upon which graph will be drawn
	 * @param displayBounds visible bounds of graph
	 */
	public void drawGraph(BufferedImage image, Rectangle displayBounds)
	{
		//size info
		int graphicBorderX = 2;
		int graphicBorderY = 2;
		// Bars are filled in the set color and outlined in this color.
		Color barBorderColor = (Color)graphSettings.get("scaleBorderLineColor");

		//get the graph draw area
		Graphics2D drawArea = getDrawArea(graphSettings, image);

		int [] xLabelPositions = getRelativeLabelPositions(displayBounds);

		List dataValueSets = data.getDataSets();

		int numSets = dataValueSets.size();
		int numPoints = xLabelPositions.length;
		// With no labels or no data sets there is nothing to draw.
		if (numPoints == 0 || numSets == 0) {
			return;
		}

		//calculate width appropriate for bar
		//Note that int division is being used to compute
		//the number of pixels per bar, so up to numSets number
		//of free pixels are being thrown out.
		int pointWidth = 0;
		//with a single point, use most of the image width; otherwise
		//use most of the distance between two label positions
		if (xLabelPositions.length == 1){
			pointWidth = (int) (image.getWidth() * 0.8);
		}
		else{
			// Bar groups take 80% of the gap between the first two labels, so the labels are
			// assumed to be evenly spaced; for example, labels at 10 and 60 give pointWidth 40.
			pointWidth = (int ) ((xLabelPositions[1] - xLabelPositions[0]) * 0.8);
		}
        
		// After one 2-pixel gap per set plus one more, each set's bar gets an equal share; for
		// example, pointWidth 40 and 3 sets give (40 - 8) / 3 = 10.
		int dataPointWidth = (pointWidth - (graphicBorderX + numSets * graphicBorderX)) / numSets;

		String[] setColors = data.getDataSetColors();

		Font valueFont = (Font)graphSettings.get("scaleFont");

		//need to get scale bounds to make sure that
		//we scale values to available scale bounds
		double scaleLowBound = getScaleLowBound();
		double scaleHighBound = getScaleHighBound();
		//calculate difference for later use in calculations
		double scaleRange = scaleHighBound - scaleLowBound;

		//need to know (in display coordinates) the height of the image
		int height = image.getHeight();

		//go through the arrays
		//for each data set, draw each point in the set's color
		for(int i = 0; i < numSets; i++)
		{
			double[] valueSet = (double[])dataValueSets.get(i);
			numPoints = valueSet.length;
			Color setColor = Color.decode(setColors[i]);
			//draw points
			for(int j = 0; j < numPoints; j++)
			{
				double pointValue = valueSet[j];
				// The label goes through the scale formatter and, for bidi, digit reordering, so
				// the width measured below matches the text that is drawn.
				String pointText = getScaleFormatter().format(pointValue);
				//Proper bidi formatting
				if (isBidi())
					pointText = reorderNumbers(pointText);

				int pointTextWidth = getDisplayWidth(pointText, valueFont);
				int pointTextHeight = getDisplayHeight(pointText, valueFont);

				//bars of the different sets are placed side by side around the label position
				int barBaseX = xLabelPositions[j] - (pointWidth/2) + (graphicBorderX + i * (graphicBorderX + dataPointWidth));
				int barBaseY = 0, barHeight = 0;
				int rectYTop = height - (calcPixelPos(pointValue, scaleRange, scaleLowBound, height));
				int pointTextY = barBaseY;
				// Pixel row of the value zero; bars start here when the scale spans both signs.
				int zeroPos = height - (calcPixelPos(0.0, height));

				// On an all-positive scale, bars rise from the bottom row to the value and the
				// text sits above the bar top.
				if( scaleLowBound >= 0.0 )
				{
					barBaseY = image.getHeight() - 1;
					barHeight = height - rectYTop;
					barBaseY -= barHeight;
					pointTextY = rectYTop - (2 * graphicBorderY);

				}
				else if( scaleHighBound  <= 0.0)
				{
					// On an all-negative scale, bars hang from the top edge down to the value and
					// the text sits below.
					barBaseY = 0;
					barHeight = rectYTop;
					pointTextY = rectYTop + (2 * graphicBorderY);


				}
				else 
				{
					// On a mixed scale, negative bars extend down from the zero row and all others
					// extend up from it.
					if(pointValue < 0.0)
					{
						barBaseY = zeroPos;
						barHeight =  rectYTop - barBaseY;
						pointTextY = rectYTop + (2 * graphicBorderY);
					}
					else
					{
						barBaseY = zeroPos;
						barHeight = barBaseY - rectYTop;
						barBaseY -= barHeight;
						pointTextY = rectYTop - (2 * graphicBorderY);
					}
				}

				// A zero value has zero height, so a fill would show nothing; a flat line in the
				// set color marks it instead.
				if(pointValue != 0.0)
				{
					Rectangle bar = new Rectangle(barBaseX, barBaseY, dataPointWidth, barHeight);

					//draw a rectangle broken into a border line and a fill rectangle
					drawArea.setColor(setColor);
					drawArea.fill(bar);
					drawArea.setColor(barBorderColor);
					drawArea.draw(bar);

				}
				else
				{
					//if the value is zero, draw only a line
					Line2D flatBar = new Line2D.Float(barBaseX, barBaseY, barBaseX + dataPointWidth, barBaseY);
					drawArea.setColor(setColor);
					drawArea.draw(flatBar);
				}

				// Text is drawn horizontally when it fits inside the bar width, or when vertical
				// text would run past the top or bottom edge of the image.
				boolean horizontalText = false;
				//horizontal text when the number fits in the bar
				if(dataPointWidth >= pointTextWidth)
				{
					horizontalText = true;

				}       //also horizontal when vertical text would overlap the borders of the image
				else if(pointValue < 0.0 && pointTextY + pointTextWidth > image.getHeight())
				{
					horizontalText = true;
				}
				else if(pointValue >= 0.0 && pointTextY - pointTextWidth < 0)
				{
					horizontalText = true;
				}
				else
					horizontalText = false;

				//draw the point text
				if(horizontalText)
				{
					// drawString places the baseline at y, so text below a negative bar is shifted
					// down by half the text height plus the border.
					if(pointValue < 0.0)
						pointTextY += (pointTextHeight / 2) + graphicBorderY;
					int pointTextX = barBaseX + dataPointWidth / 2 - pointTextWidth / 2;
					drawArea.setColor(Color.gray);
					drawArea.setFont(valueFont);
					drawArea.drawString(pointText, pointTextX, pointTextY);
				}
				else
				{
					// The rotated text is offset by half its height so that it is centered on the
					// bar.
					int pointTextX = barBaseX + dataPointWidth / 2 + (pointTextHeight / 2);
					//align the text with the middle of the bar
					if(pointValue < 0.0)
					{
						pointTextX -= (pointTextHeight / 2) + graphicBorderX;
						drawArea.setColor(Color.gray);
						drawArea.setFont(valueFont);
						drawAngledText(drawArea, pointText, pointTextX, pointTextY, -90);
					}
					else
					{
						drawArea.setColor(Color.gray);
						drawArea.setFont(valueFont);
						drawAngledText(drawArea, pointText, pointTextX, pointTextY, 90);
					}
				}
			}
		}
	}

}
