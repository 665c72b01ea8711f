/*
 * Stores the services' settings as Java properties files under a home directory. There is one main
 * configuration file, whose contents are held in memory, and a component.properties file for each
 * configuration component, in nested folders under the prefs folder. initialize must run first,
 * since it sets the home directory that every path is built on and loads the main file. Read and
 * write failures on the main file raise ConfigurationException, while per-component reads and
 * writes only log and carry on. Component properties are read from disk on every call, with no
 * cache.
 */
package com.ibm.tscc.rtss.prefs.spif;

import com.ibm.tscc.rtss.config.ComponentInfo;
import com.ibm.tscc.rtss.config.intf.ConfigurationException;
import com.ibm.tscc.rtss.i18n.msgs.SecurityCoreMessages;
import com.ibm.tscc.rtss.resources.MsgUtil;
import com.ibm.tscc.rtss.spif.AbstractSecurityService;
import com.ibm.tscc.rtss.spif.IRuntimeService;
import com.ibm.tscc.rtss.spif.ISecurityServiceContext;
import com.ibm.tscc.rtss.spif.IServiceClass;
import com.ibm.tscc.rtss.spif.ServicesInfo;
import com.ibm.tscc.rtss.spif.prefs.IPreferencesRuntimeService;
import com.ibm.tscc.rtss.spif.prefs.PreferencesServiceClass;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Stream;

/**
 * The Preferences service: the configuration file and the component
 * properties of the runtime security services, kept under a home directory.
 */
