/*
 * Holds the chart settings as plain mutable fields, starting from an 18 point title and the
 * ChartsPanel default colors and flags. ScatterPlot keeps one shared instance, PreferencesPanel
 * builds its editors from the getters, and its setProperties writes every field back through the
 * setters. The setters store values without checks, so the 1 to 72 bound on the title font size is
 * kept only by the PreferencesPanel spinner.
 */
package com.norvifen.scatterplot.charts;

import java.awt.Color;

/**
 * The ChartProperties class holds the settings that the chart
 * panels read when they set up a chart, starting from the
 * ChartsPanel defaults and changed by the preferences.
 *
 */
public class ChartProperties
{
	/**
	 * Only the font size default is defined here; every other starting value comes from a
	 * ChartsPanel constant.
	 */
	private static final int DEFAULT_TITLEFONTSIZE = 18;
	
	private int titleFontSize = DEFAULT_TITLEFONTSIZE;
	/**
	 * The Color objects are the ChartsPanel constants themselves, and a Color cannot change after
	 * construction, so the defaults keep their values.
	 */
	private Color chartBackgroundColor = ChartsPanel.DEFAULT_BACKGROUND;
	private Color chartForegroundColor = ChartsPanel.DEFAULT_FOREGROUND;
	private Color plotBackgroundColor = ChartsPanel.DEFAULT_PLOTBACKGROUNDCOLOR;
	private Color domainGridLineColor = ChartsPanel.DEFAULT_DOMAINGRIDLINECOLOR;
	private Color rangeGridLineColor = ChartsPanel.DEFAULT_RANGEGRIDLINECOLOR;
	private boolean plotBaseShapeVisible = ChartsPanel.DEFAULT_PLOTBASESHAPEVISIBLE;
	private boolean plotBaseShapeFilled = ChartsPanel.DEFAULT_PLOTBASESHAPEFILLED;
	private boolean drawSeriesLinePath = ChartsPanel.DEFAULT_DRAWSERIESLINEPATH;
	
	public int getTitleFontSize()
	{
		return titleFontSize;
	}
	
	/**
	 * PreferencesPanel passes its spinner value here, which that spinner keeps between 1 and 72.
	 */
	public void setTitleFontSize( int titleFontSize )
	{
		this.titleFontSize = titleFontSize;
	}
	
	public Color getChartBackgroundColor()
	{
		return chartBackgroundColor;
	}
	
	/**
	 * PreferencesPanel passes each color button's current background, so this holds whatever the
	 * color chooser last returned for that button.
	 */
	public void setChartBackgroundColor( Color chartBackgroundColor )
	{
		this.chartBackgroundColor = chartBackgroundColor;
	}
	
	public Color getChartForegroundColor()
	{
		return chartForegroundColor;
	}
	
	public void setChartForegroundColor( Color chartForegroundColor )
	{
		this.chartForegroundColor = chartForegroundColor;
	}
	
	public Color getPlotBackgroundColor()
	{
		return plotBackgroundColor;
	}
	
	public void setPlotBackgroundColor( Color plotBackgroundColor )
	{
		this.plotBackgroundColor = plotBackgroundColor;
	}
	
	public Color getDomainGridLineColor()
	{
		return domainGridLineColor;
	}
	
	public void setDomainGridLineColor( Color domainGridLineColor )
	{
		this.domainGridLineColor = domainGridLineColor;
	}
	
	public Color getRangeGridLineColor()
	{
		return rangeGridLineColor;
	}
	
	public void setRangeGridLineColor( Color rangeGridLineColor )
	{
		this.rangeGridLineColor = rangeGridLineColor;
	}
	
	public boolean getPlotBaseShapeVisible()
	{
		return plotBaseShapeVisible;
	}
	
	public void setPlotBaseShapeVisible( boolean plotBaseShapeVisible )
	{
		this.plotBaseShapeVisible = plotBaseShapeVisible;
	}
	
	public boolean getPlotBaseShapeFilled()
	{
		return plotBaseShapeFilled;
	}
	
	public void setPlotBaseShapeFilled( boolean plotBaseShapeFilled )
	{
		this.plotBaseShapeFilled = plotBaseShapeFilled;
	}
	
	public boolean getDrawSeriesLinePath()
	{
		return drawSeriesLinePath;
	}
	
	public void setDrawSeriesLinePath( boolean drawSeriesLinePath )
	{
		this.drawSeriesLinePath = drawSeriesLinePath;
	}
}
