package com.norvifen.scatterplot.data;

import com.norvifen.scatterplot.charts.ChartsPanel;

import org.jfree.data.xy.XYSeries;

/**
 * The LineChartSeries class holds the X, Y data points of a
 * series for the XY charts, such as the Line and Scatter charts.
 *
 */
public class LineChartSeries extends DataChartSeries
{
	private XYSeries xySeries;
	
	/**
	 * LineChartSeries Constructor.
	 * 
	 * @param key - The series key, its name on the chart.
	 */
	public LineChartSeries( String key )
	{
		xySeries = new XYSeries( key, ChartsPanel.DEFAULT_AUTOSORT, ChartsPanel.DEFAULT_ALLOWDUPLICATEXVALUES );
	}
	
	/**
	 * The addDataPoint method adds an X, Y data point to the series.
	 * 
	 * @param xValue - The X value.
	 * @param yValue - The Y value.
	 */
	public void addDataPoint( double xValue, double yValue )
	{
		xySeries.add( xValue, yValue );
	}
	
	/**
	 * The clear method removes all of the data points from the series.
	 */
	public void clear()
	{
		xySeries.clear();
	}
	
	/**
	 * The getDataSeries method gets the XYSeries to add to the chart's dataset.
	 * 
	 * @return The XYSeries of the data points.
	 */
	public XYSeries getDataSeries()
	{
		return xySeries;
	}
}
