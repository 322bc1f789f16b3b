/*
 * Mission id and task id carried by CromsState's nullable mission field.
 */
package com.alrolor.charamelmini.port.croms_port

data class CromsStateMission(
    val missionId: String,
    val taskId: String,
)
