package com.ibm.tscc.rtss.spif;

import java.util.Properties;
import java.util.logging.Logger;

/**
 * A generic property object for service operations.
 */
public class ServiceCommandProperty {
    final String ServiceCommandProperty_java_sourceCodeID =
        "$Id: %Z%%M%  %I% %W% %E% %U% %Z% $";
    public final static String ServiceCommandProperty_java_copyright =
            "Licensed Materials - Property of Northwind Vendor\n" +
            "5724-S24\n" +
            "(C) Copyright Northwind Vendor 2008. " +
            "All Rights Reserved.\n" +
            "U.S. Government Users Restricted Rights - Use, duplication or " +
            "disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Vendor.\n";

    public static final Logger _logger = Logger.getLogger(ServiceCommandProperty.class.getName());

    private String _name;

    private Properties _value = new Properties();
    
    /**
     * Constructor
     * @param name property name
     * @param value property value in a Properties object
     */
    public ServiceCommandProperty(String name, Properties value){
        this._name = name;
        // The value is kept by reference and replaces the empty default, so a null value stays
        // null and makes toString throw NullPointerException.
        this._value = value;
    }

    /**
     * Gets the property name.
     * @return name name of the property
     */
    public String getName(){
        return this._name;
    }

    /**
     * Sets the property name.
     * @param name name of the property
     */
    public void setName(String name){
       this._name = name;
    }

    /**             
     * Gets the property value.
     * @return value property value in Properties
     */
    public Properties getValue(){
        return _value;
    }
    
    /**
     * Sets the property value.
     * @param value property value in Properties
     */
    public void setValue(Properties value){
        this._value = value;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString(){
        StringBuffer tostring = new StringBuffer("Property");
        tostring.append(" [ ");
        tostring.append(this._name);
        tostring.append(" :[");
        // Every key and value is cast to String, so an entry with a non-String key or value throws
        // ClassCastException. Example: name p with entry k=v gives "Property [ p :[ k=v ]]". Entry
        // order follows the Properties key set.
        for ( Object obj : this._value.keySet()){
            tostring.append(" ");
            tostring.append((String)obj);
            tostring.append("=");
            tostring.append((String)this._value.get(obj));
        }
        tostring.append(" ]]");
        return tostring.toString();
    }
}
