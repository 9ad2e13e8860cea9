package com.norvifen.scatterplot;

import com.norvifen.lindyframe.utilities.LindyFrame_ResourceBundle;
import com.norvifen.scatterplot.charts.ChartProperties;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * The PreferencesPanel is the panel shown by Edit Preferences,
 * holding one editor for each of the chart properties shared by
 * the chart panels.
 *
 */
public class PreferencesPanel extends JPanel implements ActionListener
{
    private static final long serialVersionUID = -2894407356166270339L;
    
    private LindyFrame_ResourceBundle resourceBundle;
    private ChartProperties chartProperties;
    
    // Editors, package visible for the tests.
    JSpinner titleFontSizeSpinner;
    JButton chartBackgroundColorButton;
    JButton chartForegroundColorButton;
    JButton plotBackgroundColorButton;
    JButton domainGridLineColorButton;
    JButton rangeGridLineColorButton;
    JCheckBox plotBaseShapeVisibleCheckBox;
    JCheckBox plotBaseShapeFilledCheckBox;
    JCheckBox drawSeriesLinePathCheckBox;
    
    /**
     * PreferencesPanel constructor, the editors show the current
     * chart properties.
     * 
     * @param resourceBundle The resource bundle containing locale default
     *                       text.
     * @param imagesDirectory The directory location holding the images, not used by
     *                        these editors.
     */
    public PreferencesPanel( LindyFrame_ResourceBundle resourceBundle, String imagesDirectory )
    {
        this.resourceBundle = resourceBundle;
        chartProperties = ScatterPlot.getChartDefaultProperties();
        
        setLayout( new GridLayout( 0, 2, 5, 5 ) );
        setBorder( BorderFactory.createEmptyBorder( 5, 5, 5, 5 ) );
        
        titleFontSizeSpinner = new JSpinner( new SpinnerNumberModel( chartProperties.getTitleFontSize(), 1, 72, 1 ) );
        addEditor( "TitleFontSize", "Title Font Size", titleFontSizeSpinner );
        chartBackgroundColorButton = colorButton( chartProperties.getChartBackgroundColor() );
        addEditor( "ChartBackground", "Chart Background", chartBackgroundColorButton );
        chartForegroundColorButton = colorButton( chartProperties.getChartForegroundColor() );
        addEditor( "ChartForeground", "Chart Foreground", chartForegroundColorButton );
        plotBackgroundColorButton = colorButton( chartProperties.getPlotBackgroundColor() );
        addEditor( "PlotBackground", "Plot Background", plotBackgroundColorButton );
        domainGridLineColorButton = colorButton( chartProperties.getDomainGridLineColor() );
        addEditor( "DomainGridLine", "Domain Grid Line", domainGridLineColorButton );
        rangeGridLineColorButton = colorButton( chartProperties.getRangeGridLineColor() );
        addEditor( "RangeGridLine", "Range Grid Line", rangeGridLineColorButton );
        plotBaseShapeVisibleCheckBox = new JCheckBox( "", chartProperties.getPlotBaseShapeVisible() );
        addEditor( "ShapesVisible", "Shapes Visible", plotBaseShapeVisibleCheckBox );
        plotBaseShapeFilledCheckBox = new JCheckBox( "", chartProperties.getPlotBaseShapeFilled() );
        addEditor( "ShapesFilled", "Shapes Filled", plotBaseShapeFilledCheckBox );
        drawSeriesLinePathCheckBox = new JCheckBox( "", chartProperties.getDrawSeriesLinePath() );
        addEditor( "DrawSeriesLinePath", "Draw Series Line As Path", drawSeriesLinePathCheckBox );
    }
    
    /**
     * Helper routine to add a labeled editor to the panel.
     * 
     * @param labelKey The resource key of the label, after "PreferencesPanel.label.".
     * @param labelText The default label text for the editor.
     * @param editor The editor component.
     */
    private void addEditor( String labelKey, String labelText, JComponent editor )
    {
        add( new JLabel( resourceBundle.getResourceString( "PreferencesPanel.label." + labelKey, labelText ) ) );
        add( editor );
    }
    
    /**
     * Helper routine to construct a button showing a color
     * as its background, which is chosen on pressing it.
     * 
     * @param color The color shown.
     * 
     * @return JButton The button constructed.
     */
    private JButton colorButton( Color color )
    {
        JButton button = new JButton( " " );
        // A plain copy, so a look and feel default colour shows as itself, not as the button's
        // gradient.
        button.setBackground( new Color( color.getRGB(), true ) );
        button.setFocusPainted( false );
        button.addActionListener( this );
        return button;
    }
    
    /**
     * Shows the color chooser for the pressed color button.
     * 
     * @param event The action event that occurred.
     */
    public void actionPerformed( ActionEvent event )
    {
        JButton button = ( JButton )event.getSource();
        Color color = JColorChooser.showDialog( this, "", button.getBackground() );
        
        // Cancel in the chooser leaves the color as it was.
        if ( color != null )
            button.setBackground( color );
    }
    
    /**
     * Writes the edited values into the shared chart properties.
     */
    public void setProperties()
    {
        chartProperties.setTitleFontSize( ( Integer )titleFontSizeSpinner.getValue() );
        chartProperties.setChartBackgroundColor( chartBackgroundColorButton.getBackground() );
        chartProperties.setChartForegroundColor( chartForegroundColorButton.getBackground() );
        chartProperties.setPlotBackgroundColor( plotBackgroundColorButton.getBackground() );
        chartProperties.setDomainGridLineColor( domainGridLineColorButton.getBackground() );
        chartProperties.setRangeGridLineColor( rangeGridLineColorButton.getBackground() );
        chartProperties.setPlotBaseShapeVisible( plotBaseShapeVisibleCheckBox.isSelected() );
        chartProperties.setPlotBaseShapeFilled( plotBaseShapeFilledCheckBox.isSelected() );
        chartProperties.setDrawSeriesLinePath( drawSeriesLinePathCheckBox.isSelected() );
    }
}
