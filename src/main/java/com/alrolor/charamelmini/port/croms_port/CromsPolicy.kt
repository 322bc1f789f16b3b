/*
 * Mission policy: a free-text priority string and a preempt flag.
 */
package com.alrolor.charamelmini.port.croms_port

data class CromsPolicy(
    val priority: String,
    val preempt: Boolean
)
