/*
 * Builds an in-memory HSQLDB database once and checks what the Sybase adaptors change about the
 * driver's answers: braces stripped from call SQL unless the sub type is "ase", padded table types
 * trimmed, the ";n" suffix dropped from procedure and function names, and a placeholder type name
 * when the driver gives null. Each adaptor comes from a factory created by reflection and
 * initialized with a loader, as the core does, and every test shares the one static connection and
 * result set metadata.
 */
package com.sybase.jdbc4.jdbc.norbevia.adaptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.norbevia.jdbc.adaptor.AbstractPropertyLoader;
import com.ibm.norbevia.jdbc.adaptor.AdaptorFactory;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The jobs of the Sybase adaptors, through factories used as the core uses them, over HSQLDB.
 */
public class SybaseAdaptorsTest {

    /**
     * A JDBC escape call in braces whose quoted procedure name carries the ";1" suffix that the
     * adaptors are expected to handle.
     */
    private static final String CALL = "{call \"SP_ORDERS;1\"(?)}";

    private static Connection connection;
    private static ResultSetMetaData rsmd;

    @BeforeClass
    public static void fillDatabase() throws Exception {
        connection = DriverManager.getConnection("jdbc:hsqldb:mem:sybase", "SA", "");
        Statement s = connection.createStatement();
        s.execute("CREATE TABLE ORDERS(ID INT, QTY INT)");
        s.execute("CREATE VIEW BIG_ORDERS AS SELECT * FROM ORDERS WHERE QTY > 6");
        // The quoted name keeps ";1" as part of the stored name, so the driver reports
        // "SP_ORDERS;1" until an adaptor strips it.
        s.execute("CREATE PROCEDURE \"SP_ORDERS;1\"(IN N INT) MODIFIES SQL DATA DELETE FROM ORDERS WHERE QTY < N");
        // Has no suffix, so it shows that names without one pass through unchanged.
        s.execute("CREATE PROCEDURE PLAIN_PROC() MODIFIES SQL DATA DELETE FROM ORDERS");
        s.execute("CREATE FUNCTION \"FN_TOTAL;2\"(IN N INT) RETURNS INT RETURN N");
        // The first column, ID INT, is what typeName reports as "INTEGER".
        rsmd = s.executeQuery("SELECT * FROM ORDERS").getMetaData();
    }

    /**
     * The loader answers only "subType" and gives null for every other name; initialize must run
     * first, because in this SDK the wrappers are set only while it runs.
     */
    private static AdaptorFactory factory(String className, String subType) throws Exception {
        // The factory class needs a public no-argument constructor, or this line throws.
        AdaptorFactory factory = (AdaptorFactory) Class.forName(className).getDeclaredConstructor().newInstance();
        factory.initialize(new AbstractPropertyLoader() {
            public String getProperty(String name) {
                return "subType".equals(name) ? subType : null;
            }
        });
        return factory;
    }

    private static AdaptorFactory factory(String subType) throws Exception {
        return factory(SybDataSourceSybaseAdaptorFactory.class.getName(), subType);
    }

    private static SybaseConnectionAdaptor connectionAdaptor(String subType) throws Exception {
        AdaptorFactory factory = factory(subType);
        // The cast fails unless the factory's connection wrapper hands out a Sybase adaptor.
        return (SybaseConnectionAdaptor) factory.getConnectionWrapper().wrap(connection, factory);
    }

    private static SybaseDBMetadataAdaptor metadataAdaptor() throws Exception {
        AdaptorFactory factory = factory("sybase");
        return (SybaseDBMetadataAdaptor) factory.getDatabaseMetadataWrapper().wrap(connection.getMetaData(), factory);
    }

    private static String typeName(ResultSetMetaData driver) throws Exception {
        AdaptorFactory factory = factory("sybase");
        return ((SybaseResultSetMetadataAdaptor) factory.getResultSetMetadataWrapper().wrap(driver, factory))
                .getColumnTypeName(1);
    }

