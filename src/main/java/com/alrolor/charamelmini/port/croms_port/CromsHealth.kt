/*
 * Maps three health levels to the lowercase strings held in value.
 */
package com.alrolor.charamelmini.port.croms_port

enum class CromsHealth(val value: String) {
    Ok("ok"),
    Warning("warning"),
    Error("error"),
}
