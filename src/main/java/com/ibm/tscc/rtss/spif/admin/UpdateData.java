/*
 * Carries the result of one update: a context string fixed at construction, and a metadata
 * document that may be set later.
 */
package com.ibm.tscc.rtss.spif.admin;

import org.xmlsoap.schemas.ws._2004._09.mex.Metadata;

public class UpdateData
{
	/* @SourceCodeID@ */
	private static final String UpdateData_java_sourceCodeID = "$Id: %Z%%M%    %I%  %W%  %G%  %U% $";
	private static final String UpdateData_java_copyright = "Licensed Materials - Property of IBM\n5724-S24\n(C) Copyright IBM Corporation 2008. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n";
	
	private String _context = null;
	
	/**
	 * Stays null until setMetadata is called, so readers of getMetadata must allow for null.
	 */
	private Metadata _metadata = null;
	
	public UpdateData(String context)
	{
		_context = context;
	}
	
	public String getContext()
	{
		return _context;
	}
	
	public void setMetadata(Metadata metadata)
	{
		_metadata = metadata;
	}
	
	public Metadata getMetadata()
	{
		return _metadata;
	}
}
