package com.ibm.tscc.rtss.spif;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * A class containing details of the command and necessary parameters to be
 * injected into a service from another service
 */
public class ServiceCommand {
    /*
     *  Define the id's
     */
    final String ServiceCommand_java_sourceCodeID =
        "$Id: %Z%%M%  %I% %W% %E% %U% %Z% $";
    public final static String ServiceCommand_java_copyright =
            "Licensed Materials - Property of Northwind Vendor\n" +
            "5724-S24\n" +
            "(C) Copyright Northwind Vendor 2008. " +
            "All Rights Reserved.\n" +
            "U.S. Government Users Restricted Rights - Use, duplication or " +
            "disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Vendor.\n";

    public static final Logger _logger = Logger.getLogger(ServiceCommand.class.getName());

    private String _component;

    private String _command;
    
    /**
     * Parameters and command properties accumulate in insertion order. The setters append and
     * never clear, so calling one twice keeps both batches.
     */
    private List<ServiceCommandParameter> _parameters = new ArrayList<ServiceCommandParameter>(2);

    private List<ServiceCommandProperty> _cmdProperties = new ArrayList<ServiceCommandProperty>(2);

    /**
     * This starts empty and non-null. setAuditProperties replaces the reference, so passing null
     * there makes getAuditProperties return null.
     */
    private Properties _auditProperties = new Properties();

    /**
     * Constructor that sets the service name and the command to be sent in to the service.
     * The setParameters and setCommandProperties will be used to add context information
     * about the command or where the data is.
     * @param component the service component
     * @param command the command
     */
    public ServiceCommand(String component, String command) {
        this._component = component;
        this._command = command;
    }

    /**
     * Set parameters for a command, these will most likely be the pertinent
     * data for the command
     * @param parameters array of parameters
     */
    public void setParameters(ServiceCommandParameter [] parameters) {
        // A null array throws NullPointerException, while null elements are added as they are.
        for (ServiceCommandParameter p: parameters){
            _parameters.add(p);
        }
    }
    
    /**
     * Set parameters for a command, these will most likely be the pertinent
     * data for the command.
     * @param parameters list of parameters
     */
    public void setParameters(List<ServiceCommandParameter> parameters) {
        _parameters.addAll(parameters);
    }

    /**
     * Gets the command name
     * @return command command name
     */
    public String getCommand() {
        return this._command;
    }
    
    /**
     * Set command name
     * @param command the command name
     */
    public void setCommand(String command) {
        _command = command;
    }

    /**
     * Gets the component that will handle the ServiceComand
     * @return component the component
     */
    public String getComponent() {
        return this._component;
    }

    /**
     * Set the component for the service command request
     * @param component the component
     */
    public void setComponent(String component) {
       this._component = component;
    }

    /**
     * Gets the parameter list.
     * @return parameters the parameters.
     */
    public List<ServiceCommandParameter> getParameters() {
        // The live list is returned, so changes made by the caller alter this command.
        return _parameters;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Example: component svc, command run, parameter a=1 and no properties give "svc : run :[
        // Parameters[ a=1 ]  ] ". A null component throws NullPointerException from the
        // StringBuffer constructor.
        StringBuffer tostring = new StringBuffer(this._component);
        tostring.append(" : ");
        tostring.append(this._command);
        tostring.append(" :[ Parameters[");
        for (ServiceCommandParameter parameter: _parameters){
            tostring.append(" ");
            tostring.append(parameter._name);
            tostring.append("=");
            tostring.append(parameter._value);
        }
        tostring.append(" ] ");
        for ( ServiceCommandProperty p : _cmdProperties){
            tostring.append(p.toString());
        }
        tostring.append(" ] ");
        return tostring.toString();
    }

    /**
     * Gets the value of parameters with given key
     *
     * @param key Name of the parameter
     * @return Object [] representing the values of parameters with same name
     */
    public Object [] getParameterValue(String key){
        // Names match case-insensitively, and every match is returned in insertion order:
        // parameters User=a and user=b give [a, b] for key USER. No match, or no parameters at
        // all, gives null rather than an empty array. A null key throws only when parameters
        // exist.
        Object [] retValue = null;
        if (!this._parameters.isEmpty()){
            List<Object> l = new ArrayList<Object>(2);
            for (ServiceCommandParameter p: _parameters){
                if (key.equalsIgnoreCase(p.getName())){
                    l.add(p.getValue());
                }
            }
            if (!l.isEmpty()){
                retValue = l.toArray();
            }
            return retValue;
        }
        return retValue;
    }

    /**
     * Gets the command properties.
     * @return List<ServiceCommandProperty> the properties
     */
    public List<ServiceCommandProperty> getCommandProperties() {
        return _cmdProperties;
    }

    /**
     * Set the command properties.
     * @param properties the properties to set
     */
    public void setCommandProperties(ServiceCommandProperty[] properties) {
    	   for (ServiceCommandProperty p: properties){
               _cmdProperties.add(p);
           }
    }


    /**
     * Gets the audit properties
     * @return Properties the audit properties
     */
    public Properties getAuditProperties() {
        return _auditProperties;
    }
    
    /**
     * Set audit properties for audit messages.
     * @param auditProperties the audit properties 
     */
    public void setAuditProperties(Properties auditProperties) {
        _auditProperties = auditProperties;
    }

}
