/*
 * Queries Android's ConnectivityManager for the active network on every property read, so nothing
 * is cached. ipAddress returns the first IPv4 host address on the active link. It returns null
 * when there is no active network, no link properties or no IPv4 address. networkStatus reports
 * whether the active network declares internet capability, together with its transport type. With
 * no active network or capabilities it falls back to a disconnected UNKNOWN status.
 */
package com.alrolor.charamelmini.port.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkPortImpl(context: Context) : NetworkPort {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override val ipAddress: String?
        get() {
            val activeNetwork = connectivityManager.activeNetwork ?: return null
            val linkProperties = connectivityManager.getLinkProperties(activeNetwork) ?: return null
            // First address without ':' (IPv4); addresses without a host address are skipped
            val ipv4 = linkProperties.linkAddresses
                .firstOrNull { it.address.hostAddress?.contains(":") == false }
            return ipv4?.address?.hostAddress
        }

    override val networkStatus: NetworkStatus
        get() {
            val activeNetwork = connectivityManager.activeNetwork
                ?: return NetworkStatus(false, NetworkType.UNKNOWN)
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                ?: return NetworkStatus(false, NetworkType.UNKNOWN)

            // This checks only the declared internet capability, not NET_CAPABILITY_VALIDATED, so
            // connected can be true before access is confirmed.
            val connected = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            // The first matching branch wins, so a network with both Wi-Fi and cellular transports
            // reports WIFI.
            val type = when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.LTE
                else -> NetworkType.UNKNOWN
            }
            return NetworkStatus(connected, type)
        }
}
