/*
 * Reports the robot to CROMS: its state (CromsStateMapper) on every change and at least every
 * STATE_INTERVAL, and its alarms as CROMS logs, the condition and failure alarms of
 * decideCromsAlarms on each tick and the SDK status alarms as they come, each code at most once
 * per isEventAlarmDue interval. CromsService drops both until it is Ready.
 */
package com.alrolor.charamelmini.domain.work.monitoring

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.domain.service.croms.CromsService
import com.alrolor.charamelmini.domain.service.robot.RobotServiceMessage
import com.alrolor.charamelmini.port.croms_port.CromsState
import com.alrolor.charamelmini.port.croms_port.CromsStateMission
import com.alrolor.charamelmini.port.robot.RobotEvent
import java.time.Duration
import java.time.Instant

class CromsStateReportWork(
    private val appStore: AppStore,
    private val cromsService: CromsService,
) : MessageReceiver {
    /**
     * Carried from tick to tick: each decideCromsAlarms result's state becomes the previous state
     * for the next call.
     */
    private var alarmState = INITIAL_CROMS_ALARM_STATE
    /**
     * Last state actually published. It stays null until the first publish, which forces the first
     * ready tick to publish.
     */
    private var lastState: CromsState? = null
    /**
     * Holds the last send time of each event alarm code. Only onRobotEvent reads and writes it, so
     * tick alarms bypass this check.
     */
    private val eventAlarmSentAt = mutableMapOf<CromsAlarmCode, Instant>()

    override fun onMessage(message: Message) {
        when (message) {
            is AppControlWorkEvent.Tick -> onTick()
            is RobotServiceMessage -> onRobotEvent(message.robotEvent)
        }
    }

    private fun onTick() {
        // While CROMS is not ready nothing is computed, so alarmState and lastState keep their
        // values until it is.
        if (!cromsService.isReady()) return
        val now = Instant.now()
        val snapshot = appStore.appSnapshotSf.value
        val robot = snapshot.robotServiceSnapshot
        val operating = snapshot.operatingSnapshotOrNull()
        // A mission is reported only once it has started; a running mission that has not started
        // yet reports no mission.
        val mission = snapshot.cromsMissionSnapshot.running?.takeIf { it.started }
            ?.let { CromsStateMission(missionId = it.mission.missionId, taskId = it.task.taskId) }
        robot.toCromsState(
            navigationWorkState = operating?.navigationWorkState,
            chargeWorkState = operating?.chargeWorkState,
            modeTypeState = operating?.modeSnapshot?.modeTypeState,
            mission = mission,
            observedAt = now,
        )?.let { state ->
            val last = lastState
            // The last state gets the new observedAt before comparing, so the passing of time
            // alone is not a change. Example: a state published at t=0 s that stays the same is
            // skipped at t=3 s and published again at t=5 s.
            if (last == null || last.copy(observedAt = now) != state || Duration.between(last.observedAt, now) >= STATE_INTERVAL) {
                cromsService.publishState(state)
                lastState = state
            }
        }

        val decision = decideCromsAlarms(
            previous = alarmState,
            localized = robot.localized,
            emergencyStopped = robot.emergencyStopped,
            batteryLevel = robot.batteryLevel,
            chargeWorkState = operating?.chargeWorkState,
            navigationWorkState = operating?.navigationWorkState,
        )
        // The new alarm state is stored before the logs are published.
        alarmState = decision.state
        decision.alarms.forEach { cromsService.publishLog(it.toCromsLog(now)) }
    }

    private fun onRobotEvent(event: RobotEvent) {
        val alarm = when (event) {
            is RobotEvent.SdkStatusAlarm -> cromsAlarmOfNavigationStatus(event.api, event.status, event.data)
            is RobotEvent.SdkStatusReport -> cromsAlarmOfSdkStatus(event.type, event.data)
            else -> null
        } ?: return
        // The alarm is worked out first, but if CROMS is not ready the event is dropped, not
        // queued, and no send time is recorded.
        if (!cromsService.isReady()) return
        val now = Instant.now()
        if (!isEventAlarmDue(eventAlarmSentAt[alarm.code], now)) return
        cromsService.publishLog(alarm.toCromsLog(now))
        // The time is recorded only after a publish, so a dropped or throttled alarm does not
        // restart its interval.
        eventAlarmSentAt[alarm.code] = now
    }

    private companion object {
        /**
         * Longest gap between state publishes while the state stays the same.
         */
        val STATE_INTERVAL: Duration = Duration.ofSeconds(5)
    }
}
