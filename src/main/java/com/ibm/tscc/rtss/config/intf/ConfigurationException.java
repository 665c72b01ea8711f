package com.ibm.tscc.rtss.config.intf;

import com.ibm.tscc.rtss.exception.RTSSException;

import java.util.logging.Logger;

/**
 * Thrown when the configuration cannot be read, written or changed.
 */
public class ConfigurationException extends RTSSException {
    private static final long serialVersionUID = -4867019523270377219L;

    final String ConfigurationException_java_sourceCodeID =
            "$Id: %Z%%M%    %I%  %W%  %G%  %U% $"; //$NON-NLS-1$

    public static final String ConfigurationException_java_copyright =
            "Licensed Materials - Property of Acme Systems\n5724-S24\n(C) Copyright Acme Systems 2008. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Systems.\n";

    public static final Logger _logger =
            Logger.getLogger(ConfigurationException.class.getName());

    /**
     * Creates an exception whose message is taken from a resource bundle,
     * caused by another one.
     * @param bundle the name of the resource bundle
     * @param key the key of the message in the bundle
     * @param args the values of the message's placeholders
     * @param ex the cause
     */
    public ConfigurationException(String bundle, String key, Object[] args, Exception ex) {
        super(bundle, key, args, ex);
    }
}
