package com.ibm.tscc.rtss.common.policy;

import java.util.logging.Logger;

/**
 * Announces that policies of a context can be fetched from a policy source.
 */
public class PolicyDistributionUpdate extends BaseUpdate {
    final String PolicyDistributionUpdate_java_sourceCodeID = "$Id: %Z%%M%    %I%  %W%  %G%  %U% $"; //$NON-NLS-1$
    public static final String PolicyDistributionUpdate_java_copyright = "Licensed Materials - Property of Acme Systems\n5724-S24\n(C) Copyright Acme Systems 2008. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Systems.\n";
    public static final Logger _logger = Logger.getLogger(PolicyDistributionUpdate.class.getName());

    private String _contextId;
    private PolicySource _policySource;

    /**
     * Constructor.
     * @param contextId the id of the policy context
     * @param policySource where the policies are fetched from
     */
    public PolicyDistributionUpdate(String contextId, PolicySource policySource) {
        _contextId = contextId;
        _policySource = policySource;
    }

    /**
     * Gets the id of the policy context.
     * @return the context id
     */
    public String getContextId() {
        return _contextId;
    }

    /**
     * Gets the source the policies are fetched from.
     * @return the policy source
     */
    public PolicySource getPolicySource() {
        return _policySource;
    }
}
