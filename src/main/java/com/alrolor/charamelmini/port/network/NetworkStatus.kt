/*
 * Pairs internet reachability with the transport type of the active network.
 */
package com.alrolor.charamelmini.port.network

data class NetworkStatus(
    val connected: Boolean,
    val type: NetworkType
)
