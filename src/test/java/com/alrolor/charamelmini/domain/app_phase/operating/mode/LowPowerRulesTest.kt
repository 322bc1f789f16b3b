/*
 * Checks two low-power rules against fixed inputs. One is isLowPowerBattery, which takes a battery
 * level and a threshold; the other is canEnterLowPower, which is checked on mode snapshots in
 * patrol, promote, rest and low-power states. The helpers wrap each running state into a
 * ModeSnapshot whose mode data is always a default rest, so each assertion varies only the mode
 * type state.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.PatrolModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.AiPatrolState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic.BasicPatrolState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.PromoteModeSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.PromoteModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.rest.RestModeState
import org.junit.Assert.*
import org.junit.Test

/** When low power may start. */
class LowPowerRulesTest {
    /**
     * The mode data is fixed, so canEnterLowPower can only be judged here from the mode type
     * state.
     */
    private fun snapshot(type: ModeTypeState) = ModeSnapshot(modeData = ModeData.Rest(), modeTypeState = type)
    private fun patrol(state: PatrolModeState) = snapshot(ModeTypeState.Patrol(state))
    /**
     * The promote snapshot's two other arguments stay fixed at 0 and null, so only the promote
     * state differs between cases.
     */
    private fun promote(state: PromoteModeState) = snapshot(ModeTypeState.Promote(PromoteModeSnapshot(state, 0, null)))

    @Test
    fun lowPowerStartsAtOrBelowTheForceChargeThresholdOnlyWhereTheModeCanBreakOff() {
        // The comparison includes the threshold, so 30 against 30 is low. Level 31 is not low, and
        // an unknown (null) level never counts as low.
        assertTrue(isLowPowerBattery(30, 30))
        assertFalse(isLowPowerBattery(31, 30))
        assertFalse(isLowPowerBattery(null, 30))

        // The states that pass are ones where the mode waits: taking a photo, a lap wait or a
        // stay. Moving states fail. Opening(1) passes while Opening(2) fails, and charging in
        // patrol, rest or low power itself fails.
        assertTrue(patrol(PatrolModeState.Basic(BasicPatrolState.TakePhoto(0, 0, 3))).canEnterLowPower())
        assertFalse(patrol(PatrolModeState.Basic(BasicPatrolState.Moving(0))).canEnterLowPower())
        assertTrue(patrol(PatrolModeState.Ai(AiPatrolState.LapWait(3))).canEnterLowPower())
        assertFalse(patrol(PatrolModeState.Ai(AiPatrolState.Moving(0))).canEnterLowPower())
        assertTrue(patrol(PatrolModeState.Opening(1)).canEnterLowPower())
        assertFalse(patrol(PatrolModeState.Opening(2)).canEnterLowPower())
        assertFalse(patrol(PatrolModeState.Charging).canEnterLowPower())
        assertTrue(promote(PromoteModeState.Stay(0, 2)).canEnterLowPower())
        assertFalse(promote(PromoteModeState.Moving(0)).canEnterLowPower())
        assertFalse(snapshot(ModeTypeState.Rest(RestModeState.Charging)).canEnterLowPower())
        assertFalse(snapshot(ModeTypeState.LowPower(LowPowerState.Charging)).canEnterLowPower())
    }
}
