package com.ibm.tscc.rtss.spif.audit;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Interface for audit service
 */
public interface IAuditEvent {
    @SuppressWarnings("unused")
    final String IAuditEvent_java_sourceCodeID = "$Id: %Z%%M%  %I% %W% %E% %U% %Z% $";
    @SuppressWarnings("unused")
    final String IAuditEvent_java_copyright = 
 	    "Licensed Materials - Property of Acme Systems" + '\n' +
 	    "5724-S24" + '\n' +
 	    "(C) Copyright Acme Systems 2008, 2009. All Rights Reserved." + '\n' +
 	    "U.S. Government Users Restricted Rights - Use, duplication or disclosure" + '\n' +
 	    "restricted by GSA ADP Schedule Contract with Acme Systems." + '\n';

    /**
     * Get audit message
     *
     * @param locale locale
     * 
     * @return		Audit message
     */
 	String auditMessage(Locale locale);

 	
 	// Maps
	void setContextsMap(Map<String,Object> contextsMap);
	Map<String,Object> getContextsMap();
	/**
	 * The setters take TreeMap while getSecurityAuditMap returns only Map, so callers cannot rely
	 * on its declared type for sorted order. A TreeMap with natural String ordering keeps its keys
	 * sorted and throws NullPointerException for a null key.
	 */
	void setSecurityAuditMap(TreeMap<String,String> securityAuditMap);
	Map<String,String> getSecurityAuditMap();
	void setOutcomeMap(TreeMap<String,String> outcomeMap);
	TreeMap<String,String> getOutcomeMap();
	
	
	// List for obligations
	void setRuleObligationsList(ArrayList<TreeMap<String,Object>> ruleObligationsList);
	/**
	 * Each list holds one TreeMap per obligation. The concrete ArrayList and TreeMap types are
	 * part of these signatures, so other List or Map types cannot be passed.
	 */
	ArrayList<TreeMap<String,Object>> getRuleObligationsList();
	void setFinderObligationsList(ArrayList<TreeMap<String,Object>> finderObligationsList);
	ArrayList<TreeMap<String,Object>> getFinderObligationsList();
	void setExtRuleObligationsList(ArrayList<TreeMap<String,Object>> extRuleObligationsList);
	ArrayList<TreeMap<String,Object>> getExtRuleObligationsList();

	// List for resources
	ArrayList<TreeMap<String,Object>> getResourcesList();
	void setResourcesList(ArrayList<TreeMap<String,Object>> resourceList);
	
	//	TreeMap for resources
	void setResourceAttrs(TreeMap<String,Object> resourceAttrs);
	TreeMap<String,Object> getResourceAttrs();
	// TreeMap for Action Info
	void setActionAttrs(TreeMap<String,Object> actionAttrs);
	TreeMap<String,Object> getActionAttrs();
	// TreeMap for Policy/Commands/Removal/Unsolicited
	void setNotificationMap(TreeMap<String,String> notificationMap);
	/**
	 * Notification values are Strings, while the admin command maps hold Objects. Command
	 * parameters therefore need not be turned into text before they are stored.
	 */
	TreeMap<String,String> getNotificationMap();
	void setAdminCommandMap(TreeMap<String,Object> adminCommandMap);
	TreeMap<String,Object> getAdminCommandMap();
	void setAdminCommandParmsMap(TreeMap<String,Object> adminCommandParmsMap);
	TreeMap<String,Object> getAdminCommandParmsMap();
    
    /**
     * Raw Class type, so any class object is accepted without a type check.
     */
    Class getSourceClass();
    void setSourceClass(Class sourceClass);

    String getSourceMethod();
	void setSourceMethod(String sourceMethod);
	
	String getSubject();
	void setSubject(String subject);

	/**
	 * Boxed Long, so the value may be null. Unboxing a null into a long throws
	 * NullPointerException.
	 */
	Long getCreationTime();
    void setCreationTime(Long creationTime);

    
    EAuditLoggerType getLoggerType();
    /**
     * Set the logger type
     *
     * @param loggerType	logger type
     */
    void setLoggerType(EAuditLoggerType loggerType);

    EAuditEventType getEventType();
    /**
     * Set the event type
     *
     * @param eventType event type
     */
    void setEventType(EAuditEventType eventType);

    /**
     * Set the schema version type
     *
     * @param version version type
     */
    void setVersion(String version);
    /**
     * Get the schema version type
     *
     * @return version type
     */
    String getVersion();

    /**
     * Set the Global Instance Id
     *
     * @param globalInstanceId globalInstanceId
     */
    void setGlobalInstanceId(String globalInstanceId);
    /**
     * Get the Global Instance Id
     *
     * @return Global Instance Id
     */
    String getGlobalInstanceId();

