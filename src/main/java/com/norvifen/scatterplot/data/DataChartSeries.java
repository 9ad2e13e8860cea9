package com.norvifen.scatterplot.data;

/**
 * The DataChartSeries class is the base of a series of data
 * loaded for a chart. Each kind of series defines the forms of
 * addDataPoint that fit its chart.
 *
 */
public class DataChartSeries
{
	/**
	 * The addDataPoint method adds an X, Y data point to the series.
	 * 
	 * @param xValue - The X value.
	 * @param yValue - The Y value.
	 */
	public void addDataPoint( double xValue, double yValue )
	{
		// Sub class definition.
	}
	
	/**
	 * The addDataPoint method adds an X, Y, Z data point to the series.
	 * 
	 * @param xValue - The X value.
	 * @param yValue - The Y value.
	 * @param zValue - The Z value, such as a bubble's size.
	 */
	public void addDataPoint( double xValue, double yValue, double zValue )
	{
		// Sub class definition.
	}
	
	/**
	 * The addDataPoint method adds a category and value data point to the series.
	 * 
	 * @param category - The category.
	 * @param value - The value.
	 */
	public void addDataPoint( String category, double value )
	{
		// Sub class definition.
	}
	
	/**
	 * The addDataPoint method adds a value and category data point to the series.
	 * 
	 * @param value - The value.
	 * @param category - The category.
	 */
	public void addDataPoint( double value, String category )
	{
		// Sub class definition.
	}
	
	/**
	 * The clear method removes all of the data points from the series.
	 */
	public void clear()
	{
		// Sub class definition.
	}
}
