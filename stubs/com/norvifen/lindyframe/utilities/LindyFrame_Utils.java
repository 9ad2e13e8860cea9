/*
 * Stand-in for the LindyFrame framework (com.norvifen.lindyframe), which is not to be had here:
 * only the members that ScatterPlot calls.
 */
package com.norvifen.lindyframe.utilities;

import java.awt.GridBagConstraints;
import java.io.File;

/**
 * LindyFrame_Utils holds the framework's general helper routines.
 *
 */
public class LindyFrame_Utils
{
    public static String getFileSeparator()
    {
        return File.separator;
    }
    
    /**
     * @return The icons directory under the working directory, without a trailing separator.
     */
    public static String getIconsDirectory()
    {
        return System.getProperty( "user.dir" ) + getFileSeparator() + "icons";
    }
    
    public static void buildConstraints( GridBagConstraints constraints, int gridx, int gridy,
                                         int gridwidth, int gridheight, double weightx, double weighty )
    {
        constraints.gridx = gridx;
        constraints.gridy = gridy;
        constraints.gridwidth = gridwidth;
        constraints.gridheight = gridheight;
        constraints.weightx = weightx;
        constraints.weighty = weighty;
    }
}
