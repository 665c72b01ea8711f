package com.ibm.tscc.rtss.admin.spif;

import com.ibm.tscc.rtss.common.policy.PolicyDistributionUpdate;
import com.ibm.tscc.rtss.common.policy.PolicySource;
import com.ibm.tscc.rtss.exception.RTSSException;
import com.ibm.tscc.rtss.i18n.msgs.SecurityCoreMessages;
import com.ibm.tscc.rtss.resources.MsgUtil;
import com.ibm.tscc.rtss.spif.AbstractSecurityService;
import com.ibm.tscc.rtss.spif.AdminCommandHelper;
import com.ibm.tscc.rtss.spif.IRuntimeService;
import com.ibm.tscc.rtss.spif.ISecurityService;
import com.ibm.tscc.rtss.spif.ISecurityServiceContext;
import com.ibm.tscc.rtss.spif.IServiceClass;
import com.ibm.tscc.rtss.spif.NotifyInfo;
import com.ibm.tscc.rtss.spif.SecurityServiceFactory;
import com.ibm.tscc.rtss.spif.ServiceCommand;
import com.ibm.tscc.rtss.spif.ServiceCommandResult;
import com.ibm.tscc.rtss.spif.ServicesInfo;
import com.ibm.tscc.rtss.spif.admin.AdminServiceClass;
import com.ibm.tscc.rtss.spif.admin.IAdminRuntimeService;
import com.ibm.tscc.rtss.spif.admin.IUpdateHandler;
import com.ibm.tscc.rtss.spif.admin.UpdateData;
import com.ibm.tscc.rtss.spif.admin.UpdateInfo;
import com.ibm.tscc.rtss.spif.exception.ServiceCommandException;
import com.ibm.websphere.wsaddressing.EndpointReference;

import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xmlsoap.schemas.ws._2004._09.mex.Metadata;
import org.xmlsoap.schemas.ws._2004._09.mex.MetadataSection;

/**
 * The Admin service: passes commands to the services, turns policy
 * distribution notifications into NotifyInfo for them, and fetches the
 * WS-MetadataExchange Metadata of a policy update.
 */
