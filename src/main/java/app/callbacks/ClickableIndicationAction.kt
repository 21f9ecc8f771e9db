/*
 * Runs one of two actions on a clickable node, chosen by kind. Kind 0 syncs the node's indication
 * with the value provided through the indication composition local. Any other kind forwards to the
 * node's onClick and returns true. The sync keeps target.indicationNode equal to the latest local
 * value and rebuilds the delegated indication instance only when that value changed.
 */
package app.callbacks

import app.coroutine.UnitValue
import app.errors.ErrorReporter
import app.functions.Action0
import app.node.LayoutNodes

// Actions bound to a clickable node; [kind] selects the body.
class ClickableIndicationAction(val target: LayoutNodeLike, val kind: Int) : Action0 {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val currentIndication = LayoutNodes.readLocal(target, IndicationLocalKey.local) as IndicationSource?
                if (currentIndication !is IndicationNode) {
                    ErrorReporter.report("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: $currentIndication")
                }
                val previousNode = target.indicationNode
                // Null fails the !is check above and is reported, and it still passes this
                // nullable cast and is stored as null.
                val newNode = currentIndication as IndicationNode?
                target.indicationNode = newNode
                // Nothing is rebuilt on the first assignment, when previous is null, or when the
                // same node is provided again.
                if (previousNode != null && newNode != previousNode) {
                    val node = target.indicationInstance
                    // When indication is deferred and no instance exists yet, the rebuild is left
                    // for later. Otherwise the old instance is undelegated before a new one is
                    // created.
                    if (node != null || !target.deferIndication) {
                        if (node != null) {
                            target.undelegate(node)
                        }
                        target.indicationInstance = null
                        target.recreateIndication()
                    }
                }
                UnitValue.INSTANCE
            }
            else -> {
                // True is returned after onClick runs, whatever the click does.
                target.onClick.invoke()
                true
            }
        }
    }
}
