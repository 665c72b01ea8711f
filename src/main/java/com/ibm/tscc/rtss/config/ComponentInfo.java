package com.ibm.tscc.rtss.config;

import java.util.logging.Logger;

/**
 * Names a configuration component.  Components form a hierarchy: a component
 * without parent is a top-level one.
 */
public class ComponentInfo {
    final String ComponentInfo_java_sourceCodeID = "$Id: %Z%%M%    %I%  %W%  %G%  %U% $";
    public static final String ComponentInfo_java_copyright = "Licensed Materials - Property of IBM\n"
            + "5724-S24\n" + "(C) Copyright IBM Corporation 2008. All Rights Reserved.\n"
            + "U.S. Government Users Restricted Rights - Use, duplication or disclosure\n"
            + "restricted by GSA ADP Schedule Contract with IBM Corp.\n";
    public static final Logger _logger = Logger.getLogger(ComponentInfo.class.getName());

    private ComponentInfo _parent;
    private String _name;

    /**
     * Creates a top-level component.
     * @param name the component's name
     */
    public ComponentInfo(String name) {
        this(null, name);
    }

    /**
     * Creates a sub-component.
     * @param parent the parent component, null for a top-level one
     * @param name the component's name
     */
    public ComponentInfo(ComponentInfo parent, String name) {
        _parent = parent;
        _name = name;
    }

    /**
     * Gets the component's name.
     * @return the name
     */
    public String getName() {
        return _name;
    }

    /**
     * Gets the parent component.
     * @return the parent, or null for a top-level component
     */
    public ComponentInfo getParent() {
        return _parent;
    }
}
