/*
 * Constraint controller for specs whose networkType is 4. It reports the constraint as met only
 * when the NetworkState is both connected and not roaming.
 */
package app.constraints.controllers;

import androidx.work.Logger;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import constraints.NetworkState;

import workspec.ProfileFlowKeys;

public final class NetworkNotRoamingController extends ConstraintController {
    static {
        Logger.tagWithPrefix("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingController(ConstraintTracker trackers) {
        super(trackers);
    }

    @Override
    public final boolean matchesWorkSpec(ProfileFlowKeys workSpec) {
        return workSpec.constraints.networkType == 4;
    }

    @Override
    public final boolean isViolatedBy(Object state) {
        NetworkState networkState = (NetworkState) state;
        // Example: a connected but roaming network gives true, so the spec is reported as not met;
        // a disconnected network gives true whatever its roaming flag.
        return (networkState.isConnected && networkState.isNotRoaming) ? false : true;
    }
}
