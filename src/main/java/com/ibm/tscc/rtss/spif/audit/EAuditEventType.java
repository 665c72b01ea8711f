package com.ibm.tscc.rtss.spif.audit;

/**
 * Enumeration for audit service
 */
public enum EAuditEventType {
    /**
     * Removal notification
     */
    POLICY_REMOVE_NOTIFICATION,
    /**
     * Update notification
     */
    POLICY_UPDATE_NOTIFICATION,
    /**
     * Update policy
     */
    POLICY_UPDATE,
    /**
     * Administration
     */
    ADMIN_COMMAND,
    /**
     * Authorization
     */	
    AUTHORIZATION
}
