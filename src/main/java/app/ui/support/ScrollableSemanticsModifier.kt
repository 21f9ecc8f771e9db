/*
 * Fills an e3.a0_2 receiver with scroll properties: semanticsFunction, the axis range under the
 * key that matches orientation, an optional scroll-to-index action, one more action, and
 * scrollState.f() as the max value. setupScrollState builds the range and the optional action from
 * the current fields. It runs once from init, so changes to orientation or reverseLayout later are
 * seen by A0 only after another call to it.
 */
package app.ui.support

import app.actions.g2_2

import w2.x1_2

public class ScrollableSemanticsModifier (
    public var onScrollChanged: rc.a_2,
    public var scrollState: s0_2,
    public var orientation: g2_2,
    public var reverseLayout: Boolean
) : w1.p_2 (), x1_2 {
    public override fun D0 (): Boolean {
        return false
    }

    public var scrollToIndexAction: u0_2? = null
    public lateinit var scrollAxisRange: e3.k
    public val semanticsFunction: u0_2 = u0_2 (this, 0)

    public fun setupScrollState () {
        scrollAxisRange = e3.k (v0_2 (this, 0), v0_2 (this, 1))
        // The action exists only when reverseLayout is true; otherwise A0 publishes no entry for
        // it.
        this.scrollToIndexAction = if (reverseLayout) u0_2 (this, 1) else null
    }

    public override fun A0 (receiver: e3.a0_2) {
        e3.x_2.l (receiver)
        receiver.a (e3.v_2.M, semanticsFunction)
        if (orientation === g2_2.Vertical) {
            val verticalScrollAxisRange = scrollAxisRange
            val vertical = e3.v_2.v
            receiver.a (vertical, verticalScrollAxisRange)
        } else {
            val horizontalScrollAxisRange = scrollAxisRange
            val horizontal = e3.v_2.u
            receiver.a (horizontal, horizontalScrollAxisRange)
        }
        var scrollToIndexAction = scrollToIndexAction
        if (scrollToIndexAction != null) {
            receiver.a (e3.m_2.f, e3.a_2 (null, scrollToIndexAction))
        }
        receiver.a (e3.m_2.C, e3.a_2 (null, a2.d_2 (v0_2 (this, 2), 7)))
        val maxValue = scrollState.f ()
        val property = e3.v_2.f
        receiver.a (property, maxValue)
    }

    /**
     * init comes after the property initializers, so the null assignment to scrollToIndexAction
     * runs first and does not overwrite the value set here.
     */
    init {
        setupScrollState ()
    }
}
