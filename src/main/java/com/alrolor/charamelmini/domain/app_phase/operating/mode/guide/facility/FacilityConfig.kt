/*
 * Holds facility guide configuration, which is one integer count.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility

data class FacilityConfig(
    val arrivedWaitCount : Int
)
