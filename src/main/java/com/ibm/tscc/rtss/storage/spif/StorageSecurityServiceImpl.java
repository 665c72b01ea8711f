/*
 * Keeps versioned XML policies in memory by service, dialect and identifier, and mirrors each
 * version as a numbered file under the storage folder of the Preferences home directory.
 * initialize must run first: it sets the storage folder and rebuilds the in-memory tree by reading
 * the folders back, while addPolicy writes the next numbered file and the removePolicy methods
 * delete folders. Versions are exposed as the strings "1" to "n", which are the list positions
 * plus one, and the last version counts as active. Every change refreshes the listener registered
 * for the changed dialect, if one is set.
 */
package com.ibm.tscc.rtss.storage.spif;

import com.ibm.tscc.rtss.i18n.msgs.SecurityCoreMessages;
import com.ibm.tscc.rtss.resources.MsgUtil;
import com.ibm.tscc.rtss.spif.AbstractSecurityService;
import com.ibm.tscc.rtss.spif.IRuntimeService;
import com.ibm.tscc.rtss.spif.ISecurityServiceContext;
import com.ibm.tscc.rtss.spif.IServiceClass;
import com.ibm.tscc.rtss.spif.SecurityServiceFactory;
import com.ibm.tscc.rtss.spif.ServicesInfo;
import com.ibm.tscc.rtss.spif.prefs.IPreferencesRuntimeService;
import com.ibm.tscc.rtss.spif.storage.IStorageRuntimeService;
import com.ibm.tscc.rtss.spif.storage.StorageServiceClass;

import java.io.File;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;

/**
 * The Storage service: versioned policies kept by service, dialect and
 * identifier, each version written as an XML file in the storage folder of
 * the Preferences home directory.
 */
