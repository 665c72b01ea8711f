package com.ibm.tscc.rtss.authz.spif;

import com.ibm.tscc.rtss.exception.RTSSException;
import com.ibm.tscc.rtss.i18n.msgs.SecurityCoreMessages;
import com.ibm.tscc.rtss.spif.AbstractSecurityService;
import com.ibm.tscc.rtss.spif.IRuntimeService;
import com.ibm.tscc.rtss.spif.ISecurityServiceContext;
import com.ibm.tscc.rtss.spif.IServiceClass;
import com.ibm.tscc.rtss.spif.SecurityServiceFactory;
import com.ibm.tscc.rtss.spif.ServicesInfo;
import com.ibm.tscc.rtss.spif.authz.AuthzServiceClass;
import com.ibm.tscc.rtss.spif.authz.IAuthzRuntimeService;
import com.ibm.tscc.rtss.spif.storage.IStorageRuntimeService;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The Authorization service: evaluates XACML 2.0 requests, plain or in a
 * SAML 2.0 XACMLAuthzDecisionQuery, against the XACML 2.0 policies that the
 * Storage service holds for it, and lists entitlements.
 */
public class AuthzSecurityServiceImpl extends AbstractSecurityService
        implements IAuthzRuntimeService {
    public final String AuthzSecurityServiceImpl_java_sourceCodeID = "$Id: %Z%%M%    %I%  %W%  %G%  %U% $"; //$NON-NLS-1$

    /**
     * Copyright String
     */
    public static final String AuthzSecurityServiceImpl_java_copyright =
            "Licensed Materials - Property of Acme Systems\n5724-S24\n(C) Copyright Acme Systems 2008. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Systems.\n";

    public static final Logger _logger = Logger.getLogger(AuthzSecurityServiceImpl.class.getName());

    /**
     * Namespace of XACML 2.0 policies, the dialect they are stored under.
     */
    public static final String POLICY_NS = "urn:oasis:names:tc:xacml:2.0:policy:schema:os";

    /**
     * Namespace of XACML 2.0 context requests and responses.
     */
    public static final String CONTEXT_NS = "urn:oasis:names:tc:xacml:2.0:context:schema:os";

    /**
     * Namespace of the XACMLAuthzDecisionQuery of the SAML 2.0 profile of XACML.
     */
    public static final String SAMLP_XACML_NS = "urn:oasis:xacml:2.0:saml:protocol:schema:os";

    /**
     * Namespace of the XACMLAuthzDecisionStatement of the SAML 2.0 profile of XACML.
     */
    public static final String SAML_XACML_NS = "urn:oasis:xacml:2.0:saml:assertion:schema:os";

    private static final String SAMLP_NS = "urn:oasis:names:tc:SAML:2.0:protocol";
    private static final String SAML_NS = "urn:oasis:names:tc:SAML:2.0:assertion";
    private static final String STRING_EQUAL = "urn:oasis:names:tc:xacml:1.0:function:string-equal";
    private static final String STATUS_PREFIX = "urn:oasis:names:tc:xacml:1.0:status:";
    private static final String BUNDLE = SecurityCoreMessages.class.getName();
    private static final String PERMIT = "Permit";
    private static final String DENY = "Deny";
    private static final String NOT_APPLICABLE = "NotApplicable";
    /**
     * Section elements are these names plus "s", such as Subjects; inside a section the
     * alternatives use these names, and their matches add Match and AttributeDesignator.
     */
    private static final String[] CATEGORIES = {"Subject", "Resource", "Action", "Environment"};

    /**
     * Replaced as a whole by refresh and shutdown, never changed in place, so an evaluation
     * already looping over it keeps the list it started with.
     */
    private List<Element> _policies = new ArrayList<Element>();
    private boolean _started = false;

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.AbstractSecurityService#initialize(com.ibm.tscc.rtss.spif.ServicesInfo)
     */
    public void initialize(ServicesInfo info) {
    }

    /**
     * Loads the policies from the Storage service and listens to their
     * changes.  The factory calls it as service and as runtime service: the
     * work is done once.
     */
    public void startup() {
        // Guarded so the listener is registered and the policies are loaded only once, however
        // often startup is called.
        if (!_started) {
            _started = true;
            // Registered before loading, so a policy change made after this point also reaches
            // refresh.
            storage().setDialectListener(POLICY_NS, this);
            refresh(null);
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.ISecurityService#shutdown()
     */
    public void shutdown() {
        _started = false;
        // Unset so the Storage service stops calling refresh on this service.
        storage().setDialectListener(POLICY_NS, null);
        _policies = new ArrayList<Element>();
    }

    /**
     * Loads the policies again from the Storage service.
     * @param ssContext the security service context
     */
    public void refresh(ISecurityServiceContext ssContext) {
        IStorageRuntimeService storage = storage();
        // Built separately and assigned at the end, so the old list stays in use until the new one
        // is complete.
        List<Element> policies = new ArrayList<Element>();
        for (String identifier : storage.getIdentifiers(NAME, POLICY_NS)) {
            policies.add(storage.getPolicy(NAME, POLICY_NS, identifier));
        }
        _policies = policies;
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.ISecurityService#getServiceClass()
     */
    public IServiceClass getServiceClass() {
        return AuthzServiceClass.INSTANCE;
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.ISecurityService#getRuntimeService()
     */
    public IRuntimeService getRuntimeService() {
        return this;
    }

    /* (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.ISecurityService#getServiceID()
     */
    public String getServiceID() {
        return AuthzServiceClass.NAME;
    }

    /**
     * Creates a new empty XACML 2.0 context Request element.
     * @return the Request element
     * @throws RTSSException if unable to create the request
     */
    public Object createRequest() throws RTSSException {
        Document document = newDocument();
        Element request = document.createElementNS(CONTEXT_NS, "Request");
        document.appendChild(request);
        return request;
    }

    /**
     * Runs the evaluation that the command names, XACML, SAML or
     * ENTITLEMENTS, on the request element.
     * @param command the command to evaluate
     * @param request the request element
     * @return the evaluation result
     * @throws RTSSException for another command
     */
    public Object evaluate(String command, Object request) throws RTSSException {
        // A null command throws NullPointerException here, as any switch on a null String does.
        switch (command) {
            case "XACML":
                // A request that is not an Element fails the cast with ClassCastException.
                return evaluateXACML((Element) request);
            case "SAML":
                return evaluateSAML((Element) request);
            case "ENTITLEMENTS":
                return evaluateEntitlements((Element) request);
            default:
                throw new RTSSException(BUNDLE, "UNKNOWN_EVALUATE_COMMAND", new Object[] {command});
        }
    }

    /**
     * Gets the entitlements of comma-separated roles.
     * @param roles the roles, separated by commas
     * @param attrs not used
     * @return the Entitlements element
     * @throws RTSSException if unable to get the entitlements
     */
    public Object getEntitlements(String roles, Object attrs) throws RTSSException {
        Document document = newDocument();
        // Created without a namespace; evaluateEntitlements finds the Role children by tag name,
        // which does not need one.
        Element query = document.createElement("EntitlementsQuery");
        document.appendChild(query);
        // Each role is trimmed, so "admin, user" gives the roles admin and user; split drops
        // trailing empty pieces.
        for (String role : roles.split(",")) {
            append(query, null, "Role").setTextContent(role.trim());
        }
        return evaluateEntitlements(query);
    }

    /**
     * Evaluates an XACML 2.0 context Request against the policies, which
     * combine by deny-overrides.
     * @param request the Request element
     * @return a context Response with one Result: its Decision and Status
     * @throws RTSSException if unable to create the response
     */
    public Element evaluateXACML(Element request) throws RTSSException {
        // These stay when the element is not a context Request, null included, so such a call
        // still gets a Response.
        String decision = "Indeterminate";
        String status = "syntax-error";
        if (request != null && CONTEXT_NS.equals(request.getNamespaceURI())
                && "Request".equals(request.getLocalName())) {
            Map<String, List<String>> attributes = new HashMap<String, List<String>>();
            NodeList nodes = request.getElementsByTagNameNS(CONTEXT_NS, "Attribute");
            for (int i = 0; i < nodes.getLength(); i++) {
                Element attribute = (Element) nodes.item(i);
                // Values are keyed by the enclosing category element and the AttributeId; an
                // Attribute with AttributeId role inside Subject goes under "Subject role". Values
                // of repeated Attributes add up under one key.
                List<String> values = attributes.computeIfAbsent(attribute.getParentNode().getLocalName()
                        + " " + attribute.getAttribute("AttributeId"), k -> new ArrayList<String>());
                for (Element value : children(attribute, "AttributeValue")) {
                    values.add(value.getTextContent().trim());
                }
            }
            try {
                List<String> decisions = new ArrayList<String>();
                for (Element policy : _policies) {
                    // An unknown key yields an empty list, which contains no Match value.
                    decisions.add(evaluatePolicy(policy, (category, id) ->
                            attributes.getOrDefault(category + " " + id, Collections.emptyList())));
                }
                // With no policies the decision is NotApplicable and the status is ok.
                decision = combine("deny-overrides", decisions);
                // Reached only when every policy has been evaluated, so any failure leaves the
                // decision Indeterminate.
                status = "ok";
            } catch (RTSSException e) {
                _logger.logp(Level.SEVERE, getClass().getName(), "evaluateXACML", e.getMessage(), e);
                // Unsupported XACML and unknown algorithms end here, giving Indeterminate with
                // processing-error.
                status = "processing-error";
            }
        }
        Document document = newDocument();
        Element response = document.createElementNS(CONTEXT_NS, "Response");
        document.appendChild(response);
        Element result = append(response, CONTEXT_NS, "Result");
        append(result, CONTEXT_NS, "Decision").setTextContent(decision);
        append(append(result, CONTEXT_NS, "Status"), CONTEXT_NS, "StatusCode")
                .setAttribute("Value", STATUS_PREFIX + status);
        return response;
    }

    /**
     * Evaluates the context Request of a SAML 2.0 XACMLAuthzDecisionQuery.
     * @param request the XACMLAuthzDecisionQuery element
     * @return a SAML 2.0 Response whose Assertion holds an
     * XACMLAuthzDecisionStatement with the XACML Response
     * @throws RTSSException if the element is not an XACMLAuthzDecisionQuery
     */
    public Element evaluateSAML(Element request) throws RTSSException {
        // A null request throws NullPointerException here rather than the RTSSException.
        if (!SAMLP_XACML_NS.equals(request.getNamespaceURI())
                || !"XACMLAuthzDecisionQuery".equals(request.getLocalName())) {
            throw new RTSSException(BUNDLE, "NOT_A_DECISION_QUERY", new Object[] {request.getLocalName()});
        }
        Element xacmlResponse = evaluateXACML(
                (Element) request.getElementsByTagNameNS(CONTEXT_NS, "Request").item(0));
        // Building in the XACML response's own document lets it be appended below without
        // importing it.
        Document document = xacmlResponse.getOwnerDocument();
        String now = Instant.now().toString();
        Element response = document.createElementNS(SAMLP_NS, "samlp:Response");
        // xs:ID values must be NCNames, which cannot start with a digit, and a UUID can; the
        // underscore prefix prevents that.
        response.setAttribute("ID", "_" + UUID.randomUUID());
        response.setAttribute("Version", "2.0");
        // Both IssueInstant values share one ISO-8601 UTC time.
        response.setAttribute("IssueInstant", now);
        append(append(response, SAMLP_NS, "samlp:Status"), SAMLP_NS, "samlp:StatusCode")
                .setAttribute("Value", "urn:oasis:names:tc:SAML:2.0:status:Success");
        Element assertion = append(response, SAML_NS, "saml:Assertion");
        assertion.setAttribute("ID", "_" + UUID.randomUUID());
        assertion.setAttribute("Version", "2.0");
        assertion.setAttribute("IssueInstant", now);
        append(assertion, SAML_NS, "saml:Issuer").setTextContent(NAME);
        // Appending moves the XACML Response out of the document root. This must come before the
        // next line, because a document holds only one root element.
        append(assertion, SAML_XACML_NS, "xacml-saml:XACMLAuthzDecisionStatement").appendChild(xacmlResponse);
        document.appendChild(response);
        return response;
    }

    /**
     * Lists, for each Permit rule whose subject target the queried roles
     * satisfy, its resource and action values.
     * @param administration an EntitlementsQuery element with Role children
     * @return an Entitlements element with an Entitlement per rule
     * @throws RTSSException if unable to create the answer
     */
    public Element evaluateEntitlements(Element administration) throws RTSSException {
        List<String> roles = new ArrayList<String>();
        // getElementsByTagName matches Role elements at any depth, with or without a namespace.
        NodeList nodes = administration.getElementsByTagName("Role");
        for (int i = 0; i < nodes.getLength(); i++) {
            roles.add(nodes.item(i).getTextContent().trim());
        }
        Document document = newDocument();
        Element entitlements = document.createElement("Entitlements");
        document.appendChild(entitlements);
        for (Element policy : _policies) {
            // Only each rule's own Target is checked here; the policy's Target is not.
            for (Element rule : children(policy, "Rule")) {
                Element target = child(rule, "Target");
                Element subjects = target == null ? null : child(target, "Subjects");
                // A Permit rule without a Target or without Subjects is listed for every query;
                // Deny rules are never listed.
                if (PERMIT.equals(rule.getAttribute("Effect")) && (subjects == null
                        || sectionMatches(subjects, "Subject", (category, id) -> roles))) {
                    Element entitlement = append(entitlements, null, "Entitlement");
                    entitlement.setAttribute("RuleId", rule.getAttribute("RuleId"));
                    for (String category : new String[] {"Resource", "Action"}) {
                        Element section = target == null ? null : child(target, category + "s");
                        NodeList values = section == null ? null
                                : section.getElementsByTagNameNS(POLICY_NS, "AttributeValue");
                        for (int i = 0; values != null && i < values.getLength(); i++) {
                            append(entitlement, null, category).setTextContent(values.item(i).getTextContent().trim());
                        }
                    }
                }
            }
        }
        return entitlements;
    }

    /**
     * Evaluates a Policy: NotApplicable when its Target does not match,
     * else its rules combined by its rule-combining algorithm.  Rule
     * Conditions are not supported.
     */
    private String evaluatePolicy(Element policy, BiFunction<String, String, Collection<String>> values)
            throws RTSSException {
        // A missing Target matches, so the rules are then always evaluated.
        if (!matches(child(policy, "Target"), values)) {
            return NOT_APPLICABLE;
        }
        List<String> decisions = new ArrayList<String>();
        for (Element rule : children(policy, "Rule")) {
            if (child(rule, "Condition") != null) {
                // A single Condition turns the whole request into a processing-error.
                throw new RTSSException(BUNDLE, "UNSUPPORTED_XACML", new Object[] {"Condition"});
            }
            // When the rule's Target matches, the Effect text, such as Permit or Deny, is the
            // rule's decision.
            decisions.add(matches(child(rule, "Target"), values) ? rule.getAttribute("Effect") : NOT_APPLICABLE);
        }
        String algorithm = policy.getAttribute("RuleCombiningAlgId");
        // Only the text after the last colon counts:
        // "...:rule-combining-algorithm:first-applicable" gives first-applicable. A missing
        // attribute gives an empty name and the unsupported error.
        return combine(algorithm.substring(algorithm.lastIndexOf(':') + 1), decisions);
    }

    /**
     * For [NotApplicable, Permit, Deny], deny-overrides gives Deny, while permit-overrides and
     * first-applicable give Permit. An empty list gives NotApplicable for all three.
     */
    private static String combine(String algorithm, List<String> decisions) throws RTSSException {
        switch (algorithm) {
            case "deny-overrides":
                return decisions.contains(DENY) ? DENY : decisions.contains(PERMIT) ? PERMIT : NOT_APPLICABLE;
            case "permit-overrides":
                return decisions.contains(PERMIT) ? PERMIT : decisions.contains(DENY) ? DENY : NOT_APPLICABLE;
            case "first-applicable":
                return decisions.stream().filter(d -> !NOT_APPLICABLE.equals(d)).findFirst().orElse(NOT_APPLICABLE);
            default:
                throw new RTSSException(BUNDLE, "UNSUPPORTED_XACML", new Object[] {algorithm});
        }
    }

    /**
     * Whether a Target matches: each of its Subjects, Resources, Actions and
     * Environments sections that is present matches.  No Target matches.
     */
    private static boolean matches(Element target, BiFunction<String, String, Collection<String>> values)
            throws RTSSException {
        // A null Target matches, and an absent section sets no limit.
        for (int i = 0; target != null && i < CATEGORIES.length; i++) {
            Element section = child(target, CATEGORIES[i] + "s");
            if (section != null && !sectionMatches(section, CATEGORIES[i], values)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether a section matches: one of its alternatives has all its Match
     * elements matching the request's values of the designator's AttributeId.
     */
    private static boolean sectionMatches(Element section, String category,
            BiFunction<String, String, Collection<String>> values) throws RTSSException {
        // Alternatives are ORed and their Match elements ANDed. An alternative with no Match
        // matches; a section with no alternatives does not.
        for (Element alternative : children(section, category)) {
            boolean all = true;
            for (Element match : children(alternative, category + "Match")) {
                if (!STRING_EQUAL.equals(match.getAttribute("MatchId"))) {
                    throw new RTSSException(BUNDLE, "UNSUPPORTED_XACML", new Object[] {match.getAttribute("MatchId")});
                }
                Element designator = child(match, category + "AttributeDesignator");
                if (designator == null) {
                    throw new RTSSException(BUNDLE, "UNSUPPORTED_XACML", new Object[] {"AttributeSelector"});
                }
                String attributeId = designator.getAttribute("AttributeId");
                // &= does not stop at a mismatch, so an unsupported Match later in the alternative
                // still throws.
                all &= values.apply(category, attributeId).contains(
                        child(match, "AttributeValue").getTextContent().trim());
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns direct children only, compared by local name in any namespace. Elements created
     * without a namespace have a null local name and are never returned.
     */
    private static List<Element> children(Element parent, String localName) {
        List<Element> children = new ArrayList<Element>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && localName.equals(node.getLocalName())) {
                children.add((Element) node);
            }
        }
        return children;
    }

    /**
     * Returns the first such child, or null.
     */
    private static Element child(Element parent, String localName) {
        List<Element> children = children(parent, localName);
        return children.isEmpty() ? null : children.get(0);
    }

    private static Element append(Element parent, String namespace, String name) {
        Element child = parent.getOwnerDocument().createElementNS(namespace, name);
        parent.appendChild(child);
        return child;
    }

    private static Document newDocument() throws RTSSException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Namespace-aware so that created elements have the local names that children
            // compares.
            factory.setNamespaceAware(true);
            return factory.newDocumentBuilder().newDocument();
        } catch (ParserConfigurationException e) {
            throw new RTSSException(e);
        }
    }

    private static IStorageRuntimeService storage() {
        // Looked up on every call rather than kept in a field.
        return (IStorageRuntimeService) SecurityServiceFactory.getRuntimeService(IStorageRuntimeService.NAME);
    }
}
