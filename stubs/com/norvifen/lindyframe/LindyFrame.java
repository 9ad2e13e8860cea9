/*
 * Stand-in for the LindyFrame framework (com.norvifen.lindyframe), which is not to be had here:
 * only the members that ScatterPlot calls.
 */
package com.norvifen.lindyframe;

import com.norvifen.lindyframe.utilities.LindyFrame_ResourceBundle;

/**
 * LindyFrame holds the framework's debug setting and its one
 * shared resource bundle.
 *
 */
public class LindyFrame
{
    private static boolean debug = false;
    private static final LindyFrame_ResourceBundle resourceBundle = new LindyFrame_ResourceBundle();
    
    public static boolean getDebug()
    {
        return debug;
    }
    
    public static void setDebug( boolean debug )
    {
        LindyFrame.debug = debug;
    }
    
    public static LindyFrame_ResourceBundle getResourceBundle()
    {
        return resourceBundle;
    }
}
