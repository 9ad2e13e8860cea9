package com.norvifen.scatterplot;

import com.norvifen.lindyframe.LindyFrame;
import com.norvifen.lindyframe.utilities.ImageUtil;
import com.norvifen.lindyframe.utilities.InputDialog;
import com.norvifen.lindyframe.utilities.LindyFrame_ProgressBar;
import com.norvifen.lindyframe.utilities.LindyFrame_ResourceBundle;
import com.norvifen.lindyframe.utilities.LindyFrame_Utils;
import com.norvifen.scatterplot.data.DataChartSeries;
import com.norvifen.scatterplot.data.LineChartSeries;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

import org.jfree.data.general.SeriesException;

/**
 * The MenuActionListener is the ActionListener class for
 * the Plotter Main_Menu options, handling the possible
 * menu choices / actions.
 *
 */
class MenuActionListener implements ActionListener
{
    /**
     * Frame used as the owner of the file chooser dialogs.
     */
    private JFrame parent;
    private PlotPanel plotPanel;
    
    private LindyFrame_ResourceBundle resourceBundle;
    private String imagesDirectory;
    private String resourceTitleAlert;
    private String resourceErrorFile;
    
    /**
     * Empty string means no directory has been chosen yet. It is shared by Open and Import, so
     * either one sets where the next chooser starts.
     */
    private String lastOpenDirectory;
    private String lastSaveDirectory;
    
    /**
     * Constructor for MenuActionListener.
     * 
     * @param parent The parent frame / JFrame for the plotting area.
     * @param plotPanel The plotting area.
     * @param resourceBundle The resource bundle containing locale default
     * 						 text.
     * @param imagesDirectory The directory location holding the images.
     */
    public MenuActionListener( JFrame parent, PlotPanel plotPanel,
    		                   LindyFrame_ResourceBundle resourceBundle,
    		                   String imagesDirectory )
    {
        this.parent = parent;
        this.plotPanel = plotPanel;
        this.resourceBundle = resourceBundle;
        this.imagesDirectory = imagesDirectory;
        
        // Init variables
        lastOpenDirectory = "";
        
        // Get resource strings
        resourceTitleAlert = resourceBundle.getResourceString( "MenuActionListener.dialogtitle.Alert",
        		                                               "Alert" );
        // Shown when the built data file path is empty. The two resource strings are fetched once
        // here and reused by every alert this listener raises.
        resourceErrorFile = resourceBundle.getResourceString( "MenuActionListener.dialogmessage.FileNOTFound",
                                                              "File NOT Found" );
    }
    
    /**
     * The MenuActionListener actionPerformed() will receive the action
     * event from an action performed on the menu item / component. 
     * Determines the source of the action and executes any actions associated
     * with that item. 
     *
     * @param event The ActionEvent.
     */
    public void actionPerformed( ActionEvent event )
    {
        // Only JMenuItem and JButton sources carry a command. Any other source leaves the command
        // empty, which matches no branch, so nothing happens.
        Object source = event.getSource();
        String actionCommand = "";
        
        if ( source instanceof JMenuItem )
        	actionCommand = ( ( JMenuItem )source ).getActionCommand();
        else if ( source instanceof JButton )
        	actionCommand = ( ( JButton )source ).getActionCommand();
        
        // These comparisons must stay equal to the Plotter_MenuBar constants. The "FE" branch
        // deliberately does nothing here, because Plotter_MenuBar hands the Exit item to the main
        // frame instead.
        if ( actionCommand.equals( Plotter_MenuBar.ACTION_FILE_OPEN ) )
            openAction();
        else if ( actionCommand.equals( Plotter_MenuBar.ACTION_SAVE_AS_IMAGE ) )
            saveAsImageAction();
        else if ( actionCommand.equals( "FE" ) )
            ; // Process as FileExit.
        else if ( actionCommand.equals( Plotter_MenuBar.ACTION_EDIT_PREFERENCES ) )
            editPreferences();
        else if ( actionCommand.equals( Plotter_MenuBar.ACTION_DATA_IMPORT_CSV ) )
            importAction();
    }
    
