/*
 * Second stateless Result, likewise reached only through its shared INSTANCE.
 */
package app.api;

public final class InstanceHolderTwo implements Result {
    public static final InstanceHolderTwo INSTANCE = new InstanceHolderTwo();
}
