/*
 * Runs the service framework end to end from the command line. It points the framework at a home
 * folder and starts it, then stores one XACML policy through the Storage service. It asks the
 * Authorization service for a read and a write decision for a manager, sends refreshConfiguration
 * through the Admin service and audits one authorization event. The static helpers build the
 * policy and requests as strings, and xml parses them to DOM elements before any service sees
 * them. initialize must run before any getRuntimeService call, and terminate runs in a finally
 * block once startup has succeeded.
 */
import com.ibm.tscc.rtss.spif.SecurityServiceFactory;
import com.ibm.tscc.rtss.spif.ServiceCommand;
import com.ibm.tscc.rtss.spif.ServicesInfo;
import com.ibm.tscc.rtss.spif.admin.IAdminRuntimeService;
import com.ibm.tscc.rtss.spif.audit.EAuditEventType;
import com.ibm.tscc.rtss.spif.audit.IAuditEvent;
import com.ibm.tscc.rtss.spif.audit.IAuditRuntimeService;
import com.ibm.tscc.rtss.spif.authz.IAuthzRuntimeService;
import com.ibm.tscc.rtss.spif.impl.J2SEServicesManager;
import com.ibm.tscc.rtss.spif.storage.IStorageRuntimeService;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

/**
 * A caller of the service framework: starts the services, stores an XACML
 * policy, asks for two decisions, refreshes the configuration, audits an
 * event and terminates the services.
 *
 * Run after the build: java -cp target/classes example/Example.java [home folder]
 */
public class Example {

    /**
     * The policy namespace is both the root element's namespace and the namespace argument given
     * to addPolicy; the context namespace qualifies requests and is the namespace searched for
     * Decision in each response.
     */
    static final String POLICY_NS = "urn:oasis:names:tc:xacml:2.0:policy:schema:os";
    static final String CONTEXT_NS = "urn:oasis:names:tc:xacml:2.0:context:schema:os";

    /**
     * Under deny-overrides the two rules give Permit only to a manager reading; any write matches
     * no-writes and is denied whatever the role.
     */
    static final String POLICY = "<Policy xmlns='" + POLICY_NS + "' PolicyId='payroll'"
            + " RuleCombiningAlgId='urn:oasis:names:tc:xacml:1.0:rule-combining-algorithm:deny-overrides'>"
            + "<Target/>"
            + "<Rule RuleId='managers-read' Effect='Permit'><Target>"
            + match("Subject", "urn:oasis:names:tc:xacml:2.0:subject:role", "manager")
            + match("Action", "urn:oasis:names:tc:xacml:1.0:action:action-id", "read")
            + "</Target></Rule>"
            + "<Rule RuleId='no-writes' Effect='Deny'><Target>"
            + match("Action", "urn:oasis:names:tc:xacml:1.0:action:action-id", "write")
            + "</Target></Rule></Policy>";

    /**
     * Values are placed in the markup as they are, with no escaping, so they must not contain XML
     * special characters. For example, match("Action", id, "read") yields Actions, Action and
     * ActionMatch elements holding a string-equal test of "read" against the action-id designator.
     */
    static String match(String category, String attributeId, String value) {
        return "<" + category + "s><" + category + "><" + category
                + "Match MatchId='urn:oasis:names:tc:xacml:1.0:function:string-equal'>"
                + "<AttributeValue DataType='http://www.w3.org/2001/XMLSchema#string'>" + value
                + "</AttributeValue><" + category + "AttributeDesignator AttributeId='" + attributeId
                + "' DataType='http://www.w3.org/2001/XMLSchema#string'/></" + category + "Match></"
                + category + "></" + category + "s>";
    }

    /**
     * The resource is always payroll, the same id the policy is stored under; only role and action
     * vary.
     */
    static String request(String role, String action) {
        return "<Request xmlns='" + CONTEXT_NS + "'>"
                + attribute("Subject", "urn:oasis:names:tc:xacml:2.0:subject:role", role)
                + attribute("Resource", "urn:oasis:names:tc:xacml:1.0:resource:resource-id", "payroll")
                + attribute("Action", "urn:oasis:names:tc:xacml:1.0:action:action-id", action)
                + "<Environment/></Request>";
    }

    static String attribute(String category, String attributeId, String value) {
        return "<" + category + "><Attribute AttributeId='" + attributeId
                + "' DataType='http://www.w3.org/2001/XMLSchema#string'><AttributeValue>" + value
                + "</AttributeValue></Attribute></" + category + ">";
    }

    /**
     * Namespace awareness is required: without it the elements carry no namespace URI and the
     * getElementsByTagNameNS lookup in main finds no Decision.
     */
    static Element xml(String text) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(new ByteArrayInputStream(
                text.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
    }

    public static void main(String[] args) throws Exception {
        // With no argument a freshly created temporary folder is used, so each such run starts
        // from an empty home.
        String home = args.length > 0 ? args[0] : Files.createTempDirectory("rtss").toString();
        // Set before initialize so the property is in place when the services start.
        System.setProperty("rtss.home", home);
        SecurityServiceFactory.initialize(new J2SEServicesManager(), new ServicesInfo("tscc"));
        try {
            IStorageRuntimeService storage = (IStorageRuntimeService)
                    SecurityServiceFactory.getRuntimeService(IStorageRuntimeService.NAME);
            storage.addPolicy(IAuthzRuntimeService.NAME, POLICY_NS, "payroll", xml(POLICY));

            IAuthzRuntimeService authz = (IAuthzRuntimeService)
                    SecurityServiceFactory.getRuntimeService(IAuthzRuntimeService.NAME);
            // By the policy above this prints Permit for read and Deny for write; item(0) expects
            // each response to hold a Decision element.
            for (String action : new String[] {"read", "write"}) {
                Element response = authz.evaluateXACML(xml(request("manager", action)));
                System.out.println("manager " + action + " payroll: "
                        + response.getElementsByTagNameNS(CONTEXT_NS, "Decision").item(0).getTextContent());
            }

            IAdminRuntimeService admin = (IAdminRuntimeService)
                    SecurityServiceFactory.getRuntimeService(IAdminRuntimeService.NAME);
            System.out.println("refreshConfiguration: " + admin.processCommand(
                    SecurityServiceFactory.createSecurityServiceContext(),
                    new ServiceCommand(IAdminRuntimeService.NAME, "refreshConfiguration")).getStatus());

            IAuditRuntimeService audit = (IAuditRuntimeService)
                    SecurityServiceFactory.getRuntimeService(IAuditRuntimeService.NAME);
            // createAuditEvent fills in the creation time and the global instance id printed
            // below, and audit writes the message only while auditing is enabled.
            IAuditEvent event = audit.createAuditEvent(EAuditEventType.AUTHORIZATION);
            event.setAction("read");
            event.setAccessDecision("Permit");
            audit.audit(event);
            System.out.println("audited event " + event.getGlobalInstanceId());
        } finally {
            // In finally so the services end even when a step above throws.
            SecurityServiceFactory.terminate();
        }
    }
}
