/*
 * Collects small platform helpers under one class whose integer kind picks behaviour in getTime
 * and toString. The other instance methods ignore that kind. The static deleteSurrounding first
 * builds a raw range around a collapsed cursor, then widens it to whole z_2 spans, and deletes
 * only inside a batch edit on imm. The two typeface builders share a fast path that returns the
 * default typeface, then differ in how weight and style reach Typeface.
 */
package app.io

import a.a_2
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Typeface
import android.os.SystemClock
import android.text.Editable
import android.text.Selection
import j5.z_2
import l3.s_2
import l3.x_2

/**
 * kind is fixed at construction and only the values 8 (getTime) and 28 (toString) change
 * behaviour.
 */
open class CompatHelper(@JvmField val kind: Int) : x_2, n0.b_2 {

    /**
     * Returns zero for every size and density, whatever the kind.
     */
    override fun a(size: Long, density: t3.c_2): Float {
        return 0.0f
    }

    /**
     * NameNotFoundException from getPackageInfo propagates when no package has this name.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(pm: PackageManager, packageName: String): Array<Signature>? {
        return pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            .signatures
    }

    fun isSpannable(text: CharSequence?): Boolean {
        // True only for instances of s4.d_2, and a null text gives false.
        return (text is s4.d_2)
    }

    override fun toString(): String {
        // Other kinds fall back to Any.toString, which gives the class name and hash.
        return when (kind) {
            28 -> "ZeroCornerSize"
            else -> super.toString()
        }
    }

    // Kind 8 reads the elapsed-realtime clock, every other kind the wall clock.
    fun getTime(): Long {
        return when (kind) {
            8 -> SystemClock.elapsedRealtime()
            else -> System.currentTimeMillis()
        }
    }

    companion object {
        /**
         * Mutable shared slot that stays null until some caller assigns it, since nothing in this
         * class sets it.
         */
        @JvmField
        var instance: CompatHelper? = null