public class AdminSecurityServiceImpl extends AbstractSecurityService
        implements IAdminRuntimeService {

    /* @SourceCodeID@ */
    public final String AdminSecurityServiceImpl_java_sourceCodeID = "$Id: %Z%%M%    %I%  %W%  %G%  %U% $";
    public static final String AdminSecurityServiceImpl_java_copyright
      = "Licensed Materials - Property of IBM\n5724-S24\n(C) Copyright IBM Corporation 2008. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n";

    public static final Logger _logger = Logger.getLogger(AdminSecurityServiceImpl.class.getName());

    /**
     * The command that refreshes the configuration of all the services.
     */
    public static final String REFRESH_CONFIGURATION = "refreshConfiguration";

    /**
     * Namespace of WS-MetadataExchange 2004/09.
     */
    public static final String MEX_NS = "http://schemas.xmlsoap.org/ws/2004/09/mex";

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
        return AdminServiceClass.INSTANCE;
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
        return AdminServiceClass.NAME;
    }

    /**
     * Answers the refreshConfiguration command; other commands are not
     * handled.
     * @param ssContext the security service context
     * @param sc the service command
     * @return a SUCCESS result
     * @throws ServiceCommandException for a command other than refreshConfiguration
     */
    public ServiceCommandResult handleComand(ISecurityServiceContext ssContext,
            ServiceCommand sc) throws ServiceCommandException {
        // Any other command goes to the base class, whose handling decides the result.
        if (!REFRESH_CONFIGURATION.equals(sc.getCommand())) {
            return super.handleComand(ssContext, sc);
        }
        // This refreshes every service through the service manager, not only this one.
        SecurityServiceFactory.refreshConfiguration(SecurityServiceFactory.getSvcManager());
        return AdminCommandHelper.setResult(ServiceCommandResult.SUCCESS,
                MsgUtil.getString(BUNDLE, "CONFIG_REFRESHED"));
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.admin.IAdminRuntimeService#processCommand(com.ibm.tscc.rtss.spif.ISecurityServiceContext, com.ibm.tscc.rtss.spif.ServiceCommand)
     */
    public ServiceCommandResult processCommand(ISecurityServiceContext serviceContext,
            ServiceCommand command) throws ServiceCommandException {
        // The command's component names the service that must handle it.
        ISecurityService service = SecurityServiceFactory.getRegisteredService(command.getComponent());
        if (service == null) {
            // An unregistered component is logged as severe and then thrown, so the caller sees it
            // too.
            ServiceCommandException e = new ServiceCommandException(BUNDLE,
                    "UNREGISTERED_SECURITY_SVC", new Object[] {command.getComponent()});
            _logger.logp(Level.SEVERE, getClass().getName(), "processCommand", e.getMessage());
            throw e;
        }
        return service.handleComand(serviceContext, command);
    }

    /**
     * Passes a policy distribution notification to the service that it
     * names, or to every registered service when it names none.  The
     * notification is an element with the attributes contextId, address
     * (of the policy source) and, optionally, service.
     * @param serviceContext the security service context
     * @param notificationMessage the notification element
     * @throws RTSSException when the context id or the address is missing,
     * or the named service is not registered
     */
    public void processNotifications(ISecurityServiceContext serviceContext,
            Element notificationMessage) throws RTSSException {
        // getAttribute returns an empty string, not null, for a missing attribute, hence the
        // isEmpty checks.
        String contextId = notificationMessage.getAttribute("contextId");
        String address = notificationMessage.getAttribute("address");
        if (contextId.isEmpty() || address.isEmpty()) {
            throw new RTSSException(BUNDLE, "NOTIFICATION_INCOMPLETE", null);
        }
        // hasAttribute tells an absent service attribute from a present one; absent means every
        // registered service is notified.
        String serviceName = notificationMessage.hasAttribute("service")
                ? notificationMessage.getAttribute("service") : null;
        // The same NotifyInfo instance goes to every service that is notified.
        NotifyInfo info = new NotifyInfo(serviceName, new PolicyDistributionUpdate(
                contextId, new PolicySource(new EndpointReference(address))));
        Collection<ISecurityService> services = SecurityServiceFactory.getSvcManager().getSecurityServices();
        if (serviceName != null) {
            ISecurityService service = SecurityServiceFactory.getRegisteredService(serviceName);
            if (service == null) {
                throw new RTSSException(BUNDLE, "UNREGISTERED_SECURITY_SVC", new Object[] {serviceName});
            }
            // A named service replaces the full list, so only that service is notified.
            services = Collections.singleton(service);
        }
        for (ISecurityService service : services) {
            service.notify(serviceContext, info);
        }
    }

    /**
     * Reads the WS-MetadataExchange Metadata element of the document at the
     * address of the update's endpoint reference and hands it to the
     * callback.  A source that cannot be read or parsed, or that has a
     * document type declaration, is logged, and the callback is not called.
     * @param serviceContext the security service context
     * @param updateInfo the update, with the endpoint reference of its source
     * @param callback the handler of the update data
     */
    public void getUpdate(ISecurityServiceContext serviceContext, UpdateInfo updateInfo,
            IUpdateHandler callback) {
        String address = updateInfo.getEndpointReference().getAddress();
        UpdateData data = new UpdateData(updateInfo.getContextId());
        // try-with-resources closes the stream on every path, including a failed parse.
        try (InputStream in = new URL(address).openStream()) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            // With this parser feature a document with a DOCTYPE fails to parse, so no DTD or
            // external entity is loaded; the failure lands in the catch below.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            // getElementsByTagNameNS searches the whole document, so the first Metadata element in
            // the mex namespace is taken at any depth; item(0) is null when there is none.
            Element element = (Element) factory.newDocumentBuilder().parse(in)
                    .getElementsByTagNameNS(MEX_NS, "Metadata").item(0);
            if (element == null) {
                // Thrown inside the try, so it is logged like a read or parse failure.
                throw new RTSSException(BUNDLE, "NO_METADATA", null);
            }
            data.setMetadata(toMetadata(element));
        } catch (Exception e) {
            _logger.logp(Level.SEVERE, getClass().getName(), "getUpdate",
                    MsgUtil.getString(BUNDLE, "GET_UPDATE_FAILED", new Object[] {address}), e);
            // On any failure the callback is never called and the caller gets no update data.
            return;
        }
        // Called outside the try, so an exception from the callback propagates instead of being
        // logged as a fetch failure.
        callback.update(serviceContext, updateInfo, data);
    }

    /**
     * Makes a Metadata with one section per MetadataSection element.
     */
    private static Metadata toMetadata(Element element) {
        Metadata metadata = new Metadata();
        // This also finds MetadataSection elements nested at any depth below Metadata, in document
        // order.
        NodeList sections = element.getElementsByTagNameNS(MEX_NS, "MetadataSection");
        for (int i = 0; i < sections.getLength(); i++) {
            Element sectionElement = (Element) sections.item(i);
            MetadataSection section = new MetadataSection();
            // A missing Dialect attribute gives an empty string.
            section.setDialect(sectionElement.getAttribute("Dialect"));
            // Identifier stays unset when the attribute is absent, rather than being set to an
            // empty string.
            if (sectionElement.hasAttribute("Identifier")) {
                section.setIdentifier(sectionElement.getAttribute("Identifier"));
            }
            // Takes the first element child as the section content and skips text and comment
            // nodes; setAny is never called when the section has no element child.
            for (Node child = sectionElement.getFirstChild(); child != null && section.getAny() == null;
                    child = child.getNextSibling()) {
                if (child instanceof Element) {
                    section.setAny((Element) child);
                }
            }
            metadata.getMetadataSection().add(section);
        }
        return metadata;
    }
}
