/*
 * Defines a transport-specific connection to a security token service. startup takes Properties
 * and shutdown closes the lifecycle. Factory methods build the request container, token requests
 * and endpoint references. requestSecurityToken sends an ISTSRequest and returns an ISTSResponse,
 * or throws RTSSException.
 */
package com.ibm.tscc.rtss.spif.sts;

import com.ibm.tscc.rtss.exception.RTSSException;
import com.ibm.tscc.rtss.spif.IEndpointReference;

import java.util.Properties;

import javax.xml.namespace.QName;

public interface ISTSRuntimeProvider {
	
	String ISTSConnection_java_sourceCodeID = "$Id: %Z%%M%  %I% %W% %E% %U% %Z% $";
	
	String ISTSConnection_java_copyright = 
		"Licensed Materials - Property of IBM\n" 
	  + "5724-S24\n" 
	  + "(C) Copyright IBM Corporation 2009. All Rights Reserved.\n" 
	  + "U.S. Government Users Restricted Rights - Use, duplication or disclosure\n"
	  + "restricted by GSA ADP Schedule Contract with IBM Corp.\n";
	
    /**
     * Notifies the connection that the service is starting up.
     */
    void startup(Properties startupParams);

    /**
     * Notifies the connection that the service is terminating.
     */
    void shutdown();

    ISTSRequest createSTSRequest();
    IRequestSecurityToken createRequestSecurityToken();
    /**
     * The endpoint is built from an address string plus an encoding, a service and a port, each
     * given as a QName.
     */
    IEndpointReference createEndpointReference(String address, QName encoding,
        QName serviceName, QName portName);
    ISTSResponse requestSecurityToken(ISTSRequest stsRequest) throws RTSSException;
}
