/*
 * Persists at most one running mission as a JSON file: save writes the mapped DTO, or deletes the
 * file when given null, and load maps it back. A missing or undecodable file yields null, and
 * write errors are only logged. toDto flattens the mission, its tasks and its open steps into DTOs
 * and writes Instants as ISO-8601 text; toData rebuilds the domain objects from that form.
 */
package com.alrolor.charamelmini.data.croms_mission.impl

import android.content.Context
import android.util.Log
import com.alrolor.charamelmini.data.croms_mission.CromsRunningMissionRepository
import com.alrolor.charamelmini.domain.work.croms_mission.SavedCromsMission
import com.alrolor.charamelmini.domain.work.croms_mission.SavedOpenStep
import com.alrolor.charamelmini.port.croms_port.CromsMission
import com.alrolor.charamelmini.port.croms_port.CromsPatrolPoint
import com.alrolor.charamelmini.port.croms_port.CromsPolicy
import com.alrolor.charamelmini.port.croms_port.CromsTask
import java.io.File
import java.time.Instant
import kotlinx.serialization.json.Json

/** 실행 중 CROMS 미션 영속화. */
class FileCromsRunningMissionRepository(context: Context) : CromsRunningMissionRepository {

    companion object {
        private const val TAG = "CromsRunningMission"
        private const val FILE_NAME = "croms_running_mission.json"
    }

    private val file = File(context.filesDir, FILE_NAME)

    // 알려지지 않은 필드는 무시
    private val json = Json {
        ignoreUnknownKeys = true
        // With explicitNulls off, null properties are omitted when writing and absent nullable
        // ones read back as null.
        explicitNulls = false
    }

    override fun load(): SavedCromsMission? {
        if (!file.exists()) return null
        return try {
            json.decodeFromString(SavedCromsMissionDto.serializer(), file.readText()).toData()
        } catch (e: Exception) {
            Log.e(TAG, "읽기 실패: ${file.absolutePath}", e)
            null
        }
    }

    override fun save(saved: SavedCromsMission?) {
        try {
            if (saved == null) {
                // Deleting the file makes the next load return null.
                file.delete()
            } else {
                file.writeText(json.encodeToString(SavedCromsMissionDto.serializer(), saved.toDto()))
            }
        } catch (e: Exception) {
            Log.e(TAG, "저장 실패: ${file.absolutePath}", e)
        }
    }
}

/**
 * The current task is kept only by its taskId, so toData must find it again among the saved tasks.
 * A null expiresAt or plannedEndAt stays null and is never written as text.
 */
private fun SavedCromsMission.toDto(): SavedCromsMissionDto = SavedCromsMissionDto(
    mission.missionId,
    mission.expiresAt?.toString(),
    mission.sourceKind,
    mission.presetMissionId,
    mission.scheduleId,
    mission.plannedEndAt?.toString(),
    mission.repeatUntilEnd,
    mission.policy?.let { CromsPolicyDto(it.priority, it.preempt) },
    mission.tasks.map { task ->
        CromsTaskDto(
            task.taskId,
            task.seq,
            task.action,
            task.patrolRoute.map { point -> CromsPatrolPointDto(point.poiId, point.mapId, point.mapVersion) },
        )
    },
    task.taskId,
    taskStartReported,
    stepCount,
    openSteps.map { step -> SavedOpenStepDto(step.kind, step.stepId) },
)

private fun SavedCromsMissionDto.toData(): SavedCromsMission? {
    // Tasks are rebuilt first because the current task is looked up in this list.
    val missionTasks = tasks.map { dto ->
        CromsTask(
            dto.taskId,
            dto.seq,
            dto.action,
            dto.patrolRoute.map { point -> CromsPatrolPoint(point.poiId, point.mapId, point.mapVersion) },
        )
    }
    // 저장된 taskId 가 tasks 에 없으면 복원할 수 없으므로 null 반환.
    val task = missionTasks.firstOrNull { it.taskId == taskId } ?: return null
    // Instant.parse reads the text that Instant.toString wrote, and malformed text throws an
    // exception.
    val mission = CromsMission(
        missionId,
        expiresAt?.let { Instant.parse(it) },
        sourceKind,
        presetMissionId,
        scheduleId,
        plannedEndAt?.let { Instant.parse(it) },
        repeatUntilEnd,
        policy?.let { CromsPolicy(it.priority, it.preempt) },
        missionTasks,
    )
    // Open steps keep their saved order because map preserves list order.
    return SavedCromsMission(
        mission,
        task,
        taskStartReported,
        stepCount,
        openSteps.map { step -> SavedOpenStep(step.kind, step.stepId) },
    )
}
