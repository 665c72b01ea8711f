package com.ibm.tscc.rtss.spif;

/**
 * Interface that provides context information for services operations.
 */
public interface ISecurityServiceContext {
    /**
     * SecurityServiceFactory.createSecurityServiceContext returns a new context on every call, so
     * a user or class loader set on one context is not seen through another. Callers of
     * getClassLoader must handle null.
     */
    static final String ISecurityServiceContext_java_sourceCodeID =
            "$Id: %Z%%M%    %I%  %W%  %G%  %U% $";
    public static final String ISecurityServiceContext_java_copyright =
            "Licensed Materials - Property of Northwind Vendor\n" +
            "5724-S24\n" +
            "(C) Copyright Northwind Vendor 2008. " +
            "All Rights Reserved.\n" +
            "U.S. Government Users Restricted Rights - Use, duplication or " +
            "disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Vendor.\n";
    
    /**
     * Gets the user associated with the security service context.
     * 
     * @return String the user name
     */
    public String getUser();
    
    /**
     * Sets the user associated with the security service context.
     * 
     * @param user the user to set
     */
    public void setUser(String user);

    /**
     * sets this ISecurityService classloader, this should only be called by the
     * internals of SPIF and NEVER set anywhere else - in fact Impls should be
     * smart enough to stop change after initially set 
     * @param cl ServicesClassLoader
     */
    public void setClassLoader(ClassLoader cl);
    
    /**
     * gets this ISecurityService classloader, this is set by SPIF internally
     * and can be used to load resources outside of the service in its own
     * classloader.
     * @return ClassLoader set by SPIF internals (can be assumed to be possibly the
     * ServiceClassLoader but that is not guaranteed so it is best to try/catch
     * cast to ServiceClassLoader for this) MAY BE NULL
     */
    public ClassLoader getClassLoader();
}
