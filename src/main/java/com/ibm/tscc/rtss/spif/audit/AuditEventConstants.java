/*
 * Collects the string vocabulary used to build audit events: the extension names, one for each
 * EAuditEventType constant; map keys and fixed values for the event header, the source and
 * reporting components, the outcome, user, resource, policy and admin-command sections; obligation
 * and attribute identifiers; and the two separators for turning label and value pairs into text.
 * Key constants and value constants sit side by side, and several keys share one string. So a
 * single map keyed by these strings cannot hold two such entries at once; a second put with an
 * equal key replaces the first.
 */
package com.ibm.tscc.rtss.spif.audit;

/**
 * Every public member is a static final String, so callers read the values through the class name
 * and never need an instance. Because these are compile-time constants, Java copies them into the
 * code that uses them, so a changed value only takes effect once that code is rebuilt.
 */
public class AuditEventConstants {
    @SuppressWarnings("unused")
    final String AuditEventConstants_java_sourceCodeID = "$Id: %Z%%M%  %I% %W% %E% %U% %Z% $";
    @SuppressWarnings("unused")
    private static final String AuditEventConstants_java_copyright = 
    	    "Licensed Materials - Property of Acme Systems" + '\n' +
    	    "5724-S24" + '\n' +
    	    "(C) Copyright Acme Systems 2008. All Rights Reserved." + '\n' +
    	    "U.S. Government Users Restricted Rights - Use, duplication or disclosure" + '\n' +
    	    "restricted by GSA ADP Schedule Contract with Acme Systems." + '\n';

	
    // Extensions
	public static final String EXTENSION_AUTHORIZATION = "TIVOLI_RTSS_AUDIT_AUTHZ";
	/**
	 * Each extension name ends in the name of one EAuditEventType constant: AUTHZ stands for
	 * AUTHORIZATION, and the other four spell out their constant names in full.
	 */
	public static final String EXTENSION_POLICY_REMOVE_NOTIFY = "TIVOLI_RTSS_AUDIT_POLICY_REMOVE_NOTIFICATION";
	public static final String EXTENSION_POLICY_UPDATE_NOTIFY = "TIVOLI_RTSS_AUDIT_POLICY_UPDATE_NOTIFICATION";
	/**
	 * This value is a prefix of EXTENSION_POLICY_UPDATE_NOTIFY's value, so a startsWith test for
	 * it also matches the notification extension; only a whole-string comparison tells the two
	 * apart.
	 */
	public static final String EXTENSION_POLICY_UPDATE = "TIVOLI_RTSS_AUDIT_POLICY_UPDATE";
	public static final String EXTENSION_ADMIN_COMMAND = "TIVOLI_RTSS_AUDIT_ADMIN_COMMAND";

	// Event definition
	public static final String AUDITEVENT = "auditEvent";
	/**
	 * These are the keys for the event header and source component fields.
	 * SOURCECOMPONENTID_APPLICATION and SOURCECOMPONENTID_LOCATION hold the same strings as
	 * ATTR_APPLICATION and USERINFOLIST_LOCATION, and the location-type keys coincide as well.
	 */
	public static final String VERSION = "version";
	public static final String GLOBALINSTANCEID = "globalInstanceId";
	public static final String CREATIONTIME = "creationTime";
	public static final String SOURCECOMPONENTID_APPLICATION = "application";
	public static final String SOURCECOMPONENTID_COMPONENT = "component";
	public static final String SOURCECOMPONENTID_COMPONENTID_TYPE = "componentIdType";
	public static final String SOURCECOMPONENTID_COMPONENT_TYPE = "componentType";
	public static final String SOURCECOMPONENTID_INSTANCEID = "instanceId";
	public static final String SOURCECOMPONENTID_LOCATION = "location";
	public static final String SOURCECOMPONENTID_LOCATION_TYPE = "locationType";
	public static final String SOURCECOMPONENTID_SUBCOMPONENT = "subComponent";
	public static final String SITUATION_TYPE = "situationType";
	public static final String SITUATION_CATAGORYNAME = "catagoryName";
	/**
	 * SOURCECLASS holds "class", the same string as CONTEXT_CLASS.
	 */
	public static final String SOURCECLASS = "class";
	public static final String SOURCEMETHOD = "method";
	/**
	 * These two are values for the SITUATION_TYPE key, not keys themselves, and they are
	 * upper-case unlike the camel-case keys above.
	 */
	public static final String SITUATION_TYPE_STATUS = "STATUS";
	public static final String SITUATION_TYPE_SECURITY = "SECURITY";

