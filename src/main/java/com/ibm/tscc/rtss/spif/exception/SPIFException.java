/*
 * A general SPIF error type that extends RTSSException directly and adds no state or behaviour.
 * All six constructors pass their arguments unchanged to the matching RTSSException constructor.
 */
package com.ibm.tscc.rtss.spif.exception;

import com.ibm.tscc.rtss.exception.RTSSException;

import java.util.logging.Logger;

public class SPIFException extends RTSSException {
    /**
     * Fixed serialization id; altering it breaks deserialization of instances written earlier.
     */
    private static final long serialVersionUID = 5546017754088857543L;

    final String SPIFException_java_sourceCodeID =
            "$Id: %Z%%M%    %I%  %W%  %G%  %U% $"; //$NON-NLS-1$

    public static final String SPIFException_java_copyright =
            "Licensed Materials - Property of Acme Systems\n5724-S24\n(C) Copyright Acme Systems 2008. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Systems.\n";

    /**
     * Logger named after this class; this class never logs to it.
     */
    public static final Logger _logger =
            Logger.getLogger(SPIFException.class.getName());

    public SPIFException() {
        super();
    }

    public SPIFException(Exception ex) {
        super(ex);
    }

    public SPIFException(String msg) {
        super(msg);
    }

    public SPIFException(String msg, Exception ex) {
        super(msg, ex);
    }

    /**
     * Message form built from a bundle name, a key and substitution arguments; how they are
     * resolved is left to RTSSException.
     */
    public SPIFException(String bundle, String key, Object[] args) {
        super(bundle, key, args);
    }

    public SPIFException(String bundle, String key, Object[] args, Exception ex) {
        super(bundle, key, args, ex);
    }
}
