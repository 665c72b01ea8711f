package com.ibm.tscc.rtss.spif.discovery;

import com.ibm.tscc.rtss.spif.IServiceClass;

/**
 * DiscoveryServiceClass implements the IServiceClass interface for the
 * Discovery service.
 */
public class DiscoveryServiceClass implements IServiceClass {
	public final String DiscoveryServiceClass_java_sourceCodeID = "$Id: %Z%%M%    %I%  %W%  %G%  %U% $"; //$NON-NLS-1$

	/**
	 * Copyright String
	 */
    public static final String DiscoveryServiceClass_java_copyright =
			"Licensed Materials - Property of Acme Systems\n5724-S24\n(C) Copyright Acme Systems 2009. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Systems.\n";	
	
	/**
	 * The name of the Discovery service class
	 */
	public static final String NAME = "com.ibm.tscc.rtss.discovery.Discovery";
	
	/**
	 * Shared instance. getName() always returns NAME, which IDiscoveryRuntimeService.NAME also
	 * uses, so both give the same lookup key for a services manager.
	 */
	public static final IServiceClass INSTANCE = new DiscoveryServiceClass();

	/**
	 * Returns the string name of the Discovery service class.
	 * 
	 * @return the String name that represents the Discovery service class.
	 */
	public String getName() {
		return NAME;
	}
}
