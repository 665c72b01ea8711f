package com.ibm.tscc.rtss.exception;

import com.ibm.tscc.rtss.resources.MsgUtil;

import java.util.logging.Logger;

/**
 * Checked base exception of the runtime security services.  Its message is
 * either given directly or taken from a resource bundle through MsgUtil.
 */
public class RTSSException extends Exception {
    private static final long serialVersionUID = 3141327865284961740L;

    final String RTSSException_java_sourceCodeID =
            "$Id: %Z%%M%    %I%  %W%  %G%  %U% $"; //$NON-NLS-1$

    public static final String RTSSException_java_copyright =
            "Licensed Materials - Property of Acme Systems\n5724-S24\n(C) Copyright Acme Systems 2008. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Systems.\n";

    public static final Logger _logger =
            Logger.getLogger(RTSSException.class.getName());

    /**
     * Creates an exception without message.
     */
    public RTSSException() {
        super();
    }

    /**
     * Creates an exception caused by another one.
     * @param ex the cause
     */
    public RTSSException(Exception ex) {
        super(ex);
    }

    /**
     * Creates an exception with a message.
     * @param msg the message
     */
    public RTSSException(String msg) {
        super(msg);
    }

    /**
     * Creates an exception with a message, caused by another one.
     * @param msg the message
     * @param ex the cause
     */
    public RTSSException(String msg, Exception ex) {
        super(msg, ex);
    }

    /**
     * Creates an exception whose message is taken from a resource bundle.
     * @param bundle the name of the resource bundle
     * @param key the key of the message in the bundle
     * @param args the values of the message's {0}, {1}... placeholders
     */
    public RTSSException(String bundle, String key, Object[] args) {
        super(MsgUtil.getString(bundle, key, args));
    }

    /**
     * Creates an exception whose message is taken from a resource bundle,
     * caused by another one.
     * @param bundle the name of the resource bundle
     * @param key the key of the message in the bundle
     * @param args the values of the message's {0}, {1}... placeholders
     * @param ex the cause
     */
    public RTSSException(String bundle, String key, Object[] args, Exception ex) {
        super(MsgUtil.getString(bundle, key, args), ex);
    }
}
