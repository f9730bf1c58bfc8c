// Stand-in for the Norbevia core's adaptor SDK.
package com.ibm.norbevia.jdbc.adaptor;

import java.sql.ResultSet;

import org.jooq.tools.jdbc.DefaultResultSet;

/** Default adaptor of a driver's ResultSet: every method goes to the wrapped one. */
public class BaseResultSetAdaptor extends DefaultResultSet {

    /** The driver's result set. */
    protected final ResultSet rs;

    public BaseResultSetAdaptor(ResultSet rs, AdaptorFactory factory) {
        super(rs);
        this.rs = rs;
    }
}
