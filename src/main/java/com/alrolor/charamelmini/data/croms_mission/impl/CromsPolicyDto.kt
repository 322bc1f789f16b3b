/*
 * Serializable policy holding a priority string and a preempt flag.
 */
package com.alrolor.charamelmini.data.croms_mission.impl

import kotlinx.serialization.Serializable

@Serializable
data class CromsPolicyDto(
    val priority: String,
    val preempt: Boolean
)
