package com.ibm.tscc.rtss.spif;

/**
 * Enumerated type that represents the environment running SPI (J2SE, J2EE, OSGi)
 */
public enum EServiceManagerType {
    /**
     * Environment is J2SE
     */
    RTSS_SERVICE_MANAGER_J2SE,
    /**
     * Environment is J2EE
     */
    RTSS_SERVICE_MANAGER_J2EE,
    /**
     * Environment is OSGi
     */
    RTSS_SERVICE_MANAGER_OSGI
}
