package com.ibm.tscc.rtss.spif;

import com.ibm.tscc.rtss.i18n.msgs.SecurityCoreMessages;
import com.ibm.tscc.rtss.resources.MsgUtil;
import com.ibm.tscc.rtss.spif.impl.SecurityServiceContextImpl;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utility class for governing the lifecycle of RTSS Security Services.
 */
public class SecurityServiceFactory {
    
    final String SecurityServiceFactory_java_sourceCodeID =
        "$Id: %Z%%M%    %I%  %W%  %G%  %U% $";
    public final static String SecurityServiceFactory_java_copyright =
            "Licensed Materials - Property of Northwind Vendor\n" +
            "5724-S24\n" +
            "(C) Copyright Northwind Vendor 2008. " +
            "All Rights Reserved.\n" +
            "U.S. Government Users Restricted Rights - Use, duplication or " +
            "disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Vendor.\n";
    public static final Logger _logger = Logger.getLogger(SecurityServiceFactory.class.getName());
    
    /**
     * This state is static and shared by all callers. _svcManager stays null until initialize and
     * keeps its last value after terminate.
     */
    private static IServicesManager _svcManager = null;
    private static boolean _initialized = false;
    
    private static ServicesInfo _servicesInfo;
    
    /**
     * Returns whether or not the Security Service Factory has been 
     * initialized.
     * 
     * @return boolean true if the security server factory has been 
     * initialized
     */
    public static boolean isInitialized() {
        
        /*
         * Security check to see if caller should have access.
         */
        checkSecurityPermission("isInitialized");
        
        return _initialized;
    }
    
    /**
     * Gets the Services Info used by the security services.
     * 
     * @return ServicesInfo 
     */
    public static ServicesInfo getServicesInfo() {
        
        /*
         * Security check to see if caller should have access.
         */
        checkSecurityPermission("getServicesInfo");
        
        return _servicesInfo;
    }
    
    /**
     * Startup the services.
     * 
     * @param svcManager the service manager
     * @param servicesInfo the services info
     */
    private static void startupServices(IServicesManager svcManager, ServicesInfo servicesInfo) {
    	// Prefs, then Storage, are each fully started (initialize, startup, runtime startup)
    	// before any other service is initialized. If either is absent, its loop does nothing.
    	// Every service must return a non-null service class, or the name comparison throws
    	// NullPointerException.
    	Collection<ISecurityService> services = svcManager.getSecurityServices();
    	
    	// -- Prefs service is initialized and started first

    	for (ISecurityService service : services) {
    		if (service.getServiceClass().getName().equals("com.ibm.tscc.rtss.prefs.Prefs")) {
    			_logger.finest("Initializing service: " + service.getServiceClass().getName());
        		service.initialize(servicesInfo);
                service.startup();
                _logger.finest("Starting runtime service: " + service.getServiceClass().getName());
                IRuntimeService rtService = service.getRuntimeService();
                if (rtService != null) {
                    rtService.startup();
                }
                // Only the first match is started here. The later loops exclude this name, so a
                // second service with the same class name is never started.
                break;
    		}
    	}
    	
    	// -- Storage service next
    	
    	for (ISecurityService service : services) {
    		if (service.getServiceClass().getName().equals("com.ibm.tscc.rtss.storage.Storage")) {
    			_logger.finest("Initializing service: " + service.getServiceClass().getName());
        		service.initialize(servicesInfo);
                service.startup();
                _logger.finest("Starting runtime service: " + service.getServiceClass().getName());
                IRuntimeService rtService = service.getRuntimeService();
                if (rtService != null) {
                    rtService.startup();
                }
                break;
    		}
    	}
    	
    	// -- Then all remaining services: initialize, start, start runtime

    	for (ISecurityService service : services) {
    		// All remaining services are initialized before any of them starts, as the
    		// ISecurityService contract requires.
    		if (!service.getServiceClass().getName().equals("com.ibm.tscc.rtss.prefs.Prefs") &&
    			 !service.getServiceClass().getName().equals("com.ibm.tscc.rtss.storage.Storage")) {
    			_logger.finest("Initializing service: " + service.getServiceClass().getName());
        		service.initialize(servicesInfo);
    		}
    	}
        
    	_logger.finest("Service initialization complete.");
    	
        for (ISecurityService service : services) {
        	if (!service.getServiceClass().getName().equals("com.ibm.tscc.rtss.prefs.Prefs") &&
        		 !service.getServiceClass().getName().equals("com.ibm.tscc.rtss.storage.Storage")) {    			
        		_logger.finest("Starting service: " + service.getServiceClass().getName());
        		service.startup();
        	}
        }

        _logger.finest("Configuration service startup complete.");
        
        // Runtime components start only after every configuration service has started. A null
        // runtime component is skipped.
        for (ISecurityService service : services) {
        	if (!service.getServiceClass().getName().equals("com.ibm.tscc.rtss.prefs.Prefs") &&
        		 !service.getServiceClass().getName().equals("com.ibm.tscc.rtss.storage.Storage")) {     
        		_logger.finest("Starting runtime service: " + service.getServiceClass().getName());
        		IRuntimeService rtService = service.getRuntimeService();
        		if (rtService != null) {
        			rtService.startup();
        		}
        	}
        }

        _logger.finest("Runtime service startup complete.");
    }
    
