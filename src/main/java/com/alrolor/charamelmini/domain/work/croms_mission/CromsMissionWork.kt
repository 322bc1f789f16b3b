/*
 * Runs one CROMS mission at a time. Missions arrive from the server or are built from the schedule
 * list, and the class decides whether to accept, fail or hold each one. It switches the robot's
 * mode to run the task and reports every task and step change back to the server. The current
 * mission is stored in the app snapshot as a CromsRunningMission. Every change goes through
 * setRunning, which also saves a copy that restoreMission can pick up after a restart. onMessage
 * is the only entry point. Ticks drive the time-based rules: schedule-load timeout, deferred Rest
 * after cancel, preemption, the deadline and delayed start. All reports pass through report, which
 * queues them while the service is not ready; the queue is flushed on the next manifest.
 */
package com.alrolor.charamelmini.domain.work.croms_mission

import android.util.Log

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.croms_mission.CromsMissionLedgerRepository
import com.alrolor.charamelmini.data.croms_mission.CromsRunningMissionRepository
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.data.mode.ModeRepository
import com.alrolor.charamelmini.display.admin.AdminTab
import com.alrolor.charamelmini.display.work.AppUiCommand
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.domain.app_phase.app_startup.AppStartupWorkCommand
import com.alrolor.charamelmini.domain.app_phase.contents_update.ContentUpdateWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeExecutionType
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.canSwitchSchedule
import com.alrolor.charamelmini.domain.app_phase.operating.mode.isScheduleStopped
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeStateOrNull
import com.alrolor.charamelmini.domain.service.croms.CromsService
import com.alrolor.charamelmini.domain.service.croms.CromsServiceMessage
import com.alrolor.charamelmini.domain.service.language.currentLanguage
import com.alrolor.charamelmini.domain.work.edge_service.EdgeServiceConfigReader
import com.alrolor.charamelmini.port.croms_port.CromsCancel
import com.alrolor.charamelmini.port.croms_port.CromsEvent
import com.alrolor.charamelmini.port.croms_port.CromsMission
import com.alrolor.charamelmini.port.croms_port.CromsMissionReport
import com.alrolor.charamelmini.port.croms_port.CromsMissionStatus
import com.alrolor.charamelmini.port.croms_port.CromsReason
import com.alrolor.charamelmini.port.croms_port.CromsSchedule
import com.alrolor.charamelmini.port.croms_port.CromsStepState
import com.alrolor.charamelmini.port.croms_port.CromsStepTarget
import com.alrolor.charamelmini.port.croms_port.CromsTask

import java.time.Instant

/**
 * CROMS 미션의 실행을 관리한다.
 * - 미션을 받으면 수락을 보고하고, 모드 실행에 따라 태스크 시작/완료와 미션 종료를 보고한다.
 * - 이동·대기 step과 안내 세션·콘텐츠 step을 열고 닫아 보고한다.
 * - 시작 조건과 선점 여부는 틱마다 확인한다.
 */
