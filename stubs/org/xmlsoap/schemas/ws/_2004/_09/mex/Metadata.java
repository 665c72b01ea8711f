/*
 * Stand-in for the class that JAXB generates for the WS-MetadataExchange
 * 2004/09 Metadata element (namespace http://schemas.xmlsoap.org/ws/2004/09/mex).
 * It holds the metadata sections, the one member that this project calls.
 */
package org.xmlsoap.schemas.ws._2004._09.mex;

import java.util.ArrayList;
import java.util.List;

/**
 * A WS-MetadataExchange Metadata element: a list of metadata sections.
 */
public class Metadata {

    private List<MetadataSection> _metadataSection = new ArrayList<MetadataSection>();

    /**
     * Gets the live list of the metadata sections.
     * @return the sections, in document order
     */
    public List<MetadataSection> getMetadataSection() {
        return _metadataSection;
    }
}
