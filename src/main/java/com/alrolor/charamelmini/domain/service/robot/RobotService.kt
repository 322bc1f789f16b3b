/*
 * Wraps a RobotPort. Commands pass straight through to the port, while port events come back
 * through a single callback. That callback turns each event into writes on
 * RobotServiceStateWriter, logs alarms and rebroadcasts the event as a RobotServiceMessage. The
 * callback is registered at construction, before any caller can reach initialize(). initialize()
 * marks the life state Initializing and then asks the port to start. The port's later
 * InitializeSuccess or InitializeError event moves the life state to Ready or Error.
 */
package com.alrolor.charamelmini.domain.service.robot

import com.alrolor.charamelmini.app.data.domain.AppLogWriter
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.port.robot.RobotEvent
import com.alrolor.charamelmini.port.robot.RobotPort
import com.alrolor.charamelmini.port.robot.RobotPose
import com.alrolor.charamelmini.port.robot.RobotResult

class RobotService(
    private val appStore: AppStore,
    private val robotPort: RobotPort,
    private val robotServiceStateWriter: RobotServiceStateWriter,
    private val messageSender: MessageSender,
    private val appLogWriter: AppLogWriter,
) {
    init {
        robotPort.setOnRobotEvent(::onRobotEvent)
    }

    fun initialize() {
        robotServiceStateWriter.updateLifeState(LifeState.Initializing)
        robotPort.initialize()
    }

    fun isInPlace(poi: String): Boolean = robotPort.isInPlace(poi)

    /**
     * Every port command here is issued with 0 as its first argument.
     */
    fun startNavigate(poi: String): RobotResult = robotPort.startNavigate(0, poi)

    fun stopNavigate(): RobotResult = robotPort.stopNavigate(0)

    fun startUndock(): RobotResult = robotPort.startUndock(0)

    fun stopUndock(): RobotResult = RobotResult.Success()

    fun startCharge(timeout: Long): RobotResult = robotPort.startCharge(0, timeout)

    fun stopCharge(): RobotResult = robotPort.stopCharge(0)

    fun getCurrentPos(): RobotPose = robotPort.getCurrentPos()

    /**
     * Runs once for each port event. It first applies the state change for that event type. Then,
     * for every event, it refreshes the pose, logs an alarm if robotAlarmLogOf returns one, and
     * sends the event on.
     */
    private fun onRobotEvent(event: RobotEvent) {
        // For example, FaceRecognitionStateChanged with recognized true and count 2 becomes
        // Detected(2), while recognized false gives Undetected whatever the count is.
        when (event) {
            is RobotEvent.InitializeSuccess ->
                robotServiceStateWriter.updateLifeState(LifeState.Ready)
            is RobotEvent.InitializeError ->
                robotServiceStateWriter.updateLifeState(LifeState.Error)
            is RobotEvent.MapChanged ->
                robotServiceStateWriter.updateMap(event.robotMap)
            is RobotEvent.PoiChanged ->
                robotServiceStateWriter.updatePoiList(event.poiList)
            is RobotEvent.RobotSNChanged ->
                robotServiceStateWriter.updateRobotSN(event.robotSN)
            is RobotEvent.BatteryLevelChanged ->
                robotServiceStateWriter.updateBatteryLevel(event.level)
            is RobotEvent.ChargingStateChanged ->
                robotServiceStateWriter.updateCharging(event.charging)
            is RobotEvent.EmergencyStopChanged ->
                robotServiceStateWriter.updateEmergencyStopped(event.stopped)
            is RobotEvent.FaceRecognitionStateChanged ->
                robotServiceStateWriter.updatePersonState(if (event.recognized) PersonState.Detected(event.count) else PersonState.Undetected)
            is RobotEvent.NavigateStarted ->
                robotServiceStateWriter.updateNavigationState(NavigationState.Navigating(event.poi))
            is RobotEvent.NavigateArrived -> {
                // Arrival both stops navigation and records the POI as lastPoi. NavigateError only
                // stops navigation, so lastPoi keeps the previous arrival.
                robotServiceStateWriter.updateNavigationState(NavigationState.Stopped)
                robotServiceStateWriter.updateLastPoi(event.poi)
            }
            is RobotEvent.NavigateError ->
                robotServiceStateWriter.updateNavigationState(NavigationState.Stopped)
            is RobotEvent.UndockStarted -> Unit
            is RobotEvent.UndockArrived -> Unit
            is RobotEvent.UndockError -> Unit
            is RobotEvent.LocalizationChanged ->
                robotServiceStateWriter.updateLocalized(event.localized)
            // Charge progress and SDK status events change no state here; charging itself comes
            // from ChargingStateChanged.
            is RobotEvent.ChargeStarted,
            is RobotEvent.ChargeDocking,
            is RobotEvent.ChargeCompleted,
            is RobotEvent.ChargeObstacleDetected,
            is RobotEvent.ChargeError,
            is RobotEvent.SdkStatusAlarm,
            is RobotEvent.SdkStatusReport -> Unit
        }
        // The pose is read from the port after every event, even events mapped to Unit, so each
        // event refreshes it.
        robotServiceStateWriter.updatePose(robotPort.getCurrentPos())
        robotAlarmLogOf(event)?.let { appLogWriter.addTextLog(it.level, it.text) }
        // The event is sent only after the state writes and the alarm log above have been called.
        messageSender.send(RobotServiceMessage(event))
    }
}
