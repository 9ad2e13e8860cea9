/*
 * Exercises the whole program as ScatterPlot.main builds it, driving the menus, the chart
 * selector, the tool buttons and the dialogs they open, then reading results back from the
 * JFreeChart on screen. Each test starts a fresh frame in start and disposes every window in
 * close, so tests share no visible components. Modal dialogs are opened with invokeLater so the
 * test thread stays free, and waitFor and waitUntil poll for up to about ten seconds for windows
 * and states that appear after loads or dialog closes. Components are found by type through a
 * depth-first search of the component trees.
 */
package com.norvifen.scatterplot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norvifen.lindyframe.gui.Main_Frame;
import com.norvifen.scatterplot.charts.LineChartPanel;
import com.norvifen.scatterplot.charts.ScatterChartPanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeriesCollection;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Drives the program as ScatterPlot.main joins it, through its menus, selector and buttons.
 */
public class ScatterPlotTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    
    /**
     * Set by start to the frame that main has just shown.
     */
    private Main_Frame frame;
    private PlotPanel plotPanel;
    
    /**
     * main runs on the event thread through invokeAndWait, so the frame is built and visible
     * before the search; frames from earlier tests are disposed and no longer showing, which is
     * why only a showing Main_Frame is taken.
     */
    @Before
    public void start() throws Exception
    {
        SwingUtilities.invokeAndWait( () -> ScatterPlot.main( new String[0] ) );
        for ( Frame each: Frame.getFrames() )
        {
            if ( each instanceof Main_Frame && each.isShowing() )
                frame = ( Main_Frame )each;
        }
        plotPanel = find( frame, PlotPanel.class );
    }
    
    /**
     * Disposing also closes dialogs left open by a failing test; dispose does not fire the window
     * closing event, so the frame's exit on close is not triggered and the JVM keeps running.
     */
    @After
    public void close() throws Exception
    {
        SwingUtilities.invokeAndWait( () -> {
            for ( Window window: Window.getWindows() )
                window.dispose();
        } );
    }
    
    @Test
    public void startShowsMenusSelectorButtonsAndExampleScatterChart()
    {
        // Separators come back from getItem as null and menuTexts skips them, so only the item
        // texts are compared.
        assertEquals( Arrays.asList( "Open", "Import CSV", "Save As Image", "Exit" ), menuTexts( 0 ) );
        assertEquals( Arrays.asList( "Preferences" ), menuTexts( 1 ) );
        assertEquals( "Scatter Chart", plotPanel.getChartType() );
        assertTrue( plotPanel.getChartsPanel() instanceof ScatterChartPanel );
        // The example scatter chart's first series has 30 points, against 5 for the line example
        // checked in the next test.
        assertEquals( 30, dataset().getItemCount( 0 ) );
        assertEquals( 16, toolButton( 0 ).getIcon().getIconWidth() );
        assertEquals( 16, toolButton( 1 ).getIcon().getIconWidth() );
    }
    
    @Test
    public void chartSelectorSwitchesBetweenLineAndScatterCharts()
    {
        // The first JComboBox in the plot panel is the chart selector, whose items are the
        // ScatterPlot.CHART_OPTIONS strings.
        JComboBox<?> selector = find( plotPanel, JComboBox.class );
        selector.setSelectedItem( "Line Chart" );
        assertTrue( plotPanel.getChartsPanel() instanceof LineChartPanel );
        assertTrue( plotPanel.getChartsPanel().isShowing() );
        assertEquals( 5, dataset().getItemCount( 0 ) );
        selector.setSelectedItem( "Scatter Chart" );
        assertTrue( plotPanel.getChartsPanel() instanceof ScatterChartPanel );
        assertEquals( 30, dataset().getItemCount( 0 ) );
    }
    
    @Test
    public void refreshShowsThreeExampleSeries()
    {
        // Button 0 is refresh, which reloads the example data of the current chart type.
        toolButton( 0 ).doClick();
        assertEquals( 3, dataset().getSeriesCount() );
        assertEquals( "Example Scatter Chart", chart().getTitle().getText() );
    }
    
    @Test
    public void clearLeavesAnEmptyChartOfTheCurrentType()
    {
        find( plotPanel, JComboBox.class ).setSelectedItem( "Line Chart" );
        // Button 1 is clear; the selected type is kept, so the panel stays a LineChartPanel with
        // an empty dataset.
        toolButton( 1 ).doClick();
        assertTrue( plotPanel.getChartsPanel() instanceof LineChartPanel );
        assertEquals( 0, dataset().getSeriesCount() );
    }
    
    @Test
    public void openAndImportAddSeriesFromCsvFiles() throws Exception
    {
        // The rows (1,10), (3, empty), (2,30) come out ordered by x as 1, 2, 3, so item 2 is the x
        // 3 row, whose missing y reads as 0.
        chooseFile( "Open", csv( "run.csv", "time,temp\n1,10\n3,\n2,30\n" ) );
        waitUntil( () -> dataset().getSeriesCount() == 2 );
        XYSeriesCollection dataset = ( XYSeriesCollection )dataset();
        assertEquals( "Series 2", dataset.getSeriesKey( 1 ) );
        assertEquals( 0.0, dataset.getSeries( 1 ).getY( 2 ).doubleValue(), 0.0 ); // empty value, sorted by x
        // The axis labels come from the header row and the title from the file name.
        assertEquals( "time", chart().getXYPlot().getDomainAxis().getLabel() );
        assertEquals( "temp", chart().getXYPlot().getRangeAxis().getLabel() );
        assertEquals( "run.csv", chart().getTitle().getText() );
        
        // A one column file is plotted against its zero based row index: 9 is on the second data
        // line, so its x is 1.0.
        chooseFile( "Import CSV", csv( "heights.csv", "height\n5\n9\n" ) );
        waitUntil( () -> dataset().getSeriesCount() == 3 );
        assertEquals( "Series 3", dataset.getSeriesKey( 2 ) );
        assertEquals( 1.0, dataset.getSeries( 2 ).getX( 1 ).doubleValue(), 0.0 );
        assertEquals( 9.0, dataset.getSeries( 2 ).getY( 1 ).doubleValue(), 0.0 );
        assertEquals( "Line Index", chart().getXYPlot().getDomainAxis().getLabel() );
        assertEquals( "heights.csv", chart().getTitle().getText() );
        
        // Cancel on the progress window adds none of the rows read so far.
        chooseFile( "Open", csv( "long.csv", "x,y\n" + IntStream.range( 0, 300000 ).mapToObj( row -> row + ",1\n" )
                                                                .collect( Collectors.joining() ) ) );
        // 300000 rows make the load long enough for its progress window to be found while still
        // showing.
        JProgressBar progressBar = waitFor( JProgressBar.class );
        // The progress window's first button is taken as its cancel button and pressed on the
        // event thread.
        SwingUtilities.invokeAndWait( find( SwingUtilities.getWindowAncestor( progressBar ), JButton.class )::doClick );
        // The selector is enabled again once the load ends, so the test waits for that before
        // checking the dataset.
        waitUntil( () -> find( plotPanel, JComboBox.class ).isEnabled() );
        assertEquals( 3, dataset().getSeriesCount() );
        assertEquals( "heights.csv", chart().getTitle().getText() );
    }
    
    @Test
    public void badRowAddsNothingAndEmptyFileIsReported() throws Exception
    {
        chooseFile( "Open", csv( "bad.csv", "x,y\n1,2\nabc,3\n4,5\n" ) );
        assertTrue( closeAlert().startsWith( "Error Line: 3\n" ) );
        waitUntil( () -> find( plotPanel, JComboBox.class ).isEnabled() );
        // The count stays at 1 whether the load stops at a bad row or finds an empty file.
        assertEquals( 1, dataset().getSeriesCount() );
        
        chooseFile( "Open", csv( "empty.csv", "" ) );
        assertEquals( "Unable to Read Input File!", closeAlert() );
        waitUntil( () -> find( plotPanel, JComboBox.class ).isEnabled() );
        assertEquals( 1, dataset().getSeriesCount() );
    }
    
    @Test
    public void preferencesOkChangesTheChartOnScreen() throws Exception
    {
        // invokeLater because the preferences dialog is modal: a doClick inside invokeAndWait
        // would not return until the dialog closed.
        SwingUtilities.invokeLater( menuItem( "Preferences" )::doClick );
        PreferencesPanel preferencesPanel = waitFor( PreferencesPanel.class );
        SwingUtilities.invokeAndWait( () -> {
            // The button background is what PreferencesPanel.setProperties copies into the shared
            // ChartProperties, so setting it directly has the same effect as picking the color in
            // the chooser.
            preferencesPanel.plotBackgroundColorButton.setBackground( Color.PINK );
            preferencesPanel.titleFontSizeSpinner.setValue( 30 );
            for ( JButton button: findAll( SwingUtilities.getWindowAncestor( preferencesPanel ), JButton.class ) )
            {
                if ( button.getText().equals( "OK" ) )
                    button.doClick();
            }
        } );
        waitUntil( () -> !preferencesPanel.isShowing() );
        // The empty task runs after any events queued while the dialog closed, so the chart update
        // has finished before the asserts.
        SwingUtilities.invokeAndWait( () -> { } );
        assertEquals( Color.PINK, chart().getXYPlot().getBackgroundPaint() );
        assertEquals( 30, chart().getTitle().getFont().getSize() );
    }
    
    @Test
    public void csvFilterAcceptsDirectoriesAndCsvFilesInAnyCase() throws Exception
    {
        MenuActionListener.CustomFileFilter filter = new MenuActionListener.CustomFileFilter( new String[] { "csv" } );
        // Directories pass whatever their name, and DATA.CSV passes, so the extension test ignores
        // case.
        assertTrue( filter.accept( folder.getRoot() ) );
        assertTrue( filter.accept( new File( "DATA.CSV" ) ) );
        assertFalse( filter.accept( new File( "data.txt" ) ) );
        assertEquals( "*.csv Files", filter.getDescription() );
    }
    
    private File csv( String name, String content ) throws Exception
    {
        // The file lives in the rule's temporary folder, which is deleted after each test.
        File file = folder.newFile( name );
        Files.write( file.toPath(), content.getBytes( StandardCharsets.UTF_8 ) );
        return file;
    }
    
    /**
     * Picks the menu item, then approves the file in the chooser it opens.
     */
    private void chooseFile( String menuText, File file ) throws Exception
    {
        // invokeLater keeps the test thread free while the modal chooser is open; approveSelection
        // then closes it as if its approve button were pressed.
        SwingUtilities.invokeLater( menuItem( menuText )::doClick );
        JFileChooser fileChooser = waitFor( JFileChooser.class );
        SwingUtilities.invokeAndWait( () -> {
            fileChooser.setSelectedFile( file );
            fileChooser.approveSelection();
        } );
    }
    
    /**
     * Closes the alert that the load shows and returns its message.
     */
    private String closeAlert() throws Exception
    {
        JOptionPane alert = waitFor( JOptionPane.class );
        String message = alert.getMessage().toString();
        // Setting the option pane's value closes the dialog it sits in; the message is read first
        // because the dialog is gone afterwards.
        SwingUtilities.invokeAndWait( () -> alert.setValue( JOptionPane.OK_OPTION ) );
        waitUntil( () -> !alert.isShowing() );
        return message;
    }
    
    private List<String> menuTexts( int menuIndex )
    {
        List<String> texts = new ArrayList<String>();
        JMenu menu = frame.getJMenuBar().getMenu( menuIndex );
        for ( int index = 0; index < menu.getItemCount(); index++ )
        {
            if ( menu.getItem( index ) != null )
                texts.add( menu.getItem( index ).getText() );
        }
        return texts;
    }
    
    /**
     * The refresh (0) and clear (1) buttons, leaving out the selector's arrow button.
     */
    private JButton toolButton( int index )
    {
        List<JButton> buttons = findAll( plotPanel, JButton.class );
        // The selector's arrow is a JButton inside the JComboBox, so without this it could take
        // one of the indexes.
        buttons.removeIf( button -> button.getParent() instanceof JComboBox );
        return buttons.get( index );
    }
    
    private JMenuItem menuItem( String text )
    {
        for ( JMenuItem item: findAll( frame.getJMenuBar(), JMenuItem.class ) )
        {
            if ( item.getText().equals( text ) )
                return item;
        }
        // Failing here names the missing item instead of leaving a null to fail later.
        throw new AssertionError( "No menu item " + text );
    }
    
    private JFreeChart chart()
    {
        // The chart comes from the first ChartPanel inside the current charts panel, so it follows
        // selector switches.
        return find( plotPanel.getChartsPanel(), ChartPanel.class ).getChart();
    }
    
    private XYDataset dataset()
    {
        return chart().getXYPlot().getDataset();
    }
    
    private static <T> T find( Container container, Class<T> type )
    {
        List<T> found = findAll( container, type );
        // Returns null when no component of the type is found, which waitFor takes as not yet
        // shown.
        return found.isEmpty() ? null : found.get( 0 );
    }
    
    private static <T> List<T> findAll( Container container, Class<T> type )
    {
        List<T> found = new ArrayList<T>();
        // A JMenu keeps its items in its popup menu rather than as its own children, so
        // getMenuComponents is used to reach them.
        Component[] children = container instanceof JMenu ? ( ( JMenu )container ).getMenuComponents()
                                                           : container.getComponents();
        for ( Component child: children )
        {
            // Parents are added before their children, so find returns the outermost match in
            // depth-first order.
            if ( type.isInstance( child ) )
                found.add( type.cast( child ) );
            if ( child instanceof Container )
                found.addAll( findAll( ( Container )child, type ) );
        }
        return found;
    }
    
    /**
     * Waits for a showing window to hold a component of the type.
     */
    private static <T> T waitFor( Class<T> type ) throws Exception
    {
        // 200 tries of 50 ms give a limit of about ten seconds.
        for ( int tries = 0; tries < 200; tries++ )
        {
            for ( Window window: Window.getWindows() )
            {
                // Only showing windows are searched, so disposed or hidden dialogs are never
                // matched.
                T found = window.isShowing() ? find( window, type ) : null;
                if ( found != null )
                    return found;
            }
            Thread.sleep( 50 );
        }
        throw new AssertionError( "No " + type.getSimpleName() + " shown" );
    }
    
    private static void waitUntil( java.util.function.BooleanSupplier condition ) throws Exception
    {
        for ( int tries = 0; tries < 200 && !condition.getAsBoolean(); tries++ )
            Thread.sleep( 50 );
        // Checking once more after the loop makes a timeout fail the test instead of returning
        // quietly.
        assertTrue( condition.getAsBoolean() );
    }
}
