/*
 * Read-only view of the device's current IP address and connection status.
 */
package com.alrolor.charamelmini.port.network

interface NetworkPort {
    val ipAddress: String?
    val networkStatus: NetworkStatus
}
