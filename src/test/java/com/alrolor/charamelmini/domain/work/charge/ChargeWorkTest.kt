package com.alrolor.charamelmini.domain.work.charge

import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeExecutionType
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.awaitScheduledGuide
import com.alrolor.charamelmini.domain.app_phase.operating.mode.record
import com.alrolor.charamelmini.domain.app_phase.operating.mode.rest.WaitingState
import com.alrolor.charamelmini.send
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.body.charge.ChargeUiState
import com.alrolor.charamelmini.ui.body.navigation.Action
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The robot stand-in fails the first charge of a rest: the rest screen shows the error with its
 * countdown to a retry; the user chooses to wait, the screen shows the wait, the user retries and
 * the second attempt docks.
 */
@RunWith(RobolectricTestRunner::class)
class ChargeWorkTest {
    @Test
    fun failedChargeShowsItsWaitAndRetry() {
        awaitScheduledGuide()
        val body = AppProvider.bodyVm.uiState.record { it }
        val charge = AppProvider.bodyVm.uiState.record { (it as? BodyUiState.RestCharging)?.chargeUiState }

        send(ModeWorkCommand.SwitchMode(ModeData.Rest(), ModeExecutionType.User))

        val error = awaitApp("charge error shown", 60) { charge.lastOrNull() as? ChargeUiState.Error }
        assertEquals(ChargeErrorReason.Error(2, "시험 로봇: 충전대를 찾지 못함"), error.errorReason)
        assertEquals(1, error.attempt)
        assertEquals(Action.Retry, error.timeoutAction)
        AppProvider.bodyVm.onIntent(BodyUiIntent.ChargeWait)
        val waiting = awaitApp("charge wait shown", 30) { charge.lastOrNull() as? ChargeUiState.Waiting }
        assertEquals(30, waiting.remainingSec)
        AppProvider.bodyVm.onIntent(BodyUiIntent.ChargeRetry)
        awaitApp("rest on the charger after the retry", 60) {
            body.lastOrNull()?.takeIf { it is BodyUiState.RestWaiting && it.waitingState == WaitingState.OnCharging }
        }
        val afterWait = charge.dropWhile { it !is ChargeUiState.Waiting }
        assertTrue("charge: $charge", ChargeUiState.Docking in afterWait)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun firstChargeFails() {
            System.setProperty("charamel.robot.charge.failures", "1")
        }
    }
}
