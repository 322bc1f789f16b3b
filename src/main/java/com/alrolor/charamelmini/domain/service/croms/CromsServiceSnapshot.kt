/*
 * Pairs a CROMS service state with a vendor robot id that may be null.
 */
package com.alrolor.charamelmini.domain.service.croms

data class CromsServiceSnapshot(
	val cromsServiceState: CromsServiceState,
	val vendorRobotId: String?
)
