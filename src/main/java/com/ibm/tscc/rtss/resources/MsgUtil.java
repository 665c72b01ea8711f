package com.ibm.tscc.rtss.resources;

import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * Reads the messages of the runtime security services from their resource
 * bundles.
 */
public class MsgUtil {
    final String MsgUtil_java_sourceCodeID = "$Id: %Z%%M%    %I%  %W%  %G%  %U% $"; //$NON-NLS-1$
    public static final String MsgUtil_java_copyright = "Licensed Materials - Property of Acme Systems\n5724-S24\n(C) Copyright Acme Systems 2008. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Systems.\n";
    public static final Logger _logger = Logger.getLogger(MsgUtil.class.getName());

    /**
     * Gets a message from a resource bundle.
     * @param bundleName the name of the resource bundle
     * @param key the key of the message
     * @return the message
     */
    public static String getString(String bundleName, String key) {
        return ResourceBundle.getBundle(bundleName).getString(key);
    }

    /**
     * Gets a message from a resource bundle, with its {0}, {1}... placeholders
     * filled from the arguments.
     * @param bundleName the name of the resource bundle
     * @param key the key of the message
     * @param args the values of the placeholders
     * @return the filled message
     */
    public static String getString(String bundleName, String key, Object[] args) {
        return MessageFormat.format(getString(bundleName, key), args);
    }
}
