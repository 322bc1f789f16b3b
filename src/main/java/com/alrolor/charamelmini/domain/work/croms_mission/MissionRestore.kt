/*
 * Names the three outcomes of restoring an in-progress mission: end, cancel, or resume, where only
 * Resume carries the restored running mission.
 */
package com.alrolor.charamelmini.domain.work.croms_mission

import com.alrolor.charamelmini.port.croms_port.CromsMissionReport
import com.alrolor.charamelmini.port.croms_port.CromsStepState
import java.time.Instant

/** 진행 중 미션 복원의 갈래. 어느 갈래든 들고 있던 예약 보고를 함께 싣는다. */
internal sealed interface MissionRestore {
    /**
     * Declared here so reports are readable without checking the variant.
     */
    val reports: List<CromsMissionReport>

    /** 미션을 종결한다. */
    data class End(override val reports: List<CromsMissionReport>) : MissionRestore

    /** 미션을 취소한다. */
    data class Cancel(override val reports: List<CromsMissionReport>) : MissionRestore

    /** 복원한 미션을 재개한다. */
    data class Resume(
        val running: CromsRunningMission,
        override val reports: List<CromsMissionReport>,
    ) : MissionRestore
}

/**
 * 재시작 직후 저장된 미션의 갈래. 마감(plannedEndAt)이 지났으면 종결, 만료(expiresAt)가 지났으면 취소,
 * 아니면 시작 대기로 이어받는다. 어느 갈래든 저장 때 열려 있던 step을 건너뜀으로 닫는 보고를 싣고,
 * 종결·취소는 태스크와 미션의 결말 보고를 잇는다.
 */
internal fun missionRestoreOf(saved: SavedCromsMission, now: Instant): MissionRestore {
    val missionId = saved.mission.missionId
    val stepReports = saved.openSteps.map { step ->
        CromsMissionReport.Step(
            missionId = missionId,
            reportedAt = now,
            taskId = saved.task.taskId,
            stepId = step.stepId,
            parentStepId = null,
            stepKind = step.kind,
            state = CromsStepState.SKIPPED,
            target = null,
            label = null,
            progress = null,
            data = null,
        )
    }
    val otherTasks = saved.mission.tasks.filter { it != saved.task }.map { task ->
        CromsMissionReport.TaskSkipped(missionId = missionId, reportedAt = now, task = task)
    }
    val expiresAt = saved.mission.expiresAt
    return when {
        isMissionOver(saved.mission.plannedEndAt, now) -> MissionRestore.End(
            stepReports +
                (if (saved.taskStartReported) {
                    CromsMissionReport.TaskDone(missionId = missionId, reportedAt = now, task = saved.task)
                } else {
                    CromsMissionReport.TaskSkipped(missionId = missionId, reportedAt = now, task = saved.task)
                }) +
                otherTasks +
                CromsMissionReport.Done(missionId = missionId, reportedAt = now),
        )

        expiresAt != null && !now.isBefore(expiresAt) -> MissionRestore.Cancel(
            stepReports +
                CromsMissionReport.TaskSkipped(missionId = missionId, reportedAt = now, task = saved.task) +
                otherTasks +
                CromsMissionReport.Canceled(missionId = missionId, reportedAt = now),
        )

        else -> MissionRestore.Resume(
            running = CromsRunningMission(
                mission = saved.mission,
                reported = true,
                task = saved.task,
                modeData = null,
                started = false,
                taskStartReported = saved.taskStartReported,
                modeObserved = false,
                openSteps = emptyMap(),
                stepCount = saved.stepCount,
                guideSessionStepId = null,
                guideContent = null,
            ),
            reports = stepReports,
        )
    }
}
