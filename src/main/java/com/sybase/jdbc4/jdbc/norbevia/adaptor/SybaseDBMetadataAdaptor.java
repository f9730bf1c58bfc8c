package com.sybase.jdbc4.jdbc.norbevia.adaptor;

import com.ibm.norbevia.jdbc.adaptor.AbstractAdaptor;
import com.ibm.norbevia.jdbc.adaptor.AdaptorFactory;
import com.ibm.norbevia.jdbc.adaptor.AdaptorMethodOverride;
import com.ibm.norbevia.jdbc.adaptor.BaseDatabaseMetadataAdaptor;
import com.ibm.norbevia.jdbc.adaptor.BaseResultSetAdaptor;
import com.ibm.norbevia.jdbc.adaptor.IWrapper;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Adaptor file to override the DatabaseMetaData methods as necessary so that Norbevia
 * knows what is going on.
 * 
 *
 */
public class SybaseDBMetadataAdaptor extends BaseDatabaseMetadataAdaptor
{

    /**
     * 
     * Class to facilitate wrapping this adaptor
     *
     */
    public static class Wrapper implements IWrapper
    {
        /**
         * toWrap must be a DatabaseMetaData; the constructor's cast throws ClassCastException
         * otherwise.
         */
        public AbstractAdaptor wrap(Object toWrap, AdaptorFactory factory) {
            return new SybaseDBMetadataAdaptor(toWrap, factory);
        }
    }
    
    /**
     * Constructor; passes parameters to super() [BaseDatabaseMetaDataAdaptor(DatabaseMetaData, Factory]
     * 
     * @param toWrap
     * @param factory
     */
    public SybaseDBMetadataAdaptor(Object toWrap, AdaptorFactory factory) {
        super( (DatabaseMetaData)toWrap, factory);
    }
    
    
    // The reported table type is trimmed before it is resolved.
    @Override
    @AdaptorMethodOverride(checkForSqlOverride = false)
    public String getEffectiveTableType(final String reportedType)  {

        // Trimmed so leading or trailing blanks in the driver's table type don't stop it from
        // resolving; a null type throws NullPointerException.
        return super.getEffectiveTableType(reportedType.trim());
        
    }

	
 /**
  * A ResultSet Adaptor for procedures and functions that just
  * gets rid of the ";<number>" suffix in the 3rd column.
  * 
  *
  */
    public static class SybaseProcedureAndFunctionResultSetAdaptor extends BaseResultSetAdaptor {
        SybaseProcedureAndFunctionResultSetAdaptor(ResultSet rs, AdaptorFactory f) {
            super(rs, f);
        }
        
        /**
         * Only getString by index is changed; reading the column by label or through other getters
         * returns the raw name with its suffix.
         */
        @Override
        public String getString(int colNo) throws SQLException {
            // In the JDBC procedure, function and their column result sets, column 3 holds the
            // procedure or function name.
            if (colNo == 3) {
                // Every ";" followed by digits is removed, so "myproc;1" becomes "myproc". A null
                // name would throw NullPointerException here.
                return rs.getString(colNo).replaceAll(";[0-9]+", "");
            }
            return rs.getString(colNo);
        }
    }
    
	/**
	 * Returns the procedures in the database, with the suffix stripped from their names.
	 * 
	 * @param catalog Catalog name
	 * @param schemaPattern Schema name as a String
	 * @param procedureNamePattern Name of the procedure in question
	 * 
	 */
	protected ResultSet getProceduresImpl(String catalog, String schemaPattern, String procedureNamePattern)
	throws SQLException {
		// This and the three methods below wrap the driver's result set so that names in column 3
		// come back without the suffix.
		return new SybaseProcedureAndFunctionResultSetAdaptor(dmd.getProcedures(catalog, schemaPattern, procedureNamePattern), factory); 
	}

    protected ResultSet getFunctionsImpl(String catalog, String schemaPattern, String functionNamePattern)
            throws SQLException {
        return new SybaseProcedureAndFunctionResultSetAdaptor(dmd.getFunctions(catalog, schemaPattern, functionNamePattern), factory); 
    }
    
    protected ResultSet getProcedureColumnsImpl(
            String catalog, String schemaPattern, String procedureNamePattern, String columnNamePattern)
                    throws SQLException {
        return new SybaseProcedureAndFunctionResultSetAdaptor
                (dmd.getProcedureColumns(catalog, schemaPattern, procedureNamePattern, columnNamePattern), factory);
    }
    
    protected ResultSet getFunctionColumnsImpl(String catalog, String schemaPattern, String functionNamePattern,
            String columnNamePattern)
            throws SQLException {
        return new SybaseProcedureAndFunctionResultSetAdaptor
                (dmd.getFunctionColumns(catalog, schemaPattern, functionNamePattern, columnNamePattern), factory);
    }
    
    
}
