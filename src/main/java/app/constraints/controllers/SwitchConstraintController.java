/*
 * One controller class covers five constraints, and kind decides which spec field is matched and
 * how the tracker state is read.
 */
package app.constraints.controllers;

import android.os.Build;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

import constraints.NetworkState;

import workspec.ProfileFlowKeys;

public final class SwitchConstraintController extends ConstraintController {
    /**
     * 0 is charging, 1 is battery not low, 2 is networkType 2, 3 is networkType 3 or 6, and any
     * other value is storage not low. Kinds 2 and 3 expect a NetworkState; all others expect a
     * Boolean.
     */
    public final int kind;

    public SwitchConstraintController(ConstraintTracker tracker, int i) {
        super(tracker);
        this.kind = i;
    }

    @Override
    public final boolean matchesWorkSpec(ProfileFlowKeys workSpec) {
        switch (this.kind) {
            case 0:
                return workSpec.constraints.requiresCharging;
            case 1:
                return workSpec.constraints.requiresBatteryNotLow;
            case 2:
                return workSpec.constraints.networkType == 2;
            case 3:
                int networkType = workSpec.constraints.networkType;
                // networkType 6 counts only from API 30; on older releases those specs are not
                // matched by kind 3.
                return networkType == 3 || (Build.VERSION.SDK_INT >= 30 && networkType == 6);
            default:
                return workSpec.constraints.requiresStorageNotLow;
        }
    }

    @Override
    public final boolean isViolatedBy(Object obj) {
        switch (this.kind) {
            case 0:
                return !((Boolean) obj).booleanValue();
            case 1:
                return !((Boolean) obj).booleanValue();
            case 2:
                NetworkState networkState = (NetworkState) obj;
                // From API 26 a connected network must also be validated; before that, being
                // connected is enough.
                return Build.VERSION.SDK_INT >= 26 ? !networkState.isConnected || !networkState.isValidated : !networkState.isConnected;
            case 3:
                NetworkState networkState2 = (NetworkState) obj;
                // Kind 3 needs a connected, unmetered network on every API level.
                return !networkState2.isConnected || networkState2.isMetered;
            default:
                return !((Boolean) obj).booleanValue();
        }
    }
}
