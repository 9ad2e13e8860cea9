/*
 * Stand-in for the LindyFrame framework (com.norvifen.lindyframe), which is not to be had here:
 * only the members that ScatterPlot calls.
 */
package com.norvifen.lindyframe.utilities;

import java.awt.Frame;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * InputDialog is a modal dialog that shows a message with an OK
 * and a Cancel button. isActionResult() tells whether OK closed it.
 *
 */
public class InputDialog extends JDialog implements PropertyChangeListener
{
    private static final long serialVersionUID = 1L;
    
    private JOptionPane optionPane;
    private String okText;
    private boolean actionResult = false;
    
    public InputDialog( Frame owner, String title, String okText, String cancelText,
                        Object[] message, Object initialValue )
    {
        super( owner, title, true );
        this.okText = okText;
        optionPane = new JOptionPane( message, JOptionPane.PLAIN_MESSAGE, JOptionPane.OK_CANCEL_OPTION,
                                      null, new Object[] { okText, cancelText }, initialValue );
        optionPane.addPropertyChangeListener( JOptionPane.VALUE_PROPERTY, this );
        setContentPane( optionPane );
        setDefaultCloseOperation( JDialog.HIDE_ON_CLOSE );
    }
    
    /**
     * A press of either button sets the option pane's value and closes the dialog.
     */
    public void propertyChange( PropertyChangeEvent event )
    {
        actionResult = okText.equals( event.getNewValue() );
        setVisible( false );
    }
    
    public boolean isActionResult()
    {
        return actionResult;
    }
    
    public void center()
    {
        setLocationRelativeTo( null );
    }
}
