/*
 * Runtime discovery service: callers can list the available service type strings and ask
 * getDiscoveryChannel for an IDiscoveryChannel that serves a given type. Failures in either call
 * surface as RTSSException. NAME reuses DiscoveryServiceClass.NAME, so the interface and its
 * service class always report the same name string.
 */
package com.ibm.tscc.rtss.spif.discovery;

import com.ibm.tscc.rtss.exception.RTSSException;
import com.ibm.tscc.rtss.spif.IRuntimeService;

import java.util.Set;

/**
 * Discovery APIs
 */
public interface IDiscoveryRuntimeService extends IRuntimeService {
    public static final String IDiscoveryRuntimeService_java_sourceCodeID = "$Id: %Z%%M%    %I%  %W%  %G%  %U% $"; //$NON-NLS-1$

    public static final String IDiscoveryRuntimeService_java_copyright = "Licensed Materials - Property of Acme Systems\n5724-S24\n(C) Copyright Acme Systems 2009. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Systems.\n";

	/**
	 * The name of the Discovery service class
	 */
	public static final String NAME = DiscoveryServiceClass.NAME;


    //-- Methods for Discovery -----------------------------------------------
    Set<String> getAvailableServiceTypes() throws RTSSException;

    IDiscoveryChannel getDiscoveryChannel(String type) throws RTSSException;

 }
