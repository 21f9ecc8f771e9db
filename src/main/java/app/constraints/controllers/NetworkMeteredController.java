/*
 * Constraint controller for specs whose networkType is 5, judging NetworkState values for a
 * metered connection.
 */
package app.constraints.controllers;

import android.os.Build;

import androidx.work.Logger;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import constraints.NetworkState;

import workspec.ProfileFlowKeys;

public final class NetworkMeteredController extends ConstraintController {
    public static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(ConstraintTracker trackers) {
        super(trackers);
    }

    @Override
    public final boolean matchesWorkSpec(ProfileFlowKeys workSpec) {
        return workSpec.constraints.networkType == 5;
    }

    @Override
    public final boolean isViolatedBy(Object state) {
        NetworkState networkState = (NetworkState) state;
        // Below API 26 the metered flag is ignored, so any connected network passes, and a warning
        // is logged on every check.
        if (Build.VERSION.SDK_INT < 26) {
            Logger.get().c(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.", new Throwable[0]);
            return !networkState.isConnected;
        }
        // On API 26 and above, only a connected and metered network passes; a connected but
        // unmetered network counts as violated.
        return (!networkState.isConnected || !networkState.isMetered) && true;
    }
}
