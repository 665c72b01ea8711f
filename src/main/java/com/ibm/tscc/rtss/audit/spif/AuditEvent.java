/*
 * Holds every field of one audit event and renders them as a single log line. The Audit service
 * and callers set fields through the setters, which store plain references. auditMessage starts
 * with a text chosen from the event type. It then appends a label and value for each set scalar
 * field in a fixed order, then every entry of the attached maps and map lists. Null fields, maps
 * and lists are skipped, so an event shows only what was set, and the event type must be set
 * before auditMessage is called.
 */
package com.ibm.tscc.rtss.audit.spif;

import com.ibm.tscc.rtss.spif.audit.AuditEventConstants;
import com.ibm.tscc.rtss.spif.audit.EAuditEventType;
import com.ibm.tscc.rtss.spif.audit.EAuditLoggerType;
import com.ibm.tscc.rtss.spif.audit.IAuditComponentId;
import com.ibm.tscc.rtss.spif.audit.IAuditEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Logger;

/**
 * An audit event with plain fields, created by the Audit service.
 */
public class AuditEvent implements IAuditEvent {

    @SuppressWarnings("unused")
    final String AuditEvent_java_sourceCodeID = "$Id: %Z%%M%  %I% %W% %E% %U% %Z% $";
    public static final String AuditEvent_java_copyright =
	    "Licensed Materials - Property of Acme Systems" + '\n' +
	    "5724-S24" + '\n' +
	    "(C) Copyright Acme Systems 2008. All Rights Reserved." + '\n' +
	    "U.S. Government Users Restricted Rights - Use, duplication or disclosure" + '\n' +
	    "restricted by GSA ADP Schedule Contract with Acme Systems." + '\n';

    public final static Logger _logger = Logger.getLogger(AuditEvent.class.getName());

    /**
     * Any Map implementation may be stored here, so its entries print in that map's own iteration
     * order; the TreeMap fields below print in ascending key order.
     */
    private Map<String,Object> _contextsMap;
    /**
     * Its entries print in ascending key order, after the contexts map's entries.
     */
    private TreeMap<String,String> _securityAuditMap;
    private TreeMap<String,String> _outcomeMap;
    /**
     * Each list holds TreeMaps, and every entry of every map in it is printed.
     */
    private ArrayList<TreeMap<String,Object>> _ruleObligationsList;
    private ArrayList<TreeMap<String,Object>> _finderObligationsList;
    private ArrayList<TreeMap<String,Object>> _extRuleObligationsList;
    private ArrayList<TreeMap<String,Object>> _resourcesList;
    private TreeMap<String,Object> _resourceAttrs;
    private TreeMap<String,Object> _actionAttrs;
    private TreeMap<String,String> _notificationMap;
    private TreeMap<String,Object> _adminCommandMap;
    private TreeMap<String,Object> _adminCommandParmsMap;
    /**
     * Printed by its fully qualified name.
     */
    private Class _sourceClass;
    private String _sourceMethod;
    private String _subject;
    /**
     * Set by createAuditEvent to milliseconds since the epoch and printed as that raw number;
     * being boxed, a null leaves it out.
     */
    private Long _creationTime;
    /**
     * The logger type, the reporter id, the extension name and the three Boolean flags are kept
     * for callers but do not appear in the audit message.
     */
    private EAuditLoggerType _loggerType;
    /**
     * Required by auditMessage, whose type switch throws NullPointerException when this is null.
     */
    private EAuditEventType _eventType;
    private String _version;
    private String _globalInstanceId;
    private IAuditComponentId _reporterComponentId;
    /**
     * Expanded into eight labeled fields of the message; when null, all eight are left out.
     */
    private IAuditComponentId _sourceComponentId;
    private String _situationType;
    private String _extensionName;
    private String _situationCatagoryName;
    private String _failureReason;
    private String _majorStatus;
    private String _minorStatus;
    private String _outcomeResult;
    private String _accessDecision;
    private String _accessDecisionReason;
    private String _action;
    private String _applicationName;
    private String _permissionsChecked;
    private String _polInfoAttrName;
    private String _polInfoAttrSource;
    private String _polInfoAttrValue;
    private String _polInfoName;
    private String _polInfoType;
    private String _regInfoSvrLoc;
    private String _regInfoSvrLocType;
    private String _regInfoSvrPort;
    private String _regInfoType;
    private String _resourceInfoNameInApp;
    private String _resourceInfoNameInPolicy;
    private String _resourceInfoUniqueId;
    private String _resourceInfoType;
    private String _userAppUserName;
    private String _userAppGroupName;
    private String _userRegistryGroupName;
    private String _userRegistryUserName;
    private Boolean _denied;
    private Boolean _groupSubject;
    private Boolean _userSubject;
    /**
     * Null means no trail id; isEventTrailIdSet tests exactly that.
     */
    private String _eventTrailId;

