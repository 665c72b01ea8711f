package com.ibm.tscc.rtss.spif;

import javax.xml.namespace.QName;

/**
 * Used to provide the endpoint reference that last invoked this service.
 */
public interface IEndpointReference {
    /**
     * Interface fields are implicitly public, static and final, so these strings are constants
     * shared by every implementation. The getters return namespace-qualified QName values, except
     * the address, which is a plain String.
     */
    static final String IEndpointReference_java_sourceCodeID = "$Id: %Z%%M%  %I% %W% %E% %U% %Z% $";
    static final String IEndpointReference_java_copyright =
            "Licensed Materials - Property of Northwind Vendor\n" +
            "5724-S24\n" +
            "(C) Copyright Northwind Vendor 2009. " +
            "All Rights Reserved.\n" +
            "U.S. Government Users Restricted Rights - Use, duplication or " +
            "disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Vendor.\n";
    /**
     * Gets the URI of the address of the endpoint reference.
     * 
     * @return String containing the URI
     */
    public String getAddress();
    
    /**
     * Gets the name of the service associated with the endpoint reference.
     * 
     * @return QName containing the service name.
     */
    public QName getServiceName();
    
    /**
     * Gets the port type associated with the endpoint reference.
     * 
     * @return QName containing the port type.
     */
    public QName getPortType();
    
    /**
     * Gets the name of the operation associated with the endpoint reference.
     * 
     * @return QName containing the operation name.
     */
    public QName getOperationName();
}
