/*
 * Exposes the main, io and default coroutine dispatchers behind one replaceable interface.
 */
package com.briroza.share.app.dispatcher

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    val main: CoroutineDispatcher
    val io: CoroutineDispatcher
    val default: CoroutineDispatcher
}
