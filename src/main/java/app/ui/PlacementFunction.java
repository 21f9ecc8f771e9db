package app.ui;

import android.graphics.Path;

import kotlin.jvm.functions.Function1;

/**
 * Tags 0 to 3 place a placeable. Any other tag builds a selection path and merges it into the
 * captured path.
 */
public final class PlacementFunction implements Function1 {
    public final int $rawStateHash;
    public final Object $content;
    public final int $x;
    public final int $y;

    /**
     * The tag is the last int, and the placeable is kept in $content.
     */
    public PlacementFunction(int i, u2.h1_2 placeable, int i2, int i3) {
        this.$rawStateHash = i3;
        this.$content = placeable;
        this.$x = i;
        this.$y = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 and 1 centre the placeable in the given size; 2 and 3 place it at the given offset.
        switch (this.$rawStateHash) {
            case 0: {
                u2.h1_2 placeable = (u2.h1_2) this.$content;
                // The placeable is centered with float division. For example, x = 101 and width n
                // = 40 give 30.5 before tc.a_2.u0 turns it into an int. A placeable larger than
                // the area gets a negative offset.
                u2.g1_2.i((u2.g1_2) obj, placeable, tc.a_2.u0((this.$x - placeable.n) / 2.0f), tc.a_2.u0((this.$y - placeable.o) / 2.0f));
                break;
            }
            case 1: {
                u2.h1_2 placeable = (u2.h1_2) this.$content;
                u2.g1_2.i((u2.g1_2) obj, placeable, tc.a_2.u0((this.$x - placeable.n) / 2.0f), tc.a_2.u0((this.$y - placeable.o) / 2.0f));
                break;
            }
            case 2:
                // The placeable goes exactly at the captured ($x, $y).
                u2.g1_2.i((u2.g1_2) obj, (u2.h1_2) this.$content, this.$x, this.$y);
                break;
            case 3:
                u2.g1_2.i((u2.g1_2) obj, (u2.h1_2) this.$content, this.$x, this.$y);
                break;
            default: {
                d2.i_2 path = (d2.i_2) this.$content;
                h3.p_2 multiParagraph = (h3.p_2) obj;
                h3.a_2 paragraph = multiParagraph.a;

                // $x and $y become the start and end of the selection after mapping through d.
                int layoutOffset = multiParagraph.d(this.$x);
                int layoutOffset2 = multiParagraph.d(this.$y);
                CharSequence charSequence = paragraph.e;
                // The valid range is 0 ≤ start ≤ end ≤ length. The message is built only when that
                // range is broken.
                if (layoutOffset < 0 || layoutOffset > layoutOffset2 || layoutOffset2 > charSequence.length()) {
                    n3.a_2.a(v.c0_2.l(layoutOffset, "start(", layoutOffset2, ") or end(", ") is out of range [0..").append(charSequence.length()).append("], or start > end!").toString());
                }
                Path path2 = new Path();
                i3.k textLayoutHolder = paragraph.d;
                textLayoutHolder.f.getSelectionPath(layoutOffset, layoutOffset2, path2);
                int i = textLayoutHolder.h;
                // The path is shifted down by the layout's h only when h is nonzero and there is
                // something to move.
                if (i != 0 && !path2.isEmpty()) {
                    path2.offset(0.0f, i);
                }

                // Packs two floats into one long, with 0 in the high 32 bits and f in the low 32
                // bits. For example, f = 1.0f gives 0x3F800000. The mask keeps a negative f's sign
                // bit from spilling into the high word.
                long j = (((long) Float.floatToRawIntBits(0.0f)) << 32) | (((long) Float.floatToRawIntBits(multiParagraph.f)) & 4294967295L);
                d2.i_2 pathState = new d2.i_2(path2);
                pathState.h(j);
                d2.i_2.a(path, pathState);
                break;
            }
        }

        return cc.b0_2.a;
    }

    /**
     * Here the tag is the third int and the content is last.
     */
    public PlacementFunction(int i, int i2, int i3, Object content) {
        this.$rawStateHash = i3;
        this.$x = i;
        this.$y = i2;
        this.$content = content;
    }
}
