/*
 * Declares the contract for a runtime test service built on the general runtime service. Callers
 * list the available suite and case names, then run all of them, a chosen list, or a single one.
 * Every run method takes a metrics base directory, returns an ITestResult and may throw
 * RTSSException.
 */
package com.ibm.tscc.rtss.spif.test;

import com.ibm.tscc.rtss.exception.RTSSException;
import com.ibm.tscc.rtss.spif.IRuntimeService;

import java.util.List;

public interface IRuntimeTestSvc
    extends IRuntimeService
{
    final String IRuntimeTestSvc_java_sourceCodeID = "$Id: %Z%%M% %I% %W% %G% %U% $";
    final String IRuntimeTestSvc_java_copyright = "Licensed Materials - Property of Example Corp\n5724-S24\n(C) Copyright Example Corp 2009. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n";
    
    List<String> getTestsSuites();
    List<String> getTestCases();
    
    /**
     * Takes no names; the overloads below narrow the run to given suites or cases.
     */
    ITestResult runTestSuites(String metricsBaseDir) throws RTSSException;
    ITestResult runTestCases (String metricsBaseDir) throws RTSSException;

    ITestResult runTestSuites(List<String> suiteNames, String metricsBaseDir) throws RTSSException;    
    ITestResult runTestSuite (String suiteName, String metricsBaseDir) throws RTSSException;
    ITestResult runTestCase  (String caseName, String metricsBaseDir) throws RTSSException;
    ITestResult runTestCases (List<String> caseNames, String metricsBaseDir) throws RTSSException;
}
