package com.sybase.jdbc4.jdbc.norbevia.adaptor;

import com.ibm.norbevia.jdbc.adaptor.AbstractPropertyLoader;
import com.ibm.norbevia.jdbc.adaptor.AdaptorFactory;

/**
 * Factory class to return the appropriate Adaptor (wrapper) classes
 * for JDBC objects used in communication between the Norbevia Core and 
 * this driver.
 * 
 */

public class SybDataSourceSybaseAdaptorFactory extends AdaptorFactory {

    /**
     * Static, so every factory instance and subclass shares one loader; volatile so a loader set
     * on one thread is seen by readers on others. It stays null until setPropertyLoader runs.
     */
    private static volatile AbstractPropertyLoader propertyLoader;

    /**
     * Used by the Adaptor Factory to set the default property loader for the Sybase Driver.
     * 
     * The reference is stored in a static field shared by all instances.
     * 
     * @param loader
     */
    protected void setPropertyLoader(AbstractPropertyLoader loader) {
        propertyLoader = loader;
    }
    
    /** 
     * Returns the property loader for the driver.
     * 
     */
    public AbstractPropertyLoader getPropertyLoader() {
        return propertyLoader;
    }
    
    
    /**
     * This defaults to all of the Wrapper methods in AdaptorFactory
     */
    @Override
    protected void registerWrappers() {
        // set up the defaults.
        super.registerWrappers();
        // override the ones that we meant to implement ourselves
        setDatabaseMetadataWrapper(new SybaseDBMetadataAdaptor.Wrapper());
        // These setters, and the one above, run after super.registerWrappers() so that database
        // metadata, result set metadata and connection use these adaptors in place of the
        // defaults. All other wrappers stay as the base class registers them.
        setResultSetMetadataWrapper(new SybaseResultSetMetadataAdaptor.Wrapper());
        setConnectionWrapper(new SybaseConnectionAdaptor.Wrapper());
    }
    
    
    
}
