// Stand-in for the Norbevia core's adaptor SDK.
package com.ibm.norbevia.jdbc.adaptor;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

/** Default adaptor of the driver's Connection. */
public class BaseConnectionAdaptor extends AbstractAdaptor {

    private final Connection connection;

    public BaseConnectionAdaptor(Connection connection, AdaptorFactory factory) {
        super(factory);
        this.connection = connection;
    }

    protected Connection getConnection() {
        return connection;
    }

    /** Returns the data source's sub type, the property subType of the factory's loader. */
    protected String getSubType() {
        return factory.getPropertyLoader().getProperty("subType");
    }

    /** Prepares a call through prepareCallImpl. */
    public CallableStatement prepareCall(String sql) throws SQLException {
        return prepareCallImpl(sql);
    }

    /** Prepares a call through prepareCallImpl. */
    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency)
            throws SQLException {
        return prepareCallImpl(sql, resultSetType, resultSetConcurrency);
    }

    /** Prepares a call through prepareCallImpl. */
    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency,
            int resultSetHoldability) throws SQLException {
        return prepareCallImpl(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    protected CallableStatement prepareCallImpl(String sql) throws SQLException {
        return connection.prepareCall(sql);
    }

    protected CallableStatement prepareCallImpl(String sql, int resultSetType, int resultSetConcurrency)
            throws SQLException {
        return connection.prepareCall(sql, resultSetType, resultSetConcurrency);
    }

    protected CallableStatement prepareCallImpl(String sql, int resultSetType, int resultSetConcurrency,
            int resultSetHoldability) throws SQLException {
        return connection.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
    }
}
