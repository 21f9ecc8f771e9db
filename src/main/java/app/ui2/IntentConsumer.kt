/*
 * Passes each accepted Intent, together with target, to handleIntent.
 */
package app.ui2

import android.content.Intent

class IntentConsumer(val target: w5.y_2) : u4.a_2<Intent> {
    override fun accept(intent: Intent) {
        handleIntent(intent, target)
    }
}