    /**
     * Helper routine to call the file open to allow
     * and open CSV file if in the correct format. Initially,
     * 2 XY values for the Line, Scatter, and associated
     * categorical chart. 3 values for the bubble chart.
     */
    private void openAction()
    {
    	JFileChooser  fileChooser;
    	
        // With no remembered directory, the chooser opens in its default location.
        if ( lastOpenDirectory.equals( "" ) )
            fileChooser = new JFileChooser();
        else
            fileChooser = new JFileChooser( new File( lastOpenDirectory ) );
        
        FileFilter fileFilter = new FileFilter()
        {
        	public boolean accept( File file ) 
        	{
        		if ( file.isDirectory() )
                    return true;
        		
        		String filterExtension = "";
        		String fileName = file.getName();
        		
        		// The extension is only taken when the dot is neither the first nor the last
        		// character. So "DATA.CSV" is accepted, while ".csv" and "data." are not.
        		int i = fileName.lastIndexOf( '.' );

			    if ( i > 0 && i < fileName.length() - 1 )
			    	filterExtension = fileName.substring( i + 1 ).toLowerCase();
			    
			    if ( filterExtension.equals( "csv" ) ) 
                    return true;
				    
                return false;
            }
        	
        	public String getDescription()
            {
                return "CSV Files";
            }    
        };
        fileChooser.setFileFilter( fileFilter );
        
        int result = fileChooser.showOpenDialog( parent );
        
        if ( result == JFileChooser.APPROVE_OPTION )
        {    
           // Remember the folder so the next Open or Import starts there.
           lastOpenDirectory = fileChooser.getCurrentDirectory().toString();
           String fileName = fileChooser.getSelectedFile().getName();
           // The path is rebuilt from the chooser's current directory plus the file name. It
           // therefore always contains a file separator, which loadCSVData relies on to derive the
           // chart title.
           final String dataFileName = fileChooser.getCurrentDirectory() +
        	                           LindyFrame_Utils.getFileSeparator() +
        	                           fileName;
           if ( !dataFileName.equals( "" ) )
           {
        	   // Use a Thread to allow JProgressBar to function properly.
        	   Thread openActionThread = new Thread( new Runnable()
        	   {
        	       public void run()
        	       {
        	    	   loadCSVData( dataFileName, true );
        	       }
        	   }, "MenuActionListener.openAction()");
        	   openActionThread.start();
           }
           else
               JOptionPane.showMessageDialog( null, resourceErrorFile, resourceTitleAlert, JOptionPane.ERROR_MESSAGE );
        }
    }
    
    /**
     * Helper routine to call the ImageUtil to save the
     * chart as a PNG image.
     */
    private void saveAsImageAction()
    {
        // ImageUtil is handed the last save directory, and the directory it reports back is kept
        // for the next save.
        ImageUtil imageUtil = new ImageUtil( plotPanel.getChartsPanel(), lastSaveDirectory, "png" );
        lastSaveDirectory = imageUtil.getLastSaveDiretory();
    }
    
    /**
     * Helper routine to display the input dialog containing the
     * preferences panel to allow specifying custom attributes for
     * the chart panel.
     */
    private void editPreferences()
    {
        PreferencesPanel preferencesPanel = new PreferencesPanel( resourceBundle, imagesDirectory );
        Object[] message = { preferencesPanel };
        String resourceTitle = resourceBundle.getResourceString( "MenuActionListener.dialogtitle.Preferences",
                                                                 "Preferences" );
        String resourceOK = resourceBundle.getResourceString( "MenuActionListener.button.OK", "OK" );
        String resourceCancel = resourceBundle.getResourceString( "MenuActionListener.button.Cancel", "Cancel" );
        
        // The dialog has no owner frame and no initial value. The preferences panel is its only
        // content.
        InputDialog preferencesDialog = new InputDialog( null, resourceTitle,
        		                                         resourceOK, resourceCancel, message, null );
        preferencesDialog.pack();
        preferencesDialog.setPreferredSize( new Dimension( 350, 355 ) );
        preferencesDialog.setResizable( false );
        preferencesDialog.center();
        preferencesDialog.setVisible( true );
        
        // Changes are applied only when the dialog reports an action result, otherwise they are
        // discarded. The panel stores its properties first, then the charts panel reapplies them
        // for the current chart type, in that order.
        if ( preferencesDialog.isActionResult() )
        {
            preferencesPanel.setProperties();
            plotPanel.getChartsPanel().setProperties( plotPanel.getChartType() );
        }
        // The dialog is disposed whether it was accepted or cancelled.
        preferencesDialog.dispose();
    }
    
