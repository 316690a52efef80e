package com.ibm.hats.transform.graph;

import com.ibm.hats.transform.context.ContextAttributes;
import com.ibm.hats.transform.renderers.ImageRenderer;
import com.ibm.hats.transform.widgets.GraphWidget;
import com.ibm.hsr.screen.CommonScreenFunctions;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Base of the graphs: draws the background, the value axis with its scale and the x labels;
 * subclasses then draw their data into the plot area. Values run up the vertical axis.
 */
public class BasicGraph implements ImageRenderer {

	public static final String PROPERTY_WIDTH = "width";
	public static final String PROPERTY_HEIGHT = "height";

	private static final int MARGIN = 10;
	private static final int SCALE_STEPS = 5;
	private static final double ROUNDING = 1e-9;
	private static final FontRenderContext FONT_CONTEXT = new FontRenderContext(null, true, true);

	/** Typed drawing settings: "scaleFont" (Font), "scaleBorderLineColor" and "backgroundColor" (Color). */
	protected Map graphSettings;
	protected GraphWidget data;
	protected Properties settings;

	private int width;
	private int height;
	private BufferedImage image;

	public BasicGraph(GraphWidget gwidget, Properties settings, boolean horizontal)
	{
		data = gwidget;
		this.settings = settings;
		width = CommonScreenFunctions.getSettingProperty_int(settings, PROPERTY_WIDTH, 400);
		height = CommonScreenFunctions.getSettingProperty_int(settings, PROPERTY_HEIGHT, 300);
		graphSettings = new HashMap();
		graphSettings.put("scaleFont", new Font("SansSerif", Font.PLAIN, 10));
		graphSettings.put("scaleBorderLineColor", Color.black);
		graphSettings.put("backgroundColor", Color.white);
	}

	/**
	 * Makes the image with its background, value axis, scale and x labels.
	 */
	public BufferedImage drawImage()
	{
		image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = getDrawArea(graphSettings, image);
		g.setColor((Color) graphSettings.get("backgroundColor"));
		g.fillRect(0, 0, width, height);
		Rectangle bounds = getDefaultGraphDisplayBounds();
		if (bounds.width == 0 || bounds.height == 0)
			return image;

		Font font = (Font) graphSettings.get("scaleFont");
		g.setColor((Color) graphSettings.get("scaleBorderLineColor"));
		int bottom = bounds.y + bounds.height;
		double low = getScaleLowBound();
		double range = getScaleHighBound() - low;
		g.drawLine(bounds.x - 1, bounds.y, bounds.x - 1, bottom);
		int zeroPos = bottom - calcPixelPos(0.0, range, low, bounds.height);
		g.drawLine(bounds.x - 1, zeroPos, bounds.x + bounds.width, zeroPos);
		double[] scaleValues = getScaleValues();
		for (int i = 0; i < scaleValues.length; i++)
		{
			String text = getScaleText(scaleValues[i]);
			int y = bottom - calcPixelPos(scaleValues[i], range, low, bounds.height);
			g.drawLine(bounds.x - 4, y, bounds.x - 1, y);
			g.drawString(text, bounds.x - 6 - getDisplayWidth(text, font), y + getDisplayHeight(text, font) / 3);
		}

		String[] labels = data.getXAxisLabels();
		int[] positions = getRelativeLabelPositions(bounds);
		for (int i = 0; i < labels.length; i++)
		{
			g.drawString(labels[i], bounds.x + positions[i] - getDisplayWidth(labels[i], font) / 2, height - MARGIN);
		}
		return image;
	}

	public BufferedImage getImage()
	{
		return image;
	}

	/**
	 * The plot area, inside the margins left for the scale and the labels; zero wide or high
	 * when the image is too small.
	 */
	public Rectangle getDefaultGraphDisplayBounds()
	{
		Font font = (Font) graphSettings.get("scaleFont");
		int scaleWidth = 0;
		double[] scaleValues = getScaleValues();
		for (int i = 0; i < scaleValues.length; i++)
			scaleWidth = Math.max(scaleWidth, getDisplayWidth(getScaleText(scaleValues[i]), font));
		int left = 2 * MARGIN + scaleWidth;
		int bottom = 2 * MARGIN + getDisplayHeight("0", font);
		return new Rectangle(left, MARGIN, Math.max(width - left - MARGIN, 0), Math.max(height - bottom - MARGIN, 0));
	}

