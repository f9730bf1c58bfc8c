// Stand-in for the Norbevia core's adaptor SDK.
package com.ibm.norbevia.jdbc.adaptor;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

/** Default adaptor of the driver's DatabaseMetaData. */
public class BaseDatabaseMetadataAdaptor extends AbstractAdaptor {

    private static final List<String> KNOWN_TABLE_TYPES = List.of("TABLE", "VIEW", "SYSTEM TABLE");

    /** The driver's metadata. */
    protected final DatabaseMetaData dmd;

    public BaseDatabaseMetadataAdaptor(DatabaseMetaData dmd, AdaptorFactory factory) {
        super(factory);
        this.dmd = dmd;
    }

    /** Returns the table type that the core knows for the one the driver reports, or null. */
    public String getEffectiveTableType(String reportedType) {
        return KNOWN_TABLE_TYPES.contains(reportedType) ? reportedType : null;
    }

    /** Lists procedures through getProceduresImpl. */
    public ResultSet getProcedures(String catalog, String schemaPattern, String procedureNamePattern)
            throws SQLException {
        return getProceduresImpl(catalog, schemaPattern, procedureNamePattern);
    }

    /** Lists functions through getFunctionsImpl. */
    public ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern)
            throws SQLException {
        return getFunctionsImpl(catalog, schemaPattern, functionNamePattern);
    }

    /** Lists procedure columns through getProcedureColumnsImpl. */
    public ResultSet getProcedureColumns(String catalog, String schemaPattern, String procedureNamePattern,
            String columnNamePattern) throws SQLException {
        return getProcedureColumnsImpl(catalog, schemaPattern, procedureNamePattern, columnNamePattern);
    }

    /** Lists function columns through getFunctionColumnsImpl. */
    public ResultSet getFunctionColumns(String catalog, String schemaPattern, String functionNamePattern,
            String columnNamePattern) throws SQLException {
        return getFunctionColumnsImpl(catalog, schemaPattern, functionNamePattern, columnNamePattern);
    }

    protected ResultSet getProceduresImpl(String catalog, String schemaPattern, String procedureNamePattern)
            throws SQLException {
        return dmd.getProcedures(catalog, schemaPattern, procedureNamePattern);
    }

    protected ResultSet getFunctionsImpl(String catalog, String schemaPattern, String functionNamePattern)
            throws SQLException {
        return dmd.getFunctions(catalog, schemaPattern, functionNamePattern);
    }

    protected ResultSet getProcedureColumnsImpl(String catalog, String schemaPattern, String procedureNamePattern,
            String columnNamePattern) throws SQLException {
        return dmd.getProcedureColumns(catalog, schemaPattern, procedureNamePattern, columnNamePattern);
    }

    protected ResultSet getFunctionColumnsImpl(String catalog, String schemaPattern, String functionNamePattern,
            String columnNamePattern) throws SQLException {
        return dmd.getFunctionColumns(catalog, schemaPattern, functionNamePattern, columnNamePattern);
    }
}
