/*
 * Runtime annotation naming a serializer class; with defaults to KSerializer.class when omitted.
 */
package app.task;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlinx.serialization.KSerializer;

@Retention(RetentionPolicy.RUNTIME)
public @interface WithSerializer {
    Class with() default KSerializer.class;
}
