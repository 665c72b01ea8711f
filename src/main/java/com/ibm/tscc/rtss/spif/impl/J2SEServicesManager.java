package com.ibm.tscc.rtss.spif.impl;

import com.ibm.tscc.rtss.i18n.msgs.SecurityCoreMessages;
import com.ibm.tscc.rtss.resources.MsgUtil;
import com.ibm.tscc.rtss.spif.IRuntimeService;
import com.ibm.tscc.rtss.spif.ISecurityService;
import com.ibm.tscc.rtss.spif.IServicesManager;
import com.ibm.tscc.rtss.spif.ping.PingSecurityServiceImpl;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The IServicesManager implementation for J2SE
 */
public class J2SEServicesManager implements IServicesManager {
    public static final String J2SEServiceManager_java_sourceCodeID = "$Id: %Z%%M%    %I%  %W%  %G%  %U% $"; //$NON-NLS-1$
    public static final String J2SEServiceManager_java_copyright = "Licensed Materials - Property of Acme Systems\n5724-S24\n(C) Copyright Acme Systems 2008. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Systems.\n";
    public static final Logger _logger = Logger.getLogger(J2SEServicesManager.class.getName());

    // Constants for the full package.classname of the security services implementations.
    private static final String PREFS_SS_IMPL_CLASS = 
    	"com.ibm.tscc.rtss.prefs.spif.PreferencesSecurityServiceImpl"; //$NON-NLS-1$
    private static final String AUTHZ_SS_IMPL_CLASS = 
    	"com.ibm.tscc.rtss.authz.spif.AuthzSecurityServiceImpl"; //$NON-NLS-1$
    private static final String ADMIN_SS_IMPL_CLASS =
        "com.ibm.tscc.rtss.admin.spif.AdminSecurityServiceImpl"; //$NON-NLS-1$
    private static final String AUDIT_SS_IMPL_CLASS =
    	"com.ibm.tscc.rtss.audit.spif.AuditSecurityServiceImpl"; //$NON-NLS-1$
    private static final String STORE_SS_IMPL_CLASS =
    	"com.ibm.tscc.rtss.storage.spif.StorageSecurityServiceImpl"; //$NON-NLS-1$
    private static final String DISCOVERY_SS_IMPL_CLASS =
    	"com.ibm.tscc.rtss.discovery.spif.DiscoverySecurityServiceImpl"; //$NON-NLS-1$

    // Map of Security services' name (key) and the security service (value)
    // The security services in the map are registered.
    private Map<String, ISecurityService> _serviceMap = null;
    
	/**
	 * Flag to indicate whether or not initialization has occurred
	 */
	private boolean _initialize = false;
    
