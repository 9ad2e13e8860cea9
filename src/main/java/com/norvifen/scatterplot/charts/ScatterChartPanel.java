package com.norvifen.scatterplot.charts;

import com.norvifen.scatterplot.ScatterPlot;

import javax.swing.JOptionPane;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * The ScatterChartPanel class is used to create a Scatter Chart
 * Object Panel by which to do all of the GUI operations
 * and modifications for the Scatter Chart Tab Panel operation.
 *
 */
public class ScatterChartPanel extends ChartsPanel
{
	private static final long serialVersionUID = -3465778000758307134L;
	private XYSeriesCollection xyDataSet;
	private static int SET_EXAMPLE_DATA_NUMBER = 3;
	
	/**
	 * ScatterChartPanel Constructor, Method that sets the Scatter Chart GUI Panel with default 
	 * operations.
	 * 
	 * @param resourceExample - The indicator from the resource bundle denoting the type
	 * 							of example such as Line, Bar, etc. 
	 * @param resourceChart - The indicator from the resource bundle denoting the type
	 * 						  of chart such as Chart or Plot. 
	 */
	public ScatterChartPanel( String resourceExample, String resourceChart )
	{
		this.resourceExample = resourceExample;
		this.resourceChart = resourceChart;
		// Reloads the defaults that the superclass constructor has already read, before the chart
		// is built.
		chartDefaultProperties = ScatterPlot.getChartDefaultProperties();
        add( createExampleChart() );
	}
	
	/**
	 * The createExampleChart method is is used to create working Scatter Chart with some
	 * example data.
	 * 
	 * @return A ChartPanel object containing the example data.
	 */
	private ChartPanel createExampleChart()
	{
		xyDataSet = new XYSeriesCollection();
		XYSeries xyDataSetSeries = new XYSeries( "Series " + EXAMPLE_SERIES_NUMBER, false, true );
		/* Get X & Y Axis Values. */
		for ( int xCnt = 0; xCnt < 30; xCnt++ )
		{
			// 30 unordered points, with each coordinate from 0 up to but not including 98. Because
			// autoSort is false, the points stay in insertion order.
			xyDataSetSeries.add( (Math.random() * 98), ( Math.random() * 98) );
		}
		xyDataSet.addSeries( xyDataSetSeries );
	
		// The leading tabs and the query line appear only in the first example chart's title.
		createChart( "\t\t\t\t" + resourceExample + " Scatter " + resourceChart + 
				"\n\nSELECT (X-AXIS) Number, (Y-AXIS) Number, FROM TABLE" );	
		chartPanel = new ChartPanel( chart );	
		return chartPanel;
	}
	
	/**
	 * The createChart method takes care of the models details for the 
	 * JFreeChart Object and the using of the ChartFactory Object for 
	 * creating the cooresponding chart.
	 * 
	 * @param title - The chart title.
	 */
	private void createChart( String title )
	{
		/* Use the ChartFactory Object to create a Scatter Plot. */
		chart = ChartFactory.createScatterPlot( title, "X-AXIS", "Y-AXIS", xyDataSet );
		/* Set default chart properties. */
		setProperties( "Scatter Chart" );
        /* Set default plot renderer properties. */
		XYPlot xyScatterChartPlot = (XYPlot)chart.getPlot();
       	XYItemRenderer xyScatterPlotRenderer = xyScatterChartPlot.getRenderer();
       	// Only the fill setting is applied here. Shape visibility and line path settings are left
       	// as the scatter renderer creates them.
       	if ( xyScatterPlotRenderer instanceof XYLineAndShapeRenderer )
       	{
       		((XYLineAndShapeRenderer)xyScatterPlotRenderer).
    		   		  setBaseShapesFilled( chartDefaultProperties.getPlotBaseShapeFilled());
       	}
	}
	
	/**
	 * The getChartTitle method gets the chart title from the chart.
	 * 
	 * @return - String value of the chart title. 
	 */
	public String getChartTitle()
	{
		return chart.getTitle().getText();
	}
	
	/**
	 * The setChartTitle method sets the new chart title to the chart.
	 * 
	 * @param newChartTitle - The incoming new chart title String value.
	 */
	public void setChartTitle( String newChartTitle )
	{
	  	 chart.setTitle( newChartTitle );
	}
	
