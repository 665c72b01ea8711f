package com.ibm.tscc.rtss.spif;

/**
 * Interface that provides lifecycle methods for a runtime service.  This is 
 * implemented by all services that contribute run-time capabilities to RTSS.  
 * The SPI framework will call the startup method when the services are 
 * initialized.
 */
public interface IRuntimeService {
    /**
     * SecurityServiceFactory starts this component only after its owning ISecurityService has
     * started. On shutdown it stops every runtime component before calling shutdown on any
     * ISecurityService. A service may have no runtime component, in which case getRuntimeService
     * returns null.
     */
    static final String RuntimeService_java_sourceCodeID =
            "$Id: %Z%%M%  %I% %W% %E% %U% %Z% $";

    public static final String RuntimeService_java_copyright =
            "Licensed Materials - Property of Northwind Vendor\n" +
            "5724-S24\n" +
            "(C) Copyright Northwind Vendor 2008. " +
            "All Rights Reserved.\n" +
            "U.S. Government Users Restricted Rights - Use, duplication or " +
            "disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Vendor.\n";
    
    /**
     * Initializes the state of the runtime service, starting the service if 
     * necessary.
     */
    public void startup();

    /**
     * Causes the runtime service to refresh its configuration information.
     */
    public void reloadConfiguration();

    /**
     * Causes the runtime service to refresh its state.
     *
     * @param ssContext The security service context
     */
    public void refresh(ISecurityServiceContext ssContext);

    /**
     * Shuts down the runtime service so that it can be properly disposed 
     * and/or recreated.
     */
    public void shutdown();
}
