package com.ibm.tscc.rtss.spif.authz;

import com.ibm.tscc.rtss.spif.IServiceClass;

/**
 * AuthzServiceClass implements the IServiceClass interface for the
 * Authorization service.
 */
public class AuthzServiceClass implements IServiceClass {
	public final String AuthzServiceClass_java_sourceCodeID = "$Id: %Z%%M%    %I%  %W%  %G%  %U% $"; //$NON-NLS-1$

	/**
	 * Copyright String
	 */
    public static final String AuthzServiceClass_java_copyright =
			"Licensed Materials - Property of Acme Systems\n5724-S24\n(C) Copyright Acme Systems 2008. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Systems.\n";	
	
	/**
	 * The name of the Authz service class
	 */
	public static final String NAME = "com.ibm.tscc.rtss.authz.Authz";
	
	/**
	 * Shared instance. getName() always returns NAME, which IAuthzRuntimeService.NAME also uses,
	 * so both give the same lookup key for a services manager.
	 */
	public static final IServiceClass INSTANCE = new AuthzServiceClass();

	/**
	 * Returns the string name of the Authz service class.
	 * 
	 * @return the String name that represents the Authz service class.
	 */
	public String getName() {
		return NAME;
	}
}
