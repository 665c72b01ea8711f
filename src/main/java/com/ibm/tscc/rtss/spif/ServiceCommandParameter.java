package com.ibm.tscc.rtss.spif;

import java.util.logging.Logger;

/**
 * A named value passed to a service with a ServiceCommand.
 */
public class ServiceCommandParameter {
    final String ServiceCommandParameter_java_sourceCodeID =
        "$Id: %Z%%M%  %I% %W% %E% %U% %Z% $";
    public final static String ServiceCommandParameter_java_copyright =
            "Licensed Materials - Property of Northwind Vendor\n" +
            "5724-S24\n" +
            "(C) Copyright Northwind Vendor 2008. " +
            "All Rights Reserved.\n" +
            "U.S. Government Users Restricted Rights - Use, duplication or " +
            "disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Vendor.\n";

    public static final Logger _logger = Logger.getLogger(ServiceCommandParameter.class.getName());

    String _name;

    Object _value;

    /**
     * Constructor
     * @param name parameter name
     * @param value parameter value
     */
    public ServiceCommandParameter(String name, Object value) {
        this._name = name;
        this._value = value;
    }

    /**
     * Gets the parameter name.
     * @return name name of the parameter
     */
    public String getName() {
        return this._name;
    }

    /**
     * Gets the parameter value.
     * @return value value of the parameter
     */
    public Object getValue() {
        return this._value;
    }
}
