/*
 * Base class for service tests: each test gets a fresh temporary folder as rtss.home, and the
 * services are started through SecurityServiceFactory before the test and terminated after it.
 */
package com.ibm.tscc.rtss;

import com.ibm.tscc.rtss.spif.SecurityServiceFactory;
import com.ibm.tscc.rtss.spif.ServicesInfo;
import com.ibm.tscc.rtss.spif.impl.J2SEServicesManager;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

/**
 * Starts the services as a caller does, with rtss.home in a temporary folder,
 * and terminates them after each test.
 */
public abstract class ServicesTestCase {

    @Rule
    public TemporaryFolder _home = new TemporaryFolder();

    @Before
    public void startServices() {
        // Set before initialize, so the property is already in place while the services start.
        System.setProperty("rtss.home", _home.getRoot().getPath());
        SecurityServiceFactory.initialize(new J2SEServicesManager(), new ServicesInfo("tscc"));
    }

    @After
    public void terminateServices() {
        SecurityServiceFactory.terminate();
        // Cleared after terminate, so one test's folder does not stay in the property for the next
        // test.
        System.clearProperty("rtss.home");
    }

    /**
     * The cast is unchecked, so a wrong target type fails only where the caller assigns the
     * result.
     */
    @SuppressWarnings("unchecked")
    protected static <T> T runtime(String name) {
        return (T) SecurityServiceFactory.getRuntimeService(name);
    }

    protected static Element xml(String text) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        // Parses the UTF-8 bytes with namespaces kept and returns the root element.
        return factory.newDocumentBuilder().parse(new ByteArrayInputStream(
                text.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
    }
}
