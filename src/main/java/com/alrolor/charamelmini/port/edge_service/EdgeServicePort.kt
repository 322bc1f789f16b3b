/*
 * Link to the edge service: publish sends requests, and incoming events go to the setListener
 * callback.
 */
package com.alrolor.charamelmini.port.edge_service

interface EdgeServicePort {
    fun connect(robotId: String)
    fun setListener(listener: (EdgeServicePortEvent) -> Unit)
    fun publish(request: EdgeRequest, edgeModuleId: String)
    fun publishHeartbeat()
}