    /**
     * Constructor
     */
    public J2SEServicesManager() {
        // Initialize the services' map
        _serviceMap = new HashMap<String,ISecurityService>();
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.IServicesManager#getRuntimeService(java.lang.String)
     */
    public IRuntimeService getRuntimeService(String serviceClass) {
        // Get the security service that corresponds to the serviceClass
        ISecurityService secService = _serviceMap.get(serviceClass);
        // An unknown name throws an unchecked exception here, while getSecurityService returns
        // null. Before init() the map is empty, so every lookup fails.
        if ( secService == null ) {
            // Error: the serviceClass is not one of the registered service
            // Create the message to be displayed in the raised exception
            String msg = MsgUtil.getString(SecurityCoreMessages.class.getName(),
                    "UNREGISTERED_SECURITY_SVC",
                        new Object[] { serviceClass });
            
            RuntimeException e = new RuntimeException(msg);
            _logger.logp(Level.SEVERE, this.getClass().getName(), "getRuntimeService()", msg);
            // The SEVERE entry has only the message, and the stack trace goes to FINER. The same
            // exception object is thrown below.
            _logger.logp(Level.FINER, this.getClass().getName(), "getRuntimeService()", msg, e);
            
            throw e;
        } else {
            
            return secService.getRuntimeService();
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.IServicesManager#getSecurityService(java.lang.String)
     */
    public ISecurityService getSecurityService(String serviceClass) {
        // Returns null for an unregistered name, unlike getRuntimeService.
        return _serviceMap.get(serviceClass);
    }

	/**
	 * Initialize the Services Manager
	 * @see IServicesManager#init()
	 */
    public void init() {
		// A second call only logs at SEVERE and returns. It throws nothing and keeps the existing
		// services.
		if(_initialize) { // Already Initialized
			String msg = MsgUtil.getString(SecurityCoreMessages.class.getName(),
					"SERVICE_MGR_ALREADY_INIT");
			_logger.logp(Level.SEVERE, this.getClass().getName(), "init()", msg);
		} else {
			// Instantiate all the services
			initializeServiceManager();

			// Set only after every service is registered. If a creation throws partway, the flag
			// stays false and the earlier services stay in the map. A later init() then replaces
			// them under the same keys.
			_initialize = true;
		}
    }
    
    /**
	 * Check if the services manager has been initialized or not
     * @see IServicesManager#isInitialized()
     */
    public boolean isInitialized() {
		return _initialize;
	}    
    
    //
    // Helper methods
    //
    
    /**
     * Create the service for the services manager
     */
	private void initializeServiceManager() {
        // Services are created in this order, and a failure throws at once, so the services after
        // the failing one are never created.
        _logger.finest("Creating services.");
        
        // Create the Preferences Storage service
        ISecurityService prefService = 
        	createSecurityService(PREFS_SS_IMPL_CLASS);
        registerService(prefService);
        
        // Create the Administration service
        ISecurityService adminService = 
        	createSecurityService(ADMIN_SS_IMPL_CLASS);
        registerService(adminService);

        // Create the Authorization service
        ISecurityService authzService = 
        	createSecurityService(AUTHZ_SS_IMPL_CLASS);
        registerService(authzService);

        // Create the Audit service
        ISecurityService auditService = 
        	createSecurityService(AUDIT_SS_IMPL_CLASS);
        registerService(auditService);

        // Create the Storage service
        ISecurityService storeService = 
        	createSecurityService(STORE_SS_IMPL_CLASS);
        registerService(storeService);

        // Create the Discovery service
        ISecurityService discoveryService = 
        	createSecurityService(DISCOVERY_SS_IMPL_CLASS);
        registerService(discoveryService);

        // Create the Ping service
        ISecurityService pingService = new PingSecurityServiceImpl();
        registerService(pingService);

        _logger.finest("Services regsitered.");
    }

    /**
     * Helper method that creates the security service using the fully
     * qualified security service implementation class name.
     * @param className - fully qualified security service implementation class name
     * @return the created security service
     */
    private ISecurityService createSecurityService(String className) {
        ISecurityService retVal = null;
        Class<?> implClass;
        try {
            // Loading by name needs an accessible no-argument constructor. A class that is not an
            // ISecurityService fails the cast with a ClassCastException, which is not caught here.
            implClass = Class.forName(className);
            retVal = (ISecurityService) implClass.newInstance();
        } catch (ClassNotFoundException e) {
            _logger.log(Level.WARNING,
            "An error occured while creating the security service '" //$NON-NLS-1$
                    + className + "'", e); //$NON-NLS-1$
        } catch (IllegalAccessException e) {
            _logger.log(Level.WARNING,
            "An error occured while creating the security service '" //$NON-NLS-1$
                    + className + "'", e); //$NON-NLS-1$
        } catch (InstantiationException e) {
            _logger.log(Level.WARNING,
            "An error occured while creating the security service '" //$NON-NLS-1$
                + className + "'", e); //$NON-NLS-1$
        }

        // The catches above only log at WARNING. This check turns any of them into a
        // RuntimeException, so a missing implementation stops initialization and never returns
        // null.
        if(retVal == null) {
            // Can't continue if couldn't create the service
            String msg = MsgUtil.getString(SecurityCoreMessages.class.getName(),
                "CREATE_SERVICE_ERROR",
                    new Object[]{className});
            RuntimeException e = new RuntimeException(msg);
            _logger.logp(Level.SEVERE, this.getClass().getName(), "createSecurityService()", msg);
            _logger.logp(Level.FINER, this.getClass().getName(), "createSecurityService()", msg, e);
            throw e;
        }

        return retVal;
    }

    /**
     * Register the service for the services manager
     * @param svc - Security service to register (ignored if null)
     */
    private void registerService(ISecurityService svc) {
        if(svc != null) {
            // Keyed by the service class name, so a second service with the same name replaces the
            // first.
            _serviceMap.put(svc.getServiceClass().getName(), svc);
        }
    }

    /**
     * Retrieves the security services for this class
     * @return the registered security services
     */
    public Collection<ISecurityService> getSecurityServices() {
        // A view backed by the map, not a copy. Its iteration order is unspecified.
        return _serviceMap.values();
    }
}
