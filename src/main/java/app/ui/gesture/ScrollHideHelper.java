/*
 * Supplies the edge-specific details a hide-on-scroll helper needs, with kind picking the edge. C
 * returns a per-kind constant, v returns the distance that moves the view fully past that edge,
 * and D animates the view by a given offset along the matching axis.
 */
package app.ui.gesture;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import l5.g_2;

public final class ScrollHideHelper extends g_2 {
    // Edge the view hides towards: 0 bottom, 1 left, otherwise right.
    public final int kind;

    public ScrollHideHelper(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final int C() {
        switch (this.kind) {
            case 0:
                return 1;
            case 1:
                return 2;
            default:
                return 0;
        }
    }

    @Override
    public final ViewPropertyAnimator D(View view, int i) {
        switch (this.kind) {
            case 0:
                return view.animate().translationY((float)i);
            case 1:
                return view.animate().translationX((float)(-i));
            default:
                return view.animate().translationX((float)i);
        }
    }

    @Override
    public final int v(View view, ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.kind) {
            case 0:
                return view.getMeasuredHeight() + marginLayoutParams.bottomMargin;
            case 1:
                return view.getMeasuredWidth() + marginLayoutParams.leftMargin;
            default:
                return view.getMeasuredWidth() + marginLayoutParams.rightMargin;
        }
    }
}
