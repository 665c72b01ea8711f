/*
 * Gives the runtime view of the STS service. getSTSRuntimeProvider picks an ISTSRuntimeProvider by
 * transport protocol name and throws RTSSException when it cannot supply one.
 */
package com.ibm.tscc.rtss.spif.sts;

import com.ibm.tscc.rtss.exception.RTSSException;
import com.ibm.tscc.rtss.spif.IRuntimeService;

public interface ISTSRuntimeService extends IRuntimeService {
	
	String ISTSRuntimeService_java_sourceCodeID = "$Id: %Z%%M%  %I% %W% %E% %U% %Z% $";
	
	String ISTSRuntimeService_java_copyright = 
		"Licensed Materials - Property of IBM\n" 
	  + "5724-S24\n" 
	  + "(C) Copyright IBM Corporation 2009. All Rights Reserved.\n" 
	  + "U.S. Government Users Restricted Rights - Use, duplication or disclosure\n"
	  + "restricted by GSA ADP Schedule Contract with IBM Corp.\n";
	    
	/**
	 * Reuses STSServiceClass.NAME, so the runtime interface and the service class share one name
	 * string.
	 */
	public static final String NAME = STSServiceClass.NAME;
	
	ISTSRuntimeProvider getSTSRuntimeProvider(String transportProtocol)
			throws RTSSException;
}
