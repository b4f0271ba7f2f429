// Stands in for the support library's Loader (shortened name n): the type the app's loader callbacks return; the loaders themselves are AndroidX ones.
package android.support.v4.b;

/**
 * An empty interface in this stub, while the library's Loader is a class with loading methods.
 */
public interface n<D> {
}
