/*
 * Reports through isConnected whether a network connection is currently available.
 */
package com.briroza.share.app.network

interface NetworkHelper {
    fun isConnected(): Boolean
}