    /**
     * Refresh configuration of all of the registered RTSS services.
     * 
     * @param svcManager the services manager
     */
    private static void refreshServices(IServicesManager svcManager) {
    	
    	// Prefs is looked up by name and reloaded before any other service. Storage gets no
    	// special place here. If Prefs is not registered, only the loop runs.
    	ISecurityService svc = svcManager.getSecurityService("com.ibm.tscc.rtss.prefs.Prefs");
    	if (svc != null) {
    		_logger.finest("Reloading configuration for preferences service");
    		svc.reloadConfiguration();
    		_logger.finest("Preferences service configuration reloaded");
    	}
    	
    	Collection<ISecurityService> services = svcManager.getSecurityServices();
        for (ISecurityService service : services) {
        	if (!service.getServiceClass().getName().equals("com.ibm.tscc.rtss.prefs.Prefs")) {
        		_logger.finest("Refreshing configuration for service: " + service.getServiceClass().getName());
        		service.reloadConfiguration();
        	}
        }
        _logger.finest("Service configuration refresh complete.");
    }

    /**
     * This initialize the Security Service Factory for use.  This must be 
     * called before any call to {@link #getRegisteredService} or  
     * {@link #getRuntimeService}. 
     * @param serviceManager - the service manager
     * @param servicesInfo - info about the services
     */
    public static void initialize(IServicesManager serviceManager, ServicesInfo servicesInfo) {
        /*
         *  Security check to see if caller should have access.
         */
        checkSecurityPermission("initialize");

        /*
         *  Only initialize if not already initialized.
         */
        if (_initialized == false) {
            // The fields are stored before init, and _initialized is set only after startup
            // returns. If init or startup throws, the flag stays false while the fields keep the
            // new values, so a later call retries the whole sequence.
            _servicesInfo = servicesInfo;
            _svcManager = serviceManager;
            _svcManager.init();
            startupServices(_svcManager, _servicesInfo);
            _initialized = true;
            
        } else {
            // A second call is logged as SEVERE and otherwise ignored: its arguments are unused
            // and nothing is thrown. Call terminate first to initialize again.
            String msg = MsgUtil.getString(
                    SecurityCoreMessages.class.getName(), "SERVICE_MGR_ALREADY_INIT");
            _logger.logp(Level.SEVERE, "SecurityServiceFactory", "initialize", msg);
        }
    }
    
    /**
     * Refreshes configuration of all of the registered RTSS services.
     * 
     * @param serviceManager the services manager
     */
    public static void refreshConfiguration(IServicesManager serviceManager) {
    	// Before initialize, or after terminate, this returns without touching any service. It
    	// refreshes the manager passed in, which need not be the one given to initialize.
    	if (!_initialized) {
    		return;
    	}
    	refreshServices(serviceManager);
    }

