/*
 * Stand-in for the LindyFrame framework (com.norvifen.lindyframe), which is not to be had here:
 * only the members that ScatterPlot calls.
 */
package com.norvifen.lindyframe.utilities;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JProgressBar;

/**
 * LindyFrame_ProgressBar is a window showing the progress of a
 * task, with a Cancel button that marks the task canceled.
 *
 */
public class LindyFrame_ProgressBar extends JFrame implements ActionListener
{
    private static final long serialVersionUID = 1L;
    
    private JProgressBar progressBar;
    private volatile boolean canceled = false;
    
    public LindyFrame_ProgressBar( String title )
    {
        super( title );
        progressBar = new JProgressBar();
        progressBar.setStringPainted( true );
        JButton cancelButton = new JButton( "Cancel" );
        cancelButton.addActionListener( this );
        getContentPane().add( progressBar, BorderLayout.CENTER );
        getContentPane().add( cancelButton, BorderLayout.SOUTH );
    }
    
    public void actionPerformed( ActionEvent event )
    {
        setCanceled( true );
    }
    
    public void setTaskLength( int taskLength )
    {
        progressBar.setMaximum( taskLength );
    }
    
    public void setCurrentValue( int currentValue )
    {
        progressBar.setValue( currentValue );
    }
    
    public boolean isCanceled()
    {
        return canceled;
    }
    
    public void setCanceled( boolean canceled )
    {
        this.canceled = canceled;
    }
    
    public void center()
    {
        setLocationRelativeTo( null );
    }
}
