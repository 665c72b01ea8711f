package com.ibm.tscc.rtss.spif.prefs;

import com.ibm.tscc.rtss.config.ComponentInfo;
import com.ibm.tscc.rtss.config.intf.ConfigurationException;
import com.ibm.tscc.rtss.spif.IRuntimeService;

import java.io.File;
import java.util.Properties;

/**
 * The interface to the runtime view of Preferences service. Defines how runtime
 * objects like policy managers can talk to the Preferences service.
 *
 */
public interface IPreferencesRuntimeService extends IRuntimeService {
	
	/**
	 * Interface fields are implicitly public static final, so every implementing class inherits
	 * these constants.
	 */
	String IPreferencesRuntimeService_java_sourceCodeID =  "$Id: %Z%%M%    %I%  %W%  %G%  %U% $";
	
    String IPreferencesRuntimeService_java_copyright = "Licensed Materials - Property of IBM\n" + "5724-S24\n"
        + "(C) Copyright IBM Corporation 2008. All Rights Reserved.\n" + "U.S. Government Users Restricted Rights - Use, duplication or disclosure\n"+
        "restricted by GSA ADP Schedule Contract with IBM Corp.\n";
    
    /**
     * Runtime-service ID of the Preferences service. PreferencesServiceClass.NAME is defined as
     * this value, so the service class and the runtime service always report the same name. Change
     * it here only, together with any string lookups of the same ID.
     */
    public static final String NAME = "com.ibm.tscc.rtss.prefs.Prefs";

    /**
     * Gets the preferences home directory.
     * 
     * @return preferences home directory
     */
    File getHomeDir();
    
    /**
     * Returns a copy of the current properties.
     * 
     * @return a Properties object containing the current properties
     */
    Properties getProperties();
    
    /**
     * Returns a String path, while getHomeDir returns a File.
     */
    String getConfigurationPath();
    
    /**
     * Returns the value of the given property
     * 
     * @param component component where a property is stored
     * @param key property key 
     * @return value of the property or null if the value doesn't exist
     */
    Object getPropertiesValue(ComponentInfo component, String key);
    
    /**
     * Returns a copy of the given component's properties.
     * 
     * @param component component to get properties from
     * 
     * @return a Properties object containing the given component's properties
     */
    Properties getProperties(ComponentInfo component);
    
    /**
     *  Sets the given component's properties to the given value
     *  
     * @param component component whose properties we're setting
     * @param value value to set properties to
     */
    void setProperties(ComponentInfo component, Properties value);
    
    /**
     * Deletes the given component
     * 
     * @param component component to remove
     * @throws ConfigurationException if the properties cannot be deleted
     */
    void deleteConfigComponent(ComponentInfo component) throws ConfigurationException;
    
    /**
     * Sets the given property.
     * 
     * @param component component to set property on
     * @param key property key
     * @param value value to associate with the key
     */
    void setPropertiesValue(ComponentInfo component, String key, Object value);
    
    /**
     * Provides Information about the sub components of the given component. Will 
     * just return the first level. If you need to get inner hierarchy components, 
     * call the method recursively.
     * 
     * @param parentComponent parent component
     * @return array of length zero if no subComponents exist.
     */
    ComponentInfo[] listSubComponents(ComponentInfo parentComponent);
    
    /**
     * Returns the preferences path.
     * 
     * @return the directory to use for backing store
     */
    String getPreferencesPath();
    
    String getPreferencesDir();

    /**
     * Loads the configuration file.
     * 
     * @param configurationPath path to the configuration file relative to
     *            preferences home directory
     * @throws ConfigurationException if the configuration file cannot be loaded
     */
    void loadConfiguration(String configurationPath) throws ConfigurationException;
    
    /**
     * Writes out the configuration file.
     * 
     * @throws ConfigurationException if the configuration file cannot be written
     */
    void writeConfiguration() throws ConfigurationException;
}
