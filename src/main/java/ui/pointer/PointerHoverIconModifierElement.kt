/*
 * Modifier element that creates a hover-icon node for the given icon and updates that node when
 * the icon changes. The descendant override is always false.
 */
package ui.pointer

import node.NodeElement

class PointerHoverIconModifierElement(
    val icon: ProfileApi
) : NodeElement<PointerHoverIconModifierNode>() {
    override fun create() = PointerHoverIconModifierNode(icon, null)

    /**
     * The node is written only when the icon differs, and the pointer icon is refreshed only if
     * the node is attached.
     */
    override fun update(node: PointerHoverIconModifierNode) {
        if (node.icon != icon) {
            node.icon = icon
            if (node.isAttached) {
                node.updatePointerIcon()
            }
        }
    }

    override fun hashCode(): Int {
        var result = icon.type
        result = 31 * result + false.hashCode()
        return result
    }

    override fun equals(other: Any?) =
        this === other ||
            other is PointerHoverIconModifierElement &&
            icon == other.icon

    override fun toString() = "PointerHoverIconModifierElement(icon=$icon, overrideDescendants=false)"
}
