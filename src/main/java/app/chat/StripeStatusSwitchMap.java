/*
 * Maps StripeIntent.Status ordinals to small case numbers once, at class load: Succeeded is 1,
 * RequiresCapture 2, RequiresPaymentMethod 3, and every other status 0.
 */
package app.chat;

import com.stripe.android.model.StripeIntent;

public abstract class StripeStatusSwitchMap {
    public static final int[] $SwitchMap$com$stripe$android$model$StripeIntent$Status;

    static {
        int[] map = new int[StripeIntent.Status.values().length];
        // Each assignment has its own catch, so a status constant absent from the loaded library
        // leaves only its own slot at 0.
        try {
            map[StripeIntent.Status.Succeeded.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[StripeIntent.Status.RequiresCapture.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[StripeIntent.Status.RequiresPaymentMethod.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$stripe$android$model$StripeIntent$Status = map;
    }
}
