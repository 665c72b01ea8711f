/*
 * Error type for failed service commands, subclassed by NoSuchCommandException. It extends
 * RTSSException directly rather than SPIFException, so a catch of SPIFException does not catch it.
 * Its constructors add nothing and forward every argument to RTSSException.
 */
package com.ibm.tscc.rtss.spif.exception;

import com.ibm.tscc.rtss.exception.RTSSException;

import java.util.logging.Logger;

public class ServiceCommandException extends RTSSException {
    /**
     * Fixed serialization id; changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = -1728580903498898453L;
    final String ServiceCommandException_java_sourceCodeID =
            "$Id: %Z%%M%  %I% %W% %E% %U% %Z% $"; //$NON-NLS-1$  
    public static final String ServiceCommandException_java_copyright =
            "Licensed Materials - Property of Acme Systems\n5724-S24\n(C) Copyright Acme Systems 2008. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Systems.\n";     
    /**
     * Logger named after this class; no code here writes to it.
     */
    public static final Logger _logger =
            Logger.getLogger(ServiceCommandException.class.getName());

    public ServiceCommandException() {
        super();
    }

    public ServiceCommandException(Exception ex) {
        super(ex);
    }

    public ServiceCommandException(String msg) {
        super(msg);
    }

    public ServiceCommandException(String msg, Exception ex) {
        super(msg, ex);
    }

    /**
     * Bundle, key and args form; how the message is resolved is left to RTSSException.
     */
    public ServiceCommandException(String bundle, String key, Object[] args) {
        super(bundle, key, args);
    }

    /**
     * Same form plus a cause. NoSuchCommandException does not expose these two constructors, so
     * subclasses must use the plain message forms.
     */
    public ServiceCommandException(String bundle, String key, Object[] args, Exception ex) {
        super(bundle, key, args, ex);
    }

}
