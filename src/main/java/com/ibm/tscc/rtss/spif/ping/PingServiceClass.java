/*
 * Supplies the name of the Ping service. getName returns the constant NAME, and
 * PingSecurityServiceImpl.getServiceID returns the same constant, so the service ID and the
 * service class name always match.
 */
package com.ibm.tscc.rtss.spif.ping;

import com.ibm.tscc.rtss.spif.IServiceClass;

/**
 * Service class of the Ping service.
 *
 */
public class PingServiceClass implements IServiceClass {

   
    private static final String PingServiceClass_java_sourceCodeID =  "$Id: %Z%%M%    %I%  %W%  %G%  %U% $";
    
    private static final String PingServiceClass_java_copyright = "Licensed Materials - Property of IBM\n"
            + "5724-S24\n" + "(C) Copyright IBM Corporation 2008. All Rights Reserved.\n"
            + "U.S. Government Users Restricted Rights - Use, duplication or disclosure\n"
            + "restricted by GSA ADP Schedule Contract with IBM Corp.\n";
    
    /**
     * The one shared identifier for the Ping service; changing it changes both the service ID and
     * the class name.
     */
    public static final String NAME = "Ping";

    /**
     * Creates an instance.
     */
    public PingServiceClass() {
        
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.tscc.rtss.spif.IServiceClass#getName()
     */
    public String getName() {
        return NAME;
    }

}
