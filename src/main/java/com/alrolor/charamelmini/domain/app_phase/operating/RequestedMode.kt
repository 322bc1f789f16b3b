/*
 * A request to run a mode, tagged with an id, carrying its mode data and execution type.
 */
package com.alrolor.charamelmini.domain.app_phase.operating

import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeExecutionType

data class RequestedMode(
    val requestId: Long,
    val modeData: ModeData,
    val modeExecutionType: ModeExecutionType,
)
