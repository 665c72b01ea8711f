/*
 * Implements the Audit runtime service. initialize records this host's name, creates a
 * DefaultAuditLogService bound back to this service and reads the enabled flag from the
 * Preferences service, so it must run before audit or terminate. createAuditEvent stamps each new
 * event with its type, creation time, a random id, reporter and source component ids and a
 * type-specific extension name. audit hands the event to the log service, which asks isAuditing
 * before writing, and reloadConfiguration can be called again later to re-read the flag.
 */
package com.ibm.tscc.rtss.audit.spif;

import com.ibm.tscc.rtss.config.ComponentInfo;
import com.ibm.tscc.rtss.exception.RTSSException;
import com.ibm.tscc.rtss.spif.AbstractSecurityService;
import com.ibm.tscc.rtss.spif.IRuntimeService;
import com.ibm.tscc.rtss.spif.ISecurityServiceContext;
import com.ibm.tscc.rtss.spif.IServiceClass;
import com.ibm.tscc.rtss.spif.SecurityServiceFactory;
import com.ibm.tscc.rtss.spif.ServicesInfo;
import com.ibm.tscc.rtss.spif.audit.AuditComponentIdFactory;
import com.ibm.tscc.rtss.spif.audit.AuditEventConstants;
import com.ibm.tscc.rtss.spif.audit.AuditServiceClass;
import com.ibm.tscc.rtss.spif.audit.EAuditComponentIdType;
import com.ibm.tscc.rtss.spif.audit.EAuditEventType;
import com.ibm.tscc.rtss.spif.audit.EAuditLoggerType;
import com.ibm.tscc.rtss.spif.audit.IAuditComponentId;
import com.ibm.tscc.rtss.spif.audit.IAuditEvent;
import com.ibm.tscc.rtss.spif.audit.IAuditLogService;
import com.ibm.tscc.rtss.spif.audit.IAuditRuntimeService;
import com.ibm.tscc.rtss.spif.prefs.IPreferencesRuntimeService;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The Audit service: creates audit events and hands them to the DEFAULT
 * audit logger.  Auditing is on unless the Preferences component "audit"
 * sets "enabled" to false.
 */