    /**
     * Set the reporting component information
     *
     * @param reporterComponentId reporter component information
     */
    void setReporterComponentId(IAuditComponentId reporterComponentId);
    /**
     * Get the reporting component information
     *
     * @return reporter component information
     */
    IAuditComponentId getReporterComponentId();

    /**
     * Set the source component information
     *
     * @param sourceComponentId source component information
     */
    void setSourceComponentId(IAuditComponentId sourceComponentId);
    /**
     * Get the source component information
     *
     * @return source component information
     */
    IAuditComponentId getSourceComponentId();

    /**
     * Set the Audit Event Situation Type Name
     *
     * @param situationType Situation Type Name
     */
    void setSituationType(String situationType);
    /**
     * The EXTENSION_ constants in AuditEventConstants hold one extension name per event type.
     */
    void setExtensionName(String extensionName);
	String getExtensionName();
    
    /**
     * Get the Audit Event Situation Type Name
     *
     * @return Situation Type Name
     */
    String getSituationType();

    /**
     * Set the Audit Event Situation Catagory Name
     *
     * @param situationCatagoryName Situation Catagory Name
     */
    void setSituationCatagoryName(String situationCatagoryName);

    /**
     * Get the audit Event Situation Catagory Name
     *
     * @return situationCatagoryName Situation Catagory Name
     */
    String getSituationCatagoryName();

    /**
     * Set the Outcome audit failure reason
     *
     * @param failureReason failureReason
     */
    void setFailureReason(String failureReason);

    /**
     * Get the Outcome audit failure reason
     *
     * @return Outcome audit failure reason
     */
    String getFailureReason();

    /**
     * Set the Outcome audit major status
     *
     * @param majorStatus majorStatus
     */
    void setMajorStatus(String majorStatus);
 
    /**
     * Get the Outcome audit major status
     *
     *  @return Outcome audit major status
     */
    String getMajorStatus();
 
    /**
     * Set the Outcome audit minor status
     *
     * @param minorStatus minorStatus
     */
    void setMinorStatus(String minorStatus);
 
    /**
     * Get the Outcome audit minor status
     *
     * @return Outcome audit minor status
     */
    String getMinorStatus();
 
   /**
    * Set the audit Outcome result
    *
    * @param outcomeResult outcomeResult
    */
   void setOutcomeResult(String outcomeResult);
   /**
    * Get the audit Outcome result
    *
    * @return audit Outcome result
    */
   String getOutcomeResult();
 
   /**
    * get Access Decision
    *
    * @return Access Decision
    */
   String getAccessDecision();
   /**
    * Set the Access Decision
    *
    * @param accessDecision accessDecision
    */
   void setAccessDecision(String accessDecision);
 
   /**
    * Get the Access Decision Reason
    *
    * @return Access Decision Reason
    */
   String getAccessDecisionReason();
   /**
    * Set the Access Decision Reason
    *
    * @param accessDecisionReason accessDecisionReason
    */
   void setAccessDecisionReason(String accessDecisionReason);
 
   /**
    * get the action
    *
    * @return Action 
    */
   String getAction();

   /**
    * Set the Action
    *
    * @param action action
    */
   void setAction(String action);
 
   /**
    * Get the Application Name
    *
    * @return Application Name
    */
   String getApplicationName();

   /**
    * Set the Application Name
    *
    * @param applicationName applicationName
    */
   void setApplicationName(String applicationName);
 
   /**
    * Get the Permissions Checked
    *
    * @return Permissions Checked
    */
   String getPermissionsChecked();
   /**
    * Set the Permission Checked
    *
    * @param permissionsChecked permissionsChecked
    */
   void setPermissionsChecked(String permissionsChecked);
 
   /**
    * Get the PolInfo attribute name
    *
    * @return PolInfo attribute name
    */
   String getPolInfoAttrName();

   /**
    * Set the PolInfo attribute name
    *
    * @param polInfoAttrName  polInfoAttrName
    */
   void setPolInfoAttrName(String polInfoAttrName);
 
   /**
    * Get the PolInfo Attribute Source
    *
    * @return PolInfo Attribute Source
    */
   String getPolInfoAttrSource();
   /**
    * Set the PolInfo Attribute Source
    *
    * @param polInfoAttrSource polInfoAttrSource
    */
   void setPolInfoAttrSource(String polInfoAttrSource);

   /**
    * Get the PolInfo Attribute value
    *
    * @return PolInfo Attribute Value
    */
   String getPolInfoAttrValue();

   /**
    * Set the PolInfo Attribute value
    *
    * @param polInfoAttrValue polInfoAttrValue
    */
   void setPolInfoAttrValue(String polInfoAttrValue);

   /**
    * Get the PolInfo Name
    *
    * @return PolInfo Name
    */
   String getPolInfoName();
   /**
    * Set the PolInfo Name
    *
    * @param polInfoName polInfoName
    */
   void setPolInfoName(String polInfoName);
 
