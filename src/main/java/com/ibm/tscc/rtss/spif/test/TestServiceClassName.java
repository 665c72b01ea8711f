/*
 * Supplies the fixed name that identifies the runtime test service through the IServiceClass
 * contract.
 */
package com.ibm.tscc.rtss.spif.test;

import com.ibm.tscc.rtss.spif.IServiceClass;

/**
 * The <code>TestServiceClassName</code> provides the service name
 * of the RTSS test service.
 */
public class TestServiceClassName
	implements IServiceClass 
{	
	final String TestServiceClassName_java_sourceCodeID = "$Id: %Z%%M% %I% %W% %G% %U% $";
	public static final String TestServiceClassName_java_copyright = "Licensed Materials - Property of Example Corp\n5724-S24\n(C) Copyright Example Corp 2009. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n";

	/**
	 * Because the name is a static constant, callers can match the test service by name without
	 * creating an instance.
	 */
	public static final String NAME = "com.ibm.tscc.rtss.testsvc";

	public String getName() { return NAME; }
}
