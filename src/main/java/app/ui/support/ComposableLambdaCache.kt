/*
 * Gives each values key one cached w_2 entry in cache, along with the Composable lambda built for
 * that entry. rememberComposableLambda returns the entry's lambda, creating it the first time it
 * is asked for. getContentType answers from the cached entry when one exists and otherwise falls
 * back to the item provider from cacheProvider.
 */
package app.ui.support

public class ComposableLambdaCache (public val textSource: t1.c_2, public val cacheProvider: e1.j_2) {
    public val cache: v.h0_2

    init {
        // reads a shared static array before the map is created
        v.p0_2.a
        cache = v.h0_2 ()
    }

    public fun rememberComposableLambda (key: Int, values: Any, composition: Any?): rc.d_2 {
        val cache = cache
        // An entry is reused only if its c equals key and its b equals composition; a mismatch on
        // either replaces the entry stored under values.
        var existing = cache.g (values) as w_2?
        if (existing != null && existing.c == key && existing.b == composition) {
            var lambda = existing.d
            if (lambda == null) {
                val owner = existing.e
                val body = a0.h0_2 (14, owner, existing)
                lambda = q1.d_2 (818252804, body, true)
                existing.d = lambda
            }
            return lambda
        }
        var entry = w_2 (this, key, values, composition)
        cache.m (values, entry)
        var lambda = entry.d
        if (lambda == null) {
            val body = a0.h0_2 (14, this, entry)
            lambda = q1.d_2 (818252804, body, true)
            entry.d = lambda
        }
        return lambda
    }

    public fun getContentType (values: Any?): Any? {
        if (values != null) {
            var existing = cache.g (values) as w_2?
            if (existing != null) {
                return existing.b
            }

            // If values has no cached entry, the provider's e gives its index; -1 means it is
            // unknown, so the method returns null.
            var itemProvider = cacheProvider.invoke () as y_2
            var index = itemProvider.e (values)
            if (index != -1) {
                return itemProvider.c (index)
            }
        }

        return null
    }
}
