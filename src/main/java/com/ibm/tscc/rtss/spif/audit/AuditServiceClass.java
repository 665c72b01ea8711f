/*
 * Names the audit service: the shared INSTANCE answers getName with NAME, which is the same string
 * as IAuditRuntimeService.NAME, so both constants identify one service.
 */
package com.ibm.tscc.rtss.spif.audit;

import com.ibm.tscc.rtss.spif.IServiceClass;

import java.util.logging.Logger;

public class AuditServiceClass implements IServiceClass {
  
   @SuppressWarnings("unused")
   final String AuditServiceClass_java_sourceCodeID = "$Id: %Z%%M%  %I% %W% %E% %U% %Z% $";

   public static final String AuditServiceClass_java_copyright = 
 	    "Licensed Materials - Property of Acme Systems" + '\n' +
	    "5724-S24" + '\n' +
	    "(C) Copyright Acme Systems 2008. All Rights Reserved." + '\n' +
	    "U.S. Government Users Restricted Rights - Use, duplication or disclosure" + '\n' +
	    "restricted by GSA ADP Schedule Contract with Acme Systems." + '\n';

   /**
    * Logger
    */
   public final static Logger _logger = Logger.getLogger(AuditServiceClass.class.getName());

   /**
    * Name of Audit service  -> Static
    */
   public static final String NAME = "com.ibm.tscc.rtss.audit.Audit";

   /**
    * Singleton instance of the audit service class.
    */
   public static final IServiceClass INSTANCE = new AuditServiceClass ();

    public String getName() {
       // The name is a fixed constant, so every instance returns the same string regardless of its
       // own state.
       return NAME;
    }
}
