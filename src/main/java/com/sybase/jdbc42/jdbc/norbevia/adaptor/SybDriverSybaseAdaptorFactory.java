/*
 * Inherits the jdbc4 data-source factory unchanged, sharing its wrappers and static property
 * loader.
 */
package com.sybase.jdbc42.jdbc.norbevia.adaptor;

public class SybDriverSybaseAdaptorFactory extends com.sybase.jdbc4.jdbc.norbevia.adaptor.SybDataSourceSybaseAdaptorFactory {

}
