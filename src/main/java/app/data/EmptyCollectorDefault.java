/*
 * Stateless CollectorBase subclass exposing one shared instance through INSTANCE.
 */
package app.data;

public final class EmptyCollectorDefault extends CollectorBase {
   public static final EmptyCollectorDefault INSTANCE = new EmptyCollectorDefault();
}
