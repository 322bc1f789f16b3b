/*
 * Severity levels a CromsLog carries in its level field.
 */
package com.alrolor.charamelmini.port.croms_port

enum class CromsLogLevel {
    INFO,
    WARN,
    ERROR
}
