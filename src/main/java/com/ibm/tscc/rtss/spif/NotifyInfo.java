package com.ibm.tscc.rtss.spif;

import com.ibm.tscc.rtss.common.policy.BaseUpdate;

/**
 * Notification message to send to another service.
 */
public class NotifyInfo {
    final static private String NotifyInfo_java_sourceCodeID =
            "$Id: %Z%%M%    %I%  %W%  %G%  %U% $";
    static private final String NotifyInfo_java_copyright =
            "Licensed Materials - Property of Northwind Vendor\n" +
            "5724-S24\n" +
            "(C) Copyright Northwind Vendor 2008. " +
            "All Rights Reserved.\n" +
            "U.S. Government Users Restricted Rights - Use, duplication or " +
            "disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Vendor.\n";

    /**
     * Both fields are set only in the constructor and have no setters, so a NotifyInfo is fixed
     * once built. The BaseUpdate is kept by reference.
     */
    private String _serviceName;
    private BaseUpdate _update;

    /**
     * NotifyInfo constructor.
     * 
     * @param serviceName name of the service
     * @param update BaseUpdate object
     */
    public NotifyInfo(String serviceName, BaseUpdate update) {
        this._serviceName = serviceName;
        this._update = update;
    }
    
    /**
     * Gets the name of the service for this notification.
     * 
     * @return String containing the service name
     */
    public String getServiceName() {
        return _serviceName;
    }
    
    /**
     * Gets the BaseUpdate object associated with this notification.
     * 
     * @return BaseUpdate object
     */
    public BaseUpdate getUpdate() {
        return _update;
    }
}
