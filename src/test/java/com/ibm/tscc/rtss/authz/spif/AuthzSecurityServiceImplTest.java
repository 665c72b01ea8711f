/*
 * Tests the authorization runtime service with XACML policies written as strings. The helpers
 * build target sections and rules, wrap them in a policy with a rule-combining algorithm, and
 * store it through the storage runtime service under the authz service name and POLICY_NS. Other
 * helpers build a request with one subject role, resource id and action id, and read the first
 * Decision out of a response. The tests cover Permit, Deny and NotApplicable decisions, the SAML
 * query wrapper, entitlement listing, and combining algorithms across stored versions and
 * policies. They also check Indeterminate results with their status codes for bad requests and
 * unsupported policy content.
 */
package com.ibm.tscc.rtss.authz.spif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ibm.tscc.rtss.ServicesTestCase;
import com.ibm.tscc.rtss.exception.RTSSException;
import com.ibm.tscc.rtss.spif.authz.IAuthzRuntimeService;
import com.ibm.tscc.rtss.spif.storage.IStorageRuntimeService;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class AuthzSecurityServiceImplTest extends ServicesTestCase {

    private static final String POLICY_NS = AuthzSecurityServiceImpl.POLICY_NS;
    private static final String CONTEXT_NS = AuthzSecurityServiceImpl.CONTEXT_NS;
    private static final String ROLE = "urn:oasis:names:tc:xacml:2.0:subject:role";
    private static final String RESOURCE = "urn:oasis:names:tc:xacml:1.0:resource:resource-id";
    private static final String ACTION = "urn:oasis:names:tc:xacml:1.0:action:action-id";
    private static final String ALGORITHM = "urn:oasis:names:tc:xacml:1.0:rule-combining-algorithm:";

    /**
     * For category "Subject" this yields <Subjects><Subject><SubjectMatch
     * MatchId=string-equal><AttributeValue>value</AttributeValue><SubjectAttributeDesignator
     * AttributeId=.../></SubjectMatch></Subject></Subjects>, so the category must be the exact
     * XACML element prefix.
     */
    private static String section(String category, String attributeId, String value) {
        return "<" + category + "s><" + category + "><" + category
                + "Match MatchId='urn:oasis:names:tc:xacml:1.0:function:string-equal'><AttributeValue>"
                + value + "</AttributeValue><" + category + "AttributeDesignator AttributeId='"
                + attributeId + "'/></" + category + "Match></" + category + "></" + category + "s>";
    }

    /**
     * The sections are joined in argument order into one Target; with no sections the Target is
     * empty, as in the rule("r", "Permit") case further down.
     */
    private static String rule(String id, String effect, String... sections) {
        return "<Rule RuleId='" + id + "' Effect='" + effect + "'><Target>" + String.join("", sections)
                + "</Target></Rule>";
    }

    /**
     * The algorithm name is appended to ALGORITHM, so "deny-overrides" becomes the full
     * rule-combining URN. Storing an id that already exists adds a new version, and the decision
     * tests show that evaluation follows the newest one.
     */
    private static void store(String id, String algorithm, String target, String... rules) throws Exception {
        IStorageRuntimeService storage = runtime(IStorageRuntimeService.NAME);
        storage.addPolicy(IAuthzRuntimeService.NAME, POLICY_NS, id, xml("<Policy xmlns='" + POLICY_NS
                + "' PolicyId='" + id + "' RuleCombiningAlgId='" + ALGORITHM + algorithm + "'><Target>"
                + target + "</Target>" + String.join("", rules) + "</Policy>"));
    }

    /**
     * Builds a request in CONTEXT_NS with one string attribute each for Subject (role), Resource
     * (resource id) and Action (action id), in that order, followed by an empty Environment
     * element.
     */
    private static String request(String role, String resource, String action) {
        String request = "<Request xmlns='" + CONTEXT_NS + "'>";
        String[][] attributes = {{"Subject", ROLE, role}, {"Resource", RESOURCE, resource}, {"Action", ACTION, action}};
        for (String[] a : attributes) {
            request += "<" + a[0] + "><Attribute AttributeId='" + a[1]
                    + "' DataType='http://www.w3.org/2001/XMLSchema#string'><AttributeValue>" + a[2]
                    + "</AttributeValue></Attribute></" + a[0] + ">";
        }
        return request + "<Environment/></Request>";
    }

    /**
     * Evaluates through the XACML entry point and returns just the Decision text, e.g. "Permit".
     */
    private static String decide(Element request) throws Exception {
        IAuthzRuntimeService authz = runtime(IAuthzRuntimeService.NAME);
        return text(authz.evaluateXACML(request), "Decision");
    }

    /**
     * Reads the first element with that local name in CONTEXT_NS; if there is none, item(0) is
     * null and this throws NullPointerException.
     */
    private static String text(Element element, String localName) {
        NodeList nodes = element.getElementsByTagNameNS(CONTEXT_NS, localName);
        return nodes.item(0).getTextContent();
    }

    /**
     * The policy has an empty target and deny-overrides. Its three rules let managers read
     * payroll, deny any write, and let anyone read the handbook.
     */
    private static void storePayroll() throws Exception {
        store("payroll", "deny-overrides", "",
                rule("managers-read-payroll", "Permit", section("Subject", ROLE, "manager"),
                        section("Resource", RESOURCE, "payroll"), section("Action", ACTION, "read")),
                rule("no-writes", "Deny", section("Action", ACTION, "write")),
                rule("all-read-handbook", "Permit", section("Resource", RESOURCE, "handbook"),
                        section("Action", ACTION, "read")));
    }

    @Test
    public void xacmlRequestsArePermittedDeniedOrNotApplicable() throws Exception {
        storePayroll();
        Element response = ((IAuthzRuntimeService) runtime(IAuthzRuntimeService.NAME))
                .evaluateXACML(xml(request("manager", "payroll", "read")));
        // manager/payroll/read matches only the first rule, so the decision is Permit with the ok
        // status code.
        assertEquals("Permit", text(response, "Decision"));
        assertEquals("urn:oasis:names:tc:xacml:1.0:status:ok",
                ((Element) response.getElementsByTagNameNS(CONTEXT_NS, "StatusCode").item(0)).getAttribute("Value"));
        // For a write, only no-writes matches, because the first rule wants read, so the decision
        // is Deny. A clerk reading payroll matches no rule, which gives NotApplicable.
        assertEquals("Deny", decide(xml(request("manager", "payroll", "write"))));
        assertEquals("NotApplicable", decide(xml(request("clerk", "payroll", "read"))));
    }

    @Test
    public void samlQueryIsAnsweredWithAnAssertion() throws Exception {
        storePayroll();
        IAuthzRuntimeService authz = runtime(IAuthzRuntimeService.NAME);
        // The plain request is wrapped in an XACMLAuthzDecisionQuery. The answer is a SAML
        // protocol Response whose XACMLAuthzDecisionStatement sits inside an Assertion and carries
        // the XACML Decision.
        Element response = authz.evaluateSAML(xml("<xacml-samlp:XACMLAuthzDecisionQuery xmlns:xacml-samlp='"
                + AuthzSecurityServiceImpl.SAMLP_XACML_NS + "' ID='q1' Version='2.0' IssueInstant='2026-01-01T00:00:00Z'>"
                + request("manager", "payroll", "read") + "</xacml-samlp:XACMLAuthzDecisionQuery>"));
        assertEquals("urn:oasis:names:tc:SAML:2.0:protocol", response.getNamespaceURI());
        assertEquals("Response", response.getLocalName());
        Element statement = (Element) response.getElementsByTagNameNS(
                AuthzSecurityServiceImpl.SAML_XACML_NS, "XACMLAuthzDecisionStatement").item(0);
        assertEquals("Assertion", statement.getParentNode().getLocalName());
        assertEquals("Permit", text(statement, "Decision"));

        try {
            // A bare Request without the query wrapper is refused with RTSSException rather than
            // evaluated.
            authz.evaluateSAML(xml(request("manager", "payroll", "read")));
            fail();
        } catch (RTSSException e) {
            assertEquals("The element Request is not an XACMLAuthzDecisionQuery.", e.getMessage());
        }
    }

    @Test
    public void entitlementsListThePermitRulesOfTheRoles() throws Exception {
        storePayroll();
        IAuthzRuntimeService authz = runtime(IAuthzRuntimeService.NAME);
        // The roles are one comma-separated string with a space after the comma. The result has
        // two entitlements: managers-read-payroll through the manager role, and all-read-handbook,
        // which has no subject section. The Deny rule is not listed.
        Element answer = (Element) authz.getEntitlements("clerk, manager", null);
        NodeList entitlements = answer.getElementsByTagName("Entitlement");
        assertEquals(2, entitlements.getLength());
        Element first = (Element) entitlements.item(0);
        assertEquals("managers-read-payroll", first.getAttribute("RuleId"));
        // Each entitlement carries the resource and action values taken from the matching sections
        // of the rule's target.
        assertEquals("payroll", first.getElementsByTagName("Resource").item(0).getTextContent());
        assertEquals("read", first.getElementsByTagName("Action").item(0).getTextContent());
        assertEquals("all-read-handbook", ((Element) entitlements.item(1)).getAttribute("RuleId"));

        // The same listing through the generic evaluate with "ENTITLEMENTS". A clerk alone gets
        // only the handbook rule.
        Element query = xml("<EntitlementsQuery><Role>clerk</Role></EntitlementsQuery>");
        answer = (Element) authz.evaluate("ENTITLEMENTS", query);
        assertEquals(1, answer.getElementsByTagName("Entitlement").getLength());
    }

    @Test
    public void combiningAlgorithmsAndTargetsDecide() throws Exception {
        // Both rules match any read. The policy target added below restricts the policy to
        // resource "doc".
        String denyReads = rule("deny", "Deny", section("Action", ACTION, "read"));
        String permitReads = rule("permit", "Permit", section("Action", ACTION, "read"));
        // Both rules apply, so the algorithm decides: deny-overrides gives Deny, permit-overrides
        // gives Permit, and first-applicable takes the deny rule because it is stored first.
        String[][] cases = {
            {"deny-overrides", "Deny"}, {"permit-overrides", "Permit"}, {"first-applicable", "Deny"}};
        for (String[] c : cases) {
            // Each pass stores "p" again as a new version; the expected decision changes each
            // time, so the newest version's algorithm is the one used.
            store("p", c[0], section("Resource", RESOURCE, "doc"), denyReads, permitReads);
            assertEquals(c[0], c[1], decide(xml(request("any", "doc", "read"))));
        }
        // Resource "other" fails the target of the newest "p", so no rule is reached and the
        // result is NotApplicable.
        assertEquals("NotApplicable", decide(xml(request("any", "other", "read"))));

        // Two policies with empty targets, one permitting and one denying reads. The combined
        // answer is Deny, so across policies the Deny from q outweighs the Permit from p.
        store("p", "permit-overrides", "", permitReads);
        store("q", "permit-overrides", "", denyReads);
        assertEquals("Deny", decide(xml(request("any", "doc", "read"))));
    }

    @Test
    public void badRequestsAndPoliciesAreIndeterminate() throws Exception {
        IAuthzRuntimeService authz = runtime(IAuthzRuntimeService.NAME);
        // createRequest returns an empty request element in CONTEXT_NS. Passing it to
        // evaluate("XACML", ...) before this test stores anything gives NotApplicable.
        Element request = (Element) authz.createRequest();
        assertEquals(CONTEXT_NS, request.getNamespaceURI());
        assertEquals("NotApplicable", text((Element) authz.evaluate("XACML", request), "Decision"));

        // A Request outside the context namespace is a syntax error: Indeterminate with the
        // syntax-error status.
        Element response = authz.evaluateXACML(xml("<Request/>"));
        assertEquals("Indeterminate", text(response, "Decision"));
        assertEquals("urn:oasis:names:tc:xacml:1.0:status:syntax-error",
                ((Element) response.getElementsByTagNameNS(CONTEXT_NS, "StatusCode").item(0)).getAttribute("Value"));

        // Two unsupported policies: only-one-applicable used as a rule-combining algorithm, and a
        // rule holding a Condition element. Each is stored as the newest version of "p" and must
        // give Indeterminate with processing-error.
        String[][] unsupported = {{"only-one-applicable", rule("r", "Permit")},
            {"deny-overrides", "<Rule RuleId='r' Effect='Permit'><Condition/></Rule>"}};
        for (String[] policy : unsupported) {
            store("p", policy[0], "", policy[1]);
            response = authz.evaluateXACML(request);
            assertEquals("Indeterminate", text(response, "Decision"));
            assertEquals("urn:oasis:names:tc:xacml:1.0:status:processing-error",
                    ((Element) response.getElementsByTagNameNS(CONTEXT_NS, "StatusCode").item(0)).getAttribute("Value"));
        }

        try {
            // An evaluation name the service does not know raises RTSSException naming it.
            authz.evaluate("XPATH", request);
            fail();
        } catch (RTSSException e) {
            assertEquals("The authorization service has no evaluation XPATH.", e.getMessage());
        }
    }
}
