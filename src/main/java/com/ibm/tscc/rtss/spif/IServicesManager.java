package com.ibm.tscc.rtss.spif;

import java.util.Collection;

/**
 * The Services Manager is registered by the implementation layer 
 * (J2SE, J2EE, OSGi, etc) and is responsible for managing the lifecycle 
 * of the services registered with it and providing a common approach
 * for all security services to communicate across the suite. 
 */
public interface IServicesManager {

    /**
     * SecurityServiceFactory calls init once, before any lookup, and then iterates
     * getSecurityServices in separate passes for startup and shutdown. The returned collection
     * needs the same contents and order across those calls. Lookups by an unknown name return null
     * rather than throwing.
     */
    final static String IServiceManager_java_sourceCodeID =
        "$Id: %Z%%M%    %I%  %W%  %G%  %U% $";

    public final static String IServiceManager_java_copyright =
            "Licensed Materials - Property of Northwind Vendor\n" +
            "5724-S24\n" +
            "(C) Copyright Northwind Vendor 2008. " +
            "All Rights Reserved.\n" +
            "U.S. Government Users Restricted Rights - Use, duplication or " +
            "disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Vendor.\n";


    /**
     * Initialize the Services Manager and all services for which it has been
     * made aware of during its construction.
     */
    public void init();

    /**
     * Check the initialization state of the Services Manager.
     */
    public boolean isInitialized();


    /**
     * Get the security service identified by the fully qualified service
     * class name.
     *
     * @param serviceClass Fully qualified service class of the service
     * @return An instance of the security service or null if the service is
     * not a service registered with the Services Manager.
     */
    public ISecurityService getSecurityService(String serviceClass);

    /**
     * Get the runtime service for the security service identified by the
     * fully qualified service class name.
     *
     * @param serviceClass Fully qualified service class of the service
     * @return An instance of the IRuntimeService or null if the service is not
     * a service registered with the Services Manager.
     */
    public IRuntimeService getRuntimeService(String serviceClass);


    /**
     * Get the security services registered with the IServicesManager
     *
     * @return A collection of security services.
     */
    public Collection<ISecurityService> getSecurityServices();
}
