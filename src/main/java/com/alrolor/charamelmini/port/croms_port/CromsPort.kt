/*
 * Contract for a CROMS link: connect with a vendor robot id and receive CromsEvent through the
 * listener; other calls take a robot id to subscribe to topics, publish state, mission reports,
 * logs or log responses, or request manifests and schedule lists.
 */
package com.alrolor.charamelmini.port.croms_port

interface CromsPort {
    // INPUT (CROMS_IN)
    fun connect(vendorRobotId: String)
    fun disconnect()
    fun setListener(listener: (CromsEvent) -> Unit)
    
    // OUTPUT (CROMS_OUT)
    fun resolveRobot(vendorRobotId: String)
    fun subscribeRobotTopics(robotId: String)
    
    fun publishState(robotId: String, state: CromsState)
    fun publishMission(robotId: String, report: CromsMissionReport)
    fun publishLog(robotId: String, log: CromsLog)
    
    // LogRequest / LogResponse
    fun subscribeLogRequest(robotId: String)
    fun publishLogResponse(robotId: String, payload: String)

    fun requestManifest(robotId: String)
    fun requestScheduleList(robotId: String)
}
