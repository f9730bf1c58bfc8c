// Stand-in for the Norbevia core's adaptor SDK.
package com.ibm.norbevia.jdbc.adaptor;

/** Base of the adaptors that a factory's wrappers hand out. */
public abstract class AbstractAdaptor {

    /** The factory whose wrapper made this adaptor. */
    protected final AdaptorFactory factory;

    protected AbstractAdaptor(AdaptorFactory factory) {
        this.factory = factory;
    }
}
