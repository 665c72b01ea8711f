package com.ibm.tscc.rtss.spif.audit;

import com.ibm.tscc.rtss.exception.RTSSException;

/**
 * Interface for Logging service
 */
public interface IAuditLogService {
	
    /**
     * Interface fields are implicitly public static final, so these strings are constants shared
     * by every implementation. auditingEnabled returns a primitive boolean, while
     * IAuditRuntimeService.isAuditing returns a Boolean.
     */
    @SuppressWarnings("unused")
    final String IAuditLogService_java_sourceCodeID = "$Id: %Z%%M%  %I% %W% %E% %U% %Z% $";
    @SuppressWarnings("unused")
    final String IAuditLogService_java_copyright = 
	    "Licensed Materials - Property of Acme Systems" + '\n' +
	    "5724-S24" + '\n' +
	    "(C) Copyright Acme Systems 2008. All Rights Reserved." + '\n' +
	    "U.S. Government Users Restricted Rights - Use, duplication or disclosure" + '\n' +
	    "restricted by GSA ADP Schedule Contract with Acme Systems." + '\n';

    /**
     * Log auditEvent.
     *
	 * @param auditEvent	the audit event
	 * 
     * @throws RTSSException
     */
    void audit(IAuditEvent auditEvent) throws RTSSException;
 
    /**
     * Cleanup and destroy the Audit logger
     */
    void destroy();

    /**
     * Check if auditing is enabled.
     *
     * @return		true if auditing is enabled, false if not.
     */
    boolean auditingEnabled();
}
