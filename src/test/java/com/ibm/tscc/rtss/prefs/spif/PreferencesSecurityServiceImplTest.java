/*
 * Tests the preferences runtime service. Properties are kept per component, where a ComponentInfo
 * built with a parent maps to a nested directory (cache under authz is authz/cache) below the
 * preferences path. Other checks cover listing and deleting sub-components, the main configuration
 * file's load, write and reload cycle, and the home directory chosen from user.home plus the
 * services name when rtss.home is unset.
 */
package com.ibm.tscc.rtss.prefs.spif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.tscc.rtss.ServicesTestCase;
import com.ibm.tscc.rtss.config.ComponentInfo;
import com.ibm.tscc.rtss.config.intf.ConfigurationException;
import com.ibm.tscc.rtss.spif.SecurityServiceFactory;
import com.ibm.tscc.rtss.spif.ServicesInfo;
import com.ibm.tscc.rtss.spif.impl.J2SEServicesManager;
import com.ibm.tscc.rtss.spif.prefs.IPreferencesRuntimeService;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;

import org.junit.Test;

public class PreferencesSecurityServiceImplTest extends ServicesTestCase {

    @Test
    public void componentPropertiesAreKeptPerComponent() throws Exception {
        IPreferencesRuntimeService prefs = runtime(IPreferencesRuntimeService.NAME);
        ComponentInfo authz = new ComponentInfo("authz");
        ComponentInfo cache = new ComponentInfo(authz, "cache");
        // An int value is read back below as the string "10".
        prefs.setPropertiesValue(cache, "size", 10);
        prefs.setPropertiesValue(new ComponentInfo(cache, "inner"), "on", true);

        assertEquals("10", prefs.getPropertiesValue(cache, "size"));
        // The value stays on cache and is not visible on its parent authz.
        assertNull(prefs.getPropertiesValue(authz, "size"));
        assertTrue(new File(prefs.getPreferencesPath(), "authz/cache").isDirectory());
        assertEquals(new File(_home.getRoot(), prefs.getPreferencesDir()).getAbsolutePath(), prefs.getPreferencesPath());
        ComponentInfo[] subs = prefs.listSubComponents(authz);
        assertEquals(1, subs.length);
        assertEquals("cache", subs[0].getName());
        // A component with no sub-components gives an empty array, not null.
        assertEquals(0, prefs.listSubComponents(new ComponentInfo("none")).length);

        // Deleting authz also clears cache's properties and leaves no top-level components; a
        // second delete of the same component raises ConfigurationException.
        prefs.deleteConfigComponent(authz);
        assertTrue(prefs.getProperties(cache).isEmpty());
        assertEquals(0, prefs.listSubComponents(null).length);
        try {
            prefs.deleteConfigComponent(authz);
            fail();
        } catch (ConfigurationException e) {
            assertEquals("The configuration component authz cannot be deleted.", e.getMessage());
        }
    }

    @Test
    public void configurationFileIsReadWrittenAndReloaded() throws Exception {
        IPreferencesRuntimeService prefs = runtime(IPreferencesRuntimeService.NAME);
        assertEquals(_home.getRoot(), prefs.getHomeDir());
        assertEquals("rtss.properties", prefs.getConfigurationPath());
        // getProperties hands back a separate object: setting "copy" on it leaves the stored
        // configuration empty.
        assertTrue(prefs.getProperties().isEmpty());
        prefs.getProperties().setProperty("copy", "only");
        assertTrue(prefs.getProperties().isEmpty());

        try (Writer out = new FileWriter(new File(_home.getRoot(), "other.properties"))) {
            out.write("mode=strict\n");
        }
        // Loading another file also makes it the configuration path, as the check at the end of
        // this test shows.
        prefs.loadConfiguration("other.properties");
        assertEquals("strict", prefs.getProperties().getProperty("mode"));
        // The file is deleted before writeConfiguration, so the rewrite must recreate it with
        // mode=strict. The appended level=2 is then picked up by reloadConfiguration together with
        // mode.
        new File(_home.getRoot(), "other.properties").delete();
        prefs.writeConfiguration();
        try (Writer out = new FileWriter(new File(_home.getRoot(), "other.properties"), true)) {
            out.write("level=2\n");
        }
        prefs.reloadConfiguration();
        assertEquals("strict", prefs.getProperties().getProperty("mode"));
        assertEquals("2", prefs.getProperties().getProperty("level"));

        new File(_home.getRoot(), "folder").mkdir();
        try {
            // A directory cannot be read as a configuration file. The failed load leaves the
            // configuration path at other.properties.
            prefs.loadConfiguration("folder");
            fail();
        } catch (ConfigurationException e) {
            assertTrue(e.getMessage().startsWith("The configuration file "));
        }
        assertEquals("other.properties", prefs.getConfigurationPath());
    }

    @Test
    public void homeIsNamedAfterTheServicesWithoutRtssHome() throws Exception {
        // terminate must come first so initialize builds fresh services. With rtss.home cleared,
        // the home becomes user.home/<services name>, here the temporary root plus "rtss-test".
        // user.home is restored in finally.
        SecurityServiceFactory.terminate();
        System.clearProperty("rtss.home");
        String userHome = System.getProperty("user.home");
        System.setProperty("user.home", _home.getRoot().getPath());
        try {
            SecurityServiceFactory.initialize(new J2SEServicesManager(), new ServicesInfo("rtss-test"));
            IPreferencesRuntimeService prefs = runtime(IPreferencesRuntimeService.NAME);
            assertEquals(new File(_home.getRoot(), "rtss-test"), prefs.getHomeDir());
            // The home directory is created during initialization, not just named.
            assertTrue(prefs.getHomeDir().isDirectory());
        } finally {
            System.setProperty("user.home", userHome);
        }
    }
}
