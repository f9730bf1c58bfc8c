// Stand-in for the Norbevia core's adaptor SDK.
package com.ibm.norbevia.jdbc.adaptor;

/**
 * A driver's adaptor factory: the core creates it, hands it a property loader, and wraps the
 * driver's objects through the wrappers that it registers.
 */
public abstract class AdaptorFactory {

    private IWrapper connectionWrapper;
    private IWrapper databaseMetadataWrapper;
    private IWrapper resultSetMetadataWrapper;

    /**
     * Called by the core once it has created the factory: hands it the loader, then lets it
     * register its wrappers.
     */
    public void initialize(AbstractPropertyLoader loader) {
        setPropertyLoader(loader);
        registerWrappers();
    }

    protected abstract void setPropertyLoader(AbstractPropertyLoader loader);

    /** Returns the property loader that the core handed in. */
    public abstract AbstractPropertyLoader getPropertyLoader();

    /** Registers the default wrappers; the core's defaults are left out of this stand-in. */
    protected void registerWrappers() {
    }

    protected void setConnectionWrapper(IWrapper wrapper) {
        connectionWrapper = wrapper;
    }

    protected void setDatabaseMetadataWrapper(IWrapper wrapper) {
        databaseMetadataWrapper = wrapper;
    }

    protected void setResultSetMetadataWrapper(IWrapper wrapper) {
        resultSetMetadataWrapper = wrapper;
    }

    /** Returns the wrapper for the driver's Connection. */
    public IWrapper getConnectionWrapper() {
        return connectionWrapper;
    }

    /** Returns the wrapper for the driver's DatabaseMetaData. */
    public IWrapper getDatabaseMetadataWrapper() {
        return databaseMetadataWrapper;
    }

    /** Returns the wrapper for the driver's ResultSetMetaData. */
    public IWrapper getResultSetMetadataWrapper() {
        return resultSetMetadataWrapper;
    }
}
