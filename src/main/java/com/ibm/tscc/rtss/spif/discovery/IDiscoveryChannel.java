/*
 * Channel contract: report a type, the installed service names, and each named service's
 * interchange file as an XML element.
 */
package com.ibm.tscc.rtss.spif.discovery;

import com.ibm.tscc.rtss.exception.RTSSException;

import java.util.Set;

import org.w3c.dom.Element;

/**
 * Discovery APIs
 */
public interface IDiscoveryChannel {

	String getType();

	Set<String> getInstalledServices() throws RTSSException;

	Element getInterchangeFile(String installedService) throws RTSSException;

}
