/*
 * Stand-in for the class that JAXB generates for the WS-MetadataExchange
 * 2004/09 MetadataSection element, one section of a Metadata stand-in: its
 * dialect, its identifier and its content element.
 */
package org.xmlsoap.schemas.ws._2004._09.mex;

import org.w3c.dom.Element;

/**
 * One section of a WS-MetadataExchange Metadata element.
 */
public class MetadataSection {

    private String _dialect;
    private String _identifier;
    private Element _any;

    /**
     * Gets the dialect of the section's content.
     * @return the dialect URI
     */
    public String getDialect() {
        return _dialect;
    }

    /**
     * Sets the dialect of the section's content.
     * @param dialect the dialect URI
     */
    public void setDialect(String dialect) {
        _dialect = dialect;
    }

    /**
     * Gets the identifier of the section's content.
     * @return the identifier, or null
     */
    public String getIdentifier() {
        return _identifier;
    }

    /**
     * Sets the identifier of the section's content.
     * @param identifier the identifier
     */
    public void setIdentifier(String identifier) {
        _identifier = identifier;
    }

    /**
     * Gets the section's content element.
     * @return the content element, or null
     */
    public Element getAny() {
        return _any;
    }

    /**
     * Sets the section's content element.
     * @param any the content element
     */
    public void setAny(Element any) {
        _any = any;
    }
}
