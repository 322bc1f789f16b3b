/*
 * Wait counts for remote mode, which default to 5 for opening and 15 for completion.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.remote

data class RemoteModeConfig(
    val openingWaitCount: Int = 5,
    val completeWaitCount: Int = 15,
)
