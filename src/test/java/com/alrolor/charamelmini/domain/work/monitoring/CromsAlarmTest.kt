/*
 * Tests what the robot reports to CROMS. decideCromsAlarms takes the previous CromsAlarmState and
 * the current readings and returns the alarms to send with the next state. Each test therefore
 * feeds one decision's state into the next call. Further functions map SDK status and navigation
 * codes to alarms, throttle event alarms by the time of the last one and build the CROMS state
 * with its reason, health and op state.
 */
package com.alrolor.charamelmini.domain.work.monitoring

import com.alrolor.charamelmini.domain.service.robot.LifeState
import com.alrolor.charamelmini.domain.service.robot.RobotServiceSnapshot
import com.alrolor.charamelmini.domain.work.charge.ChargeErrorReason
import com.alrolor.charamelmini.domain.work.charge.ChargeWorkCommonData
import com.alrolor.charamelmini.domain.work.charge.ChargeWorkState
import com.alrolor.charamelmini.domain.work.navigation.NavigationErrorReason
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkCommonData
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkState
import com.alrolor.charamelmini.port.croms_port.CromsHealth
import com.alrolor.charamelmini.port.croms_port.CromsOpState
import com.alrolor.charamelmini.port.croms_port.CromsStatusReason
import com.alrolor.charamelmini.port.robot.SdkApi
import com.alrolor.charamelmini.port.robot.SdkStatusType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.Instant

/** What the robot reports to CROMS: which alarms go out and when; the state's reason, health and op state. */
class CromsAlarmTest {
    private val nav = NavigationWorkCommonData("A", 1)
    /**
     * A navigation error with SDK code -109, reused as the failing navigation work throughout.
     */
    private val navError = NavigationWorkState.NavigateError(nav, NavigationErrorReason.Error(-109, "x"), NavigationWorkState.Action.Wait, 0)

    /**
     * By default the robot is localized, not stopped, at 50% battery and has no charge or
     * navigation work, so each test sets only the reading it checks.
     */
    private fun decide(previous: CromsAlarmState, localized: Boolean? = true, stopped: Boolean? = false, battery: Int? = 50,
                       charge: ChargeWorkState? = null, navigation: NavigationWorkState? = null) =
        decideCromsAlarms(previous, localized, stopped, battery, charge, navigation)

    private fun codes(decision: CromsAlarmDecision) = decision.alarms.map { it.code }

    @Test
    fun conditionAlarmsOnlyOnTheirRisingEdge() {
        // From the initial state, a stop and 19% battery raise both alarms, with the emergency
        // stop first.
        val first = decide(INITIAL_CROMS_ALARM_STATE, stopped = true, battery = 19)
        assertEquals(listOf(CromsAlarmCode.EMERGENCY_STOP, CromsAlarmCode.LOW_BATTERY), codes(first))
        // The low battery alarm carries its percent as a string in its context.
        assertEquals(mapOf("batteryPercent" to "19"), first.alarms[1].context)
        // The same conditions again raise nothing: an alarm goes out only when its condition
        // changes from clear to set.
        assertEquals(emptyList<CromsAlarmCode>(), codes(decide(first.state, stopped = true, battery = 19)))
        // 20% is not low, and the stop is released, so both conditions clear.
        val cleared = decide(first.state, battery = 20).state
        // An unknown battery level (null) raises no low battery alarm.
        assertEquals(emptyList<CromsAlarmCode>(), codes(decide(cleared, battery = null)))
        // Because the state was cleared, a later drop to 5% alarms again.
        assertEquals(listOf(CromsAlarmCode.LOW_BATTERY), codes(decide(cleared, battery = 5)))
    }

    @Test
    fun failureAlarmOncePerWorkAndNotWhileLost() {
        val failed = decide(INITIAL_CROMS_ALARM_STATE, navigation = navError)
        // A navigation error becomes DESTINATION_UNREACHABLE, and its context names the SDK api
        // and code.
        assertEquals(CromsAlarm(CromsAlarmCode.DESTINATION_UNREACHABLE, failed.alarms.single().context), failed.alarms.single())
        assertEquals(listOf("navigate", "-109"), listOf(failed.alarms.single().context["sdkApi"], failed.alarms.single().context["sdkCode"]))
        // Failed again while the same work goes on: no second alarm until the work stops.
        val retried = decide(failed.state, navigation = NavigationWorkState.Navigating(nav)).state
        // Navigating in between does not end the work, so the second error is not reported.
        assertEquals(emptyList<CromsAlarmCode>(), codes(decide(retried, navigation = navError)))
        val stopped = decide(retried, navigation = NavigationWorkState.Stopped(nav)).state
        // Stopped ends the work, so the next error alarms again.
        assertEquals(1, decide(stopped, navigation = navError).alarms.size)
        // While localization is lost, a charge failure is not reported.
        val chargeLost = ChargeWorkState.Waiting(ChargeWorkCommonData(0, 0), ChargeErrorReason.NotLocalized(1001), 10)
        // With localization lost, only LOCALIZATION_LOST goes out, and the charge failure is not
        // reported.
        assertEquals(listOf(CromsAlarmCode.LOCALIZATION_LOST), codes(decide(INITIAL_CROMS_ALARM_STATE, localized = false, charge = chargeLost)))
        // Charge error code 1001 maps to NOT_LOCALIZED.
        assertEquals(CromsAlarmCode.NOT_LOCALIZED, chargeFailureAlarmCodeOf(1001))
    }