	/**
	 * The getChartXAxisLabel method gets the x-axis chart label from 
	 * the chart.
	 * 
	 * @return - String value of the x-axis chart label. 
	 */
	public String getChartXAxisLabel()
	{
		return chart.getXYPlot().getDomainAxis().getLabel();
	}
	
	/**
	 * The setChartXAxisLabel method sets the new x-axis chart label to 
	 * the chart.
	 * 
	 * @param newChartXAxisLabel - The incoming new chart x-axis label 
	 * 							   String value.
	 */
	public void setChartXAxisLabel( String newChartXAxisLabel )
	{
	  	 chart.getXYPlot().getDomainAxis().setLabel( newChartXAxisLabel );
	}
	
	/**
	 * The getChartYAxisLabel method gets the y-axis chart label from 
	 * the chart.
	 * 
	 * @return - String value of the y-axis chart label. 
	 */
	public String getChartYAxisLabel()
	{
		return chart.getXYPlot().getRangeAxis().getLabel();
	}
	
	/**
	 * The setChartYAxisLabel method sets the new y-axis chart label 
	 * to the chart.
	 * 
	 * @param newChartYAxisLabel - The incoming new chart y-axis label 
	 * 						   String value.
	 */
	public void setChartYAxisLabel( String newChartYAxisLabel )
	{
	  	 chart.getXYPlot().getRangeAxis().setLabel( newChartYAxisLabel );
	}
	
	/**
	 * The setExampleData method sets a set of example data for demonstration
	 * purposes only within the charts. 
	 * 
	 */
	public void setExampleData()
	{
		XYSeries xyDataSetSeries;
		// Earlier series are dropped first, so repeated calls never stack example sets.
		xyDataSet.removeAllSeries();
		/* Create multiple series within the data set. */
		for ( int seriesCnt = 0; seriesCnt < SET_EXAMPLE_DATA_NUMBER; seriesCnt++ )
		{
			// Keys run "Series 0" to "Series 2", so each series in the collection has its own key.
			xyDataSetSeries = new XYSeries( "Series " + seriesCnt, false, true);
			/* Get X & Y Axis Values. */
			double xAxisVal = 0.0;
			double yAxisVal = 0.0;
		
			// 50 points per series. x accumulates by steps from 0 up to but not including 100, so
			// the points run left to right. y ranges from 0 up to but not including 800.
			for ( int xCnt = 0; xCnt < 50; xCnt++ )
			{
				xAxisVal += Math.random() * 100; 
				yAxisVal =  Math.random() * 800;
				xyDataSetSeries.add( xAxisVal, yAxisVal );
			}
			xyDataSet.addSeries( xyDataSetSeries );
        }
		chart.setTitle( resourceExample + " Scatter " + resourceChart );
	}
	
	/**
	 * The addSeries method adds a XYSeries to a XYDataSetCollection.
	 * 
	 * @param xySeries - The XYSeries to be added(cannot be null).
	 */
	public void addSeries( XYSeries xySeries )
	{
		// An IllegalArgumentException from the collection is shown in an error dialog with no
		// parent window and is not rethrown. The series is then not added.
		try
		{
			if ( xyDataSet == null )
				xyDataSet =
					new XYSeriesCollection();
				
			xyDataSet.addSeries( xySeries );
		}
		catch( IllegalArgumentException iae )
		{
			JOptionPane.showMessageDialog( null, iae.toString(), "Alert", JOptionPane.ERROR_MESSAGE );
		}	
	}
	
	/**
	 * The clearData method clears all of the data within the 
	 * XYDataSetCollection, series data.
	 * 
	 */
	public void clearData()
	{
		// The chart and collection objects are kept. Only their series are removed.
		xyDataSet.removeAllSeries();
	}
	
	/**
	 * The removeAllData method and correspondingly the removeAll method 
	 * cleans up the charts GUI display panel by removing the previous 
	 * indicated chart that existed. 
	 * 
	 */
	public void removeAllData()
	{
		// The old chart panel is removed before the new one is added, so the single-cell grid
		// holds just one chart.
		removeAll();
		xyDataSet = new XYSeriesCollection();
		createChart( " " );
		chartPanel = new ChartPanel(chart);
		add( chartPanel );
		// Lays out the newly added child after the component tree has changed.
		validate();
	}
	
	/**
	 * The getSeriesCount method gets the number or count of the 
	 * series data currently in the xyDataSet.
	 * 
	 * @return The number of series within the xyDataSet. 
	 */
	public int getSeriesCount()
	{
		return xyDataSet.getSeriesCount();
	}
}
