package com.ibm.tscc.rtss.spif;

/**
 * Interface used to define a service class.  The purpose of this is that exact
 * class names are not being used to be service ids.
 */
public interface IServiceClass {
	/**
	 * SecurityServiceFactory compares getName against fixed class names with String.equals. Prefs
	 * and Storage are therefore ordered first only on an exact, case-sensitive match.
	 */
	static final String IServiceClass_java_sourceCodeID =
		"$Id: %Z%%M%    %I%  %W%  %G%  %U% $";
	public static final String IServiceClass_java_copyright =
			"Licensed Materials - Property of Northwind Vendor\n" +
			"5724-S24\n" +
			"(C) Copyright Northwind Vendor 2008. " +
			"All Rights Reserved.\n" +
			"U.S. Government Users Restricted Rights - Use, duplication or " +
			"disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Vendor.\n";

	/**
	 * Gets the full name of the service class associated with this service class.
	 * 
	 * @return String qualified name of the service class
	 */
	public String getName();
}
