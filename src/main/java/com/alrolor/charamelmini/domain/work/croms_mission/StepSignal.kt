/*
 * Carries a step's lifecycle: Begin holds an optional target, End holds the final state, and both
 * are tagged by step kind.
 */
package com.alrolor.charamelmini.domain.work.croms_mission

import com.alrolor.charamelmini.port.croms_port.CromsStepState
import com.alrolor.charamelmini.port.croms_port.CromsStepTarget

internal sealed interface StepSignal {
    val kind: StepKind

    data class Begin(override val kind: StepKind, val target: CromsStepTarget?) : StepSignal
    data class End(override val kind: StepKind, val state: CromsStepState) : StepSignal
}