   /**
    * Get the PolInfo Type
    *
    * @return PolInfo Type
    */
   String getPolInfoType();
   /**
    * Set the PolInfo Type
    *
    * @param polInfoType polInfoType
    */
   void setPolInfoType(String polInfoType);
 
   /**
    * Get the Registry Server Location
    *
    * @return Registry Server Location
    */
   String getRegInfoSvrLoc();
   /**
    * Set the Registry Location
    *
    * @param regInfoSvrLoc regInfoSvrLoc
    */
   void setRegInfoSvrLoc(String regInfoSvrLoc);
 
   /**
    * Get the Registry Server Location Type
    *
    * @return Registry Server Location Type
    */
   String getRegInfoSvrLocType();
   /**
    * Set the Registry Server Location Type
    *
    * @param regInfoSvrLocType regInfoSvrLocType
    */
   void setRegInfoSvrLocType(String regInfoSvrLocType);
 
   /**
    * Get the Registry Server Port
    *
    * @return Registry Server Port
    */
   String getRegInfoSvrPort();
   /**
    * Set the Registry Server Port
    *
    * @param regInfoSvrPort regInfoSvrPort
    */
   void setRegInfoSvrPort(String regInfoSvrPort);
 
   /**
    * Get the Registry Type (LDAP or Active Directory)
    *
    * @return Registry Type
    */
   String getRegInfoType();
   /**
    * Set the Registry Type
    *
    * @param string registry type
    */
   void setRegInfoType(String string);
 
   /**
    * Get the Name in application
    *
    * @return Resource Name in application
    */
   String getResourceInfoNameInApp();
   /**
    * Set the Resource Name in application
    *
    * @param resourceInfoNameInApp resourceInfoNameInApp
    */
   void setResourceInfoNameInApp(String resourceInfoNameInApp);
 
   /**
    * Get the Resource Name in Policy
    *
    * @return Resource Name in Policy
    */
   String getResourceInfoNameInPolicy();
   /**
    * Set the Resource Name in Policy
    *
    * @param resourceInfoNameInPolicy resourceInfoNameInPolicy
    */
   void setResourceInfoNameInPolicy(String resourceInfoNameInPolicy);
 
   /**
    * Get the Resource UniqueId
    *
    * @return Resource UniqueId
    */
   String getResourceInfoUniqueId();
   /**
    * Set the Resource Unique ID
    *
    * @param resourceInfoUniqueId resourceInfoUniqueId
    */
   void setResourceInfoUniqueId(String resourceInfoUniqueId);
 
   /**
    * Get the Resource Type
    *
    * @return Resource Type
    */
   String getResourceInfoType();
   
   /**
    * Set the Resource Type
    *
    * @param resourceInfoType resourceInfoType
    */
   void setResourceInfoType(String resourceInfoType);

   /**
    * Get the User Application User Name
    *
    * @return User Application User Name
    */
   String getUserAppUserName();
 
   /**
    * Set the User Application User Name
    *
    * @param userAppUserName userAppUserName
    */
   void setUserAppUserName(String userAppUserName);
 
   /**
    * Get the User Application Group Name
    *
    * @return User Application Group Name
    */
   String getUserAppGroupName();
   /**
    * Set the User Application Group Username
    *
    * @param userAppGroupName userAppGroupName
    */
   void setUserAppGroupName(String userAppGroupName);
 
   /**
    * Get the User Registry Group Name
    *
    * @return User Registry Group Name
    */
   String getUserRegistryGroupName();
   /**
    * Set the User Registry Group Name
    *
    * @param userRegistryGroupName  userRegistryGroupName
    */
   void setUserRegistryGroupName(String userRegistryGroupName);
 
   /**
    * Get the UserRegistry User Name
    *
    * @return UserRegistry User Name 
    */
   String getUserRegistryUserName();

   /**
    * Set the UserRegistry User Name 
    *
    * @param userRegistryUserName userRegistryUserName
    */
   void setUserRegistryUserName(String userRegistryUserName);

   /**
    * @return is Denied ?
    */
   Boolean isDenied();
   /**
    * The Boolean flags here have three states: TRUE, FALSE and null. Unboxing null in an if or
    * with ! throws NullPointerException, while Boolean.TRUE.equals(...) treats null as false.
    */
   void setDenied(Boolean isDenied);
   /**
    * Nothing in this interface makes the group and user subject flags exclusive, so both may be
    * set.
    */
   Boolean isGroupSubject();
   void setGroupSubject(Boolean isGroupSubject);
   Boolean isUserSubject();
   void setUserSubject(Boolean isUserSubject);
   String getEventTrailId();
   void setEventTrailId(String eventTrailId);
   /**
    * Returns a primitive boolean, unlike the boxed flags above, so it is never null.
    */
   boolean isEventTrailIdSet();
}
