package com.alrolor.charamelmini.domain.work.charge

import com.alrolor.charamelmini.domain.work.failure_wait.failureWaitAfterTick
import com.alrolor.charamelmini.domain.work.failure_wait.failureWaitSec
import com.alrolor.charamelmini.domain.work.failure_wait.isLocalizationBlocked
import com.alrolor.charamelmini.port.robot.RobotEvent
import com.alrolor.charamelmini.port.robot.chargeErrorOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** How long a failed charge waits, when it waits for localization, and what the robot's failure says. */
class ChargeFailureRulesTest {
    @Test
    fun failureWaitDoublesEachRoundUpToTenMinutesAndCountsDown() {
        assertEquals(listOf(30, 30, 60, 480, 600, 600), listOf(-1, 0, 1, 4, 5, 9).map { failureWaitSec(it) })
        assertEquals(1, failureWaitAfterTick(2))
        assertNull(failureWaitAfterTick(1))
    }

    @Test
    fun chargeWaitsForLocalizationWhenNotLocalizedOrTheFailureSaysSo() {
        assertTrue(isLocalizationBlocked(false, null))
        assertTrue(isLocalizationBlocked(null, -116))
        assertTrue(isLocalizationBlocked(true, 1001))
        assertFalse(isLocalizationBlocked(true, 2))
        assertFalse(isLocalizationBlocked(null, null))
    }

    @Test
    fun chargeFailureTakesCodeAndReasonFromTheResponseOrFallsBackToTheStatus() {
        assertEquals(
            RobotEvent.ChargeError(7, 1001, "not estimate"),
            chargeErrorOf(7, -1, """{"charge_fail_status":1001,"charge_fail_reason":"not estimate"}"""),
        )
        assertEquals(RobotEvent.ChargeError(7, 3, "charge_fail_status=3"), chargeErrorOf(7, -1, """{"charge_fail_status":3}"""))
        val fallback = chargeErrorOf(7, -5, "busy")
        assertEquals(0, fallback.errorCode)
        assertTrue(fallback.errorString, "status=-5" in fallback.errorString && "busy" in fallback.errorString)
    }
}
