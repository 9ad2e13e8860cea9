/*
 * Stand-in for the LindyFrame framework (com.norvifen.lindyframe), which is not to be had here:
 * only the members that ScatterPlot calls. No locale files ship, so every string is its default.
 */
package com.norvifen.lindyframe.utilities;

import javax.swing.ImageIcon;

/**
 * LindyFrame_ResourceBundle gives the locale strings and the
 * images of the application.
 *
 */
public class LindyFrame_ResourceBundle
{
    public String getResourceString( String key, String defaultString )
    {
        return defaultString;
    }
    
    public ImageIcon getResourceImage( String imageFileName )
    {
        return new ImageIcon( imageFileName );
    }
}
