/*
 * Packs one of two deferred actions into a Runnable: starting a SystemForegroundService with a
 * notification, or forwarding an activity resize to a CallbackForwarder's callback. Each
 * constructor fixes kind and reuses the shared fields, so firstValue and secondValue hold either
 * the notification id and service type or the height and width, and payload holds the Notification
 * or the Bundle. run switches on kind and casts target and payload back to the types that
 * constructor stored.
 */
package app.foreground;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.work.impl.foreground.SystemForegroundService;

import session.CallbackForwarder;

public final class ForegroundServiceTask implements Runnable {
    // 0 = start the foreground service, 1 = forward an activity resize to the callback
    public final int kind;
    public final Parcelable payload;
    public final Object target;
    public final int firstValue;
    public final int secondValue;

    public ForegroundServiceTask(SystemForegroundService systemForegroundService, int notificationId, Notification notification, int foregroundServiceType) {
        this.kind = 0;
        this.target = systemForegroundService;
        this.firstValue = notificationId;
        this.payload = notification;
        this.secondValue = foregroundServiceType;
    }

    public ForegroundServiceTask(CallbackForwarder forwarder, int height, int width, Bundle bundle) {
        this.kind = 1;
        this.target = forwarder;
        this.firstValue = height;
        this.secondValue = width;
        this.payload = bundle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Notification notification = (Notification) this.payload;
                SystemForegroundService systemForegroundService = (SystemForegroundService) this.target;
                int sdkInt = Build.VERSION.SDK_INT;
                int notificationId = this.firstValue;
                // API 29 added the startForeground overload that takes a foreground service type;
                // older releases accept only the id and notification, so secondValue goes unused
                // there.
                if (sdkInt >= 29) {
                    systemForegroundService.startForeground(notificationId, notification, this.secondValue);
                    return;
                } else {
                    systemForegroundService.startForeground(notificationId, notification);
                    return;
                }
            // Every kind other than 0 lands here, so a new kind added without its own case would
            // fail on these casts.
            default:
                CallbackForwarder forwarder = (CallbackForwarder) this.target;
                forwarder.callback.onActivityResized(this.firstValue, this.secondValue, (Bundle) this.payload);
                return;
        }
    }
}
