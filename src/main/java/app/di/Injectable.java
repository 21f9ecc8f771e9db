/*
 * Marker interface with no members, implemented by ViewModelMapProvider.
 */
package app.di;

public interface Injectable {
}
