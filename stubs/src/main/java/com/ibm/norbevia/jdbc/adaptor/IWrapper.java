// Stand-in for the Norbevia core's adaptor SDK.
package com.ibm.norbevia.jdbc.adaptor;

/** Wraps a driver's JDBC object in an adaptor. */
public interface IWrapper {

    /** Returns the adaptor for toWrap, made for the given factory. */
    AbstractAdaptor wrap(Object toWrap, AdaptorFactory factory);
}
