package com.sybase.jdbc4.jdbc.norbevia.adaptor;

import com.ibm.norbevia.jdbc.adaptor.AbstractAdaptor;
import com.ibm.norbevia.jdbc.adaptor.AdaptorFactory;
import com.ibm.norbevia.jdbc.adaptor.AdaptorMethodOverride;
import com.ibm.norbevia.jdbc.adaptor.BaseConnectionAdaptor;
import com.ibm.norbevia.jdbc.adaptor.IWrapper;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * Adaptor class for this database to return the Adaptor implementation (wrapper class)
 * when getConnectionWrapper() is called on the AdaptorFactory object.
 * 
 *
 */

public class SybaseConnectionAdaptor extends BaseConnectionAdaptor {

    /**
     * Wraps our Adaptor with the underlying JDBC Connection and factory
     * that loaded us.
     *
     */
    public static class Wrapper implements IWrapper {
        /**
         * toWrap must be a Connection; anything else fails the cast with ClassCastException.
         */
        public AbstractAdaptor wrap(Object toWrap, AdaptorFactory factory) {
            return new SybaseConnectionAdaptor((Connection)toWrap, factory);
        }
    }
    
    /**
     * constructor; calls super() [BaseConnectionAdaptor(Connection, AdaptorFactory)]
     * 
     */
    public SybaseConnectionAdaptor(Connection connection, AdaptorFactory factory)
    {
        super(connection, factory);
    }        
    
    /**
     * Prepares a call with the curly brackets stripped from the SQL.
     * 
     */
    @AdaptorMethodOverride
    public CallableStatement prepareCallImpl(String sql) throws SQLException {
    	// All three overloads strip the SQL the same way before passing it to the driver, so the
    	// outer braces never reach it except for the "ase" sub type.
    	return getConnection().prepareCall(stripCurlyBrackets(sql));
    }
    
    /**
     * Prepares a call with the curly brackets stripped from the SQL.
     * 
     */
    @AdaptorMethodOverride
    public CallableStatement prepareCallImpl(String sql, int resultSetType, int resultSetConcurrency) 
    	throws SQLException {
		return getConnection().prepareCall(stripCurlyBrackets(sql), resultSetType, resultSetConcurrency);
			
	}
    
    
    /**
     * Prepares a call with the curly brackets stripped from the SQL.
     * 
     */
    @AdaptorMethodOverride
    public CallableStatement prepareCallImpl(
    		String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {	
    	return getConnection().prepareCall(stripCurlyBrackets(sql), resultSetType, resultSetConcurrency, resultSetHoldability);	
    }
    
    
    /**
     * Strips the curly brackets {} off of a query and returns it in its stripped form.
     * 
     * The query is returned unchanged when the sub type is "ase".
     * 
     * @param orig The String to strip
     * @return The string in its stripped form.
     */
    private String stripCurlyBrackets(String orig) {
    	// The match is exact and case-sensitive, and a null sub type throws NullPointerException
    	// here.
    	if (super.getSubType().equals("ase")) {
            return orig;
    	}
		String result = orig;
        // The leading "{" and the last "}" are dropped and what follows that "}" is kept, so
        // "{call p(?)} " becomes "call p(?) ". SQL with no "}" after the "{" is left as it is,
        // and null SQL throws NullPointerException.
        int end = result.lastIndexOf('}');
        if (result.startsWith("{") && end > 0)
           result = result.substring(1, end) + result.substring(end + 1);
        return result;
    }
}
