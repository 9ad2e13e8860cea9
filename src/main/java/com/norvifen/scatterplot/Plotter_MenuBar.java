package com.norvifen.scatterplot;

import com.norvifen.lindyframe.LindyFrame;
import com.norvifen.lindyframe.gui.Main_Frame;
import com.norvifen.lindyframe.utilities.LindyFrame_ResourceBundle;
import com.norvifen.lindyframe.utilities.LindyFrame_Utils;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * The Plotter_MenuBar is JMenuBar for the plotter main JFrame,
 * Main_Frame, specified and given by the main method. It will
 * setup and derive the includes menu bar options for the plotter.
 *
 */
class Plotter_MenuBar extends JMenuBar
{
    private static final long serialVersionUID = 849042602191435761L;
    
    private Main_Frame mainFrame;
    private LindyFrame_ResourceBundle resourceBundle;
    private MenuActionListener menuListener;
    
    /**
     * These values are the action commands that MenuActionListener compares against. Changing one
     * here requires the same change there.
     */
    public static final String ACTION_FILE_OPEN = "File Open";
    public static final String ACTION_SAVE_AS_IMAGE = "Save As Image";
    public static final String ACTION_EDIT_PREFERENCES = "Edit Preferences";
    public static final String ACTION_DATA_IMPORT_CSV = "Data Import CSV";
    
    /**
     * Constructor for Plotter_MenuBar.
     *
     * @param mainFrame The Main_Frame JFrame.
     * @param resourceBundle The resource bundle containing locale default text.
     * @param menuListener The MenuActionListener.
     */
    protected Plotter_MenuBar( Main_Frame mainFrame, LindyFrame_ResourceBundle resourceBundle, 
                               MenuActionListener menuListener )
    {
        // Get locals for building menu
        this.mainFrame = mainFrame;
        this.resourceBundle = resourceBundle;
        this.menuListener = menuListener;
        
        // Create the various menus
        setBorder( BorderFactory.createEtchedBorder() );
        // Menus appear left to right in the order they are created.
        createFileMenu();
        createEditMenu();
        
        // Now create the last lindyframe menu area
        add( Box.createHorizontalGlue() );
        String iconsDirectory = LindyFrame_Utils.getIconsDirectory() + LindyFrame_Utils.getFileSeparator();
        ImageIcon lindyFrameIcon = 
                  LindyFrame.getResourceBundle().getResourceImage( iconsDirectory + "lindyFrameIcon.gif" ); 
        JButton button = new JButton( lindyFrameIcon );
        // The same icon is used when disabled, so the button looks the same in either state.
        button.setDisabledIcon( lindyFrameIcon );
        button.setFocusPainted( false );
        button.setBorder( BorderFactory.createLoweredBevelBorder() );
        add( button );
    }
    
    /**
     * Constructs the "File" menu for the menu bar.
     */
    private void createFileMenu()
    {
        JMenuItem menuItem;
        String resourceText;
        
        // Get resourceBundle text strings information
        resourceText = resourceBundle.getResourceString( "Plotter_MenuBar.menu.File", "File" );
        JMenu fileMenu = new JMenu( resourceText );
        fileMenu.setFont( fileMenu.getFont().deriveFont( Font.BOLD ) );
        
        // Add open menu item
        resourceText = resourceBundle.getResourceString( "Plotter_MenuBar.menu.Open", "Open" );
        menuItem = menuItem( resourceText, Plotter_MenuBar.ACTION_FILE_OPEN );
        fileMenu.add( menuItem );
        
        // Add import CSV menu item
        resourceText = resourceBundle.getResourceString( "Plotter_MenuBar.menu.ImportCSV", "Import CSV" );
        menuItem = menuItem( resourceText, Plotter_MenuBar.ACTION_DATA_IMPORT_CSV );
        fileMenu.add( menuItem );
        
        // Add save as image menu item
        resourceText = resourceBundle.getResourceString( "Plotter_MenuBar.menu.SaveAsImage", "Save As Image" );
        menuItem = menuItem( resourceText, Plotter_MenuBar.ACTION_SAVE_AS_IMAGE );
        fileMenu.add( menuItem );
        fileMenu.addSeparator();
        
        // Add exit menu item
        resourceText = resourceBundle.getResourceString( "Plotter_MenuBar.menu.Exit", "Exit" );
        // Exit is wired to the main frame rather than menuListener, with "FE" as the command the
        // frame receives.
        menuItem = new JMenuItem( resourceText );
        menuItem.addActionListener( mainFrame );
        menuItem.setActionCommand( "FE" );
        fileMenu.add( menuItem );
        
        // Add menu to menu bar
        add( fileMenu );
    }
    
    /**
     * Constructs the "Edit" menu for the menu bar.
     */
    private void createEditMenu()
    {
        JMenuItem menuItem;
        String resourceText;
        
        // Get resourceBundle text strings information
        resourceText = resourceBundle.getResourceString( "Plotter_MenuBar.menu.Edit", "Edit" );
        JMenu editMenu = new JMenu( resourceText );
        editMenu.setFont( editMenu.getFont().deriveFont( Font.BOLD ) );
        
        // Add Preferences menu item
        resourceText = resourceBundle.getResourceString( "Plotter_MenuBar.menu.Preferences", "Preferences" );
        menuItem = menuItem(resourceText, Plotter_MenuBar.ACTION_EDIT_PREFERENCES );
        editMenu.add( menuItem );
        
        // Add menu to menu bar
        add( editMenu );
    }
    
    /**
     * Construct a JMenuItem with associated ActionListener and an ActionCommand.
     *
     * @param text The String description for the JMenuItem.
     * @param actionCommand The String command for JMenuItem.
     *
     * @return JMenuItem The JMenuItem constructed.
     */
    private JMenuItem menuItem( String text, String actionCommand )
    {
        // Every item built here is routed to menuListener, with the given command.
        JMenuItem menuItem = new JMenuItem( text );
        menuItem.addActionListener( menuListener );
        menuItem.setActionCommand( actionCommand );

        return menuItem;
    }
}
