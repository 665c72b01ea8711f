package com.ibm.tscc.rtss.spif.sts;

import com.ibm.tscc.rtss.exception.RTSSException;
import com.ibm.tscc.rtss.spif.IEndpointReference;

import javax.xml.soap.SOAPElement;

import org.w3c.dom.Element;

/**
 * An abstraction of a WS-Trust RequestSecurityToken object
 * 
 */
public interface IRequestSecurityToken {
	
	/**
	 * Implicitly public static final, like all interface fields. Callers set the request fields
	 * before toSOAPElement, which marshals whatever the request holds at that point.
	 */
	String IRequestSecurityToken_java_sourceCodeID = "$Id: %Z%%M%  %I% %W% %E% %U% %Z% $";
	
	String IRequestSecurityToken_java_copyright = 
		"Licensed Materials - Property of IBM\n" 
	  + "5724-S24\n" 
	  + "(C) Copyright IBM Corporation 2009. All Rights Reserved.\n" 
	  + "U.S. Government Users Restricted Rights - Use, duplication or disclosure\n"
	  + "restricted by GSA ADP Schedule Contract with IBM Corp.\n";
    
    /**
     * Gets the request type.
     * 
     * @return requestType - the request type
     */
    String getRequestType();
    /**
     * Sets the request type.
     * 
     * @param requestType - the request type
     */
    void setRequestType(String requestType);
	
    /**
     * Gets the issuer.
     * 
     * @return issuer - the issuer
     */
	IEndpointReference getIssuer();
	/**
	 * Sets the issuer.
	 * 
	 * @param issuer - the issuer
	 */
	void setIssuer(IEndpointReference issuer);
	
	/**
	 * Gets the AppliesTo endpoint reference.
	 * 
	 * @return appliesTo
	 */
	IEndpointReference getAppliesTo();
	/**
	 * Sets the AppliesTo endpoint reference.
	 * 
	 * @param appliesTo - the AppliesTo endpoint reference
	 */
	void setAppliesTo(IEndpointReference appliesTo);
	
	/**
	 * Gets the base reference.
	 * 
	 * @return baseReference - an Element that represents the base reference
	 */
	Element getBaseReference();
	/**
	 * Sets the base reference.
	 * 
	 * @param baseReference - an Element that represents the base reference
	 */
	void setBaseReference(Element baseReference);
	
	/**
	 * Marshals the contents of this request to the SOAP element specified in the interface.
	 * @return -the representation of this object as	 SOAP element
	 * @throws RTSSException when there is an issue with processing
	 */
	SOAPElement toSOAPElement() throws RTSSException;
}
