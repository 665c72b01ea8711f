/*
 * Describes the outcome of a test run as returned by each run method of IRuntimeTestSvc: a success
 * flag, a text report, and the throwables gathered during the run.
 */
package com.ibm.tscc.rtss.spif.test;

import java.util.List;

public interface ITestResult
{
    final String TestResult_java_sourceCodeID = "$Id: %Z%%M% %I% %W% %G% %U% $";
    final String TestResult_java_copyright = "Licensed Materials - Property of Example Corp\n5724-S24\n(C) Copyright Example Corp 2009. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n";
    
    boolean isSuccess();
    String getReport();
    List<Throwable> getExceptions();
}
