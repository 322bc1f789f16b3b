/*
 * Picks the patrol variant for the current run and turns it into a start command.
 * currentPatrolKind reads the store snapshot's running mission and mode data and passes them as
 * plain values to patrolKindOf. There the first matching rule chooses AI or basic. startCommand
 * then maps that result to the basic start command or to the AI start command with its work ID.
 */
@file:JvmName("PatrolKindKt")

package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Command
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeExecutionType
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeStateOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.AiPatrolCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic.BasicPatrolCommand

/**
 * A Croms run becomes AI only with the exact action string, a mission id and a reported mission. A
 * User run becomes AI only with a mode id and manualAi. Anything else is Basic, for example a
 * Croms run whose mission is not yet reported.
 */
fun patrolKindOf(
    modeExecutionType: ModeExecutionType?,
    taskAction: String?,
    runningMissionId: String?,
    missionReported: Boolean,
    modeId: String?,
    manualAi: Boolean,
): PatrolKind = when {
    modeExecutionType == ModeExecutionType.Croms &&
        taskAction == "ai-stream.patrol_ai_asap" &&
        runningMissionId != null &&
        missionReported -> PatrolKind.Ai(runningMissionId)

    modeExecutionType == ModeExecutionType.User &&
        modeId != null &&
        manualAi -> PatrolKind.Ai(modeId)

    else -> PatrolKind.Basic
}

fun AppStore.currentPatrolKind(): PatrolKind {
    val snapshot = appSnapshotSf.value
    val running = snapshot.cromsMissionSnapshot.running
    val modeData = snapshot.modeDataOrNull()
    return patrolKindOf(
        modeExecutionType = snapshot.modeStateOrNull()?.modeExecutionType,
        taskAction = running?.task?.action,
        runningMissionId = running?.mission?.missionId,
        missionReported = running?.reported == true,
        modeId = modeData?.commonData?.id,
        manualAi = (modeData as? ModeData.Patrol)?.edgeProcessing == true,
    )
}

fun PatrolKind.startCommand(): Command = when (this) {
    PatrolKind.Basic ->
        BasicPatrolCommand.Start
    is PatrolKind.Ai ->
        AiPatrolCommand.Start(workId)
}
