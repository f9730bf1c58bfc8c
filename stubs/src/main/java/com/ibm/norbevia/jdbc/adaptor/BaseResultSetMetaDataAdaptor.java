// Stand-in for the Norbevia core's adaptor SDK.
package com.ibm.norbevia.jdbc.adaptor;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/** Default adaptor of the driver's ResultSetMetaData. */
public class BaseResultSetMetaDataAdaptor extends AbstractAdaptor {

    /** The driver's result set metadata. */
    protected final ResultSetMetaData rsmd;

    public BaseResultSetMetaDataAdaptor(ResultSetMetaData rsmd, AdaptorFactory factory) {
        super(factory);
        this.rsmd = rsmd;
    }

    /** Returns the driver's type name of the column. */
    public String getColumnTypeName(int columnIndex) throws SQLException {
        return rsmd.getColumnTypeName(columnIndex);
    }
}
