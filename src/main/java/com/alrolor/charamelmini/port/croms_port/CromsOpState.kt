/*
 * Robot operating states, each paired with a lowercase string in value.
 */
package com.alrolor.charamelmini.port.croms_port

enum class CromsOpState(val value: String) {
    Idle("idle"),
    Navigating("navigating"),
    Working("working"),
    Charging("charging"),
    Error("error")
}
