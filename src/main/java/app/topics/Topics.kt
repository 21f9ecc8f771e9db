/*
 * Wraps a list of topic items with an equality that ignores order.
 */
package app.topics

import java.util.HashSet
import java.util.Objects

class Topics(val topics: List<TopicItem>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Topics) return false
        // Items are compared by size and by set. For example, [a,a,b] and [a,b,b] are equal,
        // because both sizes are 3 and both sets are {a,b}.
        return topics.size == other.topics.size && HashSet(topics) == HashSet(other.topics)
    }

    override fun hashCode(): Int {
        // Hashing the same set that equals compares keeps equal objects on equal hash codes.
        return Objects.hash(HashSet(topics))
    }

    override fun toString(): String {
        return "Topics=$topics"
    }
}
