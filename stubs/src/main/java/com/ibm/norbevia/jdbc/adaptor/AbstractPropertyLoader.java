// Stand-in for the Norbevia core's adaptor SDK.
package com.ibm.norbevia.jdbc.adaptor;

/** The core's source of driver properties, which the core hands to a factory. */
public abstract class AbstractPropertyLoader {

    /** Returns the named property, or null when it is not set. */
    public abstract String getProperty(String name);
}
