package com.ibm.tscc.rtss.spif.audit;

import java.util.logging.Logger;

/**
 * AuditAttribute represents an aspect of the action being audited.  This 
 * represents one piece of information of a number of attributes.
 * 
 * For instance, when auditing a security credential request, this class
 * could be used to capture the principal name, client host name, credential
 * type, and any other information the service wishes to include for the
 * operation.
 */
public class AuditAttribute
{
	/* @SourceCodeID@ */
	static final String AuditAttribute_java_sourceCodeID = "$Id: %Z%%M%    %I%  %W%  %G%  %U% $";
	public static final String AuditAttribute_java_copyright
	  = "Licensed Materials - Property of IBM\n5724-S24\n(C) Copyright IBM Corporation 2008. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n";
	
	public static final Logger _logger =
	  Logger.getLogger( AuditAttribute.class.getName() );
	
	/**
	 * No setters exist, so these fields cannot be reassigned after construction; the shorter
	 * constructors leave data type and source null.
	 */
	private String _attributeId = null;
	private String _dataType = null;
	private String _source = null;
	private Object _value = null;
	
	/**
	 * Constructs a new AuditAttribute.
	 * 
	 * @param id - Unique identifer for this attribute.
	 * @param value (Object) - Value of this attribute information
	 */
	public AuditAttribute( String id, Object value )
	{				
		_attributeId = id;
		_value = value;
	}
	
	/**
	 * Constructs a new AuditAttribute.
	 * 
	 * @param id (String) - Unique identifer for this attribute.
	 * @param dataType (String) - Represents the data type of the value
	 * @param value (Object) - Value of this attribute information
	 */
	public AuditAttribute( String id, String dataType, Object value )
	{
		_attributeId = id;
		_dataType = dataType;
		_value = value;
	}
	
	/**
	 * Constructs a new AuditAttribute.
	 * 
	 * @param id (String) - Unique identifer for this attribute.
	 * @param dataType (String) - Represents the data type of the value
	 * @param value (Object) - Value of this attribute information
	 * @param source (String) - Represents the source of this attribute 
	 */
	public AuditAttribute( String id, String dataType,
	  Object value, String source )
	{
		_attributeId = id;
		_dataType = dataType;
		_value = value;
		_source = source;
	}
	
	/**
	 * Gets the attribute id
	 */
	public String getAttributeId()
	{
		return _attributeId;
	}
	
	/**
	 * Gets the data type
	 */
	public String getDataType()
	{
		return _dataType;
	}
	
	/**
	 * Gets the source of this attribute
	 */
	public String getSource()
	{
		return _source;
	}
	
	/**
	 * Gets the value of the attribute
	 */
	public Object getValue()
	{
		return _value;
	}	
	
	/**
	 * toString
	 */
	public String toString()
	{
		// Null fields print as the text NULL so all four slots always appear, e.g. Attribute[Id:
		// 'user'; DataType: 'NULL'; Source: 'NULL'; Value: 'bob'].
		String attributeId = _attributeId;
		String dataType = _dataType;
		String source = _source;
		
		if( attributeId == null )
			attributeId = "NULL";
		
		if( dataType == null )
			dataType = "NULL";
		
		if( source == null )
			source = "NULL";
		
		// Concatenation would print a null value as lowercase "null"; this branch keeps it as
		// "NULL" like the other fields.
		if( _value == null )
			return "Attribute[Id: '" + attributeId + "'; DataType: '" +
			  dataType + "'; Source: '" + source + "'; Value: 'NULL']";
		else
			return "Attribute[Id: '" + attributeId + "'; DataType: '" +
			  dataType + "'; Source: '" + source + "'; Value: '" + _value +
			  "']";
	}
}
