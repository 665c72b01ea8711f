/*
 * Builds an audit component id for a given type through a single static method, so no factory
 * instance is needed.
 */
package com.ibm.tscc.rtss.spif.audit;

import java.util.logging.Logger;

/**
 * Factory for audit component ids
 * 
 */
public class AuditComponentIdFactory

{
	/* @SourceCodeID@ */
	static final String AuditComponentIdFactory_java_sourceCodeID = "$Id: %Z%%M%    %I%  %W%  %G%  %U% $";
	public static final String AuditComponentIdFactory_java_copyright
	  = "Licensed Materials - Property of IBM\n5724-S24\n(C) Copyright IBM Corporation 2008. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n";
	
	public static final Logger _logger =
	  Logger.getLogger( AuditComponentIdFactory.class.getName() );
		
	/**
	 * @param componentType
	 * @return IAuditComponentId
	 */
	public static IAuditComponentId createAuditComponentId(
	  EAuditComponentIdType componentType )
	{
		IAuditComponentId newComponentId = null;
		
		// Switching on a null componentType throws NullPointerException before any case is tried.
		switch( componentType )
		{
			case SOURCE:
				newComponentId = new SourceComponentId();
				break;
			case REPORTER:
				newComponentId = new ReporterComponentId();
				break;
			// Any enum constant other than SOURCE and REPORTER lands here and leaves the result
			// null, so callers must check for null.
			default:
				break;
		}
		return newComponentId;
	}	
}
