package com.ibm.tscc.rtss.common.policy;

import com.ibm.websphere.wsaddressing.EndpointReference;

import java.util.logging.Logger;

/**
 * The place that distributed policies are fetched from.
 */
public class PolicySource {
    final String PolicySource_java_sourceCodeID = "$Id: %Z%%M%    %I%  %W%  %G%  %U% $"; //$NON-NLS-1$
    public static final String PolicySource_java_copyright = "Licensed Materials - Property of Acme Systems\n5724-S24\n(C) Copyright Acme Systems 2008. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Systems.\n";
    public static final Logger _logger = Logger.getLogger(PolicySource.class.getName());

    private EndpointReference _endpointReference;

    /**
     * Constructor.
     * @param endpointReference the endpoint of the source
     */
    public PolicySource(EndpointReference endpointReference) {
        _endpointReference = endpointReference;
    }

    /**
     * Gets the endpoint of the source.
     * @return the endpoint reference
     */
    public EndpointReference getEndpointReference() {
        return _endpointReference;
    }
}