    @Test
    public void eachFactoryKeepsTheSharedLoaderAndHandsOutTheSybaseAdaptors() throws Exception {
        // Created before the loop so that each later initialize can be seen through it.
        AdaptorFactory first = factory("first");
        for (String name : new String[] {SybDataSourceSybaseAdaptorFactory.class.getName(),
                "com.sybase.jdbc42.jdbc.norbevia.adaptor.SybDataSourceSybaseAdaptorFactory",
                "com.sybase.jdbc42.jdbc.norbevia.adaptor.SybDriverSybaseAdaptorFactory"}) {
            AdaptorFactory factory = factory(name, name);
            // This passes only if the loader is shared: the newest initialize decides what the
            // first factory reads.
            assertEquals(name, first.getPropertyLoader().getProperty("subType"));
            assertTrue(factory.getConnectionWrapper().wrap(connection, factory) instanceof SybaseConnectionAdaptor);
            assertTrue(factory.getDatabaseMetadataWrapper().wrap(connection.getMetaData(), factory)
                    instanceof SybaseDBMetadataAdaptor);
            assertTrue(factory.getResultSetMetadataWrapper().wrap(rsmd, factory)
                    instanceof SybaseResultSetMetadataAdaptor);
        }
    }

    @Test
    public void prepareCallSendsTheSqlWithoutItsBracesUnlessTheSubTypeIsAse() throws Exception {
        SybaseConnectionAdaptor con = connectionAdaptor("sybase");
        // Outer braces removed: "{call \"SP_ORDERS;1\"(?)}" becomes "call \"SP_ORDERS;1\"(?)",
        // which HSQLDB's statement text shows after "sql=".
        String sent = "sql=[call \"SP_ORDERS;1\"(?)]";
        assertTrue(con.prepareCall(CALL).toString().contains(sent));
        assertTrue(con.prepareCall(CALL, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY)
                .toString().contains(sent));
        assertTrue(con.prepareCall(CALL, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY,
                ResultSet.HOLD_CURSORS_OVER_COMMIT).toString().contains(sent));
        // With a trailing space, "{call ...(?)} " becomes "call ...(?) ": the leading brace and
        // the closing brace go, and the space stays.
        assertTrue(con.prepareCall(CALL + " ").toString().contains("sql=[call \"SP_ORDERS;1\"(?) ]"));
        // SQL without braces reaches the driver unchanged.
        assertTrue(con.prepareCall("call PLAIN_PROC()").toString().contains("sql=[call PLAIN_PROC()]"));
        // HSQLDB shows a call that reached it in braces as its own translation, " CALL ...".
        assertTrue(connectionAdaptor("ase").prepareCall(CALL).toString().contains("sql=[ CALL \"SP_ORDERS;1\"(?) ]"));
    }

    @Test
    public void reportedTableTypeIsTrimmedBeforeItResolves() throws Exception {
        // Column 4 of getTables is TABLE_TYPE, which HSQLDB reports as "VIEW" for this view.
        ResultSet tables = connection.getMetaData().getTables(null, "PUBLIC", "BIG_ORDERS", null);
        assertTrue(tables.next());
        // " VIEW " would not match the base adaptor's list exactly and would give null, so "VIEW"
        // here shows the Sybase adaptor trims first.
        assertEquals("VIEW", metadataAdaptor().getEffectiveTableType(" " + tables.getString(4) + " "));
    }

    @Test
    public void procedureAndFunctionNamesLoseTheirSuffixOnly() throws Exception {
        SybaseDBMetadataAdaptor dmd = metadataAdaptor();
        // Column 3 is the procedure or function name in all four metadata listings; only each
        // list's first row is checked.
        ResultSet[] lists = {dmd.getProcedures(null, "PUBLIC", "SP%"), dmd.getFunctions(null, "PUBLIC", "FN%"),
            dmd.getProcedureColumns(null, "PUBLIC", "SP%", "%"), dmd.getFunctionColumns(null, "PUBLIC", "FN%", "%"),
            dmd.getProcedures(null, "PUBLIC", "PLAIN%")};
        // "SP_ORDERS;1" and "FN_TOTAL;2" should lose their suffix, and "PLAIN_PROC" should stay as
        // it is.
        String[] names = {"SP_ORDERS", "FN_TOTAL", "SP_ORDERS", "FN_TOTAL", "PLAIN_PROC"};
        for (int i = 0; i < lists.length; i++) {
            assertTrue(lists[i].next());
            assertEquals(names[i], lists[i].getString(3));
        }
    }

    @Test
    public void columnTypeNameComesFromTheDriverOrThePlaceholderForNull() throws Exception {
        assertEquals("INTEGER", typeName(rsmd));
        // The proxy answers null to every method, so the driver's type name is null and the
        // adaptor's placeholder text comes back instead.
        assertEquals("NO CLUE SYB RET NULL", typeName((ResultSetMetaData) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {ResultSetMetaData.class}, (proxy, method, args) -> null)));
    }
}
