/*
 * Declares a bean-style description of one component in an audit event: application name,
 * component, subcomponent, id, type, id type, location and location type, each a String with a
 * setter and a getter. IAuditEvent holds two of these, one for the reporting component and one for
 * the source component.
 */
package com.ibm.tscc.rtss.spif.audit;

/**
 * Interface to get componentID
 */
public interface IAuditComponentId {
    @SuppressWarnings("unused")
    final String IAuditComponentId_java_sourceCodeID = "$Id: %Z%%M%  %I% %W% %E% %U% %Z% $";
    @SuppressWarnings("unused")
    final String IAuditComponentId_java_copyright = 
	    "Licensed Materials - Property of Acme Systems" + '\n' +
	    "5724-S24" + '\n' +
	    "(C) Copyright Acme Systems 2008. All Rights Reserved." + '\n' +
	    "U.S. Government Users Restricted Rights - Use, duplication or disclosure" + '\n' +
	    "restricted by GSA ADP Schedule Contract with Acme Systems." + '\n';

	/**
	 * Each setter pairs with the getter after it; the interface sets no rule on null or empty
	 * values and leaves that to implementations.
	 */
	void setComponentAppName(String appName);
	String getComponentAppName();
	void setComponent(String component);
	String getComponent();
	void setSubComponent(String subComponent);
	String getSubComponent();
	void setComponentId(String componentId);
	String getComponentId();
	void setComponentType(String componentType);
	String getComponentType();
	void setComponentIdType(String componentIdType);
	String getComponentIdType();
	void setComponentLocation(String location);
	String getComponentLocation();
	void setComponentLocationType(String locationType);
	String getComponentLocationType();
}
