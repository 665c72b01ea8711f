/*
 * Adds no methods to AbstractAuditComponentId, so all its behaviour comes from that base class.
 * Being a type of its own lets the reporting component's id be told apart from SourceComponentId.
 */
package com.ibm.tscc.rtss.spif.audit;

import java.util.logging.Logger;

/**
 * Main class to create a component Id for the reporter (Tivoli RTSS)
 */
public class ReporterComponentId extends AbstractAuditComponentId {
	
    @SuppressWarnings("unused")
    final String ReporterComponentId_java_sourceCodeID = "$Id: %Z%%M%    %I%  %W%  %G%  %U% $";
    
    public static final String ReporterComponentId_java_copyright = 
	    "Licensed Materials - Property of Acme Systems" + '\n' +
	    "5724-S24" + '\n' +
	    "(C) Copyright Acme Systems 2008. All Rights Reserved." + '\n' +
	    "U.S. Government Users Restricted Rights - Use, duplication or disclosure" + '\n' +
	    "restricted by GSA ADP Schedule Contract with Acme Systems." + '\n';

    /**
     * The logger is named after this class, so its output can be filtered apart from
     * SourceComponentId's logger.
     */
    public final static Logger _logger = Logger.getLogger(ReporterComponentId.class.getName());

}
