/*
 * Tests the audit runtime service end to end. Creating an event fills in its type, creation time,
 * a per-event global id, an extension name and reporter details. The English audit message is
 * built from those fields plus the action and notification entries. audit() writes that message to
 * DefaultAuditLogService._logger while auditing is on and writes nothing once the audit "enabled"
 * preference is false and the configuration has been refreshed. Two smaller tests check the table
 * of extension names and message prefixes for each event type, and the text form of an
 * AuditAttribute with missing parts.
 */
package com.ibm.tscc.rtss.audit.spif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.tscc.rtss.ServicesTestCase;
import com.ibm.tscc.rtss.spif.SecurityServiceFactory;
import com.ibm.tscc.rtss.spif.audit.AuditAttribute;
import com.ibm.tscc.rtss.spif.audit.AuditEventConstants;
import com.ibm.tscc.rtss.spif.audit.EAuditEventType;
import com.ibm.tscc.rtss.spif.audit.EAuditLoggerType;
import com.ibm.tscc.rtss.spif.audit.IAuditComponentId;
import com.ibm.tscc.rtss.spif.audit.IAuditEvent;
import com.ibm.tscc.rtss.spif.audit.IAuditRuntimeService;
import com.ibm.tscc.rtss.spif.audit.SourceComponentId;
import com.ibm.tscc.rtss.spif.prefs.IPreferencesRuntimeService;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.junit.Test;

public class AuditSecurityServiceImplTest extends ServicesTestCase {

    @Test
    public void eventsAreCreatedAndAuditedWhileAuditingIsOn() throws Exception {
        IAuditRuntimeService audit = runtime(IAuditRuntimeService.NAME);
        // Taken just before the event is created, so the event's creation time must be at or after
        // it; >= allows both to fall in the same millisecond.
        long before = System.currentTimeMillis();
        IAuditEvent event = audit.createAuditEvent(EAuditEventType.AUTHORIZATION);
        assertEquals(EAuditEventType.AUTHORIZATION, event.getEventType());
        assertTrue(event.getCreationTime() >= before);
        // A second event of the same type must get a different global instance id, so the id is
        // not derived from the type alone.
        assertNotEquals(event.getGlobalInstanceId(),
                audit.createAuditEvent(EAuditEventType.AUTHORIZATION).getGlobalInstanceId());
        assertEquals(AuditEventConstants.EXTENSION_AUTHORIZATION, event.getExtensionName());
        assertEquals(EAuditLoggerType.DEFAULT, event.getLoggerType());
        assertTrue(event.getSourceComponentId() instanceof SourceComponentId);
        IAuditComponentId reporter = event.getReporterComponentId();
        assertEquals(AuditEventConstants.REPORTER_APPNAME, reporter.getComponentAppName());
        // The reporter location is compared with the local host name, so this assertion depends on
        // how the test machine resolves its own name.
        assertEquals(InetAddress.getLocalHost().getHostName(), reporter.getComponentLocation());
        assertEquals(AuditEventConstants.LOCATION_TYPE_HOSTNAME, reporter.getComponentLocationType());

        event.setAction("read");
        // The one POLICY_UPDATED entry must show up at the very end of the message as ",
        // policyUpdated=payroll", after the action.
        TreeMap<String, String> notification = new TreeMap<String, String>();
        notification.put(AuditEventConstants.POLICY_UPDATED, "payroll");
        event.setNotificationMap(notification);
        String message = event.auditMessage(Locale.ENGLISH);
        // Each assertion passes the message as its failure text so a mismatch shows the whole
        // line; failureReason must be absent because it was never set.
        assertTrue(message, message.startsWith("authorization, globalInstanceId=" + event.getGlobalInstanceId()));
        assertTrue(message, message.contains(", action=read"));
        assertTrue(message, message.endsWith(", policyUpdated=payroll"));
        assertFalse(message, message.contains("failureReason"));

        List<String> logged = new ArrayList<String>();
        // Collects the message of every record published to the logger, so the test can read what
        // audit() wrote without a console or file.
        Handler handler = new Handler() {
            public void publish(LogRecord record) { logged.add(record.getMessage()); }
            public void flush() { }
            public void close() { }
        };
        // The logger is static and shared, so the finally block must remove this handler or later
        // tests would keep feeding this list.
        DefaultAuditLogService._logger.addHandler(handler);
        try {
            assertTrue(audit.isAuditing());
            audit.audit(event);
            // The logged text equals auditMessage(Locale.ENGLISH), so audit() logs the English
            // form of the message.
            assertEquals(message, logged.get(0));

            IPreferencesRuntimeService prefs = runtime(IPreferencesRuntimeService.NAME);
            // Writing the preference alone is not what the test relies on; refreshConfiguration
            // runs next so the services pick up enabled=false before isAuditing is checked.
            prefs.setPropertiesValue(AuditSecurityServiceImpl.AUDIT_COMPONENT, "enabled", "false");
            SecurityServiceFactory.refreshConfiguration(SecurityServiceFactory.getSvcManager());
            assertFalse(audit.isAuditing());
            audit.audit(event);
            // Still one entry, so with auditing off audit() returns without logging the event.
            assertEquals(1, logged.size());
        } finally {
            DefaultAuditLogService._logger.removeHandler(handler);
        }
    }

    @Test
    public void eachTypeHasItsExtensionAndText() {
        IAuditRuntimeService audit = runtime(IAuditRuntimeService.NAME);
        // Each row is an event type, its expected extension name and its expected message prefix;
        // both notification types share MSG_POLICY_UPDATE_NOTIFICATION but differ in extension.
        Object[][] expected = {
            {EAuditEventType.AUTHORIZATION, AuditEventConstants.EXTENSION_AUTHORIZATION, AuditEventConstants.MSG_AUTHZ_EVENT},
            {EAuditEventType.POLICY_UPDATE, AuditEventConstants.EXTENSION_POLICY_UPDATE, AuditEventConstants.MSG_POLICY_UPDATE},
            {EAuditEventType.POLICY_UPDATE_NOTIFICATION, AuditEventConstants.EXTENSION_POLICY_UPDATE_NOTIFY, AuditEventConstants.MSG_POLICY_UPDATE_NOTIFICATION},
            {EAuditEventType.POLICY_REMOVE_NOTIFICATION, AuditEventConstants.EXTENSION_POLICY_REMOVE_NOTIFY, AuditEventConstants.MSG_POLICY_UPDATE_NOTIFICATION},
            {EAuditEventType.ADMIN_COMMAND, AuditEventConstants.EXTENSION_ADMIN_COMMAND, AuditEventConstants.MSG_ADMIN_COMMAND},
        };
        for (Object[] row : expected) {
            IAuditEvent event = audit.createAuditEvent((EAuditEventType) row[0]);
            assertEquals(row[1], event.getExtensionName());
            // The prefix must be followed directly by DELIMETER, so one type text that merely
            // starts another cannot pass.
            assertTrue(event.auditMessage(Locale.ENGLISH).startsWith(row[2] + AuditEventConstants.DELIMETER));
        }
    }

    @Test
    public void attributeTextLeavesMissingPartsNull() {
        // With no data type or source, toString prints 'NULL' for each missing part, while the
        // getters return null itself.
        AuditAttribute attribute = new AuditAttribute("user", null);
        assertEquals("Attribute[Id: 'user'; DataType: 'NULL'; Source: 'NULL'; Value: 'NULL']", attribute.toString());
        assertNull(attribute.getDataType());
        assertNull(attribute.getSource());
    }
}
