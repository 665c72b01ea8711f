/*
 * Defines the runtime service contract for admin work: handling a notification XML element,
 * running a command that returns a result or throws, and fetching updates. Updates are handed to a
 * callback instead of being returned.
 */
package com.ibm.tscc.rtss.spif.admin;

import com.ibm.tscc.rtss.exception.RTSSException;
import com.ibm.tscc.rtss.spif.IRuntimeService;
import com.ibm.tscc.rtss.spif.ISecurityServiceContext;
import com.ibm.tscc.rtss.spif.ServiceCommand;
import com.ibm.tscc.rtss.spif.ServiceCommandResult;
import com.ibm.tscc.rtss.spif.exception.ServiceCommandException;

import org.w3c.dom.Element;

public interface IAdminRuntimeService extends IRuntimeService
{
	/* @SourceCodeID@ */
	String IAdminRuntimeService_java_sourceCodeID = "$Id: %Z%%M%    %I%  %W%  %G%  %U% $";
	String IAdminRuntimeService_java_copyright = "Licensed Materials - Property of IBM\n5724-S24\n(C) Copyright IBM Corporation 2008. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n";

	/**
	 * Reuses AdminServiceClass.NAME, so the interface and its service class report the same name
	 * string.
	 */
	String NAME = AdminServiceClass.NAME;

	public void processNotifications( ISecurityServiceContext serviceContext, Element notificationMessage )
	throws RTSSException;

	public ServiceCommandResult processCommand( ISecurityServiceContext serviceContext, ServiceCommand command )
	throws ServiceCommandException;

	/**
	 * Returns nothing, so any update has to reach the caller through the callback.
	 * IUpdateHandler.update takes a context, an UpdateInfo and an UpdateData.
	 */
	public void getUpdate( ISecurityServiceContext serviceContext, UpdateInfo updateInfo, IUpdateHandler callback );
}
