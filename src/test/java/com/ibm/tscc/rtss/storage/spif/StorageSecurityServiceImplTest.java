/*
 * Tests the storage runtime service. Policies are kept per service, dialect and identifier with
 * versions numbered from 1, and saved as files under storage/ with the dialect URL-encoded (urn:d1
 * becomes urn%3Ad1). The list getters return sorted names, and unknown keys give empty lists or
 * null. Removing an identifier deletes its directory and restarts its numbering, and removing
 * every dialect of a service drops the service. A dialect listener is refreshed on adds and
 * removes in its own dialect only.
 */
package com.ibm.tscc.rtss.storage.spif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.tscc.rtss.ServicesTestCase;
import com.ibm.tscc.rtss.spif.IRuntimeService;
import com.ibm.tscc.rtss.spif.ISecurityServiceContext;
import com.ibm.tscc.rtss.spif.storage.IStorageRuntimeService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class StorageSecurityServiceImplTest extends ServicesTestCase {

    @Test
    public void policiesAreVersionedAndListed() throws Exception {
        IStorageRuntimeService storage = runtime(IStorageRuntimeService.NAME);
        storage.addPolicy("svcB", "urn:d1", "zeta", xml("<p v='1'/>"));
        // A second add of zeta becomes version 2; the latest version is what getPolicy returns
        // without a version.
        storage.addPolicy("svcB", "urn:d1", "zeta", xml("<p v='2'/>"));
        storage.addPolicy("svcB", "urn:d1", "alpha", xml("<p v='a'/>"));
        storage.addPolicy("svcB", "urn:d2", "x", xml("<p/>"));
        storage.addPolicy("svcA", "urn:d1", "y", xml("<p/>"));

        assertEquals(Arrays.asList("1", "2"), storage.getVersions("svcB", "urn:d1", "zeta"));
        assertEquals("2", storage.getPolicy("svcB", "urn:d1", "zeta").getAttribute("v"));
        assertEquals("1", storage.getPolicy("svcB", "urn:d1", "zeta", "1").getAttribute("v"));
        // Asking for a version that was never stored gives null.
        assertNull(storage.getPolicy("svcB", "urn:d1", "zeta", "3"));
        // Identifiers and services come back sorted, not in insertion order: zeta was added before
        // alpha, svcB before svcA.
        assertEquals(Arrays.asList("alpha", "zeta"), storage.getIdentifiers("svcB", "urn:d1"));
        assertEquals(Arrays.asList("svcA", "svcB"), storage.getServices());
        assertEquals(Arrays.asList("urn:d1", "urn:d2"), storage.getDialects("svcB"));
        assertTrue(storage.containsPolicy("svcB", "urn:d1", "alpha"));
        // Layout is storage/service/encoded dialect/identifier/version.xml; the ':' in urn:d1
        // becomes %3A.
        assertTrue(new File(_home.getRoot(), "storage/svcB/urn%3Ad1/zeta/2.xml").isFile());

        assertFalse(storage.containsPolicy("svcC", "urn:d1", "alpha"));
        assertEquals(Collections.emptyList(), storage.getIdentifiers("svcC", "urn:d1"));
        assertEquals(Collections.emptyList(), storage.getDialects("svcC"));
        assertEquals(Collections.emptyList(), storage.getVersions("svcB", "urn:d1", "none"));
        assertNull(storage.getPolicy("svcB", "urn:d1", "none"));

        // Removing without a version drops every version and the zeta directory. Re-adding zeta
        // then starts again at version 1.
        storage.removePolicy("svcB", "urn:d1", "zeta");
        assertEquals(Arrays.asList("alpha"), storage.getIdentifiers("svcB", "urn:d1"));
        assertFalse(new File(_home.getRoot(), "storage/svcB/urn%3Ad1/zeta").exists());
        storage.addPolicy("svcB", "urn:d1", "zeta", xml("<p v='new'/>"));
        assertEquals(Arrays.asList("1"), storage.getVersions("svcB", "urn:d1", "zeta"));

        // Once both dialects of svcB are removed, svcB no longer appears among the services.
        storage.removePolicy("svcB", "urn:d1");
        storage.removePolicy("svcB", "urn:d2");
        assertEquals(Arrays.asList("svcA"), storage.getServices());
    }

    @Test
    public void dialectListenerIsRefreshedAfterAddAndRemove() throws Exception {
        IStorageRuntimeService storage = runtime(IStorageRuntimeService.NAME);
        List<ISecurityServiceContext> refreshes = new ArrayList<ISecurityServiceContext>();
        // The listener records each context passed to refresh; the other lifecycle methods do
        // nothing.
        storage.setDialectListener("urn:watched", new IRuntimeService() {
            public void startup() { }
            public void reloadConfiguration() { }
            public void refresh(ISecurityServiceContext ssContext) { refreshes.add(ssContext); }
            public void shutdown() { }
        });
        storage.addPolicy("svc", "urn:other", "id", xml("<p/>"));
        // An add in another dialect does not refresh the listener.
        assertEquals(0, refreshes.size());
        storage.addPolicy("svc", "urn:watched", "id", xml("<p/>"));
        storage.removePolicy("svc", "urn:watched", "id");
        // One refresh for the add and one for the remove, each with a non-null context.
        assertEquals(2, refreshes.size());
        assertNotNull(refreshes.get(0));
    }
}
