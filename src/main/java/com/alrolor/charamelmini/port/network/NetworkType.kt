/*
 * Transport kinds a network status can report; UNKNOWN covers anything else.
 */
package com.alrolor.charamelmini.port.network

enum class NetworkType {
    WIFI,
    LTE,
    FIVE_G,
    ETHERNET,
    UNKNOWN
}
