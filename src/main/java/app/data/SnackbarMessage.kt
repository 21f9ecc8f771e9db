package app.data

import app.flow.g7_2
import app.flow.n6_2

class SnackbarMessage(
    @JvmField val message: String,
    @JvmField val duration: n6_2,
    @JvmField val timeout: Long
) : g7_2 {

    /**
     * Fixed at construction and not taken from any argument.
     */
    @JvmField
    val contentColor: Long = d2.u_2.f

    override fun a(): String {
        return this.message
    }

    override fun getDuration(): n6_2 {
        return this.duration
    }

    /**
     * Always null, and c always returns false, for every message.
     */
    override fun b(): String? {
        return null
    }

    override fun c(): Boolean {
        return false
    }
}
