/*
 * Names the STS service through the NAME constant, which ISTSRuntimeService.NAME also reuses. It
 * provides a shared INSTANCE that is created at class load.
 */
package com.ibm.tscc.rtss.spif.sts;

import com.ibm.tscc.rtss.spif.IServiceClass;

public class STSServiceClass implements IServiceClass {
	    
	final String STSServiceClass_java_sourceCodeID = "$Id: %Z%%M% %I% %W% %G% %U% $";
		
	public static final String STSServiceClass_java_copyright = "Licensed Materials - Property of IBM\n"
		+ "5724-S24\n" + "(C) Copyright IBM Corporation 2009. All Rights Reserved.\n"
		+ "U.S. Government Users Restricted Rights - Use, duplication or disclosure\n"
		+ "restricted by GSA ADP Schedule Contract with IBM Corp.\n";
    
    public static final String NAME = "com.ibm.tscc.rtss.sts.STS";
    
    /**
     * Shared instance; the class keeps no state beyond its constants, and the implicit constructor
     * still allows others.
     */
    public static final IServiceClass INSTANCE = new STSServiceClass();

	public String getName() {
		return NAME;
	}
}
