/*
 * Adds no methods to AbstractAuditComponentId, so it behaves exactly like that base class. Being a
 * separate type lets the source component's id be told apart from ReporterComponentId.
 */
package com.ibm.tscc.rtss.spif.audit;

import java.util.logging.Logger;

/**
 * Main class to create a source component
 */
public class SourceComponentId extends AbstractAuditComponentId {
	
    @SuppressWarnings("unused")
    final String SourceComponentId_java_sourceCodeID = "$Id: %Z%%M%    %I%  %W%  %G%  %U% $";
    
    public static final String SourceComponentId_java_copyright = 
	    "Licensed Materials - Property of Acme Systems" + '\n' +
	    "5724-S24" + '\n' +
	    "(C) Copyright Acme Systems 2008. All Rights Reserved." + '\n' +
	    "U.S. Government Users Restricted Rights - Use, duplication or disclosure" + '\n' +
	    "restricted by GSA ADP Schedule Contract with Acme Systems." + '\n';

    /**
     * The logger is named after this class, so its records carry this class's name.
     */
    public final static Logger _logger = Logger.getLogger(SourceComponentId.class.getName());

}
