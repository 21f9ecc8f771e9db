/*
 * Reformats raw text for display. Index 0 keeps at most 16 characters in blocks of four, while any
 * other index keeps at most 4 with a slash after the second. Each result is paired with a
 * FormattedInputOffsetMapping of the same index.
 */
package app.ui2

class DigitGroupingTransformation(@JvmField val index: Int) : m3.f0_2 {
  override fun filter(text: h3.g_2): m3.d0_2 {
    return when (index) {
      0 -> {
        // Up to 16 characters, grouped in blocks of four
        val rawDigits = text.o.take(16)
        val formatted = StringBuilder()
        rawDigits.forEachIndexed { index, char ->
          formatted.append(char)
          // Spaces follow indices 3, 7 and 11, so "1234567890" becomes "1234 5678 90", and no
          // space trails a sixteenth character.
          if (index % 4 == 3 && index != 15) {
            formatted.append(' ')
          }
        }
        m3.d0_2(
          h3.g_2(formatted.toString()),
          FormattedInputOffsetMapping(0),
        )
      }

      else -> {
        // Up to 4 characters, with a slash after the second one
        val rawDigits = text.o.take(4)
        val formatted = StringBuilder()
        rawDigits.forEachIndexed { index, char ->
          formatted.append(char)
          if (index == 1) {
            formatted.append('/')
          }
        }
        m3.d0_2(
          h3.g_2(formatted.toString()),
          FormattedInputOffsetMapping(1),
        )
      }
    }
  }

  companion object {
    @JvmField
    val CardNumber = DigitGroupingTransformation(0)

    @JvmField
    val ExpiryDate = DigitGroupingTransformation(1)
  }
}
