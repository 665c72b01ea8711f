package com.ibm.tscc.rtss.spif.storage;

import com.ibm.tscc.rtss.spif.IRuntimeService;

import java.util.List;

import org.w3c.dom.Element;

/**
 * Policies are addressed by service, dialect and identifier; one policy may have several versions.
 * The two-argument removePolicy clears every policy for a service and dialect, while the
 * three-argument form clears one policy with all its versions.
 */
public interface IStorageRuntimeService extends IRuntimeService {
	
	String IStorageRuntimeService_java_sourceCodeID = "$Id: %Z%%M%  %I% %W% %E% %U% %Z% $";
	
    String IStorageRuntimeService_java_copyright = 
        "Licensed Materials - Property of IBM\n"
      + "5724-S24\n"
      + "(C) Copyright IBM Corporation 2008. All Rights Reserved.\n"
      + "U.S. Government Users Restricted Rights - Use, duplication or disclosure\n"
      + "restricted by GSA ADP Schedule Contract with IBM Corp.\n";
    
    /**
     * StorageServiceClass.NAME is defined as this value, so both always report the same service
     * name.
     */
    public static final String NAME = "com.ibm.tscc.rtss.storage.Storage";

    /**
     * A dialect constant for the dialect arguments below; changing its text makes it a different
     * dialect key, and policies stored under the old text are not found under the new one.
     */
    public static final String SERVICE_INFO_DIALECT = "http://rtss.tscc.ibm.com/ServiceInfo";
    
	/**
	 * The containsPolicy method returns true if the TSCC storage holds the specified policy
	 * Note that this only verifies the existence of the policy.  The
	 * version of the policy is not checked.
	 * 
	 * @param service   The security service ID (e.g. com.ibm.tscc.rtss.as.AuthorizationService)
	 * @param dialect   The dialect of the policy
	 * @param policyID  The identifier of the policy
	 * @return boolean
	 */
	boolean containsPolicy(String service, String dialect, String policyID);

	/**
	 * The getIdentifiers call returns a list of policy IDs held by TSCC storage.
	 * for a given service supporting a particulalr dialect
	 * 
	 * @param service   The security service ID (e.g. com.ibm.tscc.rtss.as.AuthorizationService)
	 * @param dialect   The dialect of the policy
	 * @return List
	 *       The ordered list of identifiers registered in storage
	 */
	List<String> getIdentifiers(String service, String dialect);
	
	/**
	 * The getServices call returns a list of security services that
	 * have policies held in storage
	 * @return List
	 */
	List<String> getServices();

	/**
	 * The getDialects call returns a list of dialects supported by storeed
	 * policy for a given service
	 * @param service
	 * @return List
	 */
	List<String> getDialects(String service);

	
	/**
	 * The getPolicy method retrieves the 'active' version of a stored policy
	 * 
	 * @param   service    The security service id
	 * @param   dialect    The dialect of the policy
	 * @param   identifier The identifier of the policy
	 * 
	 * @return Element the policy
	 */
	Element getPolicy(String service, String dialect, String identifier);
	
	   /**
     * The getPolicy method retrieves a specified version of the specified
     * stored policy 
     * 
     * @param   service    The security service id
     * @param   dialect    The dialect of the policy
     * @param   identifier The identifier of the policy
     * @param   version    The version of the policy 
     * 
     * @return Element the policy
     */
    Element getPolicy(String service, String dialect, String identifier, String version);

	/**
	 * The getVersions call retrieves a list of version identifiers for a given
	 * service policy.
	 * 
	 * @param service
	 * @param dialect
	 * @param identifier
	 * 
	 * @return List
	 */
	List<String> getVersions(String service, String dialect, String identifier);
	

	
	/**
	 * The addPolicy method allows the caller to add or update the policy held
	 * by this service.  If this policy is already known by the TSCC implementation,
	 * a newer version is appended to the 'version queue', marked as the 'active'
	 * version and the notify method for this service is called.
	 * The policy will be backed by the service data store.
	 * 
	 * @param service    The security service ID (e.g. com.ibm.tscc.rtss.as.AuthorizationService)
	 * @param dialect    The dialect of the policy
	 * @param identifier The identifier of the policy
	 * @param policy     The policy represented as an XML element
	 */
	void addPolicy(String service, String dialect, String identifier, Element policy);
	
	/**
	 * The removePolicy method allows the caller to remove the specified
	 * policy. ALL versions of the policy are removed. They cannot be restored.
	 * 
	 * @param service    The security service ID (e.g. com.ibm.tscc.rtss.as.AuthorizationService)
	 * @param dialect    The dialect of the policy
	 * @param identifier The identifier of the policy
	 */
	void removePolicy(String service, String dialect, String identifier);

	/**
	 * The removePolicy method allows the caller to remove all policies
	 * for a given service and dialect association
	 * 
	 * @param service    The security service ID (e.g. com.ibm.tscc.rtss.as.AuthorizationService)
	 * @param dialect    The dialect of the policy
	 */
	void removePolicy(String service, String dialect);
	
	
	/**
	 * The setDialectListener method sets a service listener to be
	 * called when a stored policy is updated.
	 * @param dialect
	 * @param listener
	 */
	void setDialectListener(String dialect, IRuntimeService listener);
	
	/**
	 * The terminate method terminates this service.
	 * 
	 */
	void terminate();
}
