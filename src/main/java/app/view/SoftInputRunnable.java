/*
 * Runnable that performs one view action chosen by the mode given at construction. The view and
 * mode are final, so each instance does the same thing every time it runs.
 */
package app.view;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.compat.ContextCompat;

import com.stripe.android.stripe3ds2.views.InformationZoneView;

public final class SoftInputRunnable implements Runnable {
    public final int mode;

    public final View view;

    public SoftInputRunnable(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // 0 and default show the soft keyboard with different flags; 1 hands the view to InformationZoneView
        switch (this.mode) {
            case 0:
                View view = this.view;
                // Looks the manager up by class through ContextCompat, whereas the default branch
                // fetches it by service name.
                InputMethodManager inputMethodManager = ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT, which marks the request as not
                // explicitly made by the user.
                inputMethodManager.showSoftInput(view, 1);
                break;
            case 1:
                InformationZoneView.c(this.view);
                break;
            default:
                View view2 = this.view;
                InputMethodManager inputMethodManager2 = (InputMethodManager) view2.getContext().getSystemService("input_method");
                // Flag 0 requests the keyboard with no hint, unlike the SHOW_IMPLICIT flag used in
                // mode 0.
                inputMethodManager2.showSoftInput(view2, 0);
                break;
        }
    }
}
