/*
 * Per-mode state record; unless given, stop request starts None, execution type Schedule and
 * ending null.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

import com.alrolor.charamelmini.data.mode.ModeData

data class ModeSnapshot(
    val modeData: ModeData,
    val stopRequestState: ModeStopRequestState = ModeStopRequestState.None,
    val modeTypeState: ModeTypeState,
    val modeExecutionType: ModeExecutionType = ModeExecutionType.Schedule,
    val modeEnding: ModeEnding? = null,
)
