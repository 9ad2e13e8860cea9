/*
 * Stand-in for the LindyFrame framework (com.norvifen.lindyframe), which is not to be had here:
 * only the members that ScatterPlot calls.
 */
package com.norvifen.lindyframe.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

/**
 * Main_Frame is the main JFrame of the application. It ends the
 * program on the "FE" (File Exit) command and when it is closed.
 *
 */
public class Main_Frame extends JFrame implements ActionListener
{
    private static final long serialVersionUID = 1L;
    
    public Main_Frame( String title )
    {
        super( title );
        setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
    }
    
    public void actionPerformed( ActionEvent event )
    {
        if ( event.getActionCommand().equals( "FE" ) )
            System.exit( 0 );
    }
}
