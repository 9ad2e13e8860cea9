package com.norvifen.scatterplot;

import com.norvifen.lindyframe.utilities.LindyFrame_ResourceBundle;
import com.norvifen.lindyframe.utilities.LindyFrame_Utils;
import com.norvifen.scatterplot.charts.ChartsPanel;
import com.norvifen.scatterplot.charts.LineChartPanel;
import com.norvifen.scatterplot.charts.ScatterChartPanel;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * The PlotPanel is the panel associated with the position in which
 * the charting tools and displays will panned on the main / parent
 * JFrame display.
 *
 */
public class PlotPanel extends JPanel implements ActionListener
{
    private static final long serialVersionUID = 117774406001854773L;

	private JPanel dataPanel;
	private ChartsPanel chartsPanel;
	
	// Graph ToolBar Components
	private JComboBox<String> chartSelectorComboBox;
    private JButton refreshButton;
    private JButton clearButton;
	
	/**
	 * While true, combo box and button events are ignored. It is set for the duration of a CSV
	 * load.
	 */
	private boolean disableActions = false;
	
	private String iconsDirectory;
	private String resourceExample;
	private String resourceChart;
	
	/**
	 * PlotPanel constructor.
	 * 
	 * @param appDirectory The location of the application / binary
	 *                     file.
	 * @param resourceBundle The given default resourceBundles
     *                       locale.
	 */
	protected PlotPanel( String appDirectory, LindyFrame_ResourceBundle resourceBundle )
	{
		JPanel plotToolsPanel;
		JPanel chartSelectorPanel;
		JPanel chartToolSelectorPanel;
		
		// Get the resourceBundle strings
		resourceExample = resourceBundle.getResourceString( "PlotPanel.label.Example", "Example" );
		resourceChart = resourceBundle.getResourceString( "PlotPanel.label.Chart", "Chart" );
		
		// Init variables
		iconsDirectory = appDirectory + "icons/";
		
		// Setup the panel
		setLayout( new BorderLayout() );
		GridBagLayout gridBag = new GridBagLayout();
        GridBagConstraints constraints = new GridBagConstraints();
        
        // The panel for holding the Chart Selector.
        plotToolsPanel = new JPanel( new GridLayout( 1, 1, 0, 0 ) );
        
        // Display / select the chart type.
        chartSelectorPanel = new JPanel( gridBag );
        chartSelectorPanel.setBorder( BorderFactory.createCompoundBorder( BorderFactory.createLoweredBevelBorder(),
                                                                          BorderFactory.createEmptyBorder( 0, 0, 0, 0 ) ) );
        chartSelectorComboBox = new JComboBox<String>( ScatterPlot.CHART_OPTIONS );
        chartSelectorComboBox.setBorder( BorderFactory.createRaisedBevelBorder() );
        // The listener is added only after this, so the initial selection does not call
        // setChartType before dataPanel and chartsPanel exist.
        chartSelectorComboBox.setSelectedItem( "Scatter Chart" ); // Set after variables initiated.
        chartSelectorComboBox.addActionListener( this );
        LindyFrame_Utils.buildConstraints( constraints, 1, 0, 1, 1, 96, 100 );
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.WEST;
        gridBag.setConstraints( chartSelectorComboBox, constraints );
        chartSelectorPanel.add( chartSelectorComboBox );
        LindyFrame_Utils.buildConstraints( constraints, 0, 0, 1, 1, 90, 100 );
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.CENTER;
        gridBag.setConstraints( chartSelectorPanel, constraints );
        plotToolsPanel.add( chartSelectorPanel );
        
        // Display / select the core plotting tools.
        chartToolSelectorPanel = new JPanel( gridBag );
        chartToolSelectorPanel.setBorder( BorderFactory.createCompoundBorder( BorderFactory.createLoweredBevelBorder(),
        		                                                   BorderFactory.createEmptyBorder( 0, 0, 0, 0 ) ) );
        ImageIcon icon = resourceBundle.getResourceImage( iconsDirectory + "refreshIcon.png" );
        refreshButton = new JButton( icon );
        refreshButton.setMargin( new Insets( 0, 0, 0, 0 ) );
        refreshButton.setBorder( BorderFactory.createCompoundBorder( BorderFactory.createRaisedBevelBorder(),
        	                                                         refreshButton.getBorder() ) );
        refreshButton.setFocusPainted( false );
        refreshButton.addActionListener( this );
        LindyFrame_Utils.buildConstraints( constraints, 0, 0, 1, 1, 50, 100 );
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        gridBag.setConstraints( refreshButton, constraints );
        chartToolSelectorPanel.add( refreshButton );
        icon = resourceBundle.getResourceImage( iconsDirectory + "clearIcon.png" );
        clearButton = new JButton( icon );
        clearButton.setMargin( new Insets( 0, 0, 0, 0 ) );
        clearButton.setBorder( BorderFactory.createCompoundBorder( BorderFactory.createRaisedBevelBorder(),
                                                                          clearButton.getBorder() ) );
        clearButton.setFocusPainted( false );
        clearButton.addActionListener( this );
        LindyFrame_Utils.buildConstraints( constraints, 2, 0, 1, 1, 50, 100 );
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        gridBag.setConstraints( clearButton, constraints );
        chartToolSelectorPanel.add( clearButton );
        LindyFrame_Utils.buildConstraints( constraints, 1, 0, 1, 1, 10, 100 );
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.CENTER;
        gridBag.setConstraints( chartToolSelectorPanel, constraints );
        plotToolsPanel.add( chartToolSelectorPanel );
        add( plotToolsPanel, BorderLayout.NORTH );
		
		// Graphing area panel
        dataPanel = new JPanel( new GridLayout( 1, 1, 0, 0 ) );
        dataPanel.setBorder( BorderFactory.createCompoundBorder( BorderFactory.createEtchedBorder(), BorderFactory.createLoweredBevelBorder() ) );
        // The starting panel matches the combo box's initial "Scatter Chart" selection.
        chartsPanel = new ScatterChartPanel( resourceExample, resourceChart );
        dataPanel.add( chartsPanel );
        add( dataPanel, BorderLayout.CENTER);		
	}
	
