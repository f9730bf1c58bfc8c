// Does the Norbevia core's part: loads an adaptor factory by its class name, hands it a property
// loader and wraps the driver's objects through the factory's wrappers.
package com.ibm.norbevia.core;

import com.ibm.norbevia.jdbc.adaptor.AbstractPropertyLoader;
import com.ibm.norbevia.jdbc.adaptor.AdaptorFactory;
import com.ibm.norbevia.jdbc.adaptor.BaseConnectionAdaptor;
import com.ibm.norbevia.jdbc.adaptor.BaseDatabaseMetadataAdaptor;
import com.ibm.norbevia.jdbc.adaptor.BaseResultSetMetaDataAdaptor;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Properties;

/** Shows the adaptors at work on the data source of a settings file, the one argument. */
public class CoreExample {

    public static void main(String[] args) throws Exception {
        Properties settings = new Properties();
        try (Reader in = Files.newBufferedReader(Path.of(args[0]))) {
            settings.load(in);
        }
        AdaptorFactory factory = (AdaptorFactory) Class.forName(settings.getProperty("factory"))
                .getDeclaredConstructor().newInstance();
        factory.initialize(new AbstractPropertyLoader() {
            public String getProperty(String name) {
                return settings.getProperty(name);
            }
        });
        String schema = settings.getProperty("schema");
        try (Connection connection = DriverManager.getConnection(
                settings.getProperty("url"), settings.getProperty("user"), settings.getProperty("password"));
                ResultSet rows = connection.createStatement().executeQuery(settings.getProperty("query"))) {
            BaseConnectionAdaptor con =
                    (BaseConnectionAdaptor) factory.getConnectionWrapper().wrap(connection, factory);
            BaseDatabaseMetadataAdaptor dmd = (BaseDatabaseMetadataAdaptor) factory.getDatabaseMetadataWrapper()
                    .wrap(connection.getMetaData(), factory);
            BaseResultSetMetaDataAdaptor rsmd = (BaseResultSetMetaDataAdaptor) factory
                    .getResultSetMetadataWrapper().wrap(rows.getMetaData(), factory);
            System.out.println("adaptors: " + con.getClass().getName() + ", " + dmd.getClass().getName() + ", "
                    + rsmd.getClass().getName());

            try (CallableStatement call = con.prepareCall(settings.getProperty("call"))) {
                System.out.println("call " + settings.getProperty("call") + " sent as: " + call);
                call.setString(1, settings.getProperty("callParameter"));
                call.execute();
                print("rows", call.getResultSet(), 1, 2, 3);
            }
            print("procedures", dmd.getProcedures(null, schema, "%"), 3);
            print("functions", dmd.getFunctions(null, schema, "%"), 3);
            print("procedure columns", dmd.getProcedureColumns(null, schema, "%", "%"), 3, 4);
            print("function columns", dmd.getFunctionColumns(null, schema, "%", "%"), 3, 4);

            System.out.println("tables (reported type -> effective type):");
            try (ResultSet tables = connection.getMetaData().getTables(null, schema, "%", null)) {
                while (tables.next()) {
                    String type = tables.getString(4);
                    System.out.println("  " + tables.getString(3) + ": " + type + " -> "
                            + dmd.getEffectiveTableType(type));
                }
            }
            System.out.println("column type names of " + settings.getProperty("query") + ":");
            for (int i = 1; i <= rows.getMetaData().getColumnCount(); i++) {
                System.out.println("  " + rows.getMetaData().getColumnName(i) + ": " + rsmd.getColumnTypeName(i));
            }
        }
    }

    private static void print(String title, ResultSet rs, int... columns) throws Exception {
        System.out.println(title + ":");
        try (rs) {
            while (rs.next()) {
                for (int column : columns) {
                    System.out.print("  " + rs.getString(column));
                }
                System.out.println();
            }
        }
    }
}
