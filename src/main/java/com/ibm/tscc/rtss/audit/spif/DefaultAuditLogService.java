package com.ibm.tscc.rtss.audit.spif;

import com.ibm.tscc.rtss.spif.audit.IAuditEvent;
import com.ibm.tscc.rtss.spif.audit.IAuditLogService;
import com.ibm.tscc.rtss.spif.audit.IAuditRuntimeService;

import java.util.Locale;
import java.util.logging.Logger;

/**
 * The DEFAULT audit logger: writes the audit message of each event to its
 * java.util.logging logger while the Audit service is auditing.
 */
public class DefaultAuditLogService implements IAuditLogService {

    @SuppressWarnings("unused")
    final String DefaultAuditLogService_java_sourceCodeID = "$Id: %Z%%M%  %I% %W% %E% %U% %Z% $";
    public static final String DefaultAuditLogService_java_copyright =
	    "Licensed Materials - Property of Acme Systems" + '\n' +
	    "5724-S24" + '\n' +
	    "(C) Copyright Acme Systems 2008. All Rights Reserved." + '\n' +
	    "U.S. Government Users Restricted Rights - Use, duplication or disclosure" + '\n' +
	    "restricted by GSA ADP Schedule Contract with Acme Systems." + '\n';

    public final static Logger _logger = Logger.getLogger(DefaultAuditLogService.class.getName());

    private IAuditRuntimeService _auditService;

    /**
     * Constructor.
     * @param auditService the Audit service that tells whether auditing is on
     */
    public DefaultAuditLogService(IAuditRuntimeService auditService) {
        _auditService = auditService;
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.audit.IAuditLogService#audit(com.ibm.tscc.rtss.spif.audit.IAuditEvent)
     */
    public void audit(IAuditEvent auditEvent) {
        if (auditingEnabled()) {
            _logger.info(auditEvent.auditMessage(Locale.getDefault()));
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.audit.IAuditLogService#destroy()
     */
    public void destroy() {
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.audit.IAuditLogService#auditingEnabled()
     */
    public boolean auditingEnabled() {
        return _auditService.isAuditing();
    }
}
