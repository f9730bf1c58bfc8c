package com.sybase.jdbc4.jdbc.norbevia.adaptor;

import com.ibm.norbevia.jdbc.adaptor.AbstractAdaptor;
import com.ibm.norbevia.jdbc.adaptor.AdaptorFactory;
import com.ibm.norbevia.jdbc.adaptor.AdaptorMethodOverride;
import com.ibm.norbevia.jdbc.adaptor.BaseResultSetMetaDataAdaptor;
import com.ibm.norbevia.jdbc.adaptor.IWrapper;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * 
 * 
 * Please see the IBM Norbevia SDK for more information on implementing Database Extensions
 * and derived ResultSetMetaData implementations.
 * 
 * 
 *
 */
public class SybaseResultSetMetadataAdaptor extends BaseResultSetMetaDataAdaptor
{
    
    /**
     * Class to facilitate wrapping this adaptor
     *
     */
    public static class Wrapper implements IWrapper {

        public AbstractAdaptor wrap(Object toWrap, AdaptorFactory factory) {
            // toWrap must be a ResultSetMetaData or the cast fails.
            return new SybaseResultSetMetadataAdaptor((ResultSetMetaData)toWrap, factory);
        }   
        
    }
    
    public SybaseResultSetMetadataAdaptor(ResultSetMetaData rsmd, AdaptorFactory factory) {
        super(rsmd, factory);
    }
    
    /**
     * 
     * Returns the contained result set meta data.
     * 
     */
    private ResultSetMetaData getRSMD() {
        // rsmd is the wrapped metadata that the base class holds.
        return rsmd;
    }    
    
    /**
     * Returns the column type name from the wrapped meta data, or a
     * placeholder name when the driver returns null.
     * 
     * 
     */
    @AdaptorMethodOverride
    public String getColumnTypeName(int columnIndex) throws SQLException {
       String name = getRSMD().getColumnTypeName(columnIndex);
       // A null from the driver becomes this fixed text, so this method never returns null. The
       // text is not a real type name, so nothing matching on type names will match it.
       if (name == null)
           name="NO CLUE SYB RET NULL";
       return name;
    }  
    
}
