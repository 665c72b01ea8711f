package com.ibm.tscc.rtss.spif;

import java.util.Locale;
import java.util.logging.Logger;

/**
 * Object to hold results from a service command.
 *
 */
public class ServiceCommandResult {

	public static final String ServiceCommandResult_java_sourceCodeID =
		"$Id: %Z%%M%  %I% %W% %E% %U% %Z% $";
	public static final String ServiceCommandResult_java_copyright =
        "Licensed Materials - Property of Northwind Vendor\n" +
        "5724-S24\n" +
        "(C) Copyright Northwind Vendor 2008. " +
        "All Rights Reserved.\n" +
        "U.S. Government Users Restricted Rights - Use, duplication or " +
        "disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Vendor.\n";

    public static final Logger _logger = Logger.getLogger(ServiceCommandResult.class.getName());

    public static final String SUCCESS = "SUCCESS";
    public static final String FAIL = "FAIL";
    
    /**
     * The defaults describe a failed String response: status FAIL, an empty value, value class
     * String, and the dialect set to the String class name.
     */
    private String _status = FAIL;
    private Object _value = "";
	private Class<?> _valueClass = String.class;
    private String _dialect = String.class.getName();

    /**
     * Gets the status of the response
     * @return status
     */
    public String getStatus() {
        return this._status;
    }

    /**
     * Sets the status of the response
     * @param status the status
     */
    public void setStatus(String status) {
    	this._status = status;
    }
    
    /**
     * Sets the value (the response)
     * @param value object representing the response 
     */
    public void setValue(Object value){
        this._value = value;
    }

    /**
     * Gets the response value
     * @return value the value passed back in response
     */
    public Object getValue(){
        return this._value ;
    }

    /**
     * Sets the value class, the transmitter and the receiver should have the matching class to understand the value
     * @param cls class type of the value passed back
     */
	public void setValueClass(Class<?> cls){
        this._valueClass = cls;
    }

    /**
     * Returns the class type of the response value
     * @return the value class.
     */
    public Class<?> getValueClass(){
        return _valueClass;
    }

    /**
     * Gets the dialect which provides the context the response is in. 
     * @return dialect the dialect
     */
    public String getDialect() {
        return this._dialect;
    }

    /**
     * Set the dialect
     * @param dialect the dialect
     */
    public void setDialect(String dialect) {
        this._dialect = dialect;
    }

    /**
     * Status compares ignoring case, while value, value class and dialect compare exactly. A null
     * field on this object throws NullPointerException; a null field on the other object gives
     * false.
     */
    public boolean equals(Object o){
        if (o == null)
            return false;
        if (o instanceof ServiceCommandResult){
            ServiceCommandResult that = (ServiceCommandResult)o;
                if (this._status.equalsIgnoreCase(that._status)){
                    if (this._value.equals(that._value)){
                        if (this._valueClass.equals(that._valueClass)){
                            if ( this._dialect.equals(that._dialect)){
                                return true;
                            }
                        }
                    }
                }
        }
        return false;
    }

    public int hashCode(){
        // Status is upper-cased with Locale.ROOT so that statuses equal ignoring case hash alike:
        // "success" and "SUCCESS" both hash as "SUCCESS". Leaving out value class and dialect
        // still gives equal results equal hashes.
        return this._status.toUpperCase(Locale.ROOT).hashCode() + this._value.hashCode();
    }

    public String toString(){
        // Only the value is rendered; status, value class and dialect do not appear.
        return _value.toString();
    }
}
