/*
 * A ServiceCommandException subtype with no state of its own, so catch blocks for
 * ServiceCommandException or RTSSException also receive it.
 */
package com.ibm.tscc.rtss.spif.exception;

import java.util.logging.Logger;

public class NoSuchCommandException extends ServiceCommandException {

    /**
     * Fixed serialization id; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = -2830789498966622499L;
    final String NoSuchCommandException_java_sourceCodeID =
            "$Id: %Z%%M%  %I% %W% %E% %U% %Z% $"; //$NON-NLS-1$ 
    public static final String NoSuchCommandException_java_copyright =
            "Licensed Materials - Property of Acme Systems\n5724-S24\n(C) Copyright Acme Systems 2008. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Systems.\n";     
    /**
     * Logger named after this class; nothing in this class writes to it.
     */
    public static final Logger _logger =
            Logger.getLogger(NoSuchCommandException.class.getName());

    /**
     * Each constructor only delegates to the matching parent constructor; the parent's bundle, key
     * and args forms are not offered here.
     */
    public NoSuchCommandException() {
        super();
    }

    public NoSuchCommandException(String msg) {
        super(msg);
    }

    public NoSuchCommandException(Exception ex) {
        super(ex);
    }

    public NoSuchCommandException(String msg, Exception ex) {
        super(msg, ex);
    }
}
