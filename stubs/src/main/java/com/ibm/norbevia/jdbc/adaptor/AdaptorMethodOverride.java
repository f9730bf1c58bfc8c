// Stand-in for the Norbevia core's adaptor SDK.
package com.ibm.norbevia.jdbc.adaptor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an adaptor method that takes the place of the driver's own. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AdaptorMethodOverride {

    /** Whether the core looks for an SQL override before it calls the method. */
    boolean checkForSqlOverride() default true;
}
