/*
 * Drives ChargeWork by hand against a robot whose startCharge always fails with code 5. It sends
 * Tick events in batches and reads chargeWorkState from the store after each batch. Each failure
 * enters Error with a 5-tick countdown and then retries; on the third attempt the action is Wait
 * instead. Waiting lasts failureWaitSec of the round, after which a new round starts at attempt 1.
 * The file also checks the helpers that cap the wait, decide when localization blocks charging and
 * build a ChargeError from a robot response.
 */
package com.alrolor.charamelmini.domain.work.charge

import com.alrolor.charamelmini.app.data.domain.AppStoreImpl
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.OperatingSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.domain.service.robot.RobotService
import com.alrolor.charamelmini.domain.service.robot.RobotServiceStateWriterImpl
import com.alrolor.charamelmini.domain.work.failure_wait.failureWaitSec
import com.alrolor.charamelmini.domain.work.failure_wait.isLocalizationBlocked
import com.alrolor.charamelmini.port.robot.*
import org.junit.Assert.*
import org.junit.Test

/**
 * ChargeWork's error path against a robot whose every charge command fails (each failure counts
 * down and retries, the last allowed attempt waits instead, each waiting round twice the last),
 * and the rules it rests on: the wait's cap, the localization wait, the robot's failure reasons.
 */
class ChargeWorkFailureTest {
    /**
     * The store starts in Operating with a localized robot that is not charging, and code 5 is not
     * a localization code, so the localization wait is not entered.
     */
    private val store = AppStoreImpl().apply {
        updateAppSnapshot {
            it.copy(
                appPhaseState = AppPhaseState.Operating(OperatingSnapshot()),
                robotServiceSnapshot = it.robotServiceSnapshot.copy(localized = true, charging = false),
            )
        }
    }
    /**
     * Collects every message the work sends, so the final Result can be checked.
     */
    private val sent = mutableListOf<Message>()
    private val sender = object : MessageSender {
        override fun send(message: Message) { sent += message }
    }
    /**
     * Counts the startCharge calls, so the number of real attempts can be checked apart from the
     * state.
     */
    private var chargeCalls = 0
    private val robot = object : RobotPort() {
        override fun startCharge(reqId: Int, timeout: Long) = RobotResult.Error(5, "no pile").also { chargeCalls++ }
        override fun stopCharge(reqId: Int) = RobotResult.Success()
        override fun initialize() = Unit
        override fun startNavigate(reqId: Int, poi: String) = TODO()
        override fun stopNavigate(reqId: Int) = TODO()
        override fun startUndock(reqId: Int) = TODO()
        override fun stopUndock(reqId: Int) = TODO()
        override fun isInPlace(poi: String) = TODO()
        override fun getCurrentPos() = TODO()
        override val places = null
        override fun addPlace(name: String, x: Float, y: Float, theta: Float, type: Int) = TODO()
        override fun addPlaceAtCurrentPose(name: String) = TODO()
        override fun updatePlace(name: String, newName: String, x: Float, y: Float, theta: Float) = TODO()
        override fun removePlace(name: String) = TODO()
        override fun uploadPlaces() = TODO()
        override fun reloadMap() = Unit
    }
    /**
     * The same store backs the work, its state writer and RobotService, so the state read by
     * state() is the one the work writes.
     */
    private val work = ChargeWork(
        appStore = store,
        stateWriter = ChargeWorkStateWriterImpl(store),
        config = ChargeConfig(),
        messageSender = sender,
        robotService = RobotService(store, robot, RobotServiceStateWriterImpl(store), sender, store),
    )

    private fun state() = store.appSnapshotSf.value.operatingSnapshotOrNull()!!.chargeWorkState
    /**
     * Each Tick advances the current countdown by one step; ticks(n) sends n of them.
     */
    private fun ticks(count: Int) = repeat(count) { work.onMessage(AppControlWorkEvent.Tick) }

    @Test
    fun failuresRetryUpToTheAttemptLimitThenWaitLongerEachRound() {
        val reason = ChargeErrorReason.Error(5, "no pile")
        fun error(attempt: Int, round: Int, action: ChargeWorkState.Action) =
            ChargeWorkState.Error(ChargeWorkCommonData(attempt, round), reason, action, 5)
        // Start plus one tick makes the first failing call: attempt 1, round 0, countdown 5,
        // Retry. Five ticks later comes attempt 2, and after five more, attempt 3 with Wait. Five
        // more ticks give Waiting 30. Thirty ticks later round 1 starts at attempt 1. Fifteen
        // ticks then reach Waiting 60, twice 30.
        work.onMessage(ChargeWorkCommand.Start)
        ticks(1)
        assertEquals(error(1, 0, ChargeWorkState.Action.Retry), state())
        ticks(5)
        assertEquals(error(2, 0, ChargeWorkState.Action.Retry), state())
        ticks(5)
        assertEquals(error(3, 0, ChargeWorkState.Action.Wait), state())
        ticks(5)
        assertEquals(ChargeWorkState.Waiting(ChargeWorkCommonData(3, 0), reason, 30), state())
        ticks(30)
        assertEquals(error(1, 1, ChargeWorkState.Action.Retry), state())
        ticks(15)
        assertEquals(ChargeWorkState.Waiting(ChargeWorkCommonData(3, 1), reason, 60), state())
        // Three calls per round over two rounds.
        assertEquals(6, chargeCalls)

        // Cancel ends the run with a result whatever state it is in.
        work.onMessage(ChargeWorkCommand.Cancel)
        assertEquals(ChargeWorkState.Stopped, state())
        // The Result is the last message sent.
        assertEquals(ChargeWorkEvent.Result(ChargeWorkResult.Cancelled), sent.last())
    }

    @Test
    fun failureWaitDoublesEachRoundUpToTenMinutes() {
        // Worked values: round 4 gives 30 * 2^4 = 480. Round 5 would be 960, capped at 600, and
        // round 9 stays at the cap. A negative round still gives 30.
        assertEquals(listOf(30, 480, 600, 600), listOf(-1, 4, 5, 9).map { failureWaitSec(it) })
    }

    @Test
    fun chargeWaitsForLocalizationWhenNotLocalizedOrTheFailureSaysSo() {
        // Blocked when localized is false, or when the failure code is -116 or 1001, even if
        // localized is true. Unknown localization with no code does not block.
        assertTrue(isLocalizationBlocked(false, null))
        assertTrue(isLocalizationBlocked(null, -116))
        assertTrue(isLocalizationBlocked(true, 1001))
        assertFalse(isLocalizationBlocked(true, 2))
        assertFalse(isLocalizationBlocked(null, null))
    }

    @Test
    fun chargeFailureTakesCodeAndReasonFromTheResponseOrFallsBackToTheStatus() {
        // With charge_fail_status in the response JSON, the code comes from it. The reason comes
        // from charge_fail_reason, or is "charge_fail_status=<n>" when that field is absent.
        assertEquals(
            RobotEvent.ChargeError(7, 1001, "not estimate"),
            chargeErrorOf(7, -1, """{"charge_fail_status":1001,"charge_fail_reason":"not estimate"}"""),
        )
        assertEquals(RobotEvent.ChargeError(7, 3, "charge_fail_status=3"), chargeErrorOf(7, -1, """{"charge_fail_status":3}"""))
        // A response that is not JSON gives code 0, and the text carries both the status and the
        // raw response.
        val fallback = chargeErrorOf(7, -5, "busy")
        assertEquals(0, fallback.errorCode)
        assertTrue(fallback.errorString, "status=-5" in fallback.errorString && "busy" in fallback.errorString)
    }
}
