/*
 * Runtime-retained method annotation, readable by reflection; value defaults to "All" and id to
 * -1.
 */
package welmeza.jmi.com.welmeza.util.mpermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface AskGrantedAll {
    String value() default "All";
    int id() default  -1;
}
