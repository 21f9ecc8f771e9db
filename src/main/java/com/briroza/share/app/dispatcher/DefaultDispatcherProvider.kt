/*
 * Maps main, io and default to the matching kotlinx Dispatchers, reading them on each access, so
 * code taking a DispatcherProvider runs on the real threads.
 */
package com.briroza.share.app.dispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DefaultDispatcherProvider  : DispatcherProvider {
    override val main: CoroutineDispatcher
        get() = Dispatchers.Main
    override val io: CoroutineDispatcher
        get() = Dispatchers.IO
    override val default: CoroutineDispatcher
        get() = Dispatchers.Default
}
