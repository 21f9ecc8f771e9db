/*
 * Function that builds a SemaphoreSegment from an id and previous segment, passing 0 as the third
 * argument.
 */
package app.sync

object SemaphoreSegmentFactory {
    val segmentFactory: (Long, SemaphoreSegment?) -> SemaphoreSegment = { id: Long, prev: SemaphoreSegment? ->
        SemaphoreSegment(id, prev, 0)
    }
}
