package com.norvifen.scatterplot.data;

import java.awt.Color;
import java.awt.Paint;

import org.jfree.chart.plot.DefaultDrawingSupplier;

/**
 * The ChartSeriesColors class supplies the series paints for
 * the charts, with a given transparency, alpha, applied to the
 * default series colors.
 *
 */
public class ChartSeriesColors
{
	private int alpha;
	
	/**
	 * ChartSeriesColors Constructor for opaque series colors.
	 */
	public ChartSeriesColors()
	{
		this( 255 );
	}
	
	/**
	 * ChartSeriesColors Constructor.
	 * 
	 * @param alpha - The alpha, 0 (transparent) to 255 (opaque), of the series colors.
	 */
	public ChartSeriesColors( int alpha )
	{
		this.alpha = alpha;
	}
	
	/**
	 * The getDefaultDrawingSupplier method gets a drawing supplier whose
	 * series paints are the default ones carrying this alpha.
	 * 
	 * @return The DefaultDrawingSupplier for the chart's plot.
	 */
	public DefaultDrawingSupplier getDefaultDrawingSupplier()
	{
		Paint[] paintSequence = DefaultDrawingSupplier.DEFAULT_PAINT_SEQUENCE.clone();
		
		for ( int index = 0; index < paintSequence.length; index++ )
		{
			// Gradient or texture paints, if any, are kept as they are.
			if ( paintSequence[index] instanceof Color )
			{
				Color color = ( Color )paintSequence[index];
				paintSequence[index] = new Color( color.getRed(), color.getGreen(), color.getBlue(), alpha );
			}
		}
		return new DefaultDrawingSupplier( paintSequence,
		                                   DefaultDrawingSupplier.DEFAULT_OUTLINE_PAINT_SEQUENCE,
		                                   DefaultDrawingSupplier.DEFAULT_STROKE_SEQUENCE,
		                                   DefaultDrawingSupplier.DEFAULT_OUTLINE_STROKE_SEQUENCE,
		                                   DefaultDrawingSupplier.DEFAULT_SHAPE_SEQUENCE );
	}
}
