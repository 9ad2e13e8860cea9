package com.norvifen.scatterplot.charts;

import com.norvifen.scatterplot.ScatterPlot;
import com.norvifen.scatterplot.data.ChartSeriesColors;
import com.norvifen.scatterplot.data.DataChartSeries;
import com.norvifen.scatterplot.data.LineChartSeries;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.StandardChartTheme;
import org.jfree.chart.plot.XYPlot;

/**
 * The ChartsPanel class is used a template / method foundation
 * class to setup and do initial default GUI operations for
 * the possible charts within the plots GUI Panel.
 *
 */
public class ChartsPanel extends JPanel
{   
	private static final long serialVersionUID = -6003287593001429926L;
	protected JFreeChart chart;
	protected ChartPanel chartPanel;
	protected String resourceExample;
	protected String resourceChart;
	protected ChartProperties chartDefaultProperties;
	
	protected static final int EXAMPLE_SERIES_NUMBER = 1; 
	private static final int PIE_CHART_ALPHA = 221; 
	private static final int BUBBLE_CHART_ALPHA = 128;
	private static final int AREA_CHART_ALPHA = 176;
	/**
	 * Read from a fresh JPanel so the defaults follow the look and feel active when this class
	 * loads.
	 */
	public static final Color DEFAULT_FOREGROUND = 
      						new JPanel().getForeground();
	public static final Color DEFAULT_BACKGROUND =
      						new JPanel().getBackground();
	public static final boolean DEFAULT_AUTOSORT = true;
	public static final boolean DEFAULT_ALLOWDUPLICATEXVALUES = true;
	public static final Color DEFAULT_PLOTBACKGROUNDCOLOR = Color.WHITE;  
	public static final Color DEFAULT_DOMAINGRIDLINECOLOR = Color.LIGHT_GRAY;
	public static final Color DEFAULT_RANGEGRIDLINECOLOR = Color.LIGHT_GRAY;
	public static final boolean DEFAULT_PLOTBASESHAPEVISIBLE = true;
	public static final boolean DEFAULT_PLOTBASESHAPEFILLED = true;
	public static final boolean DEFAULT_DRAWSERIESLINEPATH = true;
    
