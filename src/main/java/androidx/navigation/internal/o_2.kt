/*
 * Holds untyped fields whose meaning depends on the constructor that filled them. Built from
 * markers, nodes form a linked chain of ranges: c and d are the start and end markers, f is the
 * next node, and the companion b cuts a range out of that chain recursively. The method a instead
 * reads c, e and f as a destination, an argument map and a lazy link pattern to match a route. The
 * no-argument constructor fills c, d and e with 32-slot arrays and b and f with IntBuffers.
 */
package androidx.navigation.internal

import android.net.Uri
import android.os.Bundle

import navgraph.Destination
import navgraph.LinkMatch
import navgraph.LinkPattern
import numbers.IntBuffer
import spans.Marker
import tracking.Sample

class o_2 {

    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var b: Any? = null
    @JvmField var f: Any? = null
    @JvmField var a: Int = 0

    constructor(c: Marker?, d: Marker?, e: Marker?, a: Int, b: String?) {
        this.c = c
        this.d = d
        this.e = e
        this.a = a
        this.b = b
    }

    /**
     * Matches the given route against the lazily built route link of the destination held in [c].
     */
    fun a(route: String): LinkMatch? {
        val routeLink = f as Lazy<*>?
        if (routeLink != null) {
            val link = routeLink.value as LinkPattern?
            if (link != null) {
                // The route is placed under a fixed URI prefix so the pattern can parse it; null
                // is returned when f is unset, the pattern is null or the arguments don't match.
                val uri = Uri.parse("android-app://androidx.navigation/" + route)
                val matchingArgs: Bundle? = link.matchArguments(uri, e as LinkedHashMap<*, *>?)
                if (matchingArgs != null) {
                    val matchingSegments = link.countMatchingSegments(uri)
                    // A match carries the destination, the extracted arguments, whether the
                    // pattern is exact and the count of matching segments.
                    return LinkMatch(c as Destination, matchingArgs, link.isExact, matchingSegments, false)
                }
            }
        }
        return null
    }

    constructor(node: o_2, start: Marker?, end: Marker?) : this(
        start,
        end,
        node.e as Marker?,
        node.a,
        node.b as String?,
    ) {
        // The copy keeps e, a, b and node's next link f, replacing only the start and end markers.
        f = node.f as o_2?
    }

    constructor() {
        c = arrayOfNulls<Sample>(32)
        d = FloatArray(32)
        e = ByteArray(32)
        b = IntBuffer()
        f = IntBuffer()
    }

    /**
     * Leaves every field null and a at 0.
     */
    constructor(i: Int)

    companion object {
        /**
         * Removes the range [start]..[end] from the chain of ranges beginning at [node], trimming or
         * splitting the nodes that overlap it, and returns the new head. A null [end] is unbounded.
         */
        @JvmStatic
        fun b(node: o_2?, start: Marker, end: Marker?): o_2? {
            if (node == null) {
                return null
            }
            val from = node.c as Marker
            // The tail is handled first, so node.f is already trimmed before this node is judged.
            val rest = b(node.f as o_2?, start, end)
            node.f = rest
            val nodeStart = from.offset
            val to = node.d as Marker
            val nodeEnd = to.offset
            val cutStart = start.offset
            val cutEnd = end?.offset ?: Int.MAX_VALUE
            // A node with no overlap is returned as is. For example, a node 10..20 cut by 15..30
            // is trimmed to 10..15, and cut by 12..14 it splits into 10..12 followed by 14..20.
            if (cutStart < nodeEnd && cutEnd > nodeStart) {
                if (cutStart <= nodeStart) {
                    if (cutEnd >= nodeEnd) {
                        // A cut covering the whole node drops it and returns the trimmed tail.
                        return rest
                    }
                    // Getting here means end is non-null, because a null end counts as
                    // Int.MAX_VALUE and would have covered the node's end.
                    return o_2(node, end, to)
                }
                if (cutEnd >= nodeEnd) {
                    return o_2(node, from, start)
                }
                // The right piece copies node.f, which is rest. node.f is then pointed at the
                // right piece, so the left piece built next links left, then right, then rest.
                node.f = o_2(node, end, to)
                return o_2(node, from, start)
            }
            return node
        }
    }
}
