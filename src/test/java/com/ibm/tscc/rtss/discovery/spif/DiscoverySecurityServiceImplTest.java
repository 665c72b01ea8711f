/*
 * Tests the discovery runtime service as a view over storage. Policies stored under the discovery
 * service name in SERVICE_INFO_DIALECT become the installed services of one channel of that type,
 * and a service's interchange file is its newest stored version. A policy in another dialect does
 * not add a channel type, and asking for an unknown type or service raises RTSSException with the
 * messages checked here.
 */
package com.ibm.tscc.rtss.discovery.spif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ibm.tscc.rtss.ServicesTestCase;
import com.ibm.tscc.rtss.exception.RTSSException;
import com.ibm.tscc.rtss.spif.discovery.IDiscoveryChannel;
import com.ibm.tscc.rtss.spif.discovery.IDiscoveryRuntimeService;
import com.ibm.tscc.rtss.spif.storage.IStorageRuntimeService;

import java.util.Arrays;
import java.util.Collections;
import java.util.TreeSet;

import org.junit.Test;

public class DiscoverySecurityServiceImplTest extends ServicesTestCase {

    private static final String DIALECT = IStorageRuntimeService.SERVICE_INFO_DIALECT;

    @Test
    public void installedServicesComeFromStorage() throws Exception {
        IStorageRuntimeService storage = runtime(IStorageRuntimeService.NAME);
        // payroll is stored twice, so it has two versions and the channel must hand back v='2'.
        storage.addPolicy(IDiscoveryRuntimeService.NAME, DIALECT, "payroll", xml("<service v='1'/>"));
        storage.addPolicy(IDiscoveryRuntimeService.NAME, DIALECT, "payroll", xml("<service v='2'/>"));
        storage.addPolicy(IDiscoveryRuntimeService.NAME, DIALECT, "billing", xml("<service/>"));
        // Stored under another dialect, so it must not become a service type or an installed
        // service of the DIALECT channel.
        storage.addPolicy(IDiscoveryRuntimeService.NAME, "urn:other", "hidden", xml("<service/>"));

        IDiscoveryRuntimeService discovery = runtime(IDiscoveryRuntimeService.NAME);
        assertEquals(Collections.singleton(DIALECT), discovery.getAvailableServiceTypes());
        IDiscoveryChannel channel = discovery.getDiscoveryChannel(DIALECT);
        assertEquals(DIALECT, channel.getType());
        // Compared as a TreeSet: each identifier appears once, even though payroll has two
        // versions.
        assertEquals(new TreeSet<String>(Arrays.asList("billing", "payroll")), channel.getInstalledServices());
        assertEquals("2", channel.getInterchangeFile("payroll").getAttribute("v"));
    }

    @Test
    public void unknownTypesAndServicesAreRefused() throws Exception {
        IDiscoveryRuntimeService discovery = runtime(IDiscoveryRuntimeService.NAME);
        try {
            // urn:other is not a channel type, whether or not this test has stored anything under
            // it.
            discovery.getDiscoveryChannel("urn:other");
            fail();
        } catch (RTSSException e) {
            assertEquals("There is no discovery channel of type urn:other.", e.getMessage());
        }
        try {
            // The channel exists, but no service named hidden is stored under DIALECT, so fetching
            // its file fails.
            discovery.getDiscoveryChannel(DIALECT).getInterchangeFile("hidden");
            fail();
        } catch (RTSSException e) {
            assertEquals("The service hidden is not installed.", e.getMessage());
        }
    }
}
