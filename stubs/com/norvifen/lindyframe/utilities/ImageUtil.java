/*
 * Stand-in for the LindyFrame framework (com.norvifen.lindyframe), which is not to be had here:
 * only the members that ScatterPlot calls.
 */
package com.norvifen.lindyframe.utilities;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * ImageUtil asks for a file with a save chooser and writes the
 * given component into it as an image of the given type.
 *
 */
public class ImageUtil
{
    private String lastSaveDirectory;
    
    /**
     * @param component The component to save as an image.
     * @param lastSaveDirectory The directory the chooser opens in, null or empty for its default.
     * @param imageType The ImageIO format name, such as "png".
     */
    public ImageUtil( Component component, String lastSaveDirectory, String imageType )
    {
        this.lastSaveDirectory = lastSaveDirectory;
        JFileChooser fileChooser = new JFileChooser();
        if ( lastSaveDirectory != null && !lastSaveDirectory.isEmpty() )
            fileChooser.setCurrentDirectory( new File( lastSaveDirectory ) );
        
        if ( fileChooser.showSaveDialog( component ) != JFileChooser.APPROVE_OPTION )
            return;
        
        this.lastSaveDirectory = fileChooser.getCurrentDirectory().toString();
        BufferedImage image = new BufferedImage( component.getWidth(), component.getHeight(),
                                                 BufferedImage.TYPE_INT_ARGB );
        Graphics2D graphics = image.createGraphics();
        component.paint( graphics );
        graphics.dispose();
        try
        {
            ImageIO.write( image, imageType, fileChooser.getSelectedFile() );
        }
        catch ( IOException exception )
        {
            JOptionPane.showMessageDialog( component, exception.toString(), "Alert", JOptionPane.ERROR_MESSAGE );
        }
    }
    
    public String getLastSaveDiretory()
    {
        return lastSaveDirectory;
    }
}
