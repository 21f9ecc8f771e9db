/*
 * Decides which work specs depend on one constraint and tells a WorkConstraintsTracker whether
 * that constraint currently holds for them. Subclasses choose specs in matchesWorkSpec and judge a
 * tracker state in isViolatedBy. track rebuilds the list of matching ids, registers this
 * controller with the shared ConstraintTracker under its lock when the list is non-empty, copies
 * the tracker's state, then calls dispatchState. dispatchState reads matchingKeys and state, so
 * its results mean nothing until track has run.
 */
package app.constraints.controllers;

import androidx.work.Logger;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import constraints.ConstraintListener;
import constraints.WorkConstraintsTracker;

import java.util.ArrayList;
import java.util.Iterator;

import workspec.ProfileFlowKeys;

public abstract class ConstraintController {
    /**
     * Last state copied from the tracker; it stays null until this controller is first added to
     * the tracker's set, and a null state is reported as not met.
     */
    public Object state;
    public ConstraintCallback callback;
    /**
     * Ids of the matching specs; cleared and refilled on each track call, so specs missing from
     * the new input stop being reported.
     */
    public final ArrayList matchingKeys = new ArrayList();
    public final ConstraintTracker tracker;

    public ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    public abstract boolean isViolatedBy(Object obj);

    public abstract boolean matchesWorkSpec(ProfileFlowKeys profileFlowKeys);

    public final void track(Iterable workSpecs) {
        this.matchingKeys.clear();
        Iterator it = workSpecs.iterator();
        while (it.hasNext()) {
            ProfileFlowKeys profileFlowKeys = (ProfileFlowKeys) it.next();
            if (matchesWorkSpec(profileFlowKeys)) {
                this.matchingKeys.add(profileFlowKeys.id);
            }
        }
        // With no matching spec the controller is handed to tracker.b instead of being added, and
        // the dispatch at the end returns early because the list is empty.
        if (this.matchingKeys.isEmpty()) {
            this.tracker.b(this);
        } else {
            ConstraintTracker tracker = this.tracker;
            synchronized (tracker.c) {
                // add returns false when this controller is already in the set, so state is
                // refreshed only on the call that registers it.
                if (tracker.d.add(this)) {
                    // First listener: read the initial state and start tracking
                    if (tracker.d.size() == 1) {
                        tracker.e = tracker.a();
                        Logger.get().c(ConstraintTracker.f, String.format("%s: initial state = %s", tracker.getClass().getSimpleName(), tracker.e));
                        tracker.d();
                    }
                    this.state = tracker.e;
                    dispatchState(this.callback, this.state);
                }
            }
        }
        // Runs on every call, including calls where the controller was already registered, so the
        // callback is told the current state again.
        dispatchState(this.callback, this.state);
    }

    public final void dispatchState(ConstraintCallback constraintCallback, Object obj) {
        ArrayList arrayList = this.matchingKeys;
        if (arrayList.isEmpty() || constraintCallback == null) {
            return;
        }
        // Example: keys ["a","b"], a non-null state that isViolatedBy rejects, and isConstrained
        // true only for "a" give onConstraintsMet(["a"]). A null or violating state gives
        // onConstraintsNotMet(["a","b"]).
        if (obj != null && !isViolatedBy(obj)) {
            // The callback must be a WorkConstraintsTracker, or this cast throws
            // ClassCastException. Its lock guards the listener read.
            WorkConstraintsTracker workConstraintsTracker2 = (WorkConstraintsTracker) constraintCallback;
            synchronized (workConstraintsTracker2.lock) {
                ArrayList arrayList2 = new ArrayList();
                int size = arrayList.size();
                int i = 0;
                while (i < size) {
                    Object next = arrayList.get(i);
                    i++;
                    String str = (String) next;
                    if (workConstraintsTracker2.isConstrained(str)) {
                        Logger logger = Logger.get();
                        String str2 = WorkConstraintsTracker.TAG;
                        logger.c(str2, "Constraints met for " + str);
                        arrayList2.add(str);
                    }
                }
                ConstraintListener constraintListener = workConstraintsTracker2.listener;
                if (constraintListener != null) {
                    constraintListener.onConstraintsMet(arrayList2);
                }
            }
            return;
        }
        WorkConstraintsTracker workConstraintsTracker3 = (WorkConstraintsTracker) constraintCallback;
        synchronized (workConstraintsTracker3.lock) {
            ConstraintListener constraintListener2 = workConstraintsTracker3.listener;
            if (constraintListener2 != null) {
                constraintListener2.onConstraintsNotMet(arrayList);
            }
        }
    }
}