    @Test
    fun sdkStatusAlarmsAndTheirThrottle() {
        // A BMS warning with this value gives no alarm.
        assertNull(cromsAlarmOfSdkStatus(SdkStatusType.BMS_WARNING, " 1 "))
        // A slight navi sensor state counts as degraded.
        assertEquals(CromsAlarmCode.NAVI_SENSOR_DEGRADED, cromsAlarmOfSdkStatus(SdkStatusType.NAVI_SENSOR_EXCEPTION, "navi_sensor_state_slight")?.code)
        // Navigation status 1044 from NAVIGATE gives an alarm whose context holds the api, the
        // code and the raw vendor text. The same code from UNDOCK gives null.
        val slip = cromsAlarmOfNavigationStatus(SdkApi.NAVIGATE, 1044, "raw")!!
        assertEquals(mapOf("sdkStatus" to "navigate", "sdkCode" to "1044", "vendorRaw" to "raw"), slip.context)
        assertNull(cromsAlarmOfNavigationStatus(SdkApi.UNDOCK, 1044, null))
        val at = Instant.parse("2026-01-01T10:00:00Z")
        // The alarm's log reasonCode ends with WHEEL_SLIP.
        assertEquals("ROBOT:ORIONSTAR-MINI:WHEEL_SLIP", slip.toCromsLog(at).reasonCode)
        // The check is made at 599 seconds past `at`. An alarm never sent is due. One sent at
        // `at`, 599 seconds earlier, is not due. One sent 1,199 seconds earlier is due again.
        assertEquals(listOf(true, false, true), listOf(null, at, at.minusSeconds(600)).map { isEventAlarmDue(it, at.plusSeconds(599)) })
    }

    @Test
    fun stateReasonHealthAndOpStateByPriority() {
        // A ready, localized robot at 10% battery that is charging.
        val robot = RobotServiceSnapshot(lifeState = LifeState.Ready, localized = true, emergencyStopped = false, batteryLevel = 10, charging = true)
        // state() builds the CROMS state with only navigation set and keeps its reason, health and
        // op state. The !! holds because every call here expects a state.
        fun state(r: RobotServiceSnapshot, navigation: NavigationWorkState? = null) =
            r.toCromsState(navigation, null, null, null, Instant.EPOCH)!!.let { Triple(it.statusReason, it.health, it.opState) }
        // Low battery gives a Warning, while charging sets the op state.
        assertEquals(Triple(CromsStatusReason.LOW_BATTERY, CromsHealth.Warning, CromsOpState.Charging), state(robot))
        // An emergency stop outranks low battery and turns both health and op state to Error.
        assertEquals(Triple(CromsStatusReason.EMERGENCY_STOP, CromsHealth.Error, CromsOpState.Error), state(robot.copy(emergencyStopped = true)))
        // At 80%, a navigation error gives NAVIGATION_FAILED with Warning health and an Error op
        // state.
        assertEquals(Triple(CromsStatusReason.NAVIGATION_FAILED, CromsHealth.Warning, CromsOpState.Error), state(robot.copy(batteryLevel = 80), navError))
        // Navigating at 80% gives no reason and Ok health, and the op state is Navigating even
        // though the robot is charging.
        assertEquals(Triple(null, CromsHealth.Ok, CromsOpState.Navigating), state(robot.copy(batteryLevel = 80), NavigationWorkState.Navigating(nav)))
        // Without a battery level, no state is reported at all.
        assertNull("no battery, no report", robot.copy(batteryLevel = null).toCromsState(null, null, null, null, Instant.EPOCH))
        // 3π/2 is brought back to -π/2, within 1e-9.
        assertEquals(-Math.PI / 2, normalizeTheta(3 * Math.PI / 2), 1e-9)
    }
}
