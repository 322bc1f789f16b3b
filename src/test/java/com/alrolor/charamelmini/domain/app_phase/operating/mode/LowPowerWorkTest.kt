package com.alrolor.charamelmini.domain.app_phase.operating.mode

import com.alrolor.charamelmini.*
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import org.junit.Assert.*
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The robot stand-in starts at the force-charge threshold (30 %): the scheduled guide gives way to
 * low power, which speaks, charges, and once the battery has risen on the dock to the release
 * threshold (65 %) hands back to the guide.
 */
@RunWith(RobolectricTestRunner::class)
class LowPowerWorkTest {
    @Test
    fun batteryAtThresholdChargesInLowPowerThenReturnsToTheScheduledMode() {
        val types = record { it.operatingSnapshotOrNull()?.modeSnapshot?.modeTypeState }
        val spoken = spokenTexts()

        awaitApp("low power", 90) { types.lastOrNull() as? ModeTypeState.LowPower }
        awaitApp("guide after low power", 90) { (types.lastOrNull() as? ModeTypeState.Guide)?.takeIf { types.any { it is ModeTypeState.LowPower } } }

        val lowPower = types.filterIsInstance<ModeTypeState.LowPower>().map { it.lowPowerState }
        assertTrue("low power: $lowPower", lowPower.first() is LowPowerState.Opening)
        assertTrue("low power: $lowPower", LowPowerState.Charging in lowPower)
        assertEquals("types: $types", 1, types.windowed(2).count { (a, b) -> a is ModeTypeState.LowPower && b is ModeTypeState.Guide })
        assertTrue("battery: ${appSnapshot().robotServiceSnapshot.batteryLevel}", appSnapshot().robotServiceSnapshot.batteryLevel!! >= 65)
        assertTrue("spoken: $spoken", string(R.string.low_power_work_tts_opening) in spoken)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun batteryAtForceChargeThreshold() {
            System.setProperty("charamel.robot.battery", "30")
        }
    }
}