    /**
     * Helper routine to call the file import to allow
     * and import a CSV file if in the correct format. Initially,
     * 2 XY values for the Line, Scatter, and associated
     * categorical chart. 3 values for the bubble chart.
     */
    private void importAction()
    {
    	JFileChooser  fileChooser;
    	
        if ( lastOpenDirectory.equals( "" ) )
            fileChooser = new JFileChooser();
        else
            fileChooser = new JFileChooser( new File( lastOpenDirectory ) );
        
        String [] acceptableExtensions = { "csv" };
        // The filter compares lower-cased file names, so the extensions given must be lower case
        // to match.
        fileChooser.setFileFilter( new CustomFileFilter( acceptableExtensions ) );
        
        
        int result = fileChooser.showOpenDialog( parent );
        
        if ( result == JFileChooser.APPROVE_OPTION )
        {    
           lastOpenDirectory = fileChooser.getCurrentDirectory().toString();
           String fileName = fileChooser.getSelectedFile().getName();
           final String dataFileName = fileChooser.getCurrentDirectory() + 
                                       LindyFrame_Utils.getFileSeparator() + fileName;
           if ( !dataFileName.equals( "" ) )
           {
        	   // Use a Thread to allow JProgressBar to function properly.
        	   Thread importActionThread = new Thread( new Runnable()
        	   {
        	       public void run()
        	       {
        	    	   loadCSVData( dataFileName, true );
        	       }
        	   }, "MenuActionListener.importActionThread" );
        	   importActionThread.start();
           }
           else
               JOptionPane.showMessageDialog( null, resourceErrorFile, resourceTitleAlert, JOptionPane.ERROR_MESSAGE );
        }
    }
    
