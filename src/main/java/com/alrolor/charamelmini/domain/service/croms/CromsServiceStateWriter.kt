/*
 * Receives every state change and the vendor id set by connect().
 */
package com.alrolor.charamelmini.domain.service.croms

interface CromsServiceStateWriter {
	fun updateCromsServiceState(state: CromsServiceState)
	fun updateCromsVendorRobotId(vendorRobotId: String)
}