    /**
     * Gets the audit message: the text of the event's type, then each field
     * that is set as label=value.
     *
     * @param locale locale
     * @return the audit message
     */
    public String auditMessage(Locale locale) {
        // The message starts with the text for the event type, with no delimiter before it.
        StringBuilder message = new StringBuilder(typeMessage());
        // Read once into a local so every row below tests the same reference.
        IAuditComponentId source = _sourceComponentId;
        // Each row pairs a label constant with a value, and rows print in this order, so
        // reordering changes the message layout. Take an AUTHORIZATION event from createAuditEvent
        // with action "read" and decision "Permit". Its message holds the authorization text, then
        // the instance id and creation time, then any set source fields, then the ACCESSDECISION
        // label with Permit before the ACTION label with read, because that is their order here.
        Object[][] fields = {
            {AuditEventConstants.GLOBALINSTANCEID, _globalInstanceId},
            {AuditEventConstants.CREATIONTIME, _creationTime},
            {AuditEventConstants.VERSION, _version},
            {AuditEventConstants.SITUATION_TYPE, _situationType},
            {AuditEventConstants.SITUATION_CATAGORYNAME, _situationCatagoryName},
            {AuditEventConstants.SOURCECLASS, _sourceClass == null ? null : _sourceClass.getName()},
            {AuditEventConstants.SOURCEMETHOD, _sourceMethod},
            {AuditEventConstants.SOURCECOMPONENTID_APPLICATION, source == null ? null : source.getComponentAppName()},
            {AuditEventConstants.SOURCECOMPONENTID_COMPONENT, source == null ? null : source.getComponent()},
            {AuditEventConstants.SOURCECOMPONENTID_SUBCOMPONENT, source == null ? null : source.getSubComponent()},
            {AuditEventConstants.SOURCECOMPONENTID_COMPONENT_TYPE, source == null ? null : source.getComponentType()},
            {AuditEventConstants.SOURCECOMPONENTID_COMPONENTID_TYPE, source == null ? null : source.getComponentIdType()},
            {AuditEventConstants.SOURCECOMPONENTID_INSTANCEID, source == null ? null : source.getComponentId()},
            {AuditEventConstants.SOURCECOMPONENTID_LOCATION, source == null ? null : source.getComponentLocation()},
            {AuditEventConstants.SOURCECOMPONENTID_LOCATION_TYPE, source == null ? null : source.getComponentLocationType()},
            {AuditEventConstants.CONTEXT_SUBJECT, _subject},
            {AuditEventConstants.OUTCOME_RESULT, _outcomeResult},
            {AuditEventConstants.OUTCOME_MAJORCODE, _majorStatus},
            {AuditEventConstants.OUTCOME_MINORCODE, _minorStatus},
            {AuditEventConstants.OUTCOME_FAILUREREASON, _failureReason},
            {AuditEventConstants.ACCESSDECISION, _accessDecision},
            {AuditEventConstants.ACCESSDECISIONREASON, _accessDecisionReason},
            {AuditEventConstants.ACTION, _action},
            {AuditEventConstants.APPLICATIONNAME, _applicationName},
            {AuditEventConstants.PERMISSIONINFO_CHECKED, _permissionsChecked},
            {AuditEventConstants.POLICYINFO_NAME, _polInfoName},
            {AuditEventConstants.POLICYINFO_TYPE, _polInfoType},
            {AuditEventConstants.POLICYINFO_ATTR_NAME, _polInfoAttrName},
            {AuditEventConstants.POLICYINFO_ATTR_SOURCE, _polInfoAttrSource},
            {AuditEventConstants.POLICYINFO_ATTR_VALUE, _polInfoAttrValue},
            {AuditEventConstants.REGISTRYINFO_TYPE, _regInfoType},
            {AuditEventConstants.REGISTRYINFO_SERVERLOCATION, _regInfoSvrLoc},
            {AuditEventConstants.REGISTRYINFO_SERVERLOCATIONTYPE, _regInfoSvrLocType},
            {AuditEventConstants.REGISTRYINFO_SERVERPORT, _regInfoSvrPort},
            {AuditEventConstants.RESOURCEINFO_RESOURCE, _resourceInfoNameInApp},
            {AuditEventConstants.RESOURCEINFO_NAMEINPOLICY, _resourceInfoNameInPolicy},
            {AuditEventConstants.RESOURCEINFO_UNIQUEID, _resourceInfoUniqueId},
            {AuditEventConstants.RESOURCEINFO_TYPE, _resourceInfoType},
            {AuditEventConstants.USERINFOLIST_APPUSERNAME, _userAppUserName},
            {AuditEventConstants.USERINFOLIST_APPGROUPNAME, _userAppGroupName},
            {AuditEventConstants.USERINFOLIST_REGISTRYUSERNAME, _userRegistryUserName},
            {AuditEventConstants.USERINFOLIST_REGISTRYGROUPNAME, _userRegistryGroupName},
            {AuditEventConstants.EVENTTRAILID, _eventTrailId},
        };
        // append drops rows with null values, so unset fields leave no trace.
        for (Object[] field : fields) {
            append(message, field[0], field[1]);
        }
        // Copied into an ArrayList because Arrays.asList is fixed-size and the addAll below would
        // otherwise throw UnsupportedOperationException; null maps may sit in it and are skipped
        // later.
        List<Map<String,?>> maps = new ArrayList<Map<String,?>>(Arrays.asList(_contextsMap,
                _securityAuditMap, _outcomeMap, _resourceAttrs, _actionAttrs, _notificationMap,
                _adminCommandMap, _adminCommandParmsMap));
        // The list entries are appended after the eight single maps, in the order resources, rule
        // obligations, finder obligations, extension rule obligations.
        for (List<TreeMap<String,Object>> list : Arrays.asList(_resourcesList,
                _ruleObligationsList, _finderObligationsList, _extRuleObligationsList)) {
            // A null list adds nothing.
            if (list != null) {
                maps.addAll(list);
            }
        }
        // Keys are printed as labels as they are; the same key in two maps is printed twice, once
        // for each map.
        for (Map<String,?> map : maps) {
            if (map != null) {
                // Entries whose value is null are skipped by append, like the scalar fields.
                map.forEach((label, value) -> append(message, label, value));
            }
        }
        // With only the event type set, the result is just the type text.
        return message.toString();
    }