    /**
     * The loadCSVData() routine is used to load the data from a
     * CSV file and display it in the plotting area being used. The
     * filename of the CSV file to be loaded will be provided and
     * data added to graph if selected.
     *
     * @param fileName The name of the file to be loaded.
     * @param visible Whether to set the progress bar visible.
     */
    private void loadCSVData( String fileName, boolean visible )
    {
    	String chartType = plotPanel.getChartType();
    	
    	// Only these four XY chart types are loaded. Any other type returns silently, before
    	// actions are disabled or a progress bar is shown.
    	if ( !chartType.equals( "Line Chart" ) && !chartType.equals( "XY Area Chart" ) &&
    		 !chartType.equals( "Scatter Chart" ) && !chartType.equals( "XY Bar Chart" ) )
    		return;
    	
    	// The new series is numbered after the existing ones. For example, with 2 series already
    	// on the chart it is named "Series 3".
    	DataChartSeries dataSet = new LineChartSeries( "Series " + ( plotPanel.getChartsPanel().getSeriesCount() + 1 ) );
    	ArrayList<String> dataValues = new ArrayList<String>();
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        String inputLine = null;
        int fileLineLength = 0;
        String columnDelimited = ",";
        int counter = 0;
        boolean canceled = false;
        
        // Disable other plotting panel actions that may interfere.
        plotPanel.setDisableActions( true );

        // Determine the number of lines to know when at the end
        // of the file. Note JProgressBar should monitor the
        // current value and estimated completion time.
        LindyFrame_ProgressBar progressBar = 
                                new LindyFrame_ProgressBar( "CSV Import To: Graph" );
        try
        {
            fileReader = new FileReader( fileName );
            bufferedReader = new BufferedReader( fileReader );

            // The first pass only counts lines, header included, so the progress bar knows its
            // total. For example, a 101-line file gives a task length of 101.
            while ( ( inputLine = bufferedReader.readLine() ) != null )
                ++fileLineLength;
            
            // Know the size of the file the progress bar display
            progressBar.setTaskLength( fileLineLength );
            progressBar.pack();
            progressBar.center();
            progressBar.setVisible( visible );

            // Have to close BufferedReader and start over for looping.
            bufferedReader.close();
            // Closing the BufferedReader also closes the first FileReader. A fresh pair is then
            // needed to read from the start again.
            fileReader = new FileReader( fileName );
            bufferedReader = new BufferedReader( fileReader );
            
            // Now setup for loading data values till the end of file.
            int valuesLength = 0;
            int loopIndex = 1; // Assume there is at least two data values in the CSV file
            bufferedReader.mark( 5 ); // Prep to resume at begging
            inputLine = bufferedReader.readLine(); // Use first line as Header
            
            // An empty file has no header. It is treated as a read failure and reported as "Unable
            // to Read Input File!".
            if ( inputLine == null )
            	throw new IOException();
                        
            // A limit of 0 drops trailing empty fields, so the header "x,y," counts as 2 columns.
            // That count fixes how every data row is split.
            String[] headerValue = inputLine.split( columnDelimited, 0 );
            valuesLength = headerValue.length;
            for ( int index = 0; index < valuesLength; index++ )
            	dataValues.add( headerValue[index] );
			
			// With a single column, the row position becomes X and that column becomes Y.
			if ( valuesLength == 1 ) // Chart has a single input value
			{
				plotPanel.getChartsPanel().setChartXAxisLabel( "Line Index" );
				plotPanel.getChartsPanel().setChartYAxisLabel( dataValues.get( 0 ) );
			}
			else // Multiple values so assume X, Y pair
			{
				plotPanel.getChartsPanel().setChartXAxisLabel( dataValues.get( 0 ) );
				plotPanel.getChartsPanel().setChartYAxisLabel( dataValues.get( 1 ) );
			}
			
            while( ( inputLine = bufferedReader.readLine() ) != null && !progressBar.isCanceled() )
            {
                // The limit keeps at most the header's column count, and keeps trailing empty
                // fields. With 2 columns, "1," gives ["1",""], and "1,2,3" gives ["1","2,3"],
                // which later fails to parse as a number.
                String[] currentDataValues = inputLine.split( columnDelimited, valuesLength );

                // Length of values should match header, but just in case.
                if ( valuesLength != currentDataValues.length )
                {
                    // loopIndex + 1 is the file line number, counting the header as line 1, so the
                    // first data row reports line 2. Marking the bar canceled is what the loop
                    // condition tests to stop reading.
                    showError( loopIndex + 1, "" );
                    canceled = true;
                    progressBar.setCanceled( true );
                    continue;
                }
                
                if ( valuesLength == 1 )
                {
                	// The row is expanded to two values so that index 1 below always exists. X is
                	// loopIndex - 1, so the first data row gets X = 0.
                	String dataValue = currentDataValues[0];
                	currentDataValues = new String[2];
                	currentDataValues[0] = String.valueOf( loopIndex - 1 );
                	currentDataValues[1] = dataValue;
                }
                	
                // Empty fields after the first become 0.0. An empty first field, or an empty value
                // in a single-column file, is not replaced and fails to parse.
                for ( int index = 1; index < valuesLength; index++ )
                {
                	if ( currentDataValues[index].isEmpty() )
                		currentDataValues[index] = "0.0";
                }
                
                // Check for any format errors for parsing the
                // double point values in the File and display
                // issue.
                try
                {
                	if ( valuesLength >= 1 )
                	{
                		// Each row supplies X from column 0 and Y from column 1. Any further
                		// columns are ignored for these chart types.
                		if ( chartType.equals( "Line Chart" ) || chartType.equals( "XY Area Chart" ) ||
                			 chartType.equals( "Scatter Chart" ) || chartType.equalsIgnoreCase( "XY Bar Chart" ) )
                			dataSet.addDataPoint( Double.valueOf( currentDataValues[0] ),
                					              Double.valueOf( currentDataValues[1] ) );
                		else if ( chartType.equals( "Bubble Chart" ) )
                		{
                			// With only two columns, a bubble's Y value also serves as its size.
                			if ( valuesLength <= 2 )
                				dataSet.addDataPoint( Double.valueOf( currentDataValues[0] ),
                						              Double.valueOf( currentDataValues[1] ),
                						              Double.valueOf( currentDataValues[1] ) );
                			else
                				dataSet.addDataPoint( Double.valueOf( currentDataValues[0] ),
                						              Double.valueOf( currentDataValues[1] ),
                						              Double.valueOf( currentDataValues[2] ) );
                		}
                		else if ( chartType.equals( "Category Line Chart" ) || chartType.equals( "Bar Chart" ) ||
                				  chartType.equals( "Area Chart" ) || chartType.equals( "Pie Chart" ) )
                			dataSet.addDataPoint( currentDataValues[0], Double.valueOf( currentDataValues[1] ) );
                		else // Default dataset.
                			dataSet.addDataPoint( Double.valueOf( currentDataValues[0] ), currentDataValues[1] );
                	}
                }
                catch ( NumberFormatException | SeriesException formatException )
                {
                    // Both bad numbers and series rejections stop the load on the first failing
                    // row. Rows already added are then discarded below.
                    showError( loopIndex + 1, formatException.getMessage() );
                    if ( LindyFrame.getDebug() )
                    	System.out.println( "MenuActionListener loadCSVData() "
                                            + formatException.getMessage() );
                    canceled = true;
                    progressBar.setCanceled( true );
                }
                
                // The progress bar and row count only advance for accepted rows.
                if ( !canceled )
                    progressBar.setCurrentValue( loopIndex++ );
            }
            
            // Now add dataSet to graph.
            if ( !progressBar.isCanceled() )
            {
            	plotPanel.getChartsPanel().addSeries( dataSet );
                // The title is the part after the last separator. For example, "/data/run.csv"
                // gives "run.csv".
                if ( fileName.indexOf( LindyFrame_Utils.getFileSeparator() ) != -1 )
	            {
	            	int index = fileName.lastIndexOf( LindyFrame_Utils.getFileSeparator() );
	            	plotPanel.getChartsPanel().setChartTitle( fileName.substring( index + 1 ) );
	            }
	            else
	            	plotPanel.getChartsPanel().setChartTitle( fileName );
            }
            else
            {
            	// The partial series is emptied rather than added to the chart.
            	dataSet.clear();
            	Runtime.getRuntime().gc();
            }
            
            progressBar.dispose();
        }
        catch ( IOException exception )
        {
            progressBar.dispose();
            JOptionPane.showMessageDialog( null, "Unable to Read Input File!", 
                                           resourceTitleAlert, JOptionPane.ERROR_MESSAGE );
        }
        finally
        {
            // Each reader is closed in its own try, so a failure closing one does not skip the
            // other. Actions are re-enabled on every path out of the load.
            try
            {
                if ( bufferedReader != null )
                    bufferedReader.close();
            }
            catch ( IOException exception )
            {
                if ( LindyFrame.getDebug() )
                    System.out.println( "MenuActionListener loadCSVData() " + 
                                        "Failed to Close BufferedReader. " + exception );
            }
            finally
            {
                try
                {
                    if ( fileReader != null )
                        fileReader.close();
                }
                catch ( IOException exception )
                {
                    if ( LindyFrame.getDebug() )
                        System.out.println( "MenuActionListener loadCSVData() " + 
                                            "Failed to Close FileReader. " + exception );
                }
            }
            
            // Enable other plotting panel actions now that we are finished.
            plotPanel.setDisableActions( false );
        }
    }
    
