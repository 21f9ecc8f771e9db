/*
 * Stateless Result exposed through one shared INSTANCE; it declares no members.
 */
package app.api;

public final class InstanceHolderOne implements Result {
    public static final InstanceHolderOne INSTANCE = new InstanceHolderOne();
}