public class AuditSecurityServiceImpl extends AbstractSecurityService
        implements IAuditRuntimeService {

    @SuppressWarnings("unused")
    final String AuditSecurityServiceImpl_java_sourceCodeID = "$Id: %Z%%M%  %I% %W% %E% %U% %Z% $";
    public static final String AuditSecurityServiceImpl_java_copyright =
	    "Licensed Materials - Property of Acme Systems" + '\n' +
	    "5724-S24" + '\n' +
	    "(C) Copyright Acme Systems 2008. All Rights Reserved." + '\n' +
	    "U.S. Government Users Restricted Rights - Use, duplication or disclosure" + '\n' +
	    "restricted by GSA ADP Schedule Contract with Acme Systems." + '\n';

    public final static Logger _logger = Logger.getLogger(AuditSecurityServiceImpl.class.getName());

    /**
     * The Preferences component of the Audit service.
     */
    public static final ComponentInfo AUDIT_COMPONENT = new ComponentInfo("audit");

    /**
     * The property of the audit component that turns auditing on or off.
     */
    public static final String ENABLED_PROPERTY = "enabled";

    /**
     * Auditing stays on until reloadConfiguration reads the preference.
     */
    private Boolean _auditing = Boolean.TRUE;
    /**
     * Kept as the reporter location when the local host name cannot be resolved.
     */
    private String _hostName = "Unknown";
    private IAuditLogService _logService;

    /**
     * Reads whether auditing is on, finds this host's name and creates the
     * DEFAULT audit logger.
     * @param info information about the services
     */
    public void initialize(ServicesInfo info) {
        try {
            // A lookup failure is logged as a warning and does not stop initialization.
            _hostName = InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            _logger.logp(Level.WARNING, getClass().getName(), "initialize", e.getMessage(), e);
        }
        // Created before reloadConfiguration runs; it asks isAuditing on each audit, so later
        // reloads take effect without recreating it.
        _logService = new DefaultAuditLogService(this);
        reloadConfiguration();
    }

    /**
     * Reads again whether auditing is on.
     */
    public void reloadConfiguration() {
        // The Preferences service must already be obtainable from the factory when this runs.
        IPreferencesRuntimeService prefs = (IPreferencesRuntimeService)
                SecurityServiceFactory.getRuntimeService(IPreferencesRuntimeService.NAME);
        // Only a value equal to "false" in any letter case turns auditing off: null gives true,
        // "FALSE" gives false, "no" gives true. A non-String value makes the cast throw
        // ClassCastException.
        _auditing = !"false".equalsIgnoreCase(
                (String) prefs.getPropertiesValue(AUDIT_COMPONENT, ENABLED_PROPERTY));
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.ISecurityService#terminate()
     */
    public void terminate() {
        _logService.destroy();
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.IRuntimeService#refresh(com.ibm.tscc.rtss.spif.ISecurityServiceContext)
     */
    public void refresh(ISecurityServiceContext ssContext) {
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.ISecurityService#getServiceClass()
     */
    public IServiceClass getServiceClass() {
        return AuditServiceClass.INSTANCE;
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.ISecurityService#getRuntimeService()
     */
    public IRuntimeService getRuntimeService() {
        // The service object is its own runtime service, so callers of the factory get this
        // instance.
        return this;
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.ISecurityService#getServiceID()
     */
    public String getServiceID() {
        return AuditServiceClass.NAME;
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.audit.IAuditRuntimeService#audit(com.ibm.tscc.rtss.spif.audit.IAuditEvent)
     */
    public void audit(IAuditEvent auditEvent) throws RTSSException {
        // Whether the event is written is decided by the log service, not here.
        _logService.audit(auditEvent);
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.audit.IAuditRuntimeService#createAuditEvent(com.ibm.tscc.rtss.spif.audit.EAuditEventType)
     */
    public IAuditEvent createAuditEvent(EAuditEventType eventType) {
        IAuditEvent event = new AuditEvent();
        event.setEventType(eventType);
        // Milliseconds since the epoch; the random UUID below gives each event a distinct id.
        event.setCreationTime(System.currentTimeMillis());
        event.setGlobalInstanceId(UUID.randomUUID().toString());
        // A new reporter id is built for every event, using the host name found at initialize.
        event.setReporterComponentId(getRTSSInstanceInfo());
        event.setSourceComponentId(
                AuditComponentIdFactory.createAuditComponentId(EAuditComponentIdType.SOURCE));
        event.setLoggerType(EAuditLoggerType.DEFAULT);
        // Types not listed keep a null extension name; eventType must not be null, since switching
        // on a null enum throws NullPointerException.
        switch (eventType) {
            case AUTHORIZATION:
                event.setExtensionName(AuditEventConstants.EXTENSION_AUTHORIZATION);
                break;
            case POLICY_REMOVE_NOTIFICATION:
                event.setExtensionName(AuditEventConstants.EXTENSION_POLICY_REMOVE_NOTIFY);
                break;
            case POLICY_UPDATE_NOTIFICATION:
                event.setExtensionName(AuditEventConstants.EXTENSION_POLICY_UPDATE_NOTIFY);
                break;
            case POLICY_UPDATE:
                event.setExtensionName(AuditEventConstants.EXTENSION_POLICY_UPDATE);
                break;
            case ADMIN_COMMAND:
                event.setExtensionName(AuditEventConstants.EXTENSION_ADMIN_COMMAND);
                break;
        }
        return event;
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.audit.IAuditRuntimeService#isAuditing()
     */
    public Boolean isAuditing() {
        return _auditing;
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.audit.IAuditRuntimeService#getRTSSInstanceInfo()
     */
    public IAuditComponentId getRTSSInstanceInfo() {
        // Returns a new id object on each call, so one event's reporter can be changed without
        // affecting another's; the location is this host's name and the other fields are fixed
        // constants.
        IAuditComponentId reporter =
                AuditComponentIdFactory.createAuditComponentId(EAuditComponentIdType.REPORTER);
        reporter.setComponentAppName(AuditEventConstants.REPORTER_APPNAME);
        reporter.setComponent(AuditEventConstants.REPORTER_COMPONENT);
        reporter.setComponentType(AuditEventConstants.REPORTER_COMPONENT_TYPE);
        reporter.setComponentIdType(AuditEventConstants.REPORTER_COMPONENT_ID_TYPE);
        reporter.setComponentLocation(_hostName);
        reporter.setComponentLocationType(AuditEventConstants.LOCATION_TYPE_HOSTNAME);
        return reporter;
    }
}