    /**
     * Process button and combo box actions.
     *
     * @param event The action event tht occurred.
     */
    public void actionPerformed( ActionEvent event )
    {
        Object source = event.getSource();
        
        // Checked first, so nothing reacts while a load holds actions disabled.
        if ( disableActions )
            return;
        
        if ( source instanceof JComboBox )
        {
        	if ( source == chartSelectorComboBox )
        		setChartType( chartSelectorComboBox.getSelectedItem() );
        }
        
        if ( source instanceof JButton )
        {
            if ( source == refreshButton )
                chartsPanel.setExampleData();
            else if ( source == clearButton )
                chartsPanel.removeAllData();

        }
    }
    
    /**
     * Helper routine to setup the plotting area to display
     * a given chart type, given the parameter.
     * 
     * @param chartType The type of chart to use string represented.
     */
    private void setChartType( Object chartType )
    {
    	// Switching type replaces the charts panel, so the data in the old panel is not carried
    	// over. Only Line and Scatter get dedicated panels; every other type gets a plain
    	// ChartsPanel.
    	dataPanel.removeAll();
    	
    	if ( chartType.equals( "Line Chart" ) )
    		chartsPanel = new LineChartPanel( resourceExample, resourceChart );
    	else if ( chartType.equals( "Scatter Chart" ) )
    		chartsPanel = new ScatterChartPanel( resourceExample, resourceChart );
    	else
    		chartsPanel = new ChartsPanel();
    	dataPanel.add( chartsPanel );
    	// Re-lays out the panel so the swapped chart panel is shown.
    	validate();
    }
	
    /**
     * Helper routine used to disable any actions that
     * will occur on panels of the PlotPanel where dual
     * access may interfere with underlying implementation.
     *
     * @param disableActions Whether or not actions should be disabled.
     */
    protected void setDisableActions( boolean disableActions )
    {
    	this.disableActions = disableActions;
        // Only the combo box is greyed out. The buttons stay enabled, but their events are still
        // ignored while actions are disabled.
        chartSelectorComboBox.setEnabled( !this.disableActions );
    }
    
    /**
     * Get method for chartsPanel.
     * 
     * @return ChartsPanel The associated panel for the plotting area.
     */
    public ChartsPanel getChartsPanel()
    {
    	return chartsPanel;
    }
    
    /**
     * Get method for the string represented in the chartSelectorComboBox.
     * 
     * @return String The string value of the chartSelectorComboBox.
     */
    public String getChartType()
    {
    	// The combo box holds only Strings, so the cast holds.
    	return ( String )chartSelectorComboBox.getSelectedItem();
    }
}
