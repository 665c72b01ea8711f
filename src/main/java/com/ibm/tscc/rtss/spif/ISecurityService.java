package com.ibm.tscc.rtss.spif;

import com.ibm.tscc.rtss.spif.exception.ServiceCommandException;

import java.util.logging.Logger;

/**
 * This interface provides the common methods and properties required to define 
 * a security service.  An implementation of the interface provides the lifecycle 
 * methods for both Configuration Management and Runtime components of a 
 * Security Service.  The IServicesManager uses these to manage the 
 * lifecycle of services in RTSS.
 */
public interface ISecurityService {
    /**
     * SecurityServiceFactory drives this lifecycle. Prefs and then Storage each get initialize,
     * startup and runtime startup. Every other service is then initialized, then all of them get
     * startup, then all runtime components start. Shutdown calls runtime shutdown on all services,
     * then shutdown on all, then terminate on all, in collection order.
     */
    static final String ISecurityService_java_sourceCodeID =
            "$Id: %Z%%M%  %I% %W% %E% %U% %Z% $";

    public static final String ISecurityService_java_copyright =
            "Licensed Materials - Property of Northwind Vendor\n" +
            "5724-S24\n" +
            "(C) Copyright Northwind Vendor 2008. " +
            "All Rights Reserved.\n" +
            "U.S. Government Users Restricted Rights - Use, duplication or " +
            "disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Vendor.\n";
    /**
     * As an interface field, this logger is public, static and final. It is shared by every
     * implementation and is named after ISecurityService, not after the implementing class.
     */
    public static final Logger _logger = Logger.getLogger(ISecurityService.class.getName());
    /**
     * Initializes the state of the configuration service, starting it if 
     * necessary.
     * @param info information about the services.
     */
    public void initialize(ServicesInfo info);

    /**
     * Performs lifecycle initialization <b>after</b> all of the services
     * have been initialized.
     */
    public void startup();

    /**
     * Performs final lifecycle termination after the services have been
     * shut down.
     */
    public void terminate();

    /**
     * Shuts down the configuration service so that it can be properly disposed
     * and/or recreated.
     */
    public void shutdown();

    /**
     * Causes the configuration service to refresh its configuration information.
     */
    public void reloadConfiguration();

    /**
     * Allows a ServiceClass to notify another ServiceClass in the RTSS service
     * domain of a change event.  This occurs outside of the normal 
     * configuration refresh operation.
     * @param nInfo the notification information
     * @param ssContext the security service context
     */
    public void notify(ISecurityServiceContext ssContext, NotifyInfo nInfo);

    /**
     * Gets the service class associated with this service.
     * @return IServiceClass the service class
     */
    public IServiceClass getServiceClass();

    /**
     * Method for retrieving the runtime component of the service
     * @return IRuntimeService the runtime component or null if there is none
     */
    public IRuntimeService getRuntimeService();

    /**
     * Gets the service id.  The service ID can be used to uniquely identify
     * different instances of the same service class.
     * @return String the service ID string
     */
    public String getServiceID();

    /**
     * Injects the service command from one service into the Security Service.
     * @param ssContext the security service context
     * @param sc the service command
     * @return ServiceCommandResult the service command result
     * @throws ServiceCommandException thrown if service command cannot be 
     * handled
     */
    public ServiceCommandResult handleComand(ISecurityServiceContext ssContext, 
            ServiceCommand sc) throws ServiceCommandException;
}