	// Component IDs in the environment of the authorization
	public static final String PEP_COMPONENT = "http://rtss.tscc.ibm.com/audit/component";
	/**
	 * PEP_SUBCOMPONENT, PEP_INSTANCEID and SUBJECT_ATTRIBUTE_ID all hold the same XACML 1.0
	 * subject-id URN, so a lookup by any of the three finds the same attribute. The other PEP_ ids
	 * share one URL namespace.
	 */
	public static final String PEP_SUBCOMPONENT = "urn:oasis:names:tc:xacml:1.0:subject:subject-id";
	public static final String PEP_ENVIRONMENT = "http://rtss.tscc.ibm.com/audit/executionEnvironment";
	public static final String PEP_COMPONENTID_TYPE = "http://rtss.tscc.ibm.com/audit/componentIdType";
	public static final String PEP_COMPONENT_TYPE = "http://rtss.tscc.ibm.com/audit/componentType";
	public static final String PEP_INSTANCEID = "urn:oasis:names:tc:xacml:1.0:subject:subject-id";
	public static final String PEP_LOCATION_IP = "http://rtss.tscc.ibm.com/audit/ipAddress";
	public static final String PEP_LOCATION_HOSTNAME = "http://rtss.tscc.ibm.com/audit/remoteHost";
	/**
	 * LOCATION_TYPE is the key, and LOCATION_TYPE_IP and LOCATION_TYPE_HOSTNAME are its two
	 * values. The IP value also matches the last path segment of PEP_LOCATION_IP, while
	 * PEP_LOCATION_HOSTNAME ends in remoteHost instead.
	 */
	public static final String LOCATION_TYPE = "hostDesignation";
	public static final String LOCATION_TYPE_IP = "ipAddress";
	public static final String LOCATION_TYPE_HOSTNAME = "hostname";
	/**
	 * These are fixed descriptive values, not keys: COMPONENT and the AUTHZ_ pair describe the
	 * enforcement point, and the TSPM_ trio describe the policy manager as source.
	 * TSPM_TRANSACTIONID is the exception, a camel-case key.
	 */
	public static final String COMPONENT = "IBM Tivoli Security Policy Manager Policy Enforcement Point";
	public static final String AUTHZ_COMPONENT_TYPE = "Policy Enforcement Point";
	public static final String AUTHZ_COMPONENT_ID_TYPE = "Application Policy Enforcement Point";
	public static final String TSPM_SOURCE_COMPONENT = "IBM Tivoli Security Policy Manager";
	public static final String TSPM_SOURCE_COMPONENT_TYPE = "Security Policy Manager";
	public static final String TSPM_SOURCE_COMPONENT_ID_TYPE = "Security Policy Manager Application";
	public static final String TSPM_TRANSACTIONID = "transactionId";
	
	
	// Component IDs of the reporting component
	public static final String REPORTER_APPNAME = "IBM Tivoli Runtime Security Services";
	/**
	 * The reporter values mirror the AUTHZ_ ones with Decision in place of Enforcement. For
	 * example, "Policy Enforcement Point" becomes "Policy Decision Point".
	 */
	public static final String REPORTER_COMPONENT = "IBM Tivoli Runtime Security Services Policy Decision Point";
	public static final String REPORTER_COMPONENT_TYPE = "Policy Decision Point";
	public static final String REPORTER_COMPONENT_ID_TYPE = "Application Policy Decision Point";

