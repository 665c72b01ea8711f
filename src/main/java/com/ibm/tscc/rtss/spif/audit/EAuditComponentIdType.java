package com.ibm.tscc.rtss.spif.audit;

/**
 * Enumeration for audit service
 */
public enum EAuditComponentIdType {
    /**
     * Source component (Application)
     */
    SOURCE,

    /**
     * Reporting component
     */
    REPORTER
}
