package com.alrolor.charamelmini.domain.work.charge

import com.alrolor.charamelmini.app.data.domain.AppStoreImpl
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.OperatingSnapshot
import com.alrolor.charamelmini.domain.service.robot.RobotService
import com.alrolor.charamelmini.domain.service.robot.RobotServiceStateWriterImpl
import com.alrolor.charamelmini.port.robot.RobotPlaces
import com.alrolor.charamelmini.port.robot.RobotPort
import com.alrolor.charamelmini.port.robot.RobotPose
import com.alrolor.charamelmini.port.robot.RobotResult
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * ChargeWork's error path against a robot whose every charge command fails: each failure counts
 * down and retries, the last allowed attempt waits instead, and each waiting round is twice the last.
 */
class ChargeWorkFailureTest {
    private val store = AppStoreImpl().apply {
        updateAppSnapshot {
            it.copy(
                appPhaseState = AppPhaseState.Operating(OperatingSnapshot()),
                robotServiceSnapshot = it.robotServiceSnapshot.copy(localized = true, charging = false),
            )
        }
    }
    private val sent = mutableListOf<Message>()
    private val sender = object : MessageSender {
        override fun send(message: Message) { sent += message }
    }
    private val robot = object : RobotPort() {
        var chargeCalls = 0
        override fun startCharge(reqId: Int, timeout: Long): RobotResult = RobotResult.Error(5, "no pile").also { chargeCalls++ }
        override fun stopCharge(reqId: Int): RobotResult = RobotResult.Success()
        override fun initialize() = Unit
        override fun startNavigate(reqId: Int, poi: String) = TODO()
        override fun stopNavigate(reqId: Int) = TODO()
        override fun startUndock(reqId: Int) = TODO()
        override fun stopUndock(reqId: Int) = TODO()
        override fun isInPlace(poi: String) = TODO()
        override fun getCurrentPos(): RobotPose = TODO()
        override val places: RobotPlaces? = null
        override fun addPlace(name: String, x: Float, y: Float, theta: Float, type: Int) = TODO()
        override fun addPlaceAtCurrentPose(name: String) = TODO()
        override fun updatePlace(name: String, newName: String, x: Float, y: Float, theta: Float) = TODO()
        override fun removePlace(name: String) = TODO()
        override fun uploadPlaces() = TODO()
        override fun reloadMap() = Unit
    }
    private val work = ChargeWork(
        appStore = store,
        stateWriter = ChargeWorkStateWriterImpl(store),
        config = ChargeConfig(),
        messageSender = sender,
        robotService = RobotService(store, robot, RobotServiceStateWriterImpl(store), sender, store),
    )

    private fun state() = (store.appSnapshotSf.value.appPhaseState as AppPhaseState.Operating).operatingSnapshot.chargeWorkState
    private fun ticks(count: Int) = repeat(count) { work.onMessage(AppControlWorkEvent.Tick) }

    @Test
    fun failuresRetryUpToTheAttemptLimitThenWaitLongerEachRound() {
        val reason = ChargeErrorReason.Error(5, "no pile")
        work.onMessage(ChargeWorkCommand.Start)
        ticks(1)
        assertEquals(ChargeWorkState.Error(ChargeWorkCommonData(1, 0), reason, ChargeWorkState.Action.Retry, 5), state())
        ticks(5)
        assertEquals(ChargeWorkState.Error(ChargeWorkCommonData(2, 0), reason, ChargeWorkState.Action.Retry, 5), state())
        ticks(5)
        assertEquals(ChargeWorkState.Error(ChargeWorkCommonData(3, 0), reason, ChargeWorkState.Action.Wait, 5), state())
        ticks(5)
        assertEquals(ChargeWorkState.Waiting(ChargeWorkCommonData(3, 0), reason, 30), state())
        ticks(30)
        assertEquals(ChargeWorkState.Error(ChargeWorkCommonData(1, 1), reason, ChargeWorkState.Action.Retry, 5), state())
        ticks(15)
        assertEquals(ChargeWorkState.Waiting(ChargeWorkCommonData(3, 1), reason, 60), state())
        assertEquals(6, robot.chargeCalls)

        // Cancel ends the run with a result whatever state it is in.
        work.onMessage(ChargeWorkCommand.Cancel)
        assertEquals(ChargeWorkState.Stopped, state())
        assertEquals(ChargeWorkEvent.Result(ChargeWorkResult.Cancelled), sent.last())
    }
}