public class PreferencesSecurityServiceImpl extends AbstractSecurityService
        implements IPreferencesRuntimeService {

    final String PreferencesSecurityServiceImpl_java_sourceCodeID =  "$Id: %Z%%M%    %I%  %W%  %G%  %U% $";
    public static final String PreferencesSecurityServiceImpl_java_copyright = "Licensed Materials - Property of IBM\n"
            + "5724-S24\n" + "(C) Copyright IBM Corporation 2008. All Rights Reserved.\n"
            + "U.S. Government Users Restricted Rights - Use, duplication or disclosure\n"
            + "restricted by GSA ADP Schedule Contract with IBM Corp.\n";

    public static final Logger _logger = Logger.getLogger(PreferencesSecurityServiceImpl.class.getName());

    /**
     * System property naming the home directory.
     */
    public static final String HOME_PROPERTY = "rtss.home";

    /**
     * Bundle name passed to ConfigurationException and MsgUtil, so the keys used below resolve to
     * SecurityCoreMessages texts.
     */
    private static final String BUNDLE = SecurityCoreMessages.class.getName();
    /**
     * Folder under the home directory that holds the component tree; getPreferencesPath joins the
     * two.
     */
    private static final String PREFERENCES_DIR = "prefs";
    /**
     * Name of the properties file inside each component's folder.
     */
    private static final String COMPONENT_FILE = "component.properties";

    /**
     * Set by initialize; every file and folder path below is resolved against it.
     */
    private File _homeDir;
    /**
     * Relative to the home directory, and replaced only when loadConfiguration succeeds.
     */
    private String _configurationPath = "rtss.properties";
    /**
     * In-memory copy of the main configuration file; replaced whole by loadConfiguration and
     * written back by writeConfiguration.
     */
    private Properties _properties = new Properties();

    /**
     * Sets the home directory, from the rtss.home system property or else a
     * folder named after the services in the user's home, and loads the
     * configuration file.
     * @param info information about the services
     */
    public void initialize(ServicesInfo info) {
        String home = System.getProperty(HOME_PROPERTY);
        // Example: with rtss.home unset, user.home set to /home/user and a service name X, the
        // home becomes /home/user/X.
        _homeDir = home != null ? new File(home)
                : new File(System.getProperty("user.home"), info.getName());
        // The mkdirs result is ignored, so an existing folder and a failed creation both fall
        // through to the load.
        _homeDir.mkdirs();
        reloadConfiguration();
    }

    /**
     * Reads the configuration file again.
     */
    public void reloadConfiguration() {
        try {
            // A read failure is logged rather than thrown. The previous path and properties stay
            // in place, because loadConfiguration assigns them only after a good read.
            loadConfiguration(_configurationPath);
        } catch (ConfigurationException e) {
            _logger.logp(Level.SEVERE, getClass().getName(), "reloadConfiguration", e.getMessage(), e);
        }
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
        return PreferencesServiceClass.INSTANCE;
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
        return PreferencesServiceClass.NAME;
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.prefs.IPreferencesRuntimeService#getHomeDir()
     */
    public File getHomeDir() {
        return _homeDir;
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.prefs.IPreferencesRuntimeService#getProperties()
     */
    public Properties getProperties() {
        // Returns a copy so callers cannot change the held configuration; edits to the copy are
        // not written by writeConfiguration.
        return (Properties) _properties.clone();
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.prefs.IPreferencesRuntimeService#getConfigurationPath()
     */
    public String getConfigurationPath() {
        return _configurationPath;
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.prefs.IPreferencesRuntimeService#loadConfiguration(java.lang.String)
     */
    public void loadConfiguration(String configurationPath) throws ConfigurationException {
        File file = new File(_homeDir, configurationPath);
        Properties properties = new Properties();
        // A missing file is not an error: the configuration becomes empty and the path still
        // switches to it.
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                throw new ConfigurationException(BUNDLE, "CONFIG_READ_ERROR", new Object[] {file}, e);
            }
        }
        // Both fields change only after a successful read, so a failed load keeps the old path and
        // properties together.
        _configurationPath = configurationPath;
        _properties = properties;
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.prefs.IPreferencesRuntimeService#writeConfiguration()
     */
    public void writeConfiguration() throws ConfigurationException {
        File file = new File(_homeDir, _configurationPath);
        try {
            // Overwrites the file at the current configuration path, creating its folder if
            // needed.
            store(_properties, file);
        } catch (IOException e) {
            throw new ConfigurationException(BUNDLE, "CONFIG_WRITE_ERROR", new Object[] {file}, e);
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.prefs.IPreferencesRuntimeService#getPreferencesPath()
     */
    public String getPreferencesPath() {
        // Example: a home of /opt/rtss gives /opt/rtss/prefs.
        return new File(_homeDir, getPreferencesDir()).getAbsolutePath();
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.prefs.IPreferencesRuntimeService#getPreferencesDir()
     */
    public String getPreferencesDir() {
        return PREFERENCES_DIR;
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.prefs.IPreferencesRuntimeService#getProperties(com.ibm.tscc.rtss.config.ComponentInfo)
     */
    public Properties getProperties(ComponentInfo component) {
        Properties properties = new Properties();
        File file = new File(componentDir(component), COMPONENT_FILE);
        // A missing file gives an empty set. After a read error the set holds whatever was loaded
        // before the failure.
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                // Logged, not thrown, so a caller cannot tell a failed read from a component with
                // no properties.
                _logger.logp(Level.SEVERE, getClass().getName(), "getProperties", MsgUtil.getString(
                        BUNDLE, "CONFIG_READ_ERROR", new Object[] {file}), e);
            }
        }
        return properties;
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.prefs.IPreferencesRuntimeService#setProperties(com.ibm.tscc.rtss.config.ComponentInfo, java.util.Properties)
     */
    public void setProperties(ComponentInfo component, Properties value) {
        File file = new File(componentDir(component), COMPONENT_FILE);
        try {
            // Replaces the whole file with the given set; a failure is only logged.
            store(value, file);
        } catch (IOException e) {
            _logger.logp(Level.SEVERE, getClass().getName(), "setProperties", MsgUtil.getString(
                    BUNDLE, "CONFIG_WRITE_ERROR", new Object[] {file}), e);
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.prefs.IPreferencesRuntimeService#getPropertiesValue(com.ibm.tscc.rtss.config.ComponentInfo, java.lang.String)
     */
    public Object getPropertiesValue(ComponentInfo component, String key) {
        // Returns null for a missing key or an absent file.
        return getProperties(component).getProperty(key);
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.prefs.IPreferencesRuntimeService#setPropertiesValue(com.ibm.tscc.rtss.config.ComponentInfo, java.lang.String, java.lang.Object)
     */
    public void setPropertiesValue(ComponentInfo component, String key, Object value) {
        // A read-modify-write of the whole file. The value is stored as its String.valueOf text,
        // so null becomes "null" and a later getPropertiesValue returns a String, not the original
        // object.
        Properties properties = getProperties(component);
        properties.setProperty(key, String.valueOf(value));
        setProperties(component, properties);
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.prefs.IPreferencesRuntimeService#deleteConfigComponent(com.ibm.tscc.rtss.config.ComponentInfo)
     */
    public void deleteConfigComponent(ComponentInfo component) throws ConfigurationException {
        // Files.walk lists the component folder and everything below it. Reverse order puts each
        // path before its parent, so files and subfolders go before the folder that holds them,
        // e.g. a/b/component.properties, then a/b, then a.
        try (Stream<Path> files = Files.walk(componentDir(component).toPath())) {
            for (Path path : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) {
                Files.delete(path);
            }
        } catch (IOException e) {
            // Files.walk throws on a missing folder, so deleting a component that has no folder
            // raises this. Deletions made before a failure are not undone.
            throw new ConfigurationException(BUNDLE, "COMPONENT_DELETE_ERROR",
                    new Object[] {component.getName()}, e);
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.prefs.IPreferencesRuntimeService#listSubComponents(com.ibm.tscc.rtss.config.ComponentInfo)
     */
    public ComponentInfo[] listSubComponents(ComponentInfo parentComponent) {
        // Each direct subfolder becomes a child component, in no guaranteed order, and files such
        // as component.properties are skipped. listFiles returns null when the folder is missing
        // or unreadable.
        File[] dirs = componentDir(parentComponent).listFiles(File::isDirectory);
        if (dirs == null) {
            return new ComponentInfo[0];
        }
        ComponentInfo[] subComponents = new ComponentInfo[dirs.length];
        for (int i = 0; i < dirs.length; i++) {
            subComponents[i] = new ComponentInfo(parentComponent, dirs[i].getName());
        }
        return subComponents;
    }

    /**
     * Gets the folder of a component in the backing store: one folder per
     * component along its path, the store itself for null.
     */
    private File componentDir(ComponentInfo component) {
        // Null stands for the root, so a top-level component's folder is prefs/name.
        if (component == null) {
            return new File(getPreferencesPath());
        }
        // Recurses up the parent chain. Example: component c, whose parent b has parent a, maps to
        // home/prefs/a/b/c.
        return new File(componentDir(component.getParent()), component.getName());
    }

    /**
     * Writes properties to a file, making its folder when missing.
     */
    private static void store(Properties properties, File file) throws IOException {
        // Creates the folder chain so a new component gets its folder on first write. The mkdirs
        // result is ignored, and a failure surfaces as the stream failing to open.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        }
    }
}