        // Deletes text around a collapsed selection; with setDotSelected the lengths count
        // whole surrogate pairs. The range grows to cover every z_2 span it touches.
        @JvmStatic
        fun deleteSurrounding(
            imm: l5.b_2?,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            setDotSelected: Boolean
        ): Boolean {
            var beforeLength = beforeLength
            var afterLength = afterLength
            // A null editable or a negative length returns false before the selection is read.
            if (editable == null || beforeLength < 0 || afterLength < 0) return false


            var selectionStart: Int = Selection.getSelectionStart(editable)
            var selectionEnd: Int = Selection.getSelectionEnd(editable)

            // Only a collapsed cursor is handled, so a missing selection (-1) or a real range
            // falls through to return false.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                var start: Int
                var end: Int
                if (setDotSelected) {
                    start = -1
                    val psdtGetSelectedItem: Int = editable.length
                    if (selectionStart >= 0 && psdtGetSelectedItem >= selectionStart && beforeLength >= 0) {
                        var isSurrogate = false
                        // Walks back one char at a time and counts a low-then-high surrogate pair
                        // as one unit. With "ab" plus one pair, cursor 4 and beforeLength 1, it
                        // steps over indices 3 and 2 and ends with start 2.
                        while (true) {
                            if (beforeLength == 0) {
                                start = selectionStart
                                break
                            }
                            if (--selectionStart < 0) {
                                // Reaching index 0 halfway through a pair leaves start at -1,
                                // which makes the whole call fail.
                                if (!isSurrogate) start = 0
                                break
                            }
                            val psDocumentFragment: Char = editable.get(selectionStart)
                            if (isSurrogate) {
                                // A low surrogate without a high one before it breaks with start
                                // still -1.
                                if (!psDocumentFragment.isHighSurrogate()) break
                                --beforeLength
                                isSurrogate = false
                                continue
                            }
                            if (!psDocumentFragment.isSurrogate()) {
                                --beforeLength
                                continue
                            }
                            // A lone high surrogate just before the cursor also breaks with start
                            // -1.
                            if (psDocumentFragment.isHighSurrogate()) break
                            isSurrogate = true
                        }
                    }


                    end = -1
                    if (selectionEnd >= 0 && psdtGetSelectedItem >= selectionEnd && afterLength >= 0) {
                        var isSurrogate = false
                        // Mirrors the backward walk: a high-then-low pair counts as one unit, and
                        // end ends just past the last counted char.
                        while (true) {
                            if (afterLength == 0) {
                                end = selectionEnd
                                break
                            }
                            if (selectionEnd >= psdtGetSelectedItem) {
                                // Running out of text halfway through a pair leaves end at -1, and
                                // otherwise end is the text length.
                                if (!isSurrogate) end = psdtGetSelectedItem
                                break
                            }
                            val psDocumentFragment: Char = editable.get(selectionEnd)
                            if (isSurrogate) {
                                if (!psDocumentFragment.isLowSurrogate()) break
                                --afterLength
                                selectionEnd++
                                isSurrogate = false
                                continue
                            }
                            if (!psDocumentFragment.isSurrogate()) {
                                --afterLength
                                ++selectionEnd
                                continue
                            }
                            // A lone low surrogate after the cursor breaks with end still -1.
                            if (psDocumentFragment.isLowSurrogate()) break
                            ++selectionEnd
                            isSurrogate = true
                        }
                    }
                    // A broken pair on either side aborts the call with no deletion.
                    if (start == -1 || end == -1) return false
                } else {
                    // Here lengths count plain chars and are clamped to the text. With cursor 3,
                    // before 5 and after 2 in a 4-char text, the range is 0 to 4.
                    start = selectionStart - beforeLength
                    start = Math.max(start, 0)
                    end = selectionEnd + afterLength
                    end = Math.min(end, editable.length)
                }


                // Every z_2 span overlapping start to end stretches the range to its own bounds,
                // so a touched span is deleted whole rather than cut.
                val psArrayOneParameterGetAtIndex: Array<out z_2?>? = editable.getSpans<z_2?>(start, end, z_2::class.java)
                // The text is deleted, and true returned, only when at least one z_2 span lies in
                // the range.
                if (psArrayOneParameterGetAtIndex != null && psArrayOneParameterGetAtIndex.size > 0) {

                    for (i in psArrayOneParameterGetAtIndex.indices) {
                        val span: z_2? = psArrayOneParameterGetAtIndex.get(i)
                        val headValue: Int = editable.getSpanStart(span)
                        val tailValue: Int = editable.getSpanEnd(span)
                        start = Math.min(headValue, start)
                        end = Math.max(tailValue, end)
                    }


                    // Clamps again because span bounds can fall outside 0 to length; for example,
                    // getSpanStart gives -1 for a span that is not attached.
                    start = Math.max(start, 0)
                    end = Math.min(end, editable.length)
                    // imm must be non-null here, since a null throws NullPointerException before
                    // the text changes.
                    imm!!.beginBatchEdit()
                    editable.delete(start, end)
                    imm.endBatchEdit()
                    return true
                }
            }

            return false
        }

        @JvmStatic
        fun createTypeface(
            familyName: String?, weight: s_2,
            style: Int
        ): Typeface {
            // Normal style, weight s_2.z and a null or empty family name all return the shared
            // default typeface.
            if (style == Typeface.NORMAL && weight == s_2.z &&
                (familyName == null ||
                        familyName.length == 0)
            ) {
                return Typeface.DEFAULT
            }

            // Builds the family at normal style, then applies weight.n, with italic only when
            // style is exactly 1. A null family uses the default typeface.
            return Typeface.create(
                familyName?.let { Typeface.create(it, Typeface.NORMAL) } ?: Typeface.DEFAULT,
                weight.n, style == 1
            )
        }

        @JvmStatic
        fun createTypefaceFromStyle(
            familyName: String?, weight: s_2,
            style: Int
        ): Typeface {
            if (style == Typeface.NORMAL && weight == s_2.z &&
                (familyName == null ||
                        familyName.length == 0)
            ) {
                return Typeface.DEFAULT
            }

            // Unlike createTypeface, the style passed to Typeface comes from a_2.r(weight, style),
            // and a null or empty name falls to defaultFromStyle.
            val typefaceStyle = a_2.r(weight, style)
            if (familyName != null && familyName.length != 0) {
                return Typeface.create(familyName, typefaceStyle)
            }
            return Typeface.defaultFromStyle(typefaceStyle)
        }
    }
}
