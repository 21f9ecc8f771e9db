/*
 * Node coordinator contract that adds a bind step, taking a d0_2 and a pointer event, and a detach
 * notification.
 */
package interop;

import androidx.appcompat.widget.d0_2;

import node.NodeCoordinator;

import pointer.PointerEvent;

public interface ViewCallbacks extends NodeCoordinator {
    void bind(d0_2 accessibilityInfo, PointerEvent pointerEvent);

    void onDetach();
}