	// XACML Environment - XACML2 Argus
	public static final String ENABLE_OBLIGATIONS = "com.ibm.sec.authz.xacml.runtime.EnableAudit";
 
	/**
	 * Each obligation id extends ARGUS_OBLIGATION_PREFIX with a colon: the prefix plus ":Rule"
	 * gives the Rule id, and that id plus ":RuleId" gives RULEID. So a startsWith test on the
	 * prefix matches all three, and a startsWith test on the Rule id also matches RULEID.
	 */
	public static final String ARGUS_OBLIGATION_PREFIX = "urn:ibm:xacml:2.0:obligation:audit";
	public static final String ARGUS_OBLIGATION_AUDIT_RULE = "urn:ibm:xacml:2.0:obligation:audit:Rule";
	public static final String ARGUS_OBLIGATION_AUDIT_RULEID = "urn:ibm:xacml:2.0:obligation:audit:Rule:RuleId";
	public static final String ARGUS_OBLIGATION_AUDIT_FINDER = "urn:ibm:xacml:2.0:obligation:audit:Finder";
	

	// RTSS audit obligations
	public static final String RTSS_OBLIGATION_PREFIX = "http://rtss.tscc.ibm.com/audit/obligation/";
	/**
	 * RTSS_OBLIGATION_PREFIX ends in a slash, so the prefix plus "ExternalRule" equals this id
	 * exactly, and this id plus "/Name" gives RTSS_OBLIGATION_RXTRULE_NAME. The separator here is
	 * a slash, not the colon the ARGUS_ ids use.
	 */
	public static final String RTSS_OBLIGATION_EXTRULE = "http://rtss.tscc.ibm.com/audit/obligation/ExternalRule";
	public static final String RTSS_OBLIGATION_RXTRULE_NAME = "http://rtss.tscc.ibm.com/audit/obligation/ExternalRule/Name";

	// AUTHORIZATION Security Audit Map
	public static final String AUTHZ = "SECURITY_AUTHZ";
	/**
	 * OUTCOME names the section and the three keys after it name its fields; the values listed
	 * under the Outcome result heading further down belong with OUTCOME_RESULT.
	 */
	public static final String OUTCOME = "outcome";
	public static final String OUTCOME_FAILUREREASON = "failureReason";
	public static final String OUTCOME_MAJORCODE = "majorStatus";				// AUTHZ EVENT; SECURITY_AUTHZ MajorStatus
	public static final String OUTCOME_MINORCODE = "minorStatus";				// AUTHZ EVENT; SECURITY_AUTHZ MinorStatus
	public static final String OUTCOME_RESULT = "result";						// AUTHZ EVENT; SECURITY_AUTHZ result
	
	/**
	 * ATTR_NAME, ATTR_VALUE and ATTR_SOURCE are short, generic keys; the POLICYINFO_ATTR_ keys
	 * further down spell out the same three roles as attributeName, attributeSource and
	 * attributeValue.
	 */
	public static final String ACTIONINFO = "actionInfo";
	public static final String ACTION = "action";
	public static final String REASONID = "reasonId";
	public static final String REASON = "reason";
	public static final String REASON_VALUE = "reasonValue";
	public static final String ATTR_NAME = "name";
	public static final String ATTR_VALUE = "value";
	public static final String ATTR_SOURCE = "source";
	
	public static final String ACCESSDECISIONINFO = "accessDecisionInfo";
	public static final String ACCESSDECISION = "accessDecision";
	public static final String ACCESSDECISIONREASON = "accessDecisionReason";

	public static final String APPLICATIONNAME = "applicationName";
	
