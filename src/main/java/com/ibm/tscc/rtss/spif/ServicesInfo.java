/*
 * Holds a service's name and an embedded flag, and prints them as one string joined by a colon.
 */
package com.ibm.tscc.rtss.spif;

import java.util.logging.Logger;

public class ServicesInfo
{
	/* @SourceCodeID@ */
	public final String ServicesInfo_java_sourceCodeID = "$Id: %Z%%M%    %I%  %W%  %G%  %U% $";
	public static final String ServicesInfo_java_copyright
	  = "Licensed Materials - Property of IBM\n5724-S24\n(C) Copyright IBM Corporation 2008. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n";
	
	public static final Logger _logger =
	Logger.getLogger( ServicesInfo.class.getName() );
	
	/**
	 * The only constructor always overwrites this default, even when it is given null.
	 */
	private String _name = "tscc";
	/**
	 * Starts true, so a new instance reports embedded until setEmbedded(false) is called.
	 */
	private boolean _embedded = true;
	
	public ServicesInfo( String name )
	{
		_name = name;
	}
	
	public String getName()
	{
		return _name;
	}
	
	public boolean isEmbedded()
	{
		return _embedded;
	}
	
	public void setEmbedded( boolean embedded )
	{
		_embedded = embedded;
	}
	
	public String toString()
	{
		// A service named "admin" that is left embedded prints as "admin:true".
		return _name + ":" + Boolean.toString( _embedded );
	}
}
