/*
 * Stand-in for WebSphere's WS-Addressing endpoint reference
 * (com.ibm.websphere.wsaddressing.EndpointReference), which no public
 * registry serves.  It only holds the endpoint's address, the one member that
 * this project calls.
 */
package com.ibm.websphere.wsaddressing;

/**
 * A WS-Addressing endpoint reference: the address of an endpoint.
 */
public class EndpointReference {

    private String _address;

    /**
     * Creates the reference of an endpoint.
     * @param address the endpoint's address (a URL)
     */
    public EndpointReference(String address) {
        _address = address;
    }

    /**
     * Gets the endpoint's address.
     * @return the address
     */
    public String getAddress() {
        return _address;
    }
}