    /**
     * Chooses the text that leads the audit message from the event type.
     */
    private String typeMessage() {
        switch (_eventType) {
            case AUTHORIZATION:
                return AuditEventConstants.MSG_AUTHZ_EVENT;
            case POLICY_UPDATE:
                return AuditEventConstants.MSG_POLICY_UPDATE;
            case ADMIN_COMMAND:
                return AuditEventConstants.MSG_ADMIN_COMMAND;
            // Every type not named above gets the policy update notification text.
            default:
                return AuditEventConstants.MSG_POLICY_UPDATE_NOTIFICATION;
        }
    }

    /**
     * Writes the delimiter, label, separator and value in that order, so each field is preceded by
     * a delimiter; values are converted with their toString.
     */
    private static void append(StringBuilder message, Object label, Object value) {
        // Only null is skipped; an empty string still writes the label and separator with nothing
        // after them.
        if (value != null) {
            message.append(AuditEventConstants.DELIMETER).append(label)
                    .append(AuditEventConstants.LABEL_VALUE_SEPARATOR).append(value);
        }
    }

    /**
     * Setters store the given object itself without copying, so a map or list changed by the
     * caller after setting shows up in later messages.
     */
    public void setContextsMap(Map<String,Object> contextsMap) { _contextsMap = contextsMap; }
    public Map<String,Object> getContextsMap() { return _contextsMap; }
    public void setSecurityAuditMap(TreeMap<String,String> securityAuditMap) { _securityAuditMap = securityAuditMap; }
    /**
     * Returns the stored TreeMap typed as Map.
     */
    public Map<String,String> getSecurityAuditMap() { return _securityAuditMap; }
    public void setOutcomeMap(TreeMap<String,String> outcomeMap) { _outcomeMap = outcomeMap; }
    public TreeMap<String,String> getOutcomeMap() { return _outcomeMap; }
    /**
     * The list setters likewise keep the caller's list; a null list is allowed and leaves its
     * entries out of the message.
     */
    public void setRuleObligationsList(ArrayList<TreeMap<String,Object>> list) { _ruleObligationsList = list; }
    public ArrayList<TreeMap<String,Object>> getRuleObligationsList() { return _ruleObligationsList; }
    public void setFinderObligationsList(ArrayList<TreeMap<String,Object>> list) { _finderObligationsList = list; }
    public ArrayList<TreeMap<String,Object>> getFinderObligationsList() { return _finderObligationsList; }
    public void setExtRuleObligationsList(ArrayList<TreeMap<String,Object>> list) { _extRuleObligationsList = list; }
    public ArrayList<TreeMap<String,Object>> getExtRuleObligationsList() { return _extRuleObligationsList; }
    /**
     * The resources list is printed first among the lists, before the three obligation lists.
     */
    public ArrayList<TreeMap<String,Object>> getResourcesList() { return _resourcesList; }
    public void setResourcesList(ArrayList<TreeMap<String,Object>> resourceList) { _resourcesList = resourceList; }
    public void setResourceAttrs(TreeMap<String,Object> resourceAttrs) { _resourceAttrs = resourceAttrs; }
    public TreeMap<String,Object> getResourceAttrs() { return _resourceAttrs; }
    public void setActionAttrs(TreeMap<String,Object> actionAttrs) { _actionAttrs = actionAttrs; }
    public TreeMap<String,Object> getActionAttrs() { return _actionAttrs; }
    /**
     * The notification map holds String values only and, as a TreeMap, prints in key order.
     */
    public void setNotificationMap(TreeMap<String,String> notificationMap) { _notificationMap = notificationMap; }
    public TreeMap<String,String> getNotificationMap() { return _notificationMap; }
    public void setAdminCommandMap(TreeMap<String,Object> adminCommandMap) { _adminCommandMap = adminCommandMap; }
    public TreeMap<String,Object> getAdminCommandMap() { return _adminCommandMap; }
    public void setAdminCommandParmsMap(TreeMap<String,Object> parmsMap) { _adminCommandParmsMap = parmsMap; }
    public TreeMap<String,Object> getAdminCommandParmsMap() { return _adminCommandParmsMap; }
    /**
     * Raw Class type; any class may be given, and null leaves the source class out of the message.
     */
    public Class getSourceClass() { return _sourceClass; }
    public void setSourceClass(Class sourceClass) { _sourceClass = sourceClass; }
    public String getSourceMethod() { return _sourceMethod; }
    public void setSourceMethod(String sourceMethod) { _sourceMethod = sourceMethod; }
    public String getSubject() { return _subject; }
    public void setSubject(String subject) { _subject = subject; }
    public Long getCreationTime() { return _creationTime; }
    public void setCreationTime(Long creationTime) { _creationTime = creationTime; }
    public EAuditLoggerType getLoggerType() { return _loggerType; }
    public void setLoggerType(EAuditLoggerType loggerType) { _loggerType = loggerType; }
    public EAuditEventType getEventType() { return _eventType; }
    /**
     * Changing the type after creation changes the leading message text but not the extension name
     * set by createAuditEvent.
     */
    public void setEventType(EAuditEventType eventType) { _eventType = eventType; }
    public void setVersion(String version) { _version = version; }
    public String getVersion() { return _version; }
    /**
     * Set by createAuditEvent to a random UUID string; a caller may overwrite it.
     */
    public void setGlobalInstanceId(String globalInstanceId) { _globalInstanceId = globalInstanceId; }
    public String getGlobalInstanceId() { return _globalInstanceId; }
    public void setReporterComponentId(IAuditComponentId id) { _reporterComponentId = id; }
    public IAuditComponentId getReporterComponentId() { return _reporterComponentId; }
    public void setSourceComponentId(IAuditComponentId id) { _sourceComponentId = id; }
    public IAuditComponentId getSourceComponentId() { return _sourceComponentId; }
    public void setSituationType(String situationType) { _situationType = situationType; }
    public String getSituationType() { return _situationType; }
    public void setExtensionName(String extensionName) { _extensionName = extensionName; }
    public String getExtensionName() { return _extensionName; }
    public void setSituationCatagoryName(String name) { _situationCatagoryName = name; }
    public String getSituationCatagoryName() { return _situationCatagoryName; }
    public void setFailureReason(String failureReason) { _failureReason = failureReason; }
    public String getFailureReason() { return _failureReason; }
    public void setMajorStatus(String majorStatus) { _majorStatus = majorStatus; }
    public String getMajorStatus() { return _majorStatus; }
    public void setMinorStatus(String minorStatus) { _minorStatus = minorStatus; }
    public String getMinorStatus() { return _minorStatus; }
    public void setOutcomeResult(String outcomeResult) { _outcomeResult = outcomeResult; }
    public String getOutcomeResult() { return _outcomeResult; }
    public String getAccessDecision() { return _accessDecision; }
    /**
     * Free text; the example program passes "Permit", and nothing here checks it against any set
     * of decision values.
     */
    public void setAccessDecision(String accessDecision) { _accessDecision = accessDecision; }
    public String getAccessDecisionReason() { return _accessDecisionReason; }
    public void setAccessDecisionReason(String reason) { _accessDecisionReason = reason; }
    public String getAction() { return _action; }
    public void setAction(String action) { _action = action; }
    public String getApplicationName() { return _applicationName; }
    public void setApplicationName(String applicationName) { _applicationName = applicationName; }
    public String getPermissionsChecked() { return _permissionsChecked; }
    public void setPermissionsChecked(String permissionsChecked) { _permissionsChecked = permissionsChecked; }
    public String getPolInfoAttrName() { return _polInfoAttrName; }
    public void setPolInfoAttrName(String polInfoAttrName) { _polInfoAttrName = polInfoAttrName; }
    public String getPolInfoAttrSource() { return _polInfoAttrSource; }
    public void setPolInfoAttrSource(String polInfoAttrSource) { _polInfoAttrSource = polInfoAttrSource; }
    public String getPolInfoAttrValue() { return _polInfoAttrValue; }
    public void setPolInfoAttrValue(String polInfoAttrValue) { _polInfoAttrValue = polInfoAttrValue; }
    public String getPolInfoName() { return _polInfoName; }
    public void setPolInfoName(String polInfoName) { _polInfoName = polInfoName; }
    public String getPolInfoType() { return _polInfoType; }
    public void setPolInfoType(String polInfoType) { _polInfoType = polInfoType; }
    public String getRegInfoSvrLoc() { return _regInfoSvrLoc; }
    public void setRegInfoSvrLoc(String regInfoSvrLoc) { _regInfoSvrLoc = regInfoSvrLoc; }
    public String getRegInfoSvrLocType() { return _regInfoSvrLocType; }
    public void setRegInfoSvrLocType(String regInfoSvrLocType) { _regInfoSvrLocType = regInfoSvrLocType; }
    public String getRegInfoSvrPort() { return _regInfoSvrPort; }
    public void setRegInfoSvrPort(String regInfoSvrPort) { _regInfoSvrPort = regInfoSvrPort; }
    public String getRegInfoType() { return _regInfoType; }
    public void setRegInfoType(String regInfoType) { _regInfoType = regInfoType; }
    public String getResourceInfoNameInApp() { return _resourceInfoNameInApp; }
    public void setResourceInfoNameInApp(String name) { _resourceInfoNameInApp = name; }
    public String getResourceInfoNameInPolicy() { return _resourceInfoNameInPolicy; }
    public void setResourceInfoNameInPolicy(String name) { _resourceInfoNameInPolicy = name; }
    public String getResourceInfoUniqueId() { return _resourceInfoUniqueId; }
    public void setResourceInfoUniqueId(String uniqueId) { _resourceInfoUniqueId = uniqueId; }
    public String getResourceInfoType() { return _resourceInfoType; }
    public void setResourceInfoType(String resourceInfoType) { _resourceInfoType = resourceInfoType; }
    public String getUserAppUserName() { return _userAppUserName; }
    public void setUserAppUserName(String userAppUserName) { _userAppUserName = userAppUserName; }
    public String getUserAppGroupName() { return _userAppGroupName; }
    public void setUserAppGroupName(String userAppGroupName) { _userAppGroupName = userAppGroupName; }
    public String getUserRegistryGroupName() { return _userRegistryGroupName; }
    public void setUserRegistryGroupName(String name) { _userRegistryGroupName = name; }
    public String getUserRegistryUserName() { return _userRegistryUserName; }
    public void setUserRegistryUserName(String name) { _userRegistryUserName = name; }
    /**
     * The Boolean flags are null until set, so unboxing these getters into boolean throws
     * NullPointerException when unset.
     */
    public Boolean isDenied() { return _denied; }
    public void setDenied(Boolean isDenied) { _denied = isDenied; }
    public Boolean isGroupSubject() { return _groupSubject; }
    public void setGroupSubject(Boolean isGroupSubject) { _groupSubject = isGroupSubject; }
    public Boolean isUserSubject() { return _userSubject; }
    public void setUserSubject(Boolean isUserSubject) { _userSubject = isUserSubject; }
    public String getEventTrailId() { return _eventTrailId; }
    public void setEventTrailId(String eventTrailId) { _eventTrailId = eventTrailId; }
    /**
     * True for any non-null id, including an empty string.
     */
    public boolean isEventTrailIdSet() { return _eventTrailId != null; }
}
