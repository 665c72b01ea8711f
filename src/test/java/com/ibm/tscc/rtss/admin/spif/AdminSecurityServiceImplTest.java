/*
 * Tests the Admin runtime service on running services. Commands must be routed to the service they
 * name, distribution notifications must trigger a metadata fetch from the given address, getUpdate
 * must hand parsed metadata to a callback, and bad sources or notifications must be refused.
 * Metadata comes either from a local HTTP server or from files in the temporary home folder, and
 * both serve the same METADATA document.
 */
package com.ibm.tscc.rtss.admin.spif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.ibm.tscc.rtss.ServicesTestCase;
import com.ibm.tscc.rtss.exception.RTSSException;
import com.ibm.tscc.rtss.spif.ISecurityServiceContext;
import com.ibm.tscc.rtss.spif.SecurityServiceFactory;
import com.ibm.tscc.rtss.spif.ServiceCommand;
import com.ibm.tscc.rtss.spif.ServiceCommandResult;
import com.ibm.tscc.rtss.spif.admin.IAdminRuntimeService;
import com.ibm.tscc.rtss.spif.admin.UpdateData;
import com.ibm.tscc.rtss.spif.admin.UpdateInfo;
import com.ibm.tscc.rtss.spif.exception.NoSuchCommandException;
import com.ibm.tscc.rtss.spif.exception.ServiceCommandException;
import com.ibm.tscc.rtss.spif.prefs.IPreferencesRuntimeService;
import com.ibm.websphere.wsaddressing.EndpointReference;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.xmlsoap.schemas.ws._2004._09.mex.MetadataSection;

public class AdminSecurityServiceImplTest extends ServicesTestCase {

    /**
     * Two sections: the first has dialect urn:policy, identifier payroll and a Policy element
     * after a newline and a space; the second has dialect urn:other and no Identifier. The
     * getUpdate test expects getAny to return each section's element and not the whitespace.
     */
    private static final String METADATA =
            "<mex:Metadata xmlns:mex='http://schemas.xmlsoap.org/ws/2004/09/mex'>"
            + "<mex:MetadataSection Dialect='urn:policy' Identifier='payroll'>\n <Policy PolicyId='payroll'/>"
            + "</mex:MetadataSection><mex:MetadataSection Dialect='urn:other'><other/></mex:MetadataSection>"
            + "</mex:Metadata>";

    private final ISecurityServiceContext _context = SecurityServiceFactory.createSecurityServiceContext();

    @Test
    public void commandsReachTheServiceThatTheyName() throws Exception {
        IAdminRuntimeService admin = runtime(IAdminRuntimeService.NAME);
        IPreferencesRuntimeService prefs = runtime(IPreferencesRuntimeService.NAME);
        // The properties file is written into the home folder before the command runs, so
        // mode=strict appearing afterwards shows that the command reached Preferences.
        Files.write(new File(_home.getRoot(), "rtss.properties").toPath(), "mode=strict\n".getBytes());
        ServiceCommandResult result = admin.processCommand(_context,
                new ServiceCommand(IAdminRuntimeService.NAME, "refreshConfiguration"));
        assertEquals(ServiceCommandResult.SUCCESS, result.getStatus());
        assertEquals("strict", prefs.getProperties().getProperty("mode"));

        try {
            // An unknown command on a registered service and a command for an unregistered service
            // fail with different exception types and messages.
            admin.processCommand(_context, new ServiceCommand(IAdminRuntimeService.NAME, "purge"));
            fail();
        } catch (NoSuchCommandException e) {
            assertEquals("The service cannot handle the command purge.", e.getMessage());
        }
        try {
            admin.processCommand(_context, new ServiceCommand("com.example.Missing", "purge"));
            fail();
        } catch (ServiceCommandException e) {
            assertEquals("The security service com.example.Missing is not registered.", e.getMessage());
        }
    }

