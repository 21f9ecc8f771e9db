/*
 * CollectorBase subclass adding no members, with a shared instance in INSTANCE.
 */
package app.data;

public final class EmptyCollectorFallback extends CollectorBase {
   public static final EmptyCollectorFallback INSTANCE = new EmptyCollectorFallback();
}
