package com.ibm.tscc.rtss.spif.audit;

import com.ibm.tscc.rtss.exception.RTSSException;
import com.ibm.tscc.rtss.spif.IRuntimeService;

/**
 * Interface for the audit runtime service
 */
public interface IAuditRuntimeService extends IRuntimeService {
	
    /**
     * NAME below holds the same string as AuditServiceClass.NAME, but as a separate constant, so a
     * change goes in both. This interface declares its own audit method and does not extend
     * IAuditLogService. isAuditing returns a Boolean, which can be null.
     */
    @SuppressWarnings("unused")
    final String AuditRuntimeService_java_sourceCodeID = "$Id: %Z%%M%  %I% %W% %E% %U% %Z% $";
    @SuppressWarnings("unused")
    final String AuditRuntimeService_java_copyright = 
	    "Licensed Materials - Property of Acme Systems" + '\n' +
	    "5724-S24" + '\n' +
	    "(C) Copyright Acme Systems 2008. All Rights Reserved." + '\n' +
	    "U.S. Government Users Restricted Rights - Use, duplication or disclosure" + '\n' +
	    "restricted by GSA ADP Schedule Contract with Acme Systems." + '\n';

	/**
     * Audit service name.
     */
    public static final String NAME = "com.ibm.tscc.rtss.audit.Audit";

    /**
     * Log auditEvent.
     *
     * @param auditEvent	audit event record
     * 
     * @throws RTSSException
     */
    void audit(IAuditEvent auditEvent) throws RTSSException;
 
    /**
     * Create an empty Audit Event.
     *
     * @param eventType event type
     * 
     * @return auditEvent
     */
    IAuditEvent createAuditEvent(EAuditEventType eventType);
    
    /**
     * Check if auditing is enabled.
     * 
     * @return		true if auditing is enabled, false if not.
     *   
     */
    Boolean isAuditing();
    
    /**
     * Get the RTSS instance server information.
     * 
     * @return		component ID
     *   
     */
    IAuditComponentId getRTSSInstanceInfo();
}
