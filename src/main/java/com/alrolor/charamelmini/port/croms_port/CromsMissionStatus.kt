/*
 * Six mission statuses: accepted, running, three ending states, and UNKNOWN.
 */
package com.alrolor.charamelmini.port.croms_port

enum class CromsMissionStatus {
    ACCEPTED,
    RUNNING,
    DONE,
    FAILED,
    CANCELED,
    UNKNOWN
}
