/*
 * Checks that SPIFException builds its message from the named bundle class, message key and
 * arguments.
 */
package com.ibm.tscc.rtss.spif.exception;

import static org.junit.Assert.assertEquals;

import com.ibm.tscc.rtss.i18n.msgs.SecurityCoreMessages;

import org.junit.Test;

public class SPIFExceptionTest {

    @Test
    public void messageIsFilledFromTheBundle() {
        // The argument is placed into the bundle text for UNREGISTERED_SECURITY_SVC.
        SPIFException e = new SPIFException(SecurityCoreMessages.class.getName(),
                "UNREGISTERED_SECURITY_SVC", new Object[] {"com.example.Missing"});
        assertEquals("The security service com.example.Missing is not registered.", e.getMessage());
    }
}