    /**
     * Shuts down all of the RTSS services.
     */
    private static void shutdownServices() {
    	if (!_initialized) {
    		return;
    	}
    	
    	// Three passes run in collection order, with no special place for Prefs or Storage. Every
    	// runtime component stops before any service shuts down, and every service shuts down
    	// before any terminates. An exception skips all remaining calls.
    	Collection<ISecurityService> services = _svcManager.getSecurityServices();
        for (ISecurityService service : services) {
            _logger.finest("Shutting down runtime service: " + service.getServiceClass().getName());
            IRuntimeService rtService = service.getRuntimeService();
            if (rtService != null) {
                rtService.shutdown();
            }
        }
        _logger.finest("Runtime service shutdown complete.");
    	    	    	
        for (ISecurityService service : services) {
        	_logger.finest("Shutting down service: " + service.getServiceClass().getName());
        	service.shutdown();
        }
        _logger.finest("Configuration service shutdown complete.");
        
        for (ISecurityService service : services) {
        	_logger.finest("Terminating service: " + service.getServiceClass().getName());
        	service.terminate();
        }
        _logger.finest("Service terminate complete.");
    }


    /**
     * Gracefully terminates the Security Service by calling shutdown on all
     * properly registered services.
     */
    public static void terminate() {
        /*
         * Security check to see if caller should have 
         * access.
         */
        checkSecurityPermission("terminate");

        shutdownServices();
        // This is reached only if shutdownServices returns normally; an exception leaves the
        // factory marked initialized.
        _initialized = false;
    }


    /**
     * Get an non-null instance of the IServiceManager. This should only be used 
     * if needing direct access to the iteration of IServices.
     *  
     * @return IServicesManager. {@link RuntimeException} is thrown if 
     *  service manager not initialized
     */
    public static IServicesManager getSvcManager() {
        // Unlike the lookups below, this method checks the flag. Before initialize or after
        // terminate it throws RuntimeException instead of returning anything.
        if (_initialized == true) { 
            return _svcManager;
        } 
        
        String msg = MsgUtil.getString(
                SecurityCoreMessages.class.getName(), "SERVICE_MGR_NOT_INIT");
        _logger.logp(Level.SEVERE, "SecurityServiceFactory", "getSvcManager()", msg);
        throw new RuntimeException(msg);

    }
    
    /**
     * Get specific security service from a registered service manager.
     * 
     * @param serviceClass service class of the security service to retrieve
     * @return ISecurityService
     */
    public static ISecurityService getRegisteredService(String serviceClass) {
        /*
         * Security check to see if caller should have 
         * access.
         */
        checkSecurityPermission("getRegisteredService");

        // There is no initialized check here. Before the first initialize, _svcManager is null and
        // this throws NullPointerException; after terminate it still queries the old manager.
        return _svcManager.getSecurityService(serviceClass);
    }

    /**
     * Get specific security service from registered service manager.
     * @param sc the service class
     * @return ISecurityService security service
     */
    public static ISecurityService getRegisteredService(IServiceClass sc) {
        /*
         * Security check to see if caller should have 
         * access.
         */
        checkSecurityPermission("getRegisteredService");

        return _svcManager.getSecurityService(sc.getName());
    }

    /**
     * Get the runtime service of a specific security service from registered
     * service manager.
     * @param serviceClass the security service to retrieve
     * @return IRuntimeService runtime service
     */
    public static IRuntimeService getRuntimeService(String serviceClass) {
        /*
         * Security check to see if caller should have 
         * access.
         */
        checkSecurityPermission("getRuntimeService");

        return _svcManager.getRuntimeService(serviceClass);
    }

    /**
     * Create a new instance of a SecurityServiceContext.
     * @return ISecurityServiceContext a new security service context
     */
    public static ISecurityServiceContext createSecurityServiceContext(){
        /*
         * Security check to see if caller should have 
         * access.
         */
        checkSecurityPermission("createSecurityServiceContext");

        return new SecurityServiceContextImpl();
    }

    /**
     * Check if caller has permission to perform API method.
     * Currently performs no check.
     * @param operation name of the API method being called
     * @throws SecurityException
     */
    private static void checkSecurityPermission(String operation) 
                                                throws SecurityException {
    }
}
