/*
 * Drives horizontal swipe-to-dismiss dragging for a SwipeDismissBehavior. When capture begins, it
 * records the view's start left edge and the owning pointer. Later hooks use that start point to
 * clamp movement to the behavior's allowed swipe direction, fade the view with distance, and on
 * release choose between settling back and sliding out. The release hook clears the pointer and
 * calls the behavior's listener only when the view leaves.
 */
package app.ui.gesture;

import app.ui.painter.i_2;

import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.j1_2;

import com.google.android.material.behavior.SwipeDismissBehavior;

import ma.e_2;
import ma.h_2;

public final class SwipeDismissDragCallback extends pf.b_2 {
    /**
     * Left edge of the view when capture began. Clamping, fading and settle targets are all
     * measured from it.
     */
    public int initialLeft;
    public final SwipeDismissBehavior behavior;
    /**
     * Pointer that owns the current drag, or -1 when none. l0 accepts any pointer only while this
     * is -1.
     */
    public int activePointerId;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
        this.activePointerId = -1;
    }

    @Override // pf.b_2
    public final int B(View view) {
        return view.getWidth();
    }

    @Override // pf.b_2
    public final void P(View view, int i) {
        this.activePointerId = i;
        this.initialLeft = view.getLeft();
        // A view with no parent skips the disallow-intercept request. The pointer and start
        // position are still recorded.
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            swipeDismissBehavior.d = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.d = false;
        }
    }

    @Override // pf.b_2
    public final void Q(int i) {
        i_2 listener = this.behavior.b;
        if (listener != null) {
            e_2 callback = ((h_2) listener.o).t;
            if (i != 0) {
                if (i == 1 || i == 2) {
                    androidx.work.impl.constraints.trackers.i_2.s().z(callback);
                    return;
                }
            } else {
                androidx.work.impl.constraints.trackers.i_2.s().A(callback);
            }
        }
    }

    @Override // pf.b_2
    public final void R(View view, int i, int i2) {
        // The view stays fully opaque up to f·width of travel, becomes fully transparent from
        // g·width, and fades linearly in between. With width 200, f 0.1 and g 0.6, a 70 px move
        // gives 1 − (70 − 20)/(120 − 20) = 0.5.
        float width = view.getWidth() * this.behavior.f;
        float width2 = view.getWidth() * this.behavior.g;
        float abs = Math.abs(i - this.initialLeft);
        if (abs <= width) {
            view.setAlpha(1.0f);
        } else if (abs >= width2) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((abs - width) / (width2 - width))), 1.0f));
        }
    }

    @Override // pf.b_2
    public final void S(View view, float f, float f2) {
        this.activePointerId = -1;
        int width = view.getWidth();
        boolean dismiss = false;
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        int targetLeft;
        // Decide whether the release settles back or slides the view out.
        settle: {
            // With a nonzero velocity, the view leaves only when the velocity points an allowed
            // way. Direction 0 allows the end edge (right in LTR, left in RTL), 1 the start edge,
            // and 2 either way. Any other direction value settles back.
            if (f != 0.0f) {
                boolean rtl = view.getLayoutDirection() == 1;
                int swipeDirection = swipeDismissBehavior.e;
                if (swipeDirection != 2 && (swipeDirection == 0 ? rtl ? !(f < 0.0f) : !(f > 0.0f)
                        : swipeDirection != 1 || (rtl ? !(f > 0.0f) : !(f < 0.0f)))) {
                    targetLeft = this.initialLeft;
                    break settle;
                }
            } else {
                // With no velocity, the view leaves once it has moved at least half its width,
                // rounded. A 300 px view needs 150 px either way.
                int distance = view.getLeft() - this.initialLeft;
                int threshold = Math.round(view.getWidth() * 0.5f);
                if (Math.abs(distance) < threshold) {
                    targetLeft = this.initialLeft;
                    break settle;
                }
            }
            // The exit target is one width from the start. A negative velocity, or otherwise a
            // view left of its start, goes to initialLeft − width; else it goes to initialLeft +
            // width.
            if (!(f < 0.0f)) {
                int left = view.getLeft();
                int start = this.initialLeft;
                if (left >= start) {
                    targetLeft = start + width;
                } else {
                    targetLeft = this.initialLeft - width;
                }
            } else {
                targetLeft = this.initialLeft - width;
            }
            dismiss = true;
        }
        // When a.o(...) returns true, the rest is handed to a runnable posted for the next
        // animation frame, along with the dismiss flag. Otherwise the listener's x runs
        // immediately, and only for a dismissal.
        if (swipeDismissBehavior.a.o(targetLeft, view.getTop())) {
            view.postOnAnimation(new j1_2(swipeDismissBehavior, view, dismiss));
            return;
        }
        if (dismiss) {
            i_2 listener = swipeDismissBehavior.b;
            if (listener != null) {
                listener.x(view);
            }
        }
    }

    @Override // pf.b_2
    public final boolean l0(View view, int i) {
        int pointerId = this.activePointerId;
        // A drag is captured when no pointer owns one or the same pointer returns, and only if the
        // behavior's w accepts the view.
        return (pointerId == -1 || pointerId == i) && this.behavior.w(view);
    }

    @Override // pf.b_2
    public final int n(View view, int i) {
        int i3;
        int min;
        boolean z = view.getLayoutDirection() == 1;
        int i4 = this.behavior.e;
        if (i4 == 0) {
            if (z) {
                min = this.initialLeft - view.getWidth();
                i3 = this.initialLeft;
            } else {
                min = this.initialLeft;
                i3 = min + view.getWidth();
            }
        } else if (i4 != 1) {
            min = this.initialLeft - view.getWidth();
            i3 = this.initialLeft + view.getWidth();
        } else if (z) {
            min = this.initialLeft;
            i3 = min + view.getWidth();
        } else {
            min = this.initialLeft - view.getWidth();
            i3 = this.initialLeft;
        }
        return Math.min(Math.max(min, i), i3);
    }

    @Override // pf.b_2
    public final int o(View view, int i) {
        return view.getTop();
    }
}
