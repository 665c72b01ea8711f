/*
 * Checks that ServiceCommand looks up parameter values by name without regard to case, returning
 * every match in order, or null when nothing matches.
 */
package com.ibm.tscc.rtss.spif;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ServiceCommandTest {

    @Test
    public void parameterValuesAreMatchedByNameWithoutCase() {
        ServiceCommand sc = new ServiceCommand("component", "command");
        // With no parameters set, the lookup returns null.
        assertNull(sc.getParameterValue("user"));
        sc.setParameters(new ServiceCommandParameter[] {
                new ServiceCommandParameter("User", "alice"),
                new ServiceCommandParameter("role", "clerk"),
                new ServiceCommandParameter("USER", "bob")});
        // "User" and "USER" both match "user" and come back in the order they were set; "role" is
        // skipped.
        assertArrayEquals(new Object[] {"alice", "bob"}, sc.getParameterValue("user"));
        assertNull(sc.getParameterValue("group"));
    }
}
