/*
 * Target of a step, given by a free-form type string and an id.
 */
package com.alrolor.charamelmini.port.croms_port

data class CromsStepTarget(
    val type: String,
    val id: String,
)
