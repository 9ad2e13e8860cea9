package com.norvifen.scatterplot;

import com.norvifen.lindyframe.LindyFrame;
import com.norvifen.lindyframe.gui.Main_Frame;
import com.norvifen.lindyframe.utilities.LindyFrame_ResourceBundle;
import com.norvifen.lindyframe.utilities.LindyFrame_Utils;
import com.norvifen.scatterplot.charts.ChartProperties;

/**
 * The ScatterPlot class is the start of the plotter. It joins the
 * Main_Frame, PlotPanel, MenuActionListener and Plotter_MenuBar
 * and holds the chart options and properties shared by the panels.
 *
 */
public class ScatterPlot
{
    /**
     * The chart types that have a dedicated charts panel, as shown in the chart selector.
     */
    public static final String[] CHART_OPTIONS = { "Line Chart", "Scatter Chart" };
    
    /**
     * The one instance read by every chart panel and changed by the PreferencesPanel.
     */
    private static final ChartProperties chartDefaultProperties = new ChartProperties();
    
    /**
     * Get method for the shared chart properties.
     * 
     * @return ChartProperties The chart properties every chart panel reads.
     */
    public static ChartProperties getChartDefaultProperties()
    {
        return chartDefaultProperties;
    }
    
    /**
     * Starts the plotter with its frame, plot panel and menus.
     * 
     * @param args "-debug" turns on the debug output.
     */
    public static void main( String[] args )
    {
        for ( String arg: args )
        {
            if ( arg.equals( "-debug" ) )
                LindyFrame.setDebug( true );
        }
        
        LindyFrame_ResourceBundle resourceBundle = LindyFrame.getResourceBundle();
        String appDirectory = System.getProperty( "user.dir" ) + LindyFrame_Utils.getFileSeparator();
        String imagesDirectory = LindyFrame_Utils.getIconsDirectory() + LindyFrame_Utils.getFileSeparator();
        
        Main_Frame mainFrame = new Main_Frame( resourceBundle.getResourceString( "ScatterPlot.title", "ScatterPlot" ) );
        PlotPanel plotPanel = new PlotPanel( appDirectory, resourceBundle );
        MenuActionListener menuListener = new MenuActionListener( mainFrame, plotPanel, resourceBundle,
                                                                  imagesDirectory );
        mainFrame.setJMenuBar( new Plotter_MenuBar( mainFrame, resourceBundle, menuListener ) );
        mainFrame.getContentPane().add( plotPanel );
        mainFrame.setSize( 800, 600 );
        mainFrame.setLocationRelativeTo( null );
        mainFrame.setVisible( true );
    }
}
