/*
 * Names the storage service by reusing IStorageRuntimeService.NAME and offers a shared INSTANCE.
 * Keeping one constant means the service class and the runtime interface can never disagree on the
 * name.
 */
package com.ibm.tscc.rtss.spif.storage;

import com.ibm.tscc.rtss.spif.IServiceClass;

import java.util.logging.Logger;

public class StorageServiceClass implements IServiceClass {

	final String StorageServiceClass_java_sourceCodeID = "$Id: %Z%%M%  %I% %W% %E% %U% %Z% $";

    public StorageServiceClass() {
		super();
	}

	public static final String StorageServiceClass_java_copyright = "Licensed Materials - Property of IBM\n"
		+ "5724-S24\n" + "(C) Copyright IBM Corporation 2008. All Rights Reserved.\n"
		+ "U.S. Government Users Restricted Rights - Use, duplication or disclosure\n"
		+ "restricted by GSA ADP Schedule Contract with IBM Corp.\n";
	
	public static final Logger _logger = Logger.getLogger(StorageServiceClass.class.getName());
	    
	/**
	 * Takes the runtime interface's constant rather than a literal, so both names change together.
	 */
	public static final String NAME =  IStorageRuntimeService.NAME;
		        
	/**
	 * Created at class load and shared; the public constructor still permits other instances.
	 */
	public static final IServiceClass INSTANCE = new StorageServiceClass();

	
	public String getName() {
		return NAME;
	}
}
