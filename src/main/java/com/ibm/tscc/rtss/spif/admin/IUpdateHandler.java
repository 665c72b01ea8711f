/*
 * Receives one update through a callback, with the service context, the UpdateInfo that describes
 * the request and the UpdateData that carries the result.
 */
package com.ibm.tscc.rtss.spif.admin;

import com.ibm.tscc.rtss.spif.ISecurityServiceContext;

public interface IUpdateHandler
{
	/* @SourceCodeID@ */
	String IUpdateHandler_java_sourceCodeID = "$Id: %Z%%M%    %I%  %W%  %G%  %U% $";
	String IUpdateHandler_java_copyright = "Licensed Materials - Property of IBM\n5724-S24\n(C) Copyright IBM Corporation 2008. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n";
	
	public void update( ISecurityServiceContext rtssContext, UpdateInfo updateInfo, UpdateData update );
}