    /**
     * Displays a JOptionPane Alert showing the error
     * message and line.
     *
     * @param lineNumber The line number of the error.
     * @param message The detail message.
     */
    private void showError( int lineNumber, String message )
    {
        JOptionPane.showMessageDialog( null, "Error Line: " + lineNumber + 
                                       "\n" + message, resourceTitleAlert, JOptionPane.ERROR_MESSAGE );
    }
    
    // Class for customized FileFilter
    static class CustomFileFilter extends FileFilter
    {
        /**
         * Lower-case extensions without the dot, for example "csv". "*" accepts every file.
         */
        String[] extensions;
        
        public CustomFileFilter( String[] extensions )
        {
            this.extensions = extensions;
        }
        
        public boolean accept( File file ) 
        {
        	if ( file.isDirectory() )
                return true;
            
        	for ( String extension: extensions )
        	{ 
        		// Only the lower-cased name is compared, by suffix.
        		if ( extension.equals( "*" ) || file.getName().toLowerCase().endsWith( extension ) )
                    return true;
        	}
        	return false;
        } 
             
        public String getDescription()
        {
        	// For {"csv","txt"} this produces "*.csv, *.txt Files". An empty array gives " Files".
        	StringBuilder description = new StringBuilder();
        	
        	for ( String extension: extensions )
        		description = description.append( "*." + extension + ", " );
        	
        	if ( description.toString().endsWith( ", " ) )
        		description.delete( description.length() - 2, description.length() );
        	
        	return description.toString() + " Files";
        } 
    }
}
