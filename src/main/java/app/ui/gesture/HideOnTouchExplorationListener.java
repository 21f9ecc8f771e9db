/*
 * Listens for accessibility touch-exploration changes. When exploration turns on, it calls into
 * the hide-on-scroll behavior attached to the view, and kind chooses which Material behavior class
 * the stored behavior is cast to.
 */
package app.ui.gesture;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class HideOnTouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    // 0: the behavior is a HideBottomViewOnScrollBehavior, otherwise a HideViewOnScrollBehavior.
    public final int kind;
    public final f4.b_2 behavior;
    public final View view;

    public HideOnTouchExplorationListener(f4.b_2 behavior, View view, int kind) {
        this.kind = kind;
        this.behavior = behavior;
        this.view = view;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean z) {
        switch (this.kind) {
            case 0: {
                HideBottomViewOnScrollBehavior bottomBehavior = (HideBottomViewOnScrollBehavior) this.behavior;
                if (z && bottomBehavior.j == 1) {
                    bottomBehavior.w(this.view);
                }
                return;
            }
            default: {
                HideViewOnScrollBehavior viewBehavior = (HideViewOnScrollBehavior) this.behavior;
                if (z && viewBehavior.j == 1) {
                    viewBehavior.x(this.view);
                }
                return;
            }
        }
    }
}
