/*
 * Tests SecurityServiceFactory. After setup it holds seven services, each reachable by its service
 * class name or its class object, with a runtime service of the expected type, while an unknown
 * name raises RuntimeException. A second test shows that terminate drops the services manager and
 * that a new initialize, using the same home, reads back the stored policy versions and the audit
 * preference.
 */
package com.ibm.tscc.rtss.spif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.tscc.rtss.ServicesTestCase;
import com.ibm.tscc.rtss.config.ComponentInfo;
import com.ibm.tscc.rtss.spif.admin.AdminServiceClass;
import com.ibm.tscc.rtss.spif.admin.IAdminRuntimeService;
import com.ibm.tscc.rtss.spif.audit.AuditServiceClass;
import com.ibm.tscc.rtss.spif.audit.IAuditRuntimeService;
import com.ibm.tscc.rtss.spif.authz.AuthzServiceClass;
import com.ibm.tscc.rtss.spif.authz.IAuthzRuntimeService;
import com.ibm.tscc.rtss.spif.discovery.DiscoveryServiceClass;
import com.ibm.tscc.rtss.spif.discovery.IDiscoveryRuntimeService;
import com.ibm.tscc.rtss.spif.impl.J2SEServicesManager;
import com.ibm.tscc.rtss.spif.ping.PingSecurityServiceImpl;
import com.ibm.tscc.rtss.spif.ping.PingServiceClass;
import com.ibm.tscc.rtss.spif.prefs.IPreferencesRuntimeService;
import com.ibm.tscc.rtss.spif.prefs.PreferencesServiceClass;
import com.ibm.tscc.rtss.spif.storage.IStorageRuntimeService;
import com.ibm.tscc.rtss.spif.storage.StorageServiceClass;

import org.junit.Test;

public class SecurityServiceFactoryTest extends ServicesTestCase {

    @Test
    public void startsAndFindsTheSevenServices() {
        assertTrue(SecurityServiceFactory.isInitialized());
        assertEquals(7, SecurityServiceFactory.getSvcManager().getSecurityServices().size());
        // classes and runtimes are parallel arrays indexed together. The ping service class is a
        // new instance, so lookup by class object also works for an instance other than the
        // registered one.
        IServiceClass[] classes = {PreferencesServiceClass.INSTANCE, StorageServiceClass.INSTANCE,
                AdminServiceClass.INSTANCE, AuthzServiceClass.INSTANCE, AuditServiceClass.INSTANCE,
                DiscoveryServiceClass.INSTANCE, new PingServiceClass()};
        Class<?>[] runtimes = {IPreferencesRuntimeService.class, IStorageRuntimeService.class,
                IAdminRuntimeService.class, IAuthzRuntimeService.class, IAuditRuntimeService.class,
                IDiscoveryRuntimeService.class, PingSecurityServiceImpl.class};
        for (int i = 0; i < classes.length; i++) {
            ISecurityService service = SecurityServiceFactory.getRegisteredService(classes[i].getName());
            assertSame(service, SecurityServiceFactory.getRegisteredService(classes[i]));
            assertEquals(classes[i].getName(), service.getServiceID());
            assertTrue(runtimes[i].isInstance(SecurityServiceFactory.getRuntimeService(classes[i].getName())));
        }
        try {
            // The message matches the bundle text that SPIFExceptionTest produces for the same
            // name.
            SecurityServiceFactory.getRuntimeService("com.example.Missing");
            fail();
        } catch (RuntimeException e) {
            assertEquals("The security service com.example.Missing is not registered.", e.getMessage());
        }
    }

    @Test
    public void terminateThenInitializeKeepsPoliciesAndPreferences() throws Exception {
        IStorageRuntimeService storage = runtime(IStorageRuntimeService.NAME);
        storage.addPolicy("svc", "urn:dialect", "p/1", xml("<policy n='1'/>"));
        storage.addPolicy("svc", "urn:dialect", "p/1", xml("<policy n='2'/>"));
        IPreferencesRuntimeService prefs = runtime(IPreferencesRuntimeService.NAME);
        // Stored before the restart; afterwards the audit service must report auditing off from
        // this preference.
        prefs.setPropertiesValue(new ComponentInfo("audit"), "enabled", false);

        SecurityServiceFactory.terminate();
        try {
            // Once terminated, the factory has no manager until initialize runs again.
            SecurityServiceFactory.getSvcManager();
            fail();
        } catch (RuntimeException e) {
            assertEquals("The services manager is not initialized.", e.getMessage());
        }
        SecurityServiceFactory.initialize(new J2SEServicesManager(), new ServicesInfo("tscc"));

        storage = runtime(IStorageRuntimeService.NAME);
        // Both versions of p/1 survive the restart, and the latest is still "2".
        assertEquals(java.util.Arrays.asList("1", "2"), storage.getVersions("svc", "urn:dialect", "p/1"));
        assertEquals("2", storage.getPolicy("svc", "urn:dialect", "p/1").getAttribute("n"));
        assertEquals(Boolean.FALSE, ((IAuditRuntimeService) runtime(IAuditRuntimeService.NAME)).isAuditing());
    }
}
