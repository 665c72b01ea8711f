/*
 * Abstract root of the update types carried to services. It declares no state or methods of its
 * own, only a logger named after the class; subclasses such as PolicyDistributionUpdate hide it
 * with their own.
 */
package com.ibm.tscc.rtss.common.policy;

import java.util.logging.Logger;

/**
 * Base of the updates that a NotifyInfo carries to a service.
 */
public abstract class BaseUpdate {
    final String BaseUpdate_java_sourceCodeID = "$Id: %Z%%M%    %I%  %W%  %G%  %U% $"; //$NON-NLS-1$
    public static final String BaseUpdate_java_copyright = "Licensed Materials - Property of Acme Systems\n5724-S24\n(C) Copyright Acme Systems 2008. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Systems.\n";
    public static final Logger _logger = Logger.getLogger(BaseUpdate.class.getName());
}
