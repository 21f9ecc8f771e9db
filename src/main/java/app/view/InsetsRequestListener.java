/*
 * One-shot attach listener that unregisters itself on the first attach and asks the view to
 * dispatch window insets. Detach events are ignored.
 */
package app.view;

import android.view.View;

public final class InsetsRequestListener implements View.OnAttachStateChangeListener {
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        view.requestApplyInsets();
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
