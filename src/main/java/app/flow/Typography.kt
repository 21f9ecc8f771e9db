/*
 * Holds one set of text styles for fifteen roles: display, headline, title, body and label, each
 * in large, medium and small. Every role has a base style, which the caller may pass in, and an
 * emphasized twin that cannot be passed in. Each emphasized twin is set from its base parameter
 * when the object is built. Two instances therefore hold equal emphasized styles whenever their
 * base styles are equal. The equality, hash and text methods all walk the same thirty fields, so
 * any field added must be added to all three.
 */
package app.flow

/**
 * Each base style defaults to a field of h1.i0_2, and the field letters do not follow declaration
 * order: bodyLarge takes a, displayLarge takes d and titleLarge takes m. A default must be changed
 * by its field letter, not by its position in the list.
 */
class Typography(
    @JvmField val displayLarge: h3.n0_2 = h1.i0_2.d,
    @JvmField val displayMedium: h3.n0_2 = h1.i0_2.e,
    @JvmField val displaySmall: h3.n0_2 = h1.i0_2.f,
    @JvmField val headlineLarge: h3.n0_2 = h1.i0_2.g,
    @JvmField val headlineMedium: h3.n0_2 = h1.i0_2.h,
    @JvmField val headlineSmall: h3.n0_2 = h1.i0_2.i,
    @JvmField val titleLarge: h3.n0_2 = h1.i0_2.m,
    @JvmField val titleMedium: h3.n0_2 = h1.i0_2.n,
    @JvmField val titleSmall: h3.n0_2 = h1.i0_2.o,
    @JvmField val bodyLarge: h3.n0_2 = h1.i0_2.a,
    @JvmField val bodyMedium: h3.n0_2 = h1.i0_2.b,
    @JvmField val bodySmall: h3.n0_2 = h1.i0_2.c,
    @JvmField val labelLarge: h3.n0_2 = h1.i0_2.j,
    @JvmField val labelMedium: h3.n0_2 = h1.i0_2.k,
    @JvmField val labelSmall: h3.n0_2 = h1.i0_2.l,
) {
    // Emphasized styles start out equal to their base styles.
    @JvmField val displayLargeEmphasized: h3.n0_2 = displayLarge
    /**
     * None of the emphasized fields are constructor parameters, so a caller cannot set them apart
     * from their base style; each one holds the same value as the parameter it is read from.
     */
    @JvmField val displayMediumEmphasized: h3.n0_2 = displayMedium
    @JvmField val displaySmallEmphasized: h3.n0_2 = displaySmall
    @JvmField val headlineLargeEmphasized: h3.n0_2 = headlineLarge
    @JvmField val headlineMediumEmphasized: h3.n0_2 = headlineMedium
    @JvmField val headlineSmallEmphasized: h3.n0_2 = headlineSmall
    @JvmField val titleLargeEmphasized: h3.n0_2 = titleLarge
    @JvmField val titleMediumEmphasized: h3.n0_2 = titleMedium
    @JvmField val titleSmallEmphasized: h3.n0_2 = titleSmall
    @JvmField val bodyLargeEmphasized: h3.n0_2 = bodyLarge
    @JvmField val bodyMediumEmphasized: h3.n0_2 = bodyMedium
    @JvmField val bodySmallEmphasized: h3.n0_2 = bodySmall
    @JvmField val labelLargeEmphasized: h3.n0_2 = labelLarge
    @JvmField val labelMediumEmphasized: h3.n0_2 = labelMedium
    @JvmField val labelSmallEmphasized: h3.n0_2 = labelSmall

    /**
     * After the identity and type checks, every field is compared with != in declaration order, so
     * the result rests on the equals of h3.n0_2; the method returns false at the first field that
     * differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Typography) return false
        if (displayLarge != other.displayLarge) return false
        if (displayMedium != other.displayMedium) return false
        if (displaySmall != other.displaySmall) return false
        if (headlineLarge != other.headlineLarge) return false
        if (headlineMedium != other.headlineMedium) return false
        if (headlineSmall != other.headlineSmall) return false
        if (titleLarge != other.titleLarge) return false
        if (titleMedium != other.titleMedium) return false
        if (titleSmall != other.titleSmall) return false
        if (bodyLarge != other.bodyLarge) return false
        if (bodyMedium != other.bodyMedium) return false
        if (bodySmall != other.bodySmall) return false
        if (labelLarge != other.labelLarge) return false
        if (labelMedium != other.labelMedium) return false
        if (labelSmall != other.labelSmall) return false
        // The emphasized fields mirror the base ones, so these checks cannot fail once the fifteen
        // above pass; they keep equals in step with the thirty values that hashCode mixes in.
        if (displayLargeEmphasized != other.displayLargeEmphasized) return false
        if (displayMediumEmphasized != other.displayMediumEmphasized) return false
        if (displaySmallEmphasized != other.displaySmallEmphasized) return false
        if (headlineLargeEmphasized != other.headlineLargeEmphasized) return false
        if (headlineMediumEmphasized != other.headlineMediumEmphasized) return false
        if (headlineSmallEmphasized != other.headlineSmallEmphasized) return false
        if (titleLargeEmphasized != other.titleLargeEmphasized) return false
        if (titleMediumEmphasized != other.titleMediumEmphasized) return false
        if (titleSmallEmphasized != other.titleSmallEmphasized) return false
        if (bodyLargeEmphasized != other.bodyLargeEmphasized) return false
        if (bodyMediumEmphasized != other.bodyMediumEmphasized) return false
        if (bodySmallEmphasized != other.bodySmallEmphasized) return false
        if (labelLargeEmphasized != other.labelLargeEmphasized) return false
        if (labelMediumEmphasized != other.labelMediumEmphasized) return false
        if (labelSmallEmphasized != other.labelSmallEmphasized) return false
        return true
    }

    override fun hashCode(): Int {
        // The result starts as the hash of displayLarge times 31, and each later field is passed
        // to v.c0_2.e together with the running result and 31. Equal objects get equal hashes only
        // while every field read here is also compared in equals.
        var result = displayLarge.hashCode() * 31
        result = v.c0_2.e(result, 31, displayMedium)
        result = v.c0_2.e(result, 31, displaySmall)
        result = v.c0_2.e(result, 31, headlineLarge)
        result = v.c0_2.e(result, 31, headlineMedium)
        result = v.c0_2.e(result, 31, headlineSmall)
        result = v.c0_2.e(result, 31, titleLarge)
        result = v.c0_2.e(result, 31, titleMedium)
        result = v.c0_2.e(result, 31, titleSmall)
        result = v.c0_2.e(result, 31, bodyLarge)
        result = v.c0_2.e(result, 31, bodyMedium)
        result = v.c0_2.e(result, 31, bodySmall)
        result = v.c0_2.e(result, 31, labelLarge)
        result = v.c0_2.e(result, 31, labelMedium)
        result = v.c0_2.e(result, 31, labelSmall)
        result = v.c0_2.e(result, 31, displayLargeEmphasized)
        result = v.c0_2.e(result, 31, displayMediumEmphasized)
        result = v.c0_2.e(result, 31, displaySmallEmphasized)
        result = v.c0_2.e(result, 31, headlineLargeEmphasized)
        result = v.c0_2.e(result, 31, headlineMediumEmphasized)
        result = v.c0_2.e(result, 31, headlineSmallEmphasized)
        result = v.c0_2.e(result, 31, titleLargeEmphasized)
        result = v.c0_2.e(result, 31, titleMediumEmphasized)
        result = v.c0_2.e(result, 31, titleSmallEmphasized)
        result = v.c0_2.e(result, 31, bodyLargeEmphasized)
        result = v.c0_2.e(result, 31, bodyMediumEmphasized)
        result = v.c0_2.e(result, 31, bodySmallEmphasized)
        result = v.c0_2.e(result, 31, labelLargeEmphasized)
        result = v.c0_2.e(result, 31, labelMediumEmphasized)
        // The last field's hash is added directly rather than passed through v.c0_2.e, so it is
        // not multiplied by 31.
        return labelSmallEmphasized.hashCode() + result
    }

    override fun toString(): String {
        // Each label matches its field name, and all thirty fields appear in declaration order,
        // base styles first.
        return "Typography(displayLarge=$displayLarge, displayMedium=$displayMedium,displaySmall=$displaySmall" +
            ", headlineLarge=$headlineLarge, headlineMedium=$headlineMedium, headlineSmall=$headlineSmall" +
            ", titleLarge=$titleLarge, titleMedium=$titleMedium, titleSmall=$titleSmall" +
            ", bodyLarge=$bodyLarge, bodyMedium=$bodyMedium, bodySmall=$bodySmall" +
            ", labelLarge=$labelLarge, labelMedium=$labelMedium, labelSmall=$labelSmall" +
            ", displayLargeEmphasized=$displayLargeEmphasized, displayMediumEmphasized=$displayMediumEmphasized" +
            ", displaySmallEmphasized=$displaySmallEmphasized, headlineLargeEmphasized=$headlineLargeEmphasized" +
            ", headlineMediumEmphasized=$headlineMediumEmphasized, headlineSmallEmphasized=$headlineSmallEmphasized" +
            ", titleLargeEmphasized=$titleLargeEmphasized, titleMediumEmphasized=$titleMediumEmphasized" +
            ", titleSmallEmphasized=$titleSmallEmphasized, bodyLargeEmphasized=$bodyLargeEmphasized" +
            ", bodyMediumEmphasized=$bodyMediumEmphasized, bodySmallEmphasized=$bodySmallEmphasized" +
            ", labelLargeEmphasized=$labelLargeEmphasized, labelMediumEmphasized=$labelMediumEmphasized" +
            ", labelSmallEmphasized=$labelSmallEmphasized)"
    }
}
