package com.ibm.tscc.rtss.spif.authz;

import com.ibm.tscc.rtss.exception.RTSSException;
import com.ibm.tscc.rtss.spif.IRuntimeService;

import org.w3c.dom.Element;

/**
 * IAuthzRuntimeService is the definition of the runtime interface for the
 * authorization service.
 */
public interface IAuthzRuntimeService extends IRuntimeService {
    /**
     * Source code id string
     */
    public static final String IAuthzRuntimeService_java_sourceCodeID = "$Id: %Z%%M%    %I%  %W%  %G%  %U% $";

    /**
     * Copyright String
     */
    public static final String IAuthzRuntimeService_java_copyright = "Licensed Materials - Property of Acme Systems\n5724-S24\n(C) Copyright Acme Systems 2008. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Systems.\n";

	/**
	 * The name of the Authz service class
	 */
	public static final String NAME = AuthzServiceClass.NAME;


    //-----------------------------------------------------------------------------------
    //  Methods for Exposition
    //-----------------------------------------------------------------------------------

    /**
     * Create a policy request.
     * @return policy request
     * @throws RTSSException if unable to create the request
     */
    public Object createRequest() throws RTSSException;

    /**
     * Evaluate the incoming request based on the command and request data.
     * @param command the command to evaluate
     * @param request the request data
     * @return the evaluation result
     * @throws RTSSException if unable to process the command
     */
    public Object evaluate(String command, Object request) throws RTSSException;

    /**
     * Get the entitlements described by the given arguments.
     * @param roles the roles describing the request
     * @param attrs the attributes describing the request
     * @return the entitlements
     * @throws RTSSException if unable to get the entitlements
     */
    public Object getEntitlements(String roles, Object attrs) throws RTSSException;

    //-----------------------------------------------------------------------------------
    //  Methods For Interpretation
    //-----------------------------------------------------------------------------------

    /**
     * Evaluate the incoming XACML request.
     * @param request XML element of an XACML request
     * @return XML element holding the evaluation result
     * @throws RTSSException if unable to process the evaluation
     */
    public Element evaluateXACML(Element request) throws RTSSException;

    /**
     * Evaluate the incoming SAML request.
     * @param request XML element of a SAML request
     * @return XML element holding the evaluation result
     * @throws RTSSException if unable to process the evaluation
     */
    public Element evaluateSAML(Element request) throws RTSSException;

    /**
     * Get the entitlements that match the query.
     * @param administration XML query document
     * @return XML element holding the entitlements
     * @throws RTSSException if unable to get the entitlements
     */
    public Element evaluateEntitlements(Element administration) throws RTSSException;

}
