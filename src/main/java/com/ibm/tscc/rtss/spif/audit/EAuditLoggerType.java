package com.ibm.tscc.rtss.spif.audit;

/**
 * Logger kind carried by each event through IAuditEvent.setLoggerType.
 */
public enum EAuditLoggerType {
    /**
     * Default
     */
    DEFAULT,
    /**
     * WASCBE Logger
     */
    WASCBE,
    /**
     * WEF Logger
     */
    WEF
}
