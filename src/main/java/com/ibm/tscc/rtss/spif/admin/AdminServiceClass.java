package com.ibm.tscc.rtss.spif.admin;

import com.ibm.tscc.rtss.spif.IServiceClass;

/**
 * This class provides the IServiceClass implementation for Admin services
 */
public class AdminServiceClass implements IServiceClass
{
	/* @SourceCodeID@ */
	public final String AdminServiceClass_java_sourceCodeID = "$Id: %Z%%M%    %I%  %W%  %G%  %U% $";
	public static final String AdminServiceClass_java_copyright
	  = "Licensed Materials - Property of IBM\n5724-S24\n(C) Copyright IBM Corporation 2008. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n";

	/**
	 * IAdminRuntimeService.NAME aliases this value, so changing it changes both.
	 */
	public static final String NAME = "com.ibm.tscc.rtss.admin.Admin";

	/**
	 * One shared instance is enough because getName reads only the constant.
	 */
	public static final IServiceClass INSTANCE = new AdminServiceClass();

	/**
	 * Returns the name of the admin service class
	 */
	public String getName()
	{
		return NAME;
	}
}
