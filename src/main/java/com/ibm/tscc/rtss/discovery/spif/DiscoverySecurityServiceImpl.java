package com.ibm.tscc.rtss.discovery.spif;

import com.ibm.tscc.rtss.exception.RTSSException;
import com.ibm.tscc.rtss.i18n.msgs.SecurityCoreMessages;
import com.ibm.tscc.rtss.spif.AbstractSecurityService;
import com.ibm.tscc.rtss.spif.IRuntimeService;
import com.ibm.tscc.rtss.spif.ISecurityServiceContext;
import com.ibm.tscc.rtss.spif.IServiceClass;
import com.ibm.tscc.rtss.spif.SecurityServiceFactory;
import com.ibm.tscc.rtss.spif.ServicesInfo;
import com.ibm.tscc.rtss.spif.discovery.DiscoveryServiceClass;
import com.ibm.tscc.rtss.spif.discovery.IDiscoveryChannel;
import com.ibm.tscc.rtss.spif.discovery.IDiscoveryRuntimeService;
import com.ibm.tscc.rtss.spif.storage.IStorageRuntimeService;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Logger;

import org.w3c.dom.Element;

/**
 * The Discovery service, with its one channel: the installed services are
 * the identifiers that the Storage service holds for it in the ServiceInfo
 * dialect, and their interchange files the active documents.
 */
public class DiscoverySecurityServiceImpl extends AbstractSecurityService
        implements IDiscoveryRuntimeService, IDiscoveryChannel {
    public final String DiscoverySecurityServiceImpl_java_sourceCodeID = "$Id: %Z%%M%    %I%  %W%  %G%  %U% $"; //$NON-NLS-1$

    public static final String DiscoverySecurityServiceImpl_java_copyright = "Licensed Materials - Property of Acme Systems\n5724-S24\n(C) Copyright Acme Systems 2009. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Systems.\n";

    public static final Logger _logger = Logger.getLogger(DiscoverySecurityServiceImpl.class.getName());

    private static final String BUNDLE = SecurityCoreMessages.class.getName();

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.AbstractSecurityService#initialize(com.ibm.tscc.rtss.spif.ServicesInfo)
     */
    public void initialize(ServicesInfo info) {
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.IRuntimeService#refresh(com.ibm.tscc.rtss.spif.ISecurityServiceContext)
     */
    public void refresh(ISecurityServiceContext ssContext) {
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.ISecurityService#getServiceClass()
     */
    public IServiceClass getServiceClass() {
        return DiscoveryServiceClass.INSTANCE;
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.ISecurityService#getRuntimeService()
     */
    public IRuntimeService getRuntimeService() {
        return this;
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.ISecurityService#getServiceID()
     */
    public String getServiceID() {
        return DiscoveryServiceClass.NAME;
    }

    /**
     * Gets the types of the discovery channels.
     * @return the one channel type, the ServiceInfo dialect
     */
    public Set<String> getAvailableServiceTypes() {
        return Collections.singleton(getType());
    }

    /**
     * Gets the discovery channel of a type.
     * @param type the channel type
     * @return the channel
     * @throws RTSSException for a type that has no channel
     */
    public IDiscoveryChannel getDiscoveryChannel(String type) throws RTSSException {
        if (!getType().equals(type)) {
            throw new RTSSException(BUNDLE, "UNKNOWN_DISCOVERY_CHANNEL", new Object[] {type});
        }
        return this;
    }

    /**
     * Gets the channel's type.
     * @return the ServiceInfo dialect
     */
    public String getType() {
        return IStorageRuntimeService.SERVICE_INFO_DIALECT;
    }

    /**
     * Gets the installed services.
     * @return the identifiers that the Storage service holds for Discovery
     */
    public Set<String> getInstalledServices() {
        return new TreeSet<String>(storage().getIdentifiers(NAME, getType()));
    }

    /**
     * Gets the interchange file of an installed service.
     * @param installedService the service's identifier
     * @return its active document
     * @throws RTSSException for a service that is not installed
     */
    public Element getInterchangeFile(String installedService) throws RTSSException {
        Element file = storage().getPolicy(NAME, getType(), installedService);
        if (file == null) {
            throw new RTSSException(BUNDLE, "UNKNOWN_INSTALLED_SERVICE", new Object[] {installedService});
        }
        return file;
    }

    private static IStorageRuntimeService storage() {
        return (IStorageRuntimeService) SecurityServiceFactory.getRuntimeService(IStorageRuntimeService.NAME);
    }
}