public class StorageSecurityServiceImpl extends AbstractSecurityService
        implements IStorageRuntimeService {

    final String StorageSecurityServiceImpl_java_sourceCodeID = "$Id: %Z%%M%  %I% %W% %E% %U% %Z% $";
    public static final String StorageSecurityServiceImpl_java_copyright = "Licensed Materials - Property of IBM\n"
            + "5724-S24\n" + "(C) Copyright IBM Corporation 2008. All Rights Reserved.\n"
            + "U.S. Government Users Restricted Rights - Use, duplication or disclosure\n"
            + "restricted by GSA ADP Schedule Contract with IBM Corp.\n";

    public static final Logger _logger = Logger.getLogger(StorageSecurityServiceImpl.class.getName());

    /**
     * Resource bundle named after the SecurityCoreMessages class; the STORAGE_WRITE_ERROR and
     * STORAGE_READ_ERROR log messages are read from it.
     */
    private static final String BUNDLE = SecurityCoreMessages.class.getName();
    private static final String STORAGE_DIR = "storage";

    // service -> dialect -> identifier -> versions, the last one active
    private Map<String, Map<String, Map<String, List<Element>>>> _policies =
            new TreeMap<String, Map<String, Map<String, List<Element>>>>();

    /**
     * Holds one listener per dialect; setDialectListener replaces any earlier listener of the same
     * dialect.
     */
    private Map<String, IRuntimeService> _listeners = new HashMap<String, IRuntimeService>();

    /**
     * Set by initialize, and every folder path is built under it, so the file operations depend on
     * initialize having run.
     */
    private File _storageDir;

    /**
     * Reads the stored policies back from the storage folder of the
     * Preferences home directory.
     * @param info information about the services
     */
    public void initialize(ServicesInfo info) {
        // The Preferences service has to be available through the factory when this runs, because
        // its home directory roots the storage folder.
        IPreferencesRuntimeService prefs = (IPreferencesRuntimeService)
                SecurityServiceFactory.getRuntimeService(IPreferencesRuntimeService.NAME);
        _storageDir = new File(prefs.getHomeDir(), STORAGE_DIR);
        // Clearing first makes a repeated initialize rebuild the tree from disk instead of
        // appending versions to lists it already holds.
        _policies.clear();
        for (File service : folders(_storageDir)) {
            for (File dialect : folders(service)) {
                for (File identifier : folders(dialect)) {
                    // Folder names are URL-decoded back into the keys that folder() encoded, so
                    // urn%3Apolicy becomes urn:policy. The entry is created here even if no 1.xml
                    // follows, which leaves an identifier listed with an empty version list.
                    List<Element> versions = versions(decode(service), decode(dialect), decode(identifier));
                    // Reads 1.xml, 2.xml and so on, taking each next name from the list's new
                    // size, and stops at the first missing number: with 1.xml, 2.xml and 4.xml
                    // present, only two versions load.
                    for (File file = new File(identifier, "1.xml"); file.exists();
                            file = new File(identifier, (versions.size() + 1) + ".xml")) {
                        // read logs the error and yields null for a file it cannot parse, and that
                        // null is still added, so later numbers keep their positions.
                        versions.add(read(file));
                    }
                }
            }
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.ISecurityService#terminate()
     */
    public void terminate() {
        // Only the in-memory tree and the listeners are dropped; the stored files stay, so a later
        // initialize reads them back.
        _policies.clear();
        _listeners.clear();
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
        return StorageServiceClass.INSTANCE;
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
        return StorageServiceClass.NAME;
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.storage.IStorageRuntimeService#containsPolicy(java.lang.String, java.lang.String, java.lang.String)
     */
    public boolean containsPolicy(String service, String dialect, String policyID) {
        // True for any identifier key, even one whose version list is empty; an unknown service or
        // dialect gives false through the empty default maps.
        return identifiers(service, dialect).containsKey(policyID);
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.storage.IStorageRuntimeService#getIdentifiers(java.lang.String, java.lang.String)
     */
    public List<String> getIdentifiers(String service, String dialect) {
        // The keys come from a TreeMap, so identifiers are listed in natural String order, and
        // changes to the returned copy do not reach the tree.
        return new ArrayList<String>(identifiers(service, dialect).keySet());
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.storage.IStorageRuntimeService#getServices()
     */
    public List<String> getServices() {
        // Sorted, since _policies is a TreeMap; an emptied service has already been pruned by
        // removed().
        return new ArrayList<String>(_policies.keySet());
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.storage.IStorageRuntimeService#getDialects(java.lang.String)
     */
    public List<String> getDialects(String service) {
        return new ArrayList<String>(_policies.getOrDefault(service, Collections.emptyMap()).keySet());
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.storage.IStorageRuntimeService#getPolicy(java.lang.String, java.lang.String, java.lang.String)
     */
    public Element getPolicy(String service, String dialect, String identifier) {
        // The active version is the last one: with three versions stored this asks for "3", and
        // with none it gives null.
        List<String> versions = getVersions(service, dialect, identifier);
        return versions.isEmpty() ? null
                : getPolicy(service, dialect, identifier, versions.get(versions.size() - 1));
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.storage.IStorageRuntimeService#getPolicy(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    public Element getPolicy(String service, String dialect, String identifier, String version) {
        // A version string matches only in the exact form getVersions produces, so "2" selects
        // list index 1 while "02" or "0" gives null.
        int index = getVersions(service, dialect, identifier).indexOf(version);
        return index < 0 ? null : identifiers(service, dialect).get(identifier).get(index);
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.storage.IStorageRuntimeService#getVersions(java.lang.String, java.lang.String, java.lang.String)
     */
    public List<String> getVersions(String service, String dialect, String identifier) {
        List<String> versions = new ArrayList<String>();
        // Only the count decides the names, so versions are numbered 1 to count without gaps, and
        // an unknown policy gives an empty list.
        int count = identifiers(service, dialect).getOrDefault(identifier, Collections.emptyList()).size();
        for (int version = 1; version <= count; version++) {
            versions.add(Integer.toString(version));
        }
        return versions;
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.storage.IStorageRuntimeService#addPolicy(java.lang.String, java.lang.String, java.lang.String, org.w3c.dom.Element)
     */
    public void addPolicy(String service, String dialect, String identifier, Element policy) {
        // versions() creates the service, dialect and identifier entries when they are missing, so
        // the first add builds the whole path.
        List<Element> versions = versions(service, dialect, identifier);
        versions.add(policy);
        // The file name follows from the size after the append: with two versions held, the third
        // goes to 3.xml, which matches the order in which initialize reads them back.
        File file = new File(folder(service, dialect, identifier), versions.size() + ".xml");
        try {
            // mkdirs creates the service, dialect and identifier folders on the first version of a
            // policy.
            file.getParentFile().mkdirs();
            TransformerFactory.newInstance().newTransformer().transform(
                    new DOMSource(policy), new StreamResult(file));
        } catch (Exception e) {
            // A write failure is only logged; the version stays in memory and the listener below
            // is still refreshed.
            _logger.logp(Level.SEVERE, getClass().getName(), "addPolicy", MsgUtil.getString(
                    BUNDLE, "STORAGE_WRITE_ERROR", new Object[] {file}), e);
        }
        refreshListener(dialect);
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.storage.IStorageRuntimeService#removePolicy(java.lang.String, java.lang.String, java.lang.String)
     */
    public void removePolicy(String service, String dialect, String identifier) {
        // For an unknown identifier nothing changes in memory, because the empty default map has
        // no such key; the folder delete and the listener refresh still run.
        identifiers(service, dialect).remove(identifier);
        removed(folder(service, dialect, identifier), dialect);
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.storage.IStorageRuntimeService#removePolicy(java.lang.String, java.lang.String)
     */
    public void removePolicy(String service, String dialect) {
        // Drops every identifier of the dialect at once; folder(..., null) below names the dialect
        // folder itself.
        _policies.getOrDefault(service, Collections.emptyMap()).remove(dialect);
        removed(folder(service, dialect, null), dialect);
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.storage.IStorageRuntimeService#setDialectListener(java.lang.String, com.ibm.tscc.rtss.spif.IRuntimeService)
     */
    public void setDialectListener(String dialect, IRuntimeService listener) {
        _listeners.put(dialect, listener);
    }

    /**
     * Gets the policies of a service and dialect, an empty map when none.
     */
    private Map<String, List<Element>> identifiers(String service, String dialect) {
        return _policies.getOrDefault(service, Collections.emptyMap())
                .getOrDefault(dialect, Collections.emptyMap());
    }

    /**
     * Gets the versions of a policy, made when missing.
     */
    private List<Element> versions(String service, String dialect, String identifier) {
        return _policies.computeIfAbsent(service, k -> new TreeMap<String, Map<String, List<Element>>>())
                .computeIfAbsent(dialect, k -> new TreeMap<String, List<Element>>())
                .computeIfAbsent(identifier, k -> new ArrayList<Element>());
    }

    /**
     * Deletes the files of removed policies, drops the emptied service and
     * dialect entries and calls the dialect's listener.
     */
    private void removed(File folder, String dialect) {
        delete(folder);
        // Dialect maps are pruned before service maps, so a service whose last dialect has just
        // emptied is removed in the next step too, and getServices and getDialects stop listing
        // it.
        _policies.values().forEach(dialects -> dialects.values().removeIf(Map::isEmpty));
        _policies.values().removeIf(Map::isEmpty);
        refreshListener(dialect);
    }

    /**
     * Calls refresh on the listener of a dialect, if one is set.
     */
    private void refreshListener(String dialect) {
        // The listener is given a fresh context on each change, both from addPolicy and from the
        // removals.
        IRuntimeService listener = _listeners.get(dialect);
        if (listener != null) {
            listener.refresh(SecurityServiceFactory.createSecurityServiceContext());
        }
    }

    /**
     * Gets the folder of a dialect's policies, or of one policy's versions,
     * with names made safe for the file system.
     */
    private File folder(String service, String dialect, String identifier) {
        // Each name is URL-encoded, so characters such as ':' or '/' become %3A or %2F instead of
        // path separators; urn:policy becomes the folder urn%3Apolicy.
        File folder = new File(new File(_storageDir, encode(service)), encode(dialect));
        // A null identifier selects the dialect folder, which removePolicy uses when it removes a
        // whole dialect.
        return identifier == null ? folder : new File(folder, encode(identifier));
    }

    /**
     * Reads a stored policy version.
     */
    private Element read(File file) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Namespace awareness keeps the prefixes and namespace URIs of the stored policies
            // when they are read back.
            factory.setNamespaceAware(true);
            return factory.newDocumentBuilder().parse(file).getDocumentElement();
        } catch (Exception e) {
            _logger.logp(Level.SEVERE, getClass().getName(), "read", MsgUtil.getString(
                    BUNDLE, "STORAGE_READ_ERROR", new Object[] {file}), e);
            // Returning null lets initialize go on to the next file after a parse failure.
            return null;
        }
    }

    private static File[] folders(File parent) {
        // listFiles gives null when the folder is missing, as on a first start before anything is
        // stored; the empty array then makes initialize load nothing.
        File[] folders = parent.listFiles(File::isDirectory);
        return folders == null ? new File[0] : folders;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        // Deletes depth first, because File.delete removes only empty folders; the results are not
        // checked, so a missing folder is simply skipped.
        for (int i = 0; children != null && i < children.length; i++) {
            delete(children[i]);
        }
        file.delete();
    }

    /**
     * URLEncoder turns a space into '+' and other unsafe characters into %XX UTF-8 escapes; decode
     * reverses this for folder names.
     */
    private static String encode(String name) {
        return URLEncoder.encode(name, StandardCharsets.UTF_8);
    }

    private static String decode(File file) {
        return URLDecoder.decode(file.getName(), StandardCharsets.UTF_8);
    }
}
