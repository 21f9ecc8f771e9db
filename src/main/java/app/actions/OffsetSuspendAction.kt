package app.actions

import app.actions.r2_2
import app.actions.z2

class OffsetSuspendAction(
    val targetState: z2,
    val offsetX: Float,
    val offsetY: Float
) {
    suspend fun run() {
        // Packs both coordinates into a single offset value
        val packedOffset = (offsetX.toRawBits().toLong() shl 32) or
            (offsetY.toRawBits().toLong() and 0xFFFFFFFFL)
        r2_2.a(targetState.a0_3, packedOffset)
    }
}
