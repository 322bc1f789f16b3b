/*
 * Immutable value pairing a missionId with a cancelOf string.
 */
package com.alrolor.charamelmini.port.croms_port

data class CromsCancel(
    val missionId: String,
    val cancelOf : String

)
