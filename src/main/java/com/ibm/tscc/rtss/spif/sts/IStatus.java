/*
 * Holds a response status as a code and reason string pair. How isValid derives its answer from
 * them is left to each implementation.
 */
package com.ibm.tscc.rtss.spif.sts;

public interface IStatus {
	String IStatus_java_sourceCodeID = "$Id: %Z%%M%  %I% %W% %E% %U% %Z% $";
	String IStatus_java_copyright = 
		"Licensed Materials - Property of IBM\n" 
	  + "5724-S24\n" 
	  + "(C) Copyright IBM Corporation 2009. All Rights Reserved.\n" 
	  + "U.S. Government Users Restricted Rights - Use, duplication or disclosure\n"
	  + "restricted by GSA ADP Schedule Contract with IBM Corp.\n";
	
	String getCode();
	void setCode(String code);
	
	String getReason();
	void setReason(String reason);
	
	boolean isValid();
}
