/*
 * Switches to Rest as a user run and records the rest states, the charge work's state class names
 * and the spoken texts. It waits until rest is waiting on the charger. Then it checks that rest
 * began with Opening and passed through Charging, checks the last five charge steps and confirms
 * the opening speech was spoken.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.rest

import com.alrolor.charamelmini.*
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.*
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rest as the admin's mode switch starts it: it speaks, charges at the robot stand-in's dock and waits there. */
@RunWith(RobolectricTestRunner::class)
class RestModeWorkTest {
    @Test
    fun restSpeaksChargesAndWaitsOnTheCharger() {
        awaitScheduledGuide()
        val restStates = record { (it.operatingSnapshotOrNull()?.modeSnapshot?.modeTypeState as? ModeTypeState.Rest)?.restModeState }
        // Only class names are kept, so the check below compares plain strings whatever data the
        // states carry.
        val chargeStates = record { it.operatingSnapshotOrNull()?.chargeWorkState?.let { state -> state::class.simpleName } }
        val spoken = spokenTexts()

        send(ModeWorkCommand.SwitchMode(ModeData.Rest(), ModeExecutionType.User))

        awaitApp("rest waiting on the charger", 60) {
            (modeTypeState() as? ModeTypeState.Rest)?.takeIf { it.restModeState == RestModeState.Waiting(WaitingState.OnCharging) }
        }
        assertTrue("rest: $restStates", restStates.first() is RestModeState.Opening)
        assertTrue("rest: $restStates", RestModeState.Charging in restStates)
        // The charge work goes round from Stopped through notice, acceptance and charging, and
        // then back to Stopped.
        assertEquals("charge: $chargeStates", listOf("Stopped", "ChargeNotice", "ChargeAccepted", "Charging", "Stopped"), chargeStates.takeLast(5))
        assertTrue("spoken: $spoken", string(R.string.rest_mode_work_tts_opening) in spoken)
    }
}
