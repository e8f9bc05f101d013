/*
 * Holds integer resource identifiers for XML resource files as mutable public static fields.
 */
package com.eltefen.englishtoburmesetranslator;

public abstract class XmlIds {
    public static int app_tracker = 2132148224;
    public static int network_security_config = 2132148227;
    public static int provider_paths = 2132148228;
    public static int remote_config_defaults = 2132148229;
}
