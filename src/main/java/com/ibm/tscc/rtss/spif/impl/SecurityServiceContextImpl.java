/*
 * A mutable holder for a context's user name and class loader. Both fields stay null until their
 * setters run, and each getter returns whatever the last setter stored, with no copying or checks.
 * No synchronization guards the fields, so threads that share one instance do not coordinate their
 * updates.
 */
package com.ibm.tscc.rtss.spif.impl;

import com.ibm.tscc.rtss.spif.ISecurityServiceContext;

import java.util.logging.Logger;

/**
 * ISecurityServiceContext Implementation for J2SE platform.
 * 
 * Implements the ISecurityServiceContext methods/
 */
public class SecurityServiceContextImpl implements ISecurityServiceContext {

    /**
     * Source code id string
     */
    final String SecurityServiceContextImpl_java_sourceCodeID = "$Id: %Z%%M%    %I%  %W%  %G%  %U% $"; //$NON-NLS-1$

    /**
     * Copyright String
     */
    public static final String SecurityServiceContextImpl_java_copyright = "Licensed Materials - Property of Acme Systems\n5724-S24\n(C) Copyright Acme Systems 2008. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Systems.\n";

    /**
     * Java LOgger
     */
    public static final Logger _logger = Logger
            .getLogger(SecurityServiceContextImpl.class.getName());

    /**
     * user
     */
    private String _user;
    
    
    
	/**
	 * Class loader supplied by whoever builds the context; it stays null unless setClassLoader is
	 * called.
	 */
	private ClassLoader _classLoader;
   
    /**
     * Constructor
     */
    public SecurityServiceContextImpl() {
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.ISecurityServiceContext#getUser()
     */
    public String getUser() {
        // Null until setUser is called.
        return _user;
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.ISecurityServiceContext#setUser(java.lang.String)
     */
    public void setUser(String user) {
        // Null is accepted and clears any earlier user.
        this._user = user;
    }

	public ClassLoader getClassLoader() {
		return this._classLoader;
	}

	public void setClassLoader(ClassLoader classLoader) {
		// Null is accepted and clears any earlier loader.
		this._classLoader = classLoader;
	}

}