	public static final String EFFECTIVERULEINFO = "effectiveRuleInfo";
	public static final String EXTERNALATTRIBUTEINFO = "externalAttributeInfo";
	public static final String EXTERNALRULEINFO = "externalRuleInfo";
	/**
	 * Unlike the keys around it, this string ends in a colon and a space, so it works as a label
	 * placed before a rule id; appending "r1" gives "Effective Rule ID : r1".
	 */
	public static final String EFFECTIVERULEID = "Effective Rule ID : ";

	public static final String EVENTTRAILID = "eventTrailId";
	public static final String PERMISSIONINFO = "permissionInfo";
	public static final String PERMISSIONINFO_CHECKED = "permissionsChecked";
	public static final String RESOURCEINFO = "resourceInfo";
	public static final String POLICYINFO = "policyInfo";
	public static final String RESOURCEINFO_NAMEINPOLICY = "nameInPolicy";
	/**
	 * RESOURCEINFO_TYPE, REGISTRYINFO_TYPE and POLICY_TYPE all hold "type", so entries under these
	 * keys stay distinct only if each is kept in its own map or section.
	 */
	public static final String RESOURCEINFO_TYPE = "type";
	public static final String RESOURCEINFO_UNIQUEID = "uniqueId";
	public static final String USERINFOLIST = "userInfoList";
	public static final String USERINFOLIST_APPUSERNAME = "appUserName";
	public static final String USERINFOLIST_APPGROUPNAME = "appGroupName";
	public static final String USERINFOLIST_REGISTRYUSERNAME = "registryUserName";
	public static final String USERINFOLIST_REGISTRYGROUPNAME = "registryGroupName";
	/**
	 * This holds a phrase with a space rather than a camel-case key, unlike its neighbours.
	 */
	public static final String USERINFOLIST_UNAUTHENTICATED = "unauthenticated user";
	public static final String USERINFOLIST_LOCATION = "location";
	public static final String USERINFOLIST_LOCATIONTYPE = "locationType";
	/**
	 * These two XACML 1.0 subject attribute ids differ only in their last segment, subject-id
	 * against group-id.
	 */
	public static final String SUBJECT_ATTRIBUTE_ID = "urn:oasis:names:tc:xacml:1.0:subject:subject-id";
	public static final String GROUP_ATTRIBUTE_ID = "urn:oasis:names:tc:xacml:1.0:subject:group-id";
	/**
	 * This is a phrase with a space, like USERINFOLIST_UNAUTHENTICATED, not a camel-case key.
	 */
	public static final String ACTION_INFO_NOT_AVAILABLE = "Not available";
	// Attributes from Registry Info
	public static final String REGISTRYINFO_SERVERLOCATION = "serverLocation";
	public static final String REGISTRYINFO_SERVERLOCATIONTYPE = "serverLocationType";
	public static final String REGISTRYINFO_SERVERPORT = "serverPort";
	public static final String REGISTRYINFO_TYPE = "type";
	// ResourceInfo
	public static final String RESOURCEINFO_RESOURCE = "resource";
	public static final String RESOURCEINFO_ATTRIBUTES = "attributes";
	// Policy Info
	public static final String POLICYINFO_POLICY = "policy";
	public static final String POLICYINFO_NAME = "policyName";
	public static final String POLICYINFO_TYPE = "policyType";
	public static final String POLICYINFO_VALUE = "policyValue";
	public static final String POLICYINFO_ATTR_NAME = "attributeName";
	public static final String POLICYINFO_ATTR_SOURCE = "attributeSource";
	public static final String POLICYINFO_ATTR_VALUE = "attributeValue";
	
	// EventTrail information
	public static final String ACCESS_IDENTITY = "Access Identity";
	/**
	 * The EventTrail names are phrases with spaces, whereas CONTEXT_ID and PROTOCOL_CLASS are
	 * camel-case keys; CONTEXT_CLASS holds the same string as SOURCECLASS.
	 */
	public static final String INTERMEDIARY_SUBJECT = "Intermediary Subject";
	public static final String REQUESTING_MACHINE = "Requesting Subject Environment";
	public static final String RECIPIENT_SUBJECT = "Recipient Subject";
	public static final String CONTEXT_ID = "contextId";
	public static final String CONTEXT_CLASS = "class";
	public static final String CONTEXT_SERVICE_NAME = "service name";
	public static final String CONTEXT_SUBJECT_RUNTIME = "policy manager runtime";
	public static final String CONTEXT_SUBJECT = "Subject";
	public static final String PROTOCOL_CLASS = "protocolClass";

