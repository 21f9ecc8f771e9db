package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import image.ImageKey
import image.ImageSource
import kotlin.math.roundToInt
import model.ImageStateHolder
import state.ImageState
import unit.PackedSizes

object ImageSupport {
  const val NOT_SET: Int = 0

  val DEFAULT_SIZE: Long = PackedSizes.create(0, 0, 5)

  /**
   * Memoizes an [ImageState]: [ImageState.Empty] for the default
   * [image], otherwise a new [ImageStateHolder].
   *
   * @param [image] the [ImageKey] to create an [ImageState] for.
   * @return the remembered [ImageState].
   */
  @Composable
  fun rememberImageState(image: ImageKey): ImageState {
    // The remember key is only a Boolean, so switching between two non-default images keeps the
    // same holder.
    val key = image == ImageSource.Default
    return remember(key) {
      // If [image] is the default instance
      if (key) {
        // fast path: no allocation required
        ImageState.Empty
      } else {
        ImageStateHolder().apply {
          size = DEFAULT_SIZE
          items = ArrayList()
        }
      }
    }
  }

  fun roundPackedSize(packedSize: Long): Long {
    // Width sits in the upper 32 bits, height in the lower 32, each as float bits. 2.5f by 3.4f
    // packs as 3 and 3 (integers, not floats).
    val packedWidth = Float.fromBits((packedSize shr 32).toInt())
    val packedHeight = Float.fromBits((packedSize and 0xffffffffL).toInt())
    return (packedWidth.roundToInt().toLong() shl 32) or
      (packedHeight.roundToInt().toLong() and 0xffffffffL)
  }

  /**
   * This always throws; it never returns normally.
   */
  fun throwUnsupportedType(sourceClassName: String) {
    throw IllegalArgumentException(
      "Unsupported type: $sourceClassName. If you wish to display this " +
        "$sourceClassName, use androidx.compose.foundation.Image."
    )
  }
}
