package com.ibm.tscc.rtss.spif;

import java.util.logging.Logger;

/**
 * Helper class used by the AdminCommand component.
 */
public class AdminCommandHelper {
    final String AdminCommandHelper_java_sourceCodeID = 
            "$Id: %Z%%M%  %I% %W% %E% %U% %Z% $";
    public final static String AdminCommandHelper_java_copyright =
            "Licensed Materials - Property of Northwind Vendor\n" +
            "5724-S24\n" +
            "(C) Copyright Northwind Vendor 2008. " +
            "All Rights Reserved.\n" +
            "U.S. Government Users Restricted Rights - Use, duplication or " +
            "disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Vendor.\n";
    public static final Logger _logger = Logger.getLogger(AdminCommandHelper.class.getName());
    
    /**
     * This is a factory method that creates the ServiceCommandResult object.
     * 
     * @param status - status of the operation
     * @param value - response object from the operation
     * @param valueClass - Class type of the returned object
     * @param dialect - context the response is in
     * @return a ServiceCommandResult object that holds the response
     */
    public static ServiceCommandResult setResult(
            String status, Object value, Class valueClass, String dialect) {
        // Every field is set from the arguments, replacing the ServiceCommandResult defaults. A
        // null argument is stored as given.
        ServiceCommandResult result = new ServiceCommandResult();
        result.setDialect(dialect);
        result.setStatus(status);
        result.setValue(value);
        result.setValueClass(valueClass);
        return result;
    }

    private static final String DEFAULT_DIALECT = "http://command.tscc.rtss.ibm.com";
    /**
     * Shorthand for a String response, using value class String and DEFAULT_DIALECT. A bare
     * ServiceCommandResult instead defaults its dialect to the String class name.
     */
    public static ServiceCommandResult setResult(String status, String value) {
        return setResult(status, value, String.class, DEFAULT_DIALECT);
    }
}
