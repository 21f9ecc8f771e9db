/*
 * A mutable holder of three int fields with no behavior of its own.
 */
package app.view;

public final class IntTriple {
    public int third;
    public int second;
    public int first;
}