    @Test
    public void notificationMakesPingFetchTheUpdate() throws Exception {
        AtomicInteger fetched = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back through getAddress; the
        // counter records each request to /mex.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/mex", exchange -> {
            fetched.incrementAndGet();
            byte[] body = METADATA.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            IAdminRuntimeService admin = runtime(IAdminRuntimeService.NAME);
            String address = "http://127.0.0.1:" + server.getAddress().getPort() + "/mex";
            // One notification names the Ping service and the next names none; each must cause
            // exactly one fetch, so the counter goes from 1 to 2.
            admin.processNotifications(_context, xml(
                    "<PolicyDistribution contextId='ctx' address='" + address + "' service='Ping'/>"));
            assertEquals(1, fetched.get());
            admin.processNotifications(_context, xml(
                    "<PolicyDistribution contextId='ctx' address='" + address + "'/>"));
            assertEquals(2, fetched.get());
        } finally {
            // Stops the server with no delay, even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void getUpdateHandsTheMetadataToTheCallback() throws Exception {
        File source = _home.newFile("metadata.xml");
        Files.write(source.toPath(), METADATA.getBytes(StandardCharsets.UTF_8));
        // The file URI is passed as the endpoint address, and ctx-7 is the context that the
        // callback data must carry.
        List<UpdateData> updates = update(source.toURI().toString());
        assertEquals(1, updates.size());
        assertEquals("ctx-7", updates.get(0).getContext());
        List<MetadataSection> sections = updates.get(0).getMetadata().getMetadataSection();
        assertEquals(2, sections.size());
        assertEquals("urn:policy", sections.get(0).getDialect());
        assertEquals("payroll", sections.get(0).getIdentifier());
        assertEquals("payroll", sections.get(0).getAny().getAttribute("PolicyId"));
        // The second section has no Identifier attribute, so null is expected.
        assertNull(sections.get(1).getIdentifier());
        assertEquals("other", sections.get(1).getAny().getLocalName());
    }

    @Test
    public void badSourcesAndNotificationsAreRefused() throws Exception {
        // A missing file, a root that is not mex:Metadata, and a document with a DOCTYPE
        // declaration each produce no callback at all.
        assertEquals(0, update(new File(_home.getRoot(), "missing.xml").toURI().toString()).size());
        File notMetadata = _home.newFile("plain.xml");
        Files.write(notMetadata.toPath(), "<plain/>".getBytes(StandardCharsets.UTF_8));
        assertEquals(0, update(notMetadata.toURI().toString()).size());
        File withDoctype = _home.newFile("doctype.xml");
        Files.write(withDoctype.toPath(), ("<!DOCTYPE mex:Metadata [<!ENTITY id 'payroll'>]>" + METADATA)
                .getBytes(StandardCharsets.UTF_8));
        assertEquals(0, update(withDoctype.toURI().toString()).size());

        IAdminRuntimeService admin = runtime(IAdminRuntimeService.NAME);
        // Each notification is paired by index with its expected message: the first lacks
        // contextId, and the second names an unregistered service.
        String[] notifications = {"<PolicyDistribution address='file:/x'/>",
                "<PolicyDistribution contextId='ctx' address='file:/x' service='com.example.Missing'/>"};
        String[] messages = {"The notification has no context id or no address.",
                "The security service com.example.Missing is not registered."};
        for (int i = 0; i < notifications.length; i++) {
            try {
                admin.processNotifications(_context, xml(notifications[i]));
                fail();
            } catch (RTSSException e) {
                assertEquals(messages[i], e.getMessage());
            }
        }
    }

    /**
     * Collects the UpdateData passed to the callback; the list is read as soon as getUpdate
     * returns, so only callbacks made before then are counted.
     */
    private List<UpdateData> update(String address) {
        List<UpdateData> updates = new ArrayList<UpdateData>();
        IAdminRuntimeService admin = runtime(IAdminRuntimeService.NAME);
        admin.getUpdate(_context, new UpdateInfo("ctx-7", new EndpointReference(address)),
                (context, info, data) -> updates.add(data));
        return updates;
    }
}
