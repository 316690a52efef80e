package com.ibm.hats.transform;

import java.io.File;

/**
 * 
 * Interface which classes can implement.  Used as a way to pull together information about
 * all path related queries
 * 
 *
 */
public interface IPathInfo {
    static final String COPYRIGHT = "© Copyright Example Software 2007, 2008."; //$NON-NLS-1$
    
    /**
     * The client and resource folders are each given both as a File and as a link string.
     */
    public File getClientFolderPath();
    public String getClientFolderLink();
    
    public String getResourceFolderLink();
    public File getResourceFolderPath();
    
    /**
     * Encodes the given string for use as a hyperlink
     * 
     * @param param the string to encode
     * @return the encoded link
     */
    public String encodeClientLink(String param);
}