class CromsMissionWork(
    private val appStore: AppStore,
    private val messageSender: MessageSender,
    private val cromsService: CromsService,
    private val modeRepository: ModeRepository,
    private val ledgerRepository: CromsMissionLedgerRepository,
    private val runningMissionRepository: CromsRunningMissionRepository,
    private val cromsMissionStateWriter: CromsMissionStateWriter,
    private val edgeServiceConfigReader: EdgeServiceConfigReader,
) : MessageReceiver {

    /**
     * Read from the store snapshot on every access, so right after setRunning it already returns
     * the new value. Handlers that need a stable view copy it into a local `current` first.
     */
    private val runningMission: CromsRunningMission?
        get() = appStore.appSnapshotSf.value.cromsMissionSnapshot.running

    /**
     * Each known message goes to one handler. Every other message falls to the else branch and is
     * treated as a possible mode change. That branch runs the guide, patrol-wait and step-signal
     * checks, and each of those returns at once unless a started mission whose Croms mode has been
     * observed exists.
     */
    override fun onMessage(message: Message) {
        when (message) {
            is CromsServiceMessage -> {
                // CROMS events not listed here fall into the empty else branch and are ignored.
                when (val event = message.cromsEvent) {
                    is CromsEvent.MissionReceived -> onMission(event.mission)
                    is CromsEvent.CancelReceived -> onCancel(event.cancel)
                    // manifest를 받으면 쌓인 보고를 보내고 시작할 스케줄을 요청한다.
                    is CromsEvent.ManifestReceived -> {
                        // sendPendingReports returns without sending if the service still reports
                        // not ready, so the queue is kept for a later manifest.
                        sendPendingReports()
                        // Sets the start-pending flag before asking, so the schedule list that
                        // answers this request is allowed to start a mission.
                        requestScheduleToStart()
                    }
                    is CromsEvent.ScheduleListReceived -> {
                        // Unreadable entries are only logged; the readable schedules are still
                        // processed.
                        if (event.invalidCount > 0) Log.w(TAG, "schedule list: 읽지 못한 항목 ${event.invalidCount}개")
                        onScheduleList(event.schedules)
                    }
                    is CromsEvent.ScheduleListError -> {
                        Log.w(TAG, "schedule list error: ${event.errorMsg}")
                        // Clears the start-pending flag as well as the loading time, so a later
                        // unrelated list reply cannot start a schedule from this failed request.
                        endScheduleLoading()
                    }
                    is CromsEvent.Disconnected,
                    is CromsEvent.ConnectError -> {
                        // 끊기면 대기를 푼다. 다음 manifest에서 다시 요청한다.
                        cromsMissionStateWriter.updateScheduleLoadingSince(null)
                    }
                    else -> {}
                }
            }

            // 앱 시작 시 저장된 미션을 복구한다.
            AppStartupWorkCommand.Start -> restoreMission()
            is AppControlWorkEvent.Tick -> onTick()
            // Runs when the content update finishes and operation restarts.
            ContentUpdateWorkEvent.Finished -> onOperatingRestarted()

            is CromsMissionCommand.ModeStarted -> markStarted(message.modeData)
            // The mode module confirms the start with the ModeData it actually runs; markStarted
            // records it. A second call does not repeat TaskStarted.
            CromsMissionCommand.ModeFinished -> finishRunning()
            // Whether the lap ends the mission is decided in onLapFinished by
            // shouldFinishMissionAfterLap.
            CromsMissionCommand.LapFinished -> onLapFinished()
            // Fails the running mission, if there is one, and always sends the robot to Rest.
            CromsMissionCommand.EdgeUnavailable -> onEdgeUnavailable()
            CromsMissionCommand.EndByAdmin -> onEndByAdmin()
            CromsMissionCommand.ChargeByAdmin -> onChargeByAdmin()

            // Only this command sets the start-pending flag. The three refresh cases below fetch
            // the list without starting anything.
            CromsMissionCommand.RequestSchedule -> requestScheduleToStart()
            CromsMissionCommand.RefreshSchedules -> requestSchedules()
            AppUiCommand.ShowAdmin -> requestSchedules()
            is AppUiCommand.SelectAdminTab -> if (message.tab == AdminTab.Schedule) requestSchedules()

            else -> {
                // checkGuideSession and checkPatrolWait both read the mode state fresh from the
                // store, so every unmatched message brings the guide and wait steps in line with
                // the current mode.
                checkGuideSession()
                checkPatrolWait(message)
                // stepSignalsOf turns the message into zero or more signals, applied in order.
                // Each onStepSignal re-reads runningMission, so a later signal sees the openSteps
                // saved by an earlier one.
                stepSignalsOf(message).forEach {
                    onStepSignal(it)
                }
            }
        }
    }

    /**
     * Handles a mission pushed by the server. decideMission gets every status in the ledger and
     * whether an edge module is configured, and returns one of three outcomes.
     */
    private fun onMission(mission: CromsMission) {
        val decision = decideMission(mission, ledgerRepository.getAll(), edgeServiceConfigReader.edgeModuleId() != null)
        Log.d(TAG, "mission ${mission.missionId} ${mission.tasks.map { it.action }} → $decision")
        when (decision) {
            is MissionDecision.Duplicate -> report(
                CromsMissionReport.Status(
                    missionId = mission.missionId,
                    reportedAt = Instant.now(),
                    status = decision.status,
                    reason = null,
                ),
            )

            is MissionDecision.AcceptAndFail -> {
                // Accepted is reported first, so the server sees the acceptance before the
                // TaskFailed, TaskSkipped and Failed reports that failMission sends.
                accept(mission)
                failMission(mission, decision.task, decision.detail)
            }

            is MissionDecision.Hold -> {
                // A new valid mission replaces the current one. The current one is closed as Done
                // before the new one is held, so both never share the running slot.
                accept(mission)
                // 진행 중이던 미션을 먼저 닫는다.
                finishRunning()
                // reported = true marks a mission that was accepted to the server. cancelRunning
                // later uses this flag to decide whether to save a CANCELED status.
                hold(mission, decision.task, reported = true)
            }
        }
    }

    /**
     * Starts from a clean state: no mode data, not started, no open steps and stepCount 0, so step
     * ids begin again at "s1". tryStart may switch the mode right away; otherwise the mission
     * waits and every tick calls tryStart again.
     */
    private fun hold(mission: CromsMission, task: CromsTask, reported: Boolean) {
        setRunning(
            CromsRunningMission(
                mission = mission,
                reported = reported,
                task = task,
                modeData = null,
                started = false,
                taskStartReported = false,
                modeObserved = false,
                openSteps = emptyMap(),
                stepCount = 0,
                guideSessionStepId = null,
                guideContent = null,
            ),
        )
        tryStart()
    }

    /**
     * Writes the in-memory snapshot and the saved copy together. Passing null clears the running
     * mission in the snapshot and saves null.
     */
    private fun setRunning(running: CromsRunningMission?) {
        cromsMissionStateWriter.updateRunningMission(running)
        runningMissionRepository.save(running?.toSavedOrNull())
    }

    /**
     * 재시작 뒤 이어받을 수 있게 저장할 묶음. 보고하지 않는 미션(스케줄표로 만든 미션)은 저장하지 않는다.
     * 열린 step은 자식부터(이동·대기 등, 안내 콘텐츠, 안내 세션) 남긴다.
     */
    private fun CromsRunningMission.toSavedOrNull(): SavedCromsMission? {
        if (!reported) return null
        val steps = openSteps.map { (kind, stepId) -> SavedOpenStep(kind.name, stepId) } +
            listOfNotNull(
                guideContent?.let { (content, stepId) -> SavedOpenStep(content.kind, stepId) },
                guideSessionStepId?.let { SavedOpenStep(GUIDE_KIND, it) },
            )
        return SavedCromsMission(
            mission = mission,
            task = task,
            taskStartReported = taskStartReported,
            stepCount = stepCount,
            openSteps = steps,
        )
    }

    /**
     * 모드를 내려놓고 다시 시작을 기다리는 상태. 열린 step은 호출한 쪽이 먼저 닫는다.
     * TaskStarted 보고 여부와 step 번호는 이어 쓴다.
     */
    private fun CromsRunningMission.heldForRestart(): CromsRunningMission = copy(
        modeData = null,
        started = false,
        modeObserved = false,
        openSteps = emptyMap(),
        guideSessionStepId = null,
        guideContent = null,
    )

    /** 재시작 직후 저장된 미션이 아직 유효하면 진행을 이어받고, 아니면 결말을 닫는다. */
    private fun restoreMission() {
        // With nothing saved, the method returns before touching the pending reports.
        val saved = runningMissionRepository.load() ?: return
        // missionRestoreOf judges the saved mission against the current time and also returns the
        // reports owed for its outcome.
        val restore = missionRestoreOf(saved, Instant.now())
        Log.d(TAG, "restore ${saved.mission.missionId} → ${restore::class.simpleName}")
        when (restore) {
            is MissionRestore.Resume -> setRunning(restore.running)

            is MissionRestore.End -> saveStatus(saved.mission.missionId, CromsMissionStatus.DONE)

            is MissionRestore.Cancel -> saveStatus(saved.mission.missionId, CromsMissionStatus.CANCELED)
        }
        // Restore reports are only queued, not published. The next manifest sends them through
        // sendPendingReports.
        cromsMissionStateWriter.updatePendingReports(appStore.appSnapshotSf.value.cromsMissionSnapshot.pendingReports + restore.reports)
    }

    private fun sendPendingReports() {
        val pendingReports = appStore.appSnapshotSf.value.cromsMissionSnapshot.pendingReports
        // An empty queue, or a service that is not ready, leaves everything as is.
        if (pendingReports.isEmpty() || !cromsService.isReady()) return

        // Publishes in queue order, then empties the queue.
        pendingReports.forEach(cromsService::publishMission)
        cromsMissionStateWriter.updatePendingReports(emptyList())
        Log.d(TAG, "pending reports sent: ${pendingReports.size}")
        // The End and Cancel restore paths leave the saved mission in the repository. It is
        // cleared here, once the queued reports have gone out, and only when no mission is
        // running.
        if (runningMission == null) runningMissionRepository.save(null)
    }

    private fun requestScheduleToStart() {
        // Setting the flag before the request matters: onScheduleList reads it to decide whether
        // this reply may start a mission.
        cromsMissionStateWriter.updateScheduleStartPending(true)
        requestSchedules()
    }

    private fun requestSchedules() {
        // The loading time is recorded only when requestScheduleList returns true. onTick passes
        // it to isScheduleLoadTimedOut to give up on a reply that never comes.
        if (cromsService.requestScheduleList()) {
            cromsMissionStateWriter.updateScheduleLoadingSince(Instant.now())
        }
    }

    /**
     * Shared by the list reply, the list error and the tick timeout. Each of them ends both the
     * loading state and any pending start request.
     */
    private fun endScheduleLoading() {
        cromsMissionStateWriter.updateScheduleLoadingSince(null)
        cromsMissionStateWriter.updateScheduleStartPending(false)
    }

    /** 스케줄표를 받으면 지금 걸린 것을 미션으로 만들어 같은 경로로 거른다. */
    private fun onScheduleList(schedules: List<CromsSchedule>) {
        // Read before endScheduleLoading clears the flag. In the reverse order, startPending would
        // always be false and no schedule would ever start.
        val startPending = appStore.appSnapshotSf.value.cromsMissionSnapshot.scheduleStartPending
        // The list is stored even when nothing is started, so admin refreshes still show it.
        cromsMissionStateWriter.updateSchedules(schedules)
        endScheduleLoading()
        if (!startPending) return

        // Schedules with an rrule that isSupportedRrule rejects are logged but stay in the list
        // given to activeScheduleAt.
        schedules.filter { !isSupportedRrule(it.rrule) }.forEach {
            Log.w(TAG, "schedule ${it.scheduleId}: 처리하지 않는 rrule ${it.rrule}")
        }
        // canStartScheduleFromList gets the running mission and the current execution type, which
        // may be null when there is no mode state.
        if (!canStartScheduleFromList(this.runningMission, appStore.modeStateOrNull()?.modeExecutionType)) return

        // activeScheduleAt picks the schedule that applies at the current time. If none applies,
        // only the list size is logged.
        val active = activeScheduleAt(schedules, Instant.now())
        if (active == null) {
            Log.d(TAG, "schedule list: 지금 걸린 스케줄 없음 (${schedules.size}개)")
            return
        }
        // The schedule is turned into an ordinary CromsMission, so it goes through the same
        // decideMission and hold path as a server mission.
        val mission = missionOfSchedule(active)
        // 한 바퀴로 끝냈거나 관제가 취소한 구간은 스케줄표가 다시 돌려줘도 새로 시작하지 않는다.
        if (isOccurrenceFinished(mission, appStore.appSnapshotSf.value.cromsMissionSnapshot.finishedOccurrence)) {
            Log.d(TAG, "schedule ${active.schedule.scheduleId}: 이 구간은 한 바퀴로 끝냈거나 관제가 취소해 다시 시작하지 않음")
            return
        }
        // An empty ledger is passed instead of ledgerRepository.getAll(), so a status saved
        // earlier for the same mission id does not affect a mission built from a schedule.
        val decision = decideMission(mission, emptyMap(), edgeServiceConfigReader.edgeModuleId() != null)
        when (decision) {
            is MissionDecision.Duplicate -> {}

            is MissionDecision.Hold -> hold(mission, decision.task, reported = false)
            is MissionDecision.AcceptAndFail -> Log.w(TAG, "schedule ${active.schedule.scheduleId}: ${decision.detail}")
        }
    }

    /**
     * Reports acceptance, then saves ACCEPTED in the ledger, which decideMission and decideCancel
     * read later.
     */
    private fun accept(mission: CromsMission) {
        report(CromsMissionReport.Accepted(missionId = mission.missionId, acceptedAt = Instant.now()))
        saveStatus(mission.missionId, CromsMissionStatus.ACCEPTED)
    }

    /**
     * Report order: TaskFailed for the given task, TaskSkipped for every other task, then Failed,
     * then FAILED in the ledger. The running state is left alone; tryStart clears it itself after
     * the call.
     */
    private fun failMission(mission: CromsMission, task: CromsTask, detail: String) {
        val reason = CromsReason(
            code = UNSUPPORTED_ACTION,
            detail = detail,
            action = task.action,
        )
        report(CromsMissionReport.TaskFailed(missionId = mission.missionId, reportedAt = Instant.now(), task = task, reason = reason))
        skipRest(mission, task)
        report(CromsMissionReport.Failed(missionId = mission.missionId, reportedAt = Instant.now(), reason = reason))
        saveStatus(mission.missionId, CromsMissionStatus.FAILED)
    }

    /**
     * Ends the running mission as Done. Does nothing when no mission is running.
     */
    private fun finishRunning() {
        val current = this.runningMission ?: return
        val missionId = current.mission.missionId
        // Open steps are closed as SKIPPED first, so step reports come before the task result.
        closeOpenSteps(current)
        // TaskDone only if TaskStarted was sent. A mission that never started is closed with
        // TaskSkipped for its task.
        if (current.taskStartReported) {
            report(CromsMissionReport.TaskDone(missionId = missionId, reportedAt = Instant.now(), task = current.task))
        } else {
            report(CromsMissionReport.TaskSkipped(missionId = missionId, reportedAt = Instant.now(), task = current.task))
        }
        skipRest(current.mission, current.task)
        report(CromsMissionReport.Done(missionId = missionId, reportedAt = Instant.now()))
        saveStatus(missionId, CromsMissionStatus.DONE)
        // The running mission is cleared last. Until then, report and saveStatus pass this mission
        // to shouldReportMission as the running one.
        setRunning(null)
    }

    /** 한 바퀴가 끝났다. 미션을 끝내야 하면 끝내고 Rest로 내린다. */
    private fun onLapFinished() {
        // Needs both a mode state and a running mission; otherwise the lap is ignored.
        val modeState = appStore.modeStateOrNull() ?: return
        val current = this.runningMission ?: return
        if (!shouldFinishMissionAfterLap(modeState.modeExecutionType, current)) return

        Log.d(TAG, "mission ${current.mission.missionId} 한 바퀴를 마쳐 끝냄")
        finishRunning()
        // 끝낸 구간을 남겨 스케줄표에서 다시 시작하지 않게 한다.
        occurrenceOf(current.mission)?.let { cromsMissionStateWriter.updateFinishedOccurrence(it) }
        // After the mission ends, the robot is switched to Rest under the Croms execution type.
        messageSender.send(
            ModeWorkCommand.SwitchMode(
                modeData = ModeData.Rest(),
                modeExecutionType = ModeExecutionType.Croms,
            ),
        )
    }

    /**
     * Called on every app-control tick. The first steps run even without a running mission.
     */
    private fun onTick() {
        val loadingSince = appStore.appSnapshotSf.value.cromsMissionSnapshot.scheduleLoadingSince
        // A schedule request with no reply in time is dropped, together with its pending start.
        if (isScheduleLoadTimedOut(loadingSince, Instant.now())) {
            Log.w(TAG, "schedule list: 응답 없음")
            endScheduleLoading()
        }

        // Must run before the running-mission check: the Rest request stays pending after a cancel
        // has already cleared the mission.
        checkRestAfterCancel()

        val current = this.runningMission ?: return
        // Without a mode state, preemption, deadline and start cannot be judged, so the rest of
        // the tick is skipped.
        val modeExecutionType = appStore.modeStateOrNull()?.modeExecutionType ?: return
        // Preemption counts only once this mission's Croms mode has been seen. In the ticks
        // between sending SwitchMode and the mode applying, the execution type is not yet Croms,
        // and modeObserved is still false.
        if (current.started && current.modeObserved && modeExecutionType != ModeExecutionType.Croms) {
            onPreempted(current)
            return
        }
        // 마감이 지나면 시작 여부와 상관없이 끝낸다.
        if (isMissionOver(current.mission.plannedEndAt, Instant.now())) {
            // tryEnd can return without ending when the mode cannot switch now. The mission stays,
            // and the next tick tries again.
            tryEnd()
            return
        }
        // A held mission retries its start on every tick until canStartMission allows it.
        if (!current.started) {
            tryStart()
            return
        }
        // The first tick that sees Croms marks the mission observed. This turns on step tracking
        // and preemption detection.
        if (modeExecutionType == ModeExecutionType.Croms && !current.modeObserved) {
            setRunning(current.copy(modeObserved = true))
        }
        // 안내 세션 상태를 틱마다 확인한다.
        checkGuideSession()
    }

    /**
     * 안내 세션과 안내 콘텐츠 step을 모드 상태에 맞춘다.
     * 콘텐츠가 바뀌거나 세션이 끝나면 마지막 진행률로 닫는다.
     */
    private fun checkGuideSession() {
        // Steps are tracked only after the mission's own mode has been observed.
        val current = this.runningMission?.takeIf { it.started && it.modeObserved } ?: return

        val modeState = appStore.modeStateOrNull()
        val guideTypeState = modeState?.modeTypeState as? ModeTypeState.Guide
        val guideModeState = guideTypeState?.guideModeSnapshot?.guideModeState
        val modeData = modeState?.modeData as? ModeData.Guide
        // Any mode that is not Guide, or a missing mode state, counts as no session and no
        // content. Any open guide steps are then closed below.
        val context = if (guideModeState != null && modeData != null) {
            guideStepContext(guideModeState, modeData)
        } else {
            GuideStepContext(inSession = false, content = null)
        }

        // Changes build up in `next` and are saved once at the end, and only if something changed.
        var next = current
        // guideContent pairs the content last reported with the step id it was opened under.
        next.guideContent?.let { (running, stepId) ->
            val latest = context.content
            when {
                // Same content still on screen: RUNNING is reported only when progress moved. For
                // example, 0.2 then 0.5 reports RUNNING with 0.5 and stores it; 0.5 again reports
                // nothing.
                context.inSession && latest?.key == running.key -> if (latest.progress != running.progress) {
                    reportStep(
                        current = next,
                        stepId = stepId,
                        stepKind = running.kind,
                        state = CromsStepState.RUNNING,
                        progress = latest.progress,
                    )
                    next = next.copy(guideContent = latest to stepId)
                }
                else -> {
                    // The content changed or the session ended. The old content step is closed as
                    // DONE with its last reported progress, and cleared, so a new content step can
                    // open below in the same call.
                    reportStep(
                        current = next,
                        stepId = stepId,
                        stepKind = running.kind,
                        state = CromsStepState.DONE,
                        progress = running.progress,
                    )
                    next = next.copy(guideContent = null)
                }
            }
        }
        if (context.inSession) {
            // 한 미션의 step은 500개까지만 보고한다.
            if (next.guideSessionStepId == null && next.stepCount < STEP_LIMIT) {
                // Step ids come from the count. With stepCount 3 this opens "s4", and stepCount
                // becomes 4.
                val guideStepId = "s${next.stepCount + 1}"
                reportStep(
                    current = next,
                    stepId = guideStepId,
                    stepKind = GUIDE_KIND,
                    state = CromsStepState.STARTED,
                    label = GUIDE_SESSION_LABEL,
                )
                next = next.copy(
                    stepCount = next.stepCount + 1,
                    guideSessionStepId = guideStepId,
                )
            }

            val content = context.content
            // At most one content step is open at a time. Its parent is the session step; that
            // parent is null if the 500 limit stopped the session step from opening.
            if (content != null && next.guideContent == null && next.stepCount < STEP_LIMIT) {
                // Reads the count after any session step opened in this call, so with stepCount 3
                // the session step gets "s4" and the content step "s5".
                val stepId = "s${next.stepCount + 1}"
                reportStep(
                    current = next,
                    stepId = stepId,
                    parentStepId = next.guideSessionStepId,
                    stepKind = content.kind,
                    state = CromsStepState.STARTED,
                    label = content.label,
                    progress = content.progress,
                    data = content.data,
                )
                next = next.copy(
                    stepCount = next.stepCount + 1,
                    guideContent = content to stepId,
                )
            }
        } else {
            // Leaving the session closes the session step as DONE. Any content step was already
            // closed above, because a session that is not active always takes the DONE branch.
            next.guideSessionStepId?.let { guideSessionStepId ->
                reportStep(
                    current = next,
                    stepId = guideSessionStepId,
                    stepKind = GUIDE_KIND,
                    state = CromsStepState.DONE,
                )
                next = next.copy(guideSessionStepId = null)
            }
        }

        // Compares the data-class values, so a check with no change saves nothing.
        if (next != current) setRunning(next)
    }

    /**
     * 순찰 대기(WAIT) step을 모드 상태에 맞춘다.
     * 대기 POI가 생기면 열고, 없어지거나 캡처 결과가 오면 닫는다.
     */
    private fun checkPatrolWait(message: Message) {
        // Tracks the wait at a patrol POI as a WAIT step. Runs only for a started, observed
        // mission.
        val current = this.runningMission?.takeIf { it.started && it.modeObserved } ?: return

        val modeState = appStore.modeStateOrNull()
        val patrolWaitPoi = patrolWaitPoiOrNull(modeState?.modeTypeState, modeState?.modeData)
        // An open WAIT step is shown by a WAIT entry in openSteps.
        val stepOpen = current.openSteps.containsKey(StepKind.WAIT)
        when {
            // A wait POI with no open step opens one, targeting that POI by name.
            patrolWaitPoi != null && !stepOpen -> onStepSignal(
                StepSignal.Begin(
                    kind = StepKind.WAIT,
                    target = CromsStepTarget(type = "POI", id = patrolWaitPoi),
                ),
            )
            // The wait POI is gone while a step is still open: the step is closed as DONE.
            patrolWaitPoi == null && stepOpen -> onStepSignal(StepSignal.End(kind = StepKind.WAIT, state = CromsStepState.DONE))
            // The step is open and the POI is still present. patrolCaptureEndStateOf may find a
            // capture result in this message and close the step with that state; null leaves it
            // open.
            stepOpen -> patrolCaptureEndStateOf(message, patrolWaitPoi)?.let { state ->
                onStepSignal(StepSignal.End(kind = StepKind.WAIT, state = state))
            }
        }
    }

    /**
     * Opens and closes steps of the kinds in StepKind. Signals are ignored unless a started,
     * observed mission exists.
     */
    private fun onStepSignal(signal: StepSignal) {
        val current = this.runningMission?.takeIf { it.started && it.modeObserved } ?: return

        when (signal) {
            is StepSignal.Begin -> {
                // 이동 step은 모드가 이동을 보고할 때만 연다.
                if (signal.kind == StepKind.MOVE || signal.kind == StepKind.UNDOCK) {
                    // Move and undock steps are opened only when the mission's ModeData reports
                    // moves. With null modeData they are never opened.
                    val modeData = current.modeData
                    if (modeData == null || !reportsMoveStep(modeData)) return
                }
                // The 500-step limit also applies here. Signals past it are ignored, and End still
                // works for steps already open.
                if (current.stepCount >= STEP_LIMIT) return
                // 같은 종류의 열린 step이 있으면 건너뜀으로 닫고 새로 연다.
                current.openSteps[signal.kind]?.let {
                    // The replaced step is closed but does not use a new id. Only the step opened
                    // below adds one to stepCount.
                    reportStep(current = current, stepId = it, stepKind = signal.kind.name, state = CromsStepState.SKIPPED)
                }
                val stepId = "s${current.stepCount + 1}"
                // The parent is the open guide content step if there is one, otherwise the guide
                // session step, otherwise none.
                reportStep(
                    current = current,
                    stepId = stepId,
                    parentStepId = current.guideContent?.second ?: current.guideSessionStepId,
                    stepKind = signal.kind.name,
                    state = CromsStepState.STARTED,
                    target = signal.target,
                )
                setRunning(
                    current.copy(
                        openSteps = current.openSteps + (signal.kind to stepId),
                        stepCount = current.stepCount + 1,
                    ),
                )
            }

            is StepSignal.End -> {
                // An End for a kind with no open step is ignored.
                val stepId = current.openSteps[signal.kind] ?: return
                reportStep(current = current, stepId = stepId, stepKind = signal.kind.name, state = signal.state)
                setRunning(current.copy(openSteps = current.openSteps - signal.kind))
            }
        }
    }

    /**
     * Reports every open step, guide content step and guide session step as SKIPPED. The state
     * itself is not changed; each caller replaces it right after.
     */
    private fun closeOpenSteps(current: CromsRunningMission) {
        current.openSteps.forEach { (kind, stepId) ->
            reportStep(current = current, stepId = stepId, stepKind = kind.name, state = CromsStepState.SKIPPED)
        }
        current.guideContent?.let { (running, stepId) ->
            reportStep(
                current = current,
                stepId = stepId,
                stepKind = running.kind,
                state = CromsStepState.SKIPPED,
            )
        }
        current.guideSessionStepId?.let {
            reportStep(current = current, stepId = it, stepKind = GUIDE_KIND, state = CromsStepState.SKIPPED)
        }
    }

    /**
     * Fills in the mission id, the task id of the running task and the time. It goes through
     * report, so the same gate and queueing apply.
     */
    private fun reportStep(
        current: CromsRunningMission,
        stepId: String,
        stepKind: String,
        state: CromsStepState,
        parentStepId: String? = null,
        target: CromsStepTarget? = null,
        label: String? = null,
        progress: Double? = null,
        data: Map<String, String>? = null,
    ) {
        report(
            CromsMissionReport.Step(
                missionId = current.mission.missionId,
                reportedAt = Instant.now(),
                taskId = current.task.taskId,
                stepId = stepId,
                parentStepId = parentStepId,
                stepKind = stepKind,
                state = state,
                target = target,
                label = label,
                progress = progress,
                data = data,
            ),
        )
    }

    /**
     * Ends a mission that is past its deadline. Without a mode state nothing happens and the next
     * tick tries again.
     */
    private fun tryEnd() {
        val modeState = appStore.modeStateOrNull() ?: return
        // 사용자 실행 중이면 모드 전환 없이 끝낸다.
        if (modeState.modeExecutionType == ModeExecutionType.User) {
            // The user's own mode is left running. The mission is only closed.
            finishRunning()
            return
        }
        // 이미 Croms의 Rest면 종료만 보고하고, 아니면 전환할 수 있을 때 끝내고 Rest로 보낸다.
        val alreadyRest = modeState.modeExecutionType == ModeExecutionType.Croms && modeState.modeData is ModeData.Rest
        // Returning keeps the mission, so the next tick retries once canSwitchSchedule allows the
        // switch.
        if (!alreadyRest && !modeState.canSwitchSchedule()) return
        finishRunning()
        if (!alreadyRest) {
            // Sent after finishRunning, so the Done reports are out before the mode changes.
            messageSender.send(ModeWorkCommand.SwitchMode(ModeData.Rest(), ModeExecutionType.Croms))
        }
    }

    /**
     * Tries to start the running mission's task. Any failed gate leaves it held for the next tick.
     */
    private fun tryStart() {
        val current = this.runningMission ?: return
        val appState = appStore.appSnapshotSf.value
        val modeState = appStore.modeStateOrNull()
        val canSwitch = modeState != null && modeState.canSwitchSchedule()
        // isMissionHeldByAdminRun uses the execution type, whether the schedule is stopped and the
        // mission deadline.
        val adminRunHold = isMissionHeldByAdminRun(
            modeExecutionType = modeState?.modeExecutionType,
            scheduleStopped = isScheduleStopped(modeState?.modeExecutionType, modeState?.modeData),
            plannedEndAt = current.mission.plannedEndAt,
        )
        val over = isMissionOver(current.mission.plannedEndAt, Instant.now())
        // canStartMission combines four inputs: whether the mode can switch, the admin-run hold,
        // whether the deadline has passed, and the app-control state.
        if (!canStartMission(canSwitch, adminRunHold, over, appState.appControlSnapshot.state)) return

        if (current.task.patrolRoute.isNotEmpty()) {
            Log.d(TAG, "mission ${current.mission.missionId} patrol_route ${current.task.patrolRoute}")
        }
        // The robot's POI names are used to match the task to a mode and to explain a bad patrol
        // route.
        val poi = appState.robotServiceSnapshot.poiList.map { it.name }.toSet()
        val modeData = modeDataForTask(
            task = current.task,
            presetMissionId = current.mission.presetMissionId,
            missionModes = modeRepository.missionModes(),
            modeDataList = modeRepository.getAll(appStore.currentLanguage()),
            robotPoiNames = poi,
        )
        // No mode fits the task, so the mission fails. The two patrol actions try
        // patrolRouteProblem for a more precise detail; otherwise, or when it returns null, the
        // generic preset message is used.
        if (modeData == null) {
            val action = current.task.action
            val detail = (if (action == "patrol_route_asap" || action == "ai-stream.patrol_ai_asap") {
                patrolRouteProblem(current.task.patrolRoute, poi)
            } else {
                null
            })
                ?: "콘텐츠에 이 미션과 연결된 모드가 없다 (presetMissionId=${current.mission.presetMissionId})"
            failMission(current.mission, current.task, detail)
            // Cleared after failMission, so its reports still pass shouldReportMission while this
            // is the running mission.
            setRunning(null)
            return
        }
        Log.d(TAG, "mission ${current.mission.missionId} start ${modeData.commonData.name}")
        messageSender.send(
            ModeWorkCommand.SwitchMode(
                modeData = modeData,
                modeExecutionType = ModeExecutionType.Croms,
            ),
        )
        // Marked started as soon as the switch is sent. The later ModeStarted command calls
        // markStarted again with the ModeData actually used.
        markStarted(modeData)
    }

    /**
     * Records the mode and resets modeObserved, so preemption and step tracking wait until a tick
     * sees Croms again.
     */
    private fun markStarted(modeData: ModeData?) {
        val current = this.runningMission ?: return
        setRunning(
            current.copy(
                modeData = modeData,
                started = true,
                taskStartReported = true,
                modeObserved = false,
            ),
        )
        // Checks the copy taken before the update, so TaskStarted and the RUNNING status are sent
        // only on the first call. A repeat call only refreshes modeData.
        if (!current.taskStartReported) {
            report(CromsMissionReport.TaskStarted(missionId = current.mission.missionId, reportedAt = Instant.now(), task = current.task))
            saveStatus(current.mission.missionId, CromsMissionStatus.RUNNING)
        }
    }

    /** 콘텐츠 업데이트 뒤 운영이 다시 시작되면 시작한 미션의 열린 step을 닫고 재시작 대기로 돌린다. */
    private fun onOperatingRestarted() {
        // Only a started mission has steps or a mode to give up. A mission that has not started
        // keeps waiting as it is.
        val current = this.runningMission ?: return
        if (!current.started) return
        closeOpenSteps(current)
        // The held state from heldForRestart replaces the running one, and later ticks work from
        // it.
        setRunning(current.heldForRestart())
    }

    /**
     * 시작한 미션을 수동 실행이 밀어냈다.
     * 취소(Canceled) 없이 대기로 돌린다.
     */
    private fun onPreempted(current: CromsRunningMission) {
        // The mission is not canceled. Its open steps are reported as SKIPPED and the held state
        // from heldForRestart replaces it.
        Log.d(TAG, "mission ${current.mission.missionId} 수동 실행으로 멈춤")
        closeOpenSteps(current)
        setRunning(current.heldForRestart())
    }

    /**
     * 엣지 서비스를 쓸 수 없어 AI 순찰을 멈췄다.
     * 진행 중 미션을 실패로 닫고 Rest로 보낸다.
     */
    private fun onEdgeUnavailable() {
        // Uses the same order as failMission: TaskFailed, the other tasks skipped, then Failed,
        // with the reason code EDGE_UNAVAILABLE.
        val current = this.runningMission
        if (current != null) {
            val missionId = current.mission.missionId
            closeOpenSteps(current)
            val reason = CromsReason(
                code = EDGE_UNAVAILABLE,
                detail = "엣지 서비스를 쓸 수 없어 AI 순찰을 멈췄다",
                action = null,
            )
            report(CromsMissionReport.TaskFailed(missionId = missionId, reportedAt = Instant.now(), task = current.task, reason = reason))
            skipRest(current.mission, current.task)
            report(CromsMissionReport.Failed(missionId = missionId, reportedAt = Instant.now(), reason = reason))
            saveStatus(missionId, CromsMissionStatus.FAILED)
            // The mission is cleared before the schedule request, so the schedule list can start
            // its replacement.
            setRunning(null)
            // 끝난 뒤 스케줄로 돌아가는 미션이면 다시 스케줄을 요청한다.
            if (returnsToScheduleAfterEnd(current.mission.plannedEndAt)) requestScheduleToStart()
        }
        // Rest is sent even when no mission was running, because AI patrol has stopped either way.
        messageSender.send(ModeWorkCommand.SwitchMode(ModeData.Rest(), ModeExecutionType.Croms))
    }

    /** 서버가 미션 취소를 요청했다. 진행 중이면 중단하고, 이미 끝났거나 모르는 미션이면 상태를 보고한다. */
    private fun onCancel(cancel: CromsCancel) {
        // Captured before any change, so the branches below still see the mission being canceled.
        val current = this.runningMission
        // decideCancel compares the target id with the running mission's id and the ledger.
        val decision = decideCancel(cancel, current?.mission?.missionId, ledgerRepository.getAll())
        when (decision) {
            is CancelDecision.Ended -> report(
                CromsMissionReport.Status(
                    missionId = cancel.cancelOf,
                    reportedAt = Instant.now(),
                    status = decision.status,
                    reason = null,
                ),
            )

            // The id is neither running nor in the ledger, so UNKNOWN is reported with the reason
            // code ROBOT.MISSION_UNKNOWN.
            CancelDecision.Unknown -> report(
                CromsMissionReport.Status(
                    missionId = cancel.cancelOf,
                    reportedAt = Instant.now(),
                    status = CromsMissionStatus.UNKNOWN,
                    reason = CromsReason(
                        code = "ROBOT.MISSION_UNKNOWN",
                        detail = "받은 적이 없는 미션",
                        action = null,
                    ),
                ),
            )

            // The mission is known but not running: it is reported Canceled and its ledger entry
            // set to CANCELED.
            CancelDecision.CancelLost -> {
                report(CromsMissionReport.Canceled(missionId = cancel.cancelOf, reportedAt = Instant.now()))
                saveStatus(cancel.cancelOf, CromsMissionStatus.CANCELED)
            }

            CancelDecision.CancelRunning -> {
                if (current == null) return
                cancelRunning(current)
                // Records the canceled occurrence so a later schedule list does not start it
                // again.
                occurrenceOf(current.mission)?.let { cromsMissionStateWriter.updateFinishedOccurrence(it) }
                // A mission that never started has not switched the mode yet. The Rest request is
                // deferred to checkRestAfterCancel on later ticks.
                if (!current.started) {
                    cromsMissionStateWriter.updateRestAfterCancelPending(true)
                } else if (current.modeData !is ModeData.Rest) {
                    // Sent only if the mission's own mode was not already Rest.
                    messageSender.send(ModeWorkCommand.SwitchMode(ModeData.Rest(), ModeExecutionType.Croms))
                }
                // 끝난 뒤 스케줄로 돌아가는 미션이면 다시 스케줄을 요청한다.
                if (returnsToScheduleAfterEnd(current.mission.plannedEndAt)) requestScheduleToStart()
            }
        }
    }

    /** 관리자가 스케줄을 끝내면 시작한 미션을 취소한다. */
    private fun onEndByAdmin() {
        // Only a started mission is canceled. A mission still waiting to start is kept.
        val current = this.runningMission ?: return
        if (!current.started) return

        Log.d(TAG, "mission ${current.mission.missionId} 관리자 스케줄 종료로 취소")
        cancelRunning(current)
        // 끝난 뒤 스케줄로 돌아가는 미션이면 다시 스케줄을 요청한다.
        if (returnsToScheduleAfterEnd(current.mission.plannedEndAt)) requestScheduleToStart()
    }

    /** 관리자가 충전을 시키면 취소 대상인 미션을 취소한다. */
    private fun onChargeByAdmin() {
        val current = this.runningMission ?: return
        // shouldCancelOnAdminCharge judges by the deadline alone, so a mission is canceled whether
        // or not it has started.
        if (!shouldCancelOnAdminCharge(current.mission.plannedEndAt)) return

        Log.d(TAG, "mission ${current.mission.missionId} 관리자 충전으로 취소 (started=${current.started})")
        cancelRunning(current)
    }

    /**
     * Reports TaskSkipped for the running task whether it started or not, then the other tasks,
     * then Canceled, and finally clears the mission.
     */
    private fun cancelRunning(current: CromsRunningMission) {
        val missionId = current.mission.missionId
        closeOpenSteps(current)
        report(CromsMissionReport.TaskSkipped(missionId = missionId, reportedAt = Instant.now(), task = current.task))
        skipRest(current.mission, current.task)
        report(CromsMissionReport.Canceled(missionId = missionId, reportedAt = Instant.now()))
        // 보고된 미션만 취소 상태를 남긴다.
        if (current.reported) saveStatus(missionId, CromsMissionStatus.CANCELED)
        setRunning(null)
    }

    /** 취소 뒤 Rest 복귀가 남아 있으면 모드 상태에 따라 보내거나, 기다리거나, 지운다. */
    private fun checkRestAfterCancel() {
        // Set by onCancel when the canceled mission had not started yet.
        if (!appStore.appSnapshotSf.value.cromsMissionSnapshot.restAfterCancelPending) return
        val modeState = appStore.modeStateOrNull()
        when (
            restAfterCancelOf(
                hasRunning = runningMission != null,
                modeExecutionType = modeState?.modeExecutionType,
                isRest = modeState?.modeData is ModeData.Rest,
                canSwitch = modeState != null && modeState.canSwitchSchedule(),
            )
        ) {
            // restAfterCancelOf decides from the running mission, the execution type, whether the
            // mode is Rest and whether it can switch.
            RestAfterCancel.Clear -> cromsMissionStateWriter.updateRestAfterCancelPending(false)
            // Keeps the flag, so the next tick asks again.
            RestAfterCancel.Wait -> {}
            RestAfterCancel.GoRest -> {
                cromsMissionStateWriter.updateRestAfterCancelPending(false)
                messageSender.send(
                    ModeWorkCommand.SwitchMode(
                        modeData = ModeData.Rest(),
                        modeExecutionType = ModeExecutionType.Croms,
                    ),
                )
            }
        }
    }

    /** 진행한 태스크 외의 태스크를 건너뜀으로 보고한다. */
    private fun skipRest(mission: CromsMission, done: CromsTask) {
        // Every task equal to `done` is left out, so only the other tasks are reported as skipped.
        mission.tasks.filter { it != done }.forEach { task ->
            report(CromsMissionReport.TaskSkipped(missionId = mission.missionId, reportedAt = Instant.now(), task = task))
        }
    }

    private fun report(report: CromsMissionReport) {
        // Reports for a mission that shouldReportMission rejects are dropped, not queued.
        if (!shouldReportMission(runningMission, report.missionId)) return

        if (!cromsService.isReady()) {
            val pendingReports = appStore.appSnapshotSf.value.cromsMissionSnapshot.pendingReports
            // While the service is not ready, the report is added to the queue through
            // pendingReportsWith, with 1000 passed along. The queue is sent by sendPendingReports.
            cromsMissionStateWriter.updatePendingReports(pendingReportsWith(pendingReports, report, PENDING_REPORT_LIMIT))
            return
        }
        cromsService.publishMission(report)
    }

    private fun saveStatus(missionId: String, status: CromsMissionStatus) {
        // The same gate as report, so a mission's ledger status changes only when its report would
        // be sent.
        if (!shouldReportMission(runningMission, missionId)) return

        ledgerRepository.save(missionId, status)
    }

    companion object {
        private const val TAG = "CromsMissionWork"
        /**
         * Reason code in the reports sent by failMission.
         */
        private const val UNSUPPORTED_ACTION = "ROBOT.UNSUPPORTED_ACTION"
        /**
         * Reason code sent when AI patrol stops because the edge service cannot be used.
         */
        private const val EDGE_UNAVAILABLE = "ROBOT.EDGE_UNAVAILABLE"

        /**
         * Step kind of the guide session step, used when it is opened, closed or skipped.
         */
        private const val GUIDE_KIND = "GUIDE"
        private const val GUIDE_SESSION_LABEL = "안내 세션"
    }
}
