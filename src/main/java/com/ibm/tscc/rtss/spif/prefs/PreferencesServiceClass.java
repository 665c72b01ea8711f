/*
 * Names the Preferences service by taking NAME directly from IPreferencesRuntimeService, so the
 * service class and the runtime interface report one string. A shared INSTANCE is created when the
 * class loads.
 */
package com.ibm.tscc.rtss.spif.prefs;

import com.ibm.tscc.rtss.spif.IServiceClass;

import java.util.logging.Logger;

/**
 * Service class of the Preferences service.
 *
 */
public class PreferencesServiceClass implements IServiceClass {

    final String PreferencesServiceClass_java_sourceCodeID =  "$Id: %Z%%M%    %I%  %W%  %G%  %U% $";
    public static final String PreferencesServiceClass_java_copyright = "Licensed Materials - Property of IBM\n"
            + "5724-S24\n" + "(C) Copyright IBM Corporation 2008. All Rights Reserved.\n"
            + "U.S. Government Users Restricted Rights - Use, duplication or disclosure\n"
            + "restricted by GSA ADP Schedule Contract with IBM Corp.\n";
    
    public static final Logger _logger = Logger.getLogger(PreferencesServiceClass.class.getName());
    
    /**
     * Copies the runtime interface's constant, so a rename there carries over here with no second
     * edit.
     */
    public static final String NAME =  IPreferencesRuntimeService.NAME;
        
    /**
     * Built once when the class loads; the class holds no per-call state, so callers can share it.
     * The implicit public constructor still allows more instances.
     */
    public static final IServiceClass INSTANCE = new PreferencesServiceClass();

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.tscc.rtss.spif.IServiceClass#getName()
     */
    public String getName() {
        return NAME;
    }
}