	/**
	 * ChartsPanel Constructor, Method that sets the Charts Panel with 
	 * some general default settings and operations and gets default
	 * properties settings.
	 * 
	 */
	public ChartsPanel()
	{
		/* A single cell Grid Layout manager lets the chart fill
		   the whole panel. */
		setLayout( new GridLayout( 1, 1, 0, 0 ));
		// Empty margin of 12 px top and bottom and 5 px left and right, outside a raised soft
		// bevel.
		setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createEmptyBorder(12,5,12,5),
				BorderFactory.createRaisedSoftBevelBorder()));
		
		// Java runs this constructor before any subclass constructor body, so setProperties can
		// use these defaults when a subclass builds its chart.
		chartDefaultProperties = ScatterPlot.getChartDefaultProperties();
	}
	
	/**
	 * The setProperties method sets the chart properties such as 
	 * background / foreground color and the font.
	 * 
	 * @param chartType - An indication of the type of the chart(cannot
	 * 					  be null).
	 */
	public void setProperties( String chartType )
	{
		// Colours this panel around the chart, not the chart itself.
		this.setBackground( chartDefaultProperties.getChartBackgroundColor()  );
		/* Set chart & plot background and colors. */
		if ( ChartFactory.getChartTheme() instanceof StandardChartTheme )
    	{   
    		ChartSeriesColors chartSeriesColors;
    		// chartType is compared with equals, so a null type throws NullPointerException. Any
    		// name not listed here gets the default series colours.
    		if ( chartType.equals( "Pie Chart" ) )
    			chartSeriesColors = new ChartSeriesColors( PIE_CHART_ALPHA );
    		else if ( chartType.equals( "Bubble Chart" ) )
    			chartSeriesColors = new ChartSeriesColors( BUBBLE_CHART_ALPHA );
    		else if ( chartType.equals( "Area Chart" ) )
    			chartSeriesColors = new ChartSeriesColors( AREA_CHART_ALPHA );
    		else 
    			chartSeriesColors = new ChartSeriesColors();
    		
    		// The theme is shared through ChartFactory, so this drawing supplier also stays in
    		// place for charts created later.
    		StandardChartTheme standard = (StandardChartTheme)ChartFactory.getChartTheme();
    		standard.setDrawingSupplier( chartSeriesColors.getDefaultDrawingSupplier() );
    		// Applying the theme restyles the whole chart with the theme's own fonts and paints.
    		standard.apply(chart);    		
    	}    		
		/* Setup font color and sizing. */
		chart.getTitle().setFont( new Font( getFont().getFamily(), Font.PLAIN, 
					          chartDefaultProperties.getTitleFontSize() ));
		chart.getTitle().setPaint( chartDefaultProperties.getChartForegroundColor() );
    	// The title font and paint above and these plot and axis colours are set after the theme
    	// is applied, so the theme does not overwrite them.
    	if ( chartType.equals( "Line Chart" ) || chartType.equals( "XY Area Chart" ) ||
    		 chartType.equals( "Scatter Chart" ) || chartType.equals( "XY Bar Chart" ) ||
    		 chartType.equals( "Bubble Chart" ) )
    	{
    		// The cast holds only for the XY chart types listed above. Adding a category-based
    		// type to the list would throw ClassCastException.
    		XYPlot xyPlot = (XYPlot)chart.getPlot();
    		xyPlot.setBackgroundPaint( chartDefaultProperties.getPlotBackgroundColor() );
    		xyPlot.getDomainAxis().setLabelPaint( chartDefaultProperties.getChartForegroundColor() );
    		xyPlot.getDomainAxis().setAxisLinePaint( chartDefaultProperties.getChartForegroundColor() );
    		xyPlot.getDomainAxis().setTickLabelPaint( chartDefaultProperties.getChartForegroundColor() );
    		xyPlot.setDomainMinorGridlinePaint( chartDefaultProperties.getChartForegroundColor() );
    		xyPlot.setDomainGridlinePaint( chartDefaultProperties.getDomainGridLineColor() );
    		xyPlot.getRangeAxis().setLabelPaint( chartDefaultProperties.getChartForegroundColor() );
    		xyPlot.getRangeAxis().setAxisLinePaint( chartDefaultProperties.getChartForegroundColor() );
    		xyPlot.getRangeAxis().setTickLabelPaint( chartDefaultProperties.getChartForegroundColor() );
    		xyPlot.setRangeMinorGridlinePaint( chartDefaultProperties.getChartForegroundColor() );
    		xyPlot.setRangeGridlinePaint( chartDefaultProperties.getRangeGridLineColor() );
    	}
	}
	
	/**
	 * The setExampleData method sets a set of example data for demonstration
	 * purposes only within the charts. 
	 * 
	 */
	public void setExampleData()
	{ 	
		// Sub class definition.
	}
	
	/**
	 * The addSeries method adds a DataChartSeries to the charts dataset.
	 * 
	 * @param dataChartSeries - The DataChartSeries to be added(cannot be
	 * 							null).
	 */
	public void addSeries( DataChartSeries dataChartSeries )
	{
		// Dispatches on the runtime panel type. The series must be a LineChartSeries or the cast
		// throws. For any other panel type the call does nothing.
		if ( this instanceof LineChartPanel )
		{
			((LineChartPanel)this).addSeries( ((LineChartSeries)dataChartSeries).getDataSeries() );
		}
		else if ( this instanceof ScatterChartPanel )
		{
			((ScatterChartPanel)this).addSeries( ((LineChartSeries)dataChartSeries).getDataSeries() );
		}
	}
	
	/**
	 * The clearData method clears all of the data within the 
	 * dataset, series data.
	 * 
	 */
	public void clearData()
	{
		// Sub class definition.
	}
	
	/**
	 * The removeAllData method and correspondingly the removeAll method 
	 * cleans up the charts GUI display panel by removing the previous 
	 * indicated chart that existed. 
	 * 
	 */
	public void removeAllData()
	{
		// Sub class definition.
	}
	
	/**
	 * The getSeriesCount method gets the number or count of the 
	 * series data currently in the dataset.
	 * 
	 * @return The number of series within the dataset. 
	 */
	public int getSeriesCount()
	{
		// Subclasses override this. The base panel reports no series.
		return 0;
	}
	
	/**
	 * The getChartTitle method gets the chart title from the chart.
	 * 
	 * @return - String value of the chart title. 
	 */
	public String getChartTitle()
	{
		// Subclasses override this. The base panel has no title to report.
		return null;
	}
	
	/**
	 * The setChartTitle method sets the new chart title to the chart.
	 * 
	 * @param newChartTitle - The incoming new chart title String value.
	 */
	public void setChartTitle( String newChartTitle )
	{
		// Sub class definition.
	}
	
	/**
	 * The getChartXAxisLabel method gets the x-axis chart label from 
	 * the chart.
	 * 
	 * @return - String value of the x-axis chart label. 
	 */
	public String getChartXAxisLabel()
	{
		// Subclasses override this. The base panel returns no label.
		return null;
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
		// Sub class definition.
	}
	
	/**
	 * The getChartYAxisLabel method gets the y-axis chart label from 
	 * the chart.
	 * 
	 * @return - String value of the y-axis chart label. 
	 */
	public String getChartYAxisLabel()
	{
		// Subclasses override this. The base panel returns no label.
		return null;
	}
	
	/**
	 * The setChartYAxisLabel method sets the new y-axis chart label 
	 * to the chart.
	 * 
	 * @param newChartYAxisLabel - The incoming new chart y-axis label 
	 * 						       String value.
	 */
	public void setChartYAxisLabel( String newChartYAxisLabel )
	{
		// Sub class definition.
	}
}
