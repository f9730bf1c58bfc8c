/*
 * Exposes the jdbc4 adaptor factory unchanged under the jdbc42 package, adding nothing.
 */
package com.sybase.jdbc42.jdbc.norbevia.adaptor;

public class SybDataSourceSybaseAdaptorFactory extends com.sybase.jdbc4.jdbc.norbevia.adaptor.SybDataSourceSybaseAdaptorFactory {

}