	public Graphics2D getDrawArea(Map graphSettings, BufferedImage image)
	{
		Graphics2D g = image.createGraphics();
		g.setFont((Font) graphSettings.get("scaleFont"));
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		return g;
	}

	/**
	 * One x position a label, relative to the plot area, at the centres of equal slots.
	 */
	public int[] getRelativeLabelPositions(Rectangle displayBounds)
	{
		int n = data.getXAxisLabels().length;
		int[] positions = new int[n];
		for (int i = 0; i < n; i++)
			positions[i] = (int) (displayBounds.width * (i + 0.5) / n);
		return positions;
	}

	/**
	 * The smallest value of all sets, or 0 when none is smaller.
	 */
	public double getScaleLowBound()
	{
		return getScaleBound(false);
	}

	/**
	 * The largest value of all sets, or 0 when none is larger; 1 when the scale would be empty.
	 */
	public double getScaleHighBound()
	{
		double high = getScaleBound(true);
		return (high == getScaleLowBound()) ? 1.0 : high;
	}

	/** Infinite values, which mark gaps, are left out. */
	private double getScaleBound(boolean high)
	{
		double bound = 0.0;
		List sets = data.getDataSets();
		for (int i = 0; i < sets.size(); i++)
		{
			double[] values = (double[]) sets.get(i);
			for (int j = 0; j < values.length; j++)
			{
				if (!Double.isInfinite(values[j]) && !Double.isNaN(values[j]))
					bound = high ? Math.max(bound, values[j]) : Math.min(bound, values[j]);
			}
		}
		return bound;
	}

	/**
	 * The multiples of a round step, 1, 2 or 5 times a power of ten, that lie on the scale: about
	 * SCALE_STEPS of them, 0 always among them.
	 */
	private double[] getScaleValues()
	{
		double low = getScaleLowBound();
		double high = getScaleHighBound();
		double step = Math.pow(10, Math.floor(Math.log10((high - low) / SCALE_STEPS)));
		if ((high - low) / step > 5 * SCALE_STEPS)
			step *= 5;
		else if ((high - low) / step > 2 * SCALE_STEPS)
			step *= 2;
		long first = (long) Math.ceil(low / step - ROUNDING);
		double[] values = new double[(int) ((long) Math.floor(high / step + ROUNDING) - first + 1)];
		for (int i = 0; i < values.length; i++)
			values[i] = (first + i) * step;
		return values;
	}

	private String getScaleText(double value)
	{
		String text = getScaleFormatter().format(value);
		return isBidi() ? reorderNumbers(text) : text;
	}

	/**
	 * The height in pixels of value above the bottom of an area height pixels high, whose scale
	 * starts at low and spans range.
	 */
	public int calcPixelPos(double value, double range, double low, int height)
	{
		return (int) Math.round((value - low) / range * height);
	}

	public int calcPixelPos(double value, int height)
	{
		double low = getScaleLowBound();
		return calcPixelPos(value, getScaleHighBound() - low, low, height);
	}

	public NumberFormat getScaleFormatter()
	{
		NumberFormat formatter = NumberFormat.getNumberInstance();
		formatter.setMaximumFractionDigits(2);
		return formatter;
	}

	/**
	 * True on the bidi code pages 420, 424 and 803.
	 */
	public boolean isBidi()
	{
		ContextAttributes context = data.getContextAttributes();
		int codepage = (context != null) ? context.getCodePage() : 0;
		return codepage == 420 || codepage == 424 || codepage == 803;
	}

	/**
	 * Moves a leading minus sign to the end, for example "-12" gives "12-".
	 */
	public String reorderNumbers(String text)
	{
		return text.startsWith("-") ? text.substring(1) + "-" : text;
	}

	public int getDisplayWidth(String text, Font font)
	{
		return (int) Math.ceil(font.getStringBounds(text, FONT_CONTEXT).getWidth());
	}

	public int getDisplayHeight(String text, Font font)
	{
		return (int) Math.ceil(font.getStringBounds(text, FONT_CONTEXT).getHeight());
	}

	/**
	 * Draws text turned by angle degrees counterclockwise about (x, y).
	 */
	public void drawAngledText(Graphics2D g, String text, int x, int y, int angle)
	{
		AffineTransform saved = g.getTransform();
		g.rotate(Math.toRadians(-angle), x, y);
		g.drawString(text, x, y);
		g.setTransform(saved);
	}
}