	// Attributes in the AccessIdentity context
	public static final String ATTR_APPLICATION = "application";
	/**
	 * ATTR_APPLICATION shares its string "application" with SOURCECOMPONENTID_APPLICATION and
	 * RESOURCEINFO_APPLICATION.
	 */
	public static final String ATTR_USER = "user";

	// Outcome result
    public static final String OUTCOME_SUCCESS = "SUCCESSFUL";
    public static final String OUTCOME_UNSUCCESS = "UNSUCCESSFUL";
    
    // Type attribute in registry info
    public static final String REGISTRYINFO_LDAP = "LDAP";
    public static final String REGISTRYINFO_ACTIVEDIR = "ActiveDir";
    
    // Type attribute in ResourceInfo audit section
    public static final String RESOURCEINFO_APPLICATION = "application";
    public static final String RESOURCEINFO_LOGIN = "login";
    public static final String RESOURCEINFO_MANAGEMENT = "management";
    public static final String RESOURCEINFO_POLICYUPDATE = "policyUpdate";
    public static final String RESOURCEINFO_PROTECTEDRESOURCE = "protectedResource";
    
    // Policy actions
    public static final String ACTION_DISTRIBUTION = "policyDistribution";
    public static final String ACTION_REMOVE = "policyRemoval";
    public static final String ACTION_NOTIFY = "unsolicitedNotification";

    // Messages for auditing
    public static final String MSG_AUTHZ_EVENT = "authorization";
    /**
     * The message strings are lower-case phrases. As with the extension names, MSG_POLICY_UPDATE
     * is a prefix of MSG_POLICY_UPDATE_NOTIFICATION.
     */
    public static final String MSG_POLICY_UPDATE = "policy update";
    public static final String MSG_POLICY_UPDATE_NOTIFICATION = "policy update notification";
    public static final String MSG_ADMIN_COMMAND = "administration command";
 
    // Policy Update Audit
    public static final String POLICY_AFFECTED_RESOURCE = "affectedResource";
    public static final String POLICY_UPDATED = "policyUpdated";
    public static final String POLICY_REMOVED = "policyRemoved";
    public static final String POLICY_TYPE = "type";
    /**
     * POLICY_TYPE_VALUE is a value, and its key POLICY_TYPE is the shared string "type".
     */
    public static final String POLICY_TYPE_VALUE = "commit";
    
    
    // Admin Command Audit
    public static final String ADMIN_COMMAND = "adminCommand";
    /**
     * ADMIN_COMMAND names the section and COMMAND a field in it. The three adminResult keys
     * describe the command's result, kept apart from its class, component and parameters.
     */
    public static final String COMMAND = "command";
    public static final String ADMIN_CLASS = "adminCommandClass";
    public static final String ADMIN_COMPONENT = "adminCommandComponent";
    public static final String ADMIN_PARMS = "adminCommandParameters";
    public static final String ADMIN_RESULT_DIALECT = "adminResultDialect";
    public static final String ADMIN_RESULT_STATUS = "adminResultStatus";
    public static final String ADMIN_RESULT_VALUE = "adminResultValue";
    public static final String ADMIN_RESULT_VALUE_CLASS = "adminResultValueClass";
 
    
    // Audit Formatting
    public static final String DELIMETER = ", ";
    /**
     * Joining label and value pairs with these two separators turns two pairs into text such as
     * "outcome=SUCCESSFUL, action=policyRemoval".
     */
    public static final String LABEL_VALUE_SEPARATOR = "=";
}
