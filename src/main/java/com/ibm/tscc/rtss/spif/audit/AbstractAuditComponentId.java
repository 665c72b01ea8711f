/*
 * Stores the eight descriptive fields of an audit component id as plain strings behind getter and
 * setter pairs. Each getter returns "Unknown" until its setter runs. Setters accept any value,
 * including null, and check nothing. The class is abstract, so instances come only from
 * subclasses.
 */
package com.ibm.tscc.rtss.spif.audit;

import java.util.logging.Logger;

/**
 * Abstract implementation of a component id
 * 
 */
public abstract class AbstractAuditComponentId implements IAuditComponentId
{
	/* @SourceCodeID@ */
	static final String AuditComponentId_java_sourceCodeID = "$Id: %Z%%M%    %I%  %W%  %G%  %U% $";
	public static final String AbstractAuditComponentId_java_copyright
	  = "Licensed Materials - Property of IBM\n5724-S24\n(C) Copyright IBM Corporation 2008. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n";
	
	public static final Logger _logger =
	  Logger.getLogger( AbstractAuditComponentId.class.getName() );
	
	/**
	 * Every field shares the default "Unknown", so a component id that is read before its setters
	 * run yields readable text rather than null, unless a setter was passed null.
	 */
	private String _componentAppName = "Unknown";
	private String _component = "Unknown";
	private String _subComponent = "Unknown";
	private String _componentType = "Unknown";	
	/**
	 * The id and its type are separate fields, and setting one leaves the other alone. A caller
	 * that sets only the id still gets "Unknown" from getComponentIdType.
	 */
	private String _componentId = "Unknown";
	private String _componentIdType = "Unknown";
	/**
	 * The location and location type pair up the same way: each must be set on its own.
	 */
	private String _componentLocation = "Unknown";
	private String _componentLocationType = "Unknown";
	
	/* (non-Javadoc)
	 * @see com.ibm.tscc.rtss.spif.audit.IAuditComponentId#setComponentAppName(java.lang.String)
	 */
	public void setComponentAppName( String componentAppName )
	{
		// Stores the value as given. Passing null replaces the "Unknown" default, and
		// getComponentAppName then returns null.
		_componentAppName = componentAppName;

	}
	/* (non-Javadoc)
	 * @see com.ibm.tscc.rtss.spif.audit.IAuditComponentId#getComponentAppName()
	 */
	public String getComponentAppName()
	{
		return _componentAppName;
	}
	/* (non-Javadoc)
	 * @see com.ibm.tscc.rtss.spif.audit.IAuditComponentId#setComponent(java.lang.String)
	 */
	public void setComponent( String component )
	{
		_component = component;
	}
	/* (non-Javadoc)
	 * @see com.ibm.tscc.rtss.spif.audit.IAuditComponentId#getComponent()
	 */
	public String getComponent()
	{
		return _component;
	}
	/* (non-Javadoc)
	 * @see com.ibm.tscc.rtss.spif.audit.IAuditComponentId#setSubComponent(java.lang.String)
	 */
	public void setSubComponent( String subComponent )
	{
		_subComponent = subComponent;
	}
	/* (non-Javadoc)
	 * @see com.ibm.tscc.rtss.spif.audit.IAuditComponentId#getSubComponent()
	 */
	public String getSubComponent()
	{
		return _subComponent;
	}
	/* (non-Javadoc)
	 * @see com.ibm.tscc.rtss.spif.audit.IAuditComponentId#setComponentId(java.lang.String)
	 */
	public void setComponentId( String componentId )
	{
		_componentId = componentId;
	}
	/* (non-Javadoc)
	 * @see com.ibm.tscc.rtss.spif.audit.IAuditComponentId#getComponentId()
	 */
	public String getComponentId()
	{
		return _componentId;
	}
	/* (non-Javadoc)
	 * @see com.ibm.tscc.rtss.spif.audit.IAuditComponentId#setComponentType(java.lang.String)
	 */
	public void setComponentType( String componentType )
	{
		// No check is made against any list of allowed types; any string is stored.
		_componentType = componentType;

	}
	/* (non-Javadoc)
	 * @see com.ibm.tscc.rtss.spif.audit.IAuditComponentId#getComponentType()
	 */
	public String getComponentType()
	{
		return _componentType;
	}
	/* (non-Javadoc)
	 * @see com.ibm.tscc.rtss.spif.audit.IAuditComponentId#setComponentIdType(java.lang.String)
	 */
	public void setComponentIdType( String componentIdType )
	{
		_componentIdType = componentIdType;

	}
	/* (non-Javadoc)
	 * @see com.ibm.tscc.rtss.spif.audit.IAuditComponentId#getComponentIdType()
	 */
	public String getComponentIdType()
	{
		return _componentIdType;
	}
	/* (non-Javadoc)
	 * @see com.ibm.tscc.rtss.spif.audit.IAuditComponentId#setComponentLocation(java.lang.String)
	 */
	public void setComponentLocation( String componentLocation )
	{
		_componentLocation = componentLocation;

	}
	/* (non-Javadoc)
	 * @see com.ibm.tscc.rtss.spif.audit.IAuditComponentId#getComponentLocation()
	 */
	public String getComponentLocation()
	{
		return _componentLocation;
	}
	/* (non-Javadoc)
	 * @see com.ibm.tscc.rtss.spif.audit.IAuditComponentId#setComponentLocationType(java.lang.String)
	 */
	public void setComponentLocationType( String componentLocationType )
	{
		_componentLocationType = componentLocationType;
	}
	/* (non-Javadoc)
	 * @see com.ibm.tscc.rtss.spif.audit.IAuditComponentId#getComponentLocationType()
	 */
	public String getComponentLocationType()
	{
		// Returns the last value set, or "Unknown" if setComponentLocationType was never called.
		return _componentLocationType;
	}
}
