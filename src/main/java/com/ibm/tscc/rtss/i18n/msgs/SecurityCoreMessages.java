/*
 * Supplies the message texts that ResourceBundle looks up by key, which MsgUtil then formats with
 * MessageFormat. RTSSException, ConfigurationException and services that log failures all name
 * this class as the bundle and pick a key. Because the class is a ListResourceBundle,
 * ResourceBundle.getBundle finds it by its class name and asks getContents for the key and text
 * pairs.
 */
package com.ibm.tscc.rtss.i18n.msgs;

import java.util.ListResourceBundle;
import java.util.logging.Logger;

/**
 * The messages of the service framework and its services.  The texts are
 * MessageFormat patterns: {0}, {1}... are filled from the arguments.
 */
public class SecurityCoreMessages extends ListResourceBundle {
    final String SecurityCoreMessages_java_sourceCodeID = "$Id: %Z%%M%    %I%  %W%  %G%  %U% $"; //$NON-NLS-1$
    public static final String SecurityCoreMessages_java_copyright = "Licensed Materials - Property of Acme Systems\n5724-S24\n(C) Copyright Acme Systems 2008. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Systems.\n";
    public static final Logger _logger = Logger.getLogger(SecurityCoreMessages.class.getName());

    /**
     * Each row is a key and a MessageFormat pattern. A key missing here makes
     * ResourceBundle.getString throw MissingResourceException, so any key new code uses must be
     * added. A single quote in a text would need doubling, since MessageFormat treats it as
     * quoting. Example: UNKNOWN_INSTALLED_SERVICE with argument svcA formats to "The service svcA
     * is not installed."
     */
    private static final Object[][] CONTENTS = {
        {"SERVICE_MGR_ALREADY_INIT", "The services manager is already initialized."},
        {"SERVICE_MGR_NOT_INIT", "The services manager is not initialized."},
        {"HANDLE_CMD_FAILED", "The service cannot handle the command {0}."},
        {"UNREGISTERED_SECURITY_SVC", "The security service {0} is not registered."},
        {"CREATE_SERVICE_ERROR", "The security service {0} cannot be created."},
        {"CONFIG_READ_ERROR", "The configuration file {0} cannot be read."},
        {"CONFIG_WRITE_ERROR", "The configuration file {0} cannot be written."},
        {"COMPONENT_DELETE_ERROR", "The configuration component {0} cannot be deleted."},
        {"STORAGE_READ_ERROR", "The stored policy {0} cannot be read."},
        {"STORAGE_WRITE_ERROR", "The stored policy {0} cannot be written."},
        {"CONFIG_REFRESHED", "The configuration of the services is refreshed."},
        {"NOTIFICATION_INCOMPLETE", "The notification has no context id or no address."},
        {"NO_METADATA", "The document has no WS-MetadataExchange Metadata element."},
        {"GET_UPDATE_FAILED", "The update cannot be read from {0}."},
        {"UNKNOWN_EVALUATE_COMMAND", "The authorization service has no evaluation {0}."},
        {"NOT_A_DECISION_QUERY", "The element {0} is not an XACMLAuthzDecisionQuery."},
        {"UNSUPPORTED_XACML", "The XACML function or algorithm {0} is not supported."},
        {"UNKNOWN_DISCOVERY_CHANNEL", "There is no discovery channel of type {0}."},
        {"UNKNOWN_INSTALLED_SERVICE", "The service {0} is not installed."},
    };

    /**
     * Gets the keys and texts of the messages.
     * @return the pairs of key and text
     */
    protected Object[][] getContents() {
        // Returns the shared static array itself, not a copy.
        return CONTENTS;
    }
}
