/*
 * A 128-bit identifier held as two Longs, with unsigned ordering, value equality and a
 * 36-character hyphenated text form.
 */
package uuid

import java.io.Serializable
import y7.Awaiter

public class Uuid(public val mostSignificantBits: Long, public val leastSignificantBits: Long) : Comparable<Uuid>,
  Serializable {
  public override fun compareTo(other: Uuid): Int {
    // Unsigned comparison lets a value with the top bit set sort after small values:
    // 0x8000000000000000 as ULong exceeds 1, though as Long it is negative.
    var cmp = mostSignificantBits.toULong().compareTo(other.mostSignificantBits.toULong())
    if (cmp == 0) cmp = leastSignificantBits.toULong().compareTo(other.leastSignificantBits.toULong())
    return cmp
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Uuid) return false
    return mostSignificantBits == other.mostSignificantBits && leastSignificantBits == other.leastSignificantBits
  }

  public override fun hashCode(): Int {
    // Equal Uuids have equal halves, so the xor gives equal hashes and hashCode stays consistent
    // with equals.
    val bits = mostSignificantBits xor leastSignificantBits
    return bits.hashCode()
  }

  public override fun toString(): String {
    // Hyphens at 8, 13, 18 and 23 give groups of 8, 4, 4, 4 and 12 characters, and each call's
    // byte range covers half as many bytes as its group has characters.
    val string = ByteArray(36)
    Awaiter.formatBytesInto(mostSignificantBits, string, 0, 0, 4)
    string[8] = '-'.code.toByte()
    Awaiter.formatBytesInto(mostSignificantBits, string, 9, 4, 6)
    string[13] = '-'.code.toByte()
    Awaiter.formatBytesInto(mostSignificantBits, string, 14, 6, 8)
    string[18] = '-'.code.toByte()
    Awaiter.formatBytesInto(leastSignificantBits, string, 19, 0, 2)
    string[23] = '-'.code.toByte()
    Awaiter.formatBytesInto(leastSignificantBits, string, 24, 2, 8)
    return string.decodeToString()
  }

  public companion object {
    @JvmField
    public val NIL: Uuid = Uuid(0L, 0L)
  }
}
