/*
 * Describes an update request. The constructor fixes a context id and an endpoint reference; the
 * dialect, transaction id, origin, application, instance and protocol list can be set afterwards.
 * Each optional string starts null and the protocol list starts empty.
 */
package com.ibm.tscc.rtss.spif.admin;

import com.ibm.websphere.wsaddressing.EndpointReference;

import java.util.ArrayList;
import java.util.List;

public class UpdateInfo
{
	/* @SourceCodeID@ */
	private static final String UpdateInfo_java_sourceCodeID = "$Id: %Z%%M%    %I%  %W%  %G%  %U% $";
	private static final String UpdateInfo_java_copyright = "Licensed Materials - Property of IBM\n5724-S24\n(C) Copyright IBM Corporation 2008. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n";
	
	private String _contextId = null;
	
	private EndpointReference _epr = null;
	
	private String _dialect = null;
	
	private String _transactionId = null;
	
	private String _origin = null;
	
	private String _application = null;
	
	private String _instance = null;
	
	/**
	 * Starts as an empty list, so getProtocols returns non-null until setProtocols stores
	 * something else, including null.
	 */
	private List<String> _protocols = new ArrayList<String>();
	
	public UpdateInfo(String contextId, EndpointReference epr)
	{
		_contextId = contextId;
		_epr = epr;
	}
	
	public EndpointReference getEndpointReference()
	{
		return _epr;
	}
	
	public String getDialect()
	{
		return _dialect;
	}
	
	public void setDialect(String dialect)
	{
		_dialect = dialect;
	}

	public String getContextId()
    {
    	return _contextId;
    }

	/**
	 * Returns the stored list itself, so adding to the result changes this object's protocols.
	 */
	public List<String> getProtocols()
    {
    	return _protocols;
    }

	public void setProtocols(List<String> protocols)
    {
    	// Keeps the caller's list by reference, so later changes the caller makes to it show
    	// through here.
    	_protocols = protocols;
    }
	
	public String getTransactionID()
	{
		return _transactionId;
	}
	
	public void setTransactionID(String taId)
	{
		_transactionId = taId;
	}
	
	public String getApplication()
	{
		return _application;
	}
	
	public void setApplication(String application)
	{
		_application = application;
	}
	
	public String getInstance()
	{
		return _instance;
	}
	
	public void setInstance(String instance)
	{
		_instance = instance;
	}
	
	public String getOrigin()
	{
		return _origin;
	}
	
	public void setOrigin(String origin)
	{
		_origin = origin;
	}
}
