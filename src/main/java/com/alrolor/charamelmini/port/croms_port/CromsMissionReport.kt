/*
 * Models mission reports as a sealed set of immutable data classes, so a Kotlin when over
 * CromsMissionReport can be checked for exhaustiveness. Every variant exposes missionId and
 * reportedAt through the interface.
 */
package com.alrolor.charamelmini.port.croms_port

import java.time.Instant

/**
 * A mission-scoped report; each nested class is one kind of report.
 */
sealed interface CromsMissionReport {
    /**
     * Shared by every variant, so any report can be grouped by mission without first checking its
     * type.
     */
    val missionId: String
    val reportedAt: Instant

    /**
     * Data-class equality compares every field, acceptedAt included, so two reports that differ
     * only in time are not equal.
     */
    data class Accepted(
        override val missionId: String,
        val acceptedAt: Instant,
    ) : CromsMissionReport {
        override val reportedAt: Instant get() = acceptedAt
    }

    data class Canceled(
        override val missionId: String,
        override val reportedAt: Instant,
    ) : CromsMissionReport

    data class Done(
        override val missionId: String,
        override val reportedAt: Instant,
    ) : CromsMissionReport

    /**
     * Here reason is required, while Status allows a null reason.
     */
    data class Failed(
        override val missionId: String,
        override val reportedAt: Instant,
        val reason: CromsReason,
    ) : CromsMissionReport

    data class Status(
        override val missionId: String,
        override val reportedAt: Instant,
        val status: CromsMissionStatus,
        val reason: CromsReason?,
    ) : CromsMissionReport

    /**
     * Only Step identifies a step, by taskId, stepId and an optional parentStepId; its target,
     * label, progress and data may each be null.
     */
    data class Step(
        override val missionId: String,
        override val reportedAt: Instant,
        val taskId: String,
        val stepId: String,
        val parentStepId: String?,
        val stepKind: String,
        val state: CromsStepState,
        val target: CromsStepTarget?,
        val label: String?,
        val progress: Double?,
        val data: Map<String, String>?,
    ) : CromsMissionReport

    /**
     * The task variants carry the whole CromsTask rather than just an id.
     */
    data class TaskDone(
        override val missionId: String,
        override val reportedAt: Instant,
        val task: CromsTask,
    ) : CromsMissionReport

    data class TaskFailed(
        override val missionId: String,
        override val reportedAt: Instant,
        val task: CromsTask,
        val reason: CromsReason,
    ) : CromsMissionReport

    data class TaskSkipped(
        override val missionId: String,
        override val reportedAt: Instant,
        val task: CromsTask,
    ) : CromsMissionReport

    data class TaskStarted(
        override val missionId: String,
        override val reportedAt: Instant,
        val task: CromsTask,
    ) : CromsMissionReport
}
