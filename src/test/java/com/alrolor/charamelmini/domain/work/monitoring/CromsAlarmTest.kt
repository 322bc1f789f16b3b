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
import com.alrolor.charamelmini.port.croms_port.CromsLogLevel
import com.alrolor.charamelmini.port.croms_port.CromsOpState
import com.alrolor.charamelmini.port.croms_port.CromsStatusReason
import com.alrolor.charamelmini.port.robot.SdkApi
import com.alrolor.charamelmini.port.robot.SdkStatusType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.Instant

/** What the robot reports to CROMS: which alarms go out and when, and the state's reason and op state. */
class CromsAlarmTest {
    private val navError = NavigationWorkState.NavigateError(
        NavigationWorkCommonData("A", 1), NavigationErrorReason.Error(-109, "x"), NavigationWorkState.Action.Wait, 0)
    private val chargeLost = ChargeWorkState.Waiting(ChargeWorkCommonData(0, 0), ChargeErrorReason.NotLocalized(1001), 10)

    private fun decide(previous: CromsAlarmState, localized: Boolean? = true, stopped: Boolean? = false, battery: Int? = 50,
                       charge: ChargeWorkState? = null, nav: NavigationWorkState? = null) =
        decideCromsAlarms(previous, localized, stopped, battery, charge, nav)

    @Test
    fun conditionAlarmsOnlyOnTheirRisingEdge() {
        val first = decide(INITIAL_CROMS_ALARM_STATE, stopped = true, battery = 19)
        assertEquals(listOf(CromsAlarmCode.EMERGENCY_STOP, CromsAlarmCode.LOW_BATTERY), first.alarms.map { it.code })
        assertEquals(mapOf("batteryPercent" to "19"), first.alarms[1].context)
        assertEquals(emptyList<CromsAlarm>(), decide(first.state, stopped = true, battery = 19).alarms)
        val cleared = decide(first.state, battery = 20).state
        assertEquals(emptyList<CromsAlarm>(), decide(cleared, battery = null).alarms)
        assertEquals(listOf(CromsAlarmCode.LOW_BATTERY), decide(cleared, battery = 5).alarms.map { it.code })
    }

    @Test
    fun failureAlarmOncePerWorkAndNotWhileLost() {
        val failed = decide(INITIAL_CROMS_ALARM_STATE, nav = navError)
        val alarm = failed.alarms.single()
        assertEquals(CromsAlarmCode.DESTINATION_UNREACHABLE, alarm.code)
        assertEquals("navigate", alarm.context["sdkApi"])
        assertEquals("-109", alarm.context["sdkCode"])
        // Still failed, and failed again while the work goes on: no second alarm until it stops.
        assertEquals(emptyList<CromsAlarm>(), decide(failed.state, nav = navError).alarms)
        val running = decide(failed.state, nav = NavigationWorkState.Navigating(NavigationWorkCommonData("A", 2))).state
        assertEquals(emptyList<CromsAlarm>(), decide(running, nav = navError).alarms)
        val stopped = decide(running, nav = NavigationWorkState.Stopped(NavigationWorkCommonData("A", 0))).state
        assertEquals(1, decide(stopped, nav = navError).alarms.size)
        // While localization is lost only that alarm goes out; a charge failure then is not reported.
        val lost = decide(INITIAL_CROMS_ALARM_STATE, localized = false, charge = chargeLost)
        assertEquals(listOf(CromsAlarmCode.LOCALIZATION_LOST), lost.alarms.map { it.code })
        assertEquals(CromsAlarmCode.NOT_LOCALIZED, chargeFailureAlarmCodeOf(1001))
        assertEquals(CromsAlarmCode.NAVIGATION_FAILED, navigationFailureAlarmCodeOf(-1))
    }

    @Test
    fun sdkStatusAlarmsAndTheirThrottle() {
        assertNull(cromsAlarmOfSdkStatus(SdkStatusType.BMS_WARNING, " 1 "))
        assertEquals(CromsAlarmCode.NAVI_SENSOR_ERROR, cromsAlarmOfSdkStatus(SdkStatusType.NAVI_SENSOR_EXCEPTION, null)?.code)
        assertEquals(CromsAlarmCode.NAVI_SENSOR_DEGRADED, cromsAlarmOfSdkStatus(SdkStatusType.NAVI_SENSOR_EXCEPTION, "navi_sensor_state_slight")?.code)
        assertNull(cromsAlarmOfSdkStatus(SdkStatusType.NAVI_SENSOR_EXCEPTION, "ok"))
        val slip = cromsAlarmOfNavigationStatus(SdkApi.NAVIGATE, 1044, "raw")!!
        assertEquals(mapOf("sdkStatus" to SdkApi.NAVIGATE.label, "sdkCode" to "1044", "vendorRaw" to "raw"), slip.context)
        assertNull(cromsAlarmOfNavigationStatus(SdkApi.UNDOCK, 1044, null))
        assertNull(cromsAlarmOfNavigationStatus(SdkApi.NAVIGATE, 1000, null))

        val at = Instant.parse("2026-01-01T10:00:00Z")
        val log = slip.toCromsLog(at)
        assertEquals(listOf("ROBOT:ORIONSTAR-MINI:WHEEL_SLIP", at), listOf(log.reasonCode, log.observedAt))
        assertEquals(CromsLogLevel.WARN, CromsAlarm(CromsAlarmCode.LOW_BATTERY, emptyMap()).toCromsLog(at).level)
        assertEquals(true, isEventAlarmDue(null, at))
        assertEquals(false, isEventAlarmDue(at, at.plusSeconds(599)))
        assertEquals(true, isEventAlarmDue(at, at.plusSeconds(600)))
    }

    @Test
    fun stateReasonHealthAndOpStateByPriority() {
        val robot = RobotServiceSnapshot(lifeState = LifeState.Ready, localized = true, emergencyStopped = false, batteryLevel = 10, charging = true)
        fun state(r: RobotServiceSnapshot, nav: NavigationWorkState? = null) =
            r.toCromsState(nav, null, null, null, Instant.EPOCH)!!.let { Triple(it.statusReason, it.health, it.opState) }
        assertEquals(Triple(CromsStatusReason.LOW_BATTERY, CromsHealth.Warning, CromsOpState.Charging), state(robot))
        assertEquals(Triple(CromsStatusReason.EMERGENCY_STOP, CromsHealth.Error, CromsOpState.Error), state(robot.copy(emergencyStopped = true)))
        assertEquals(Triple(CromsStatusReason.ROBOT_API_UNAVAILABLE, CromsHealth.Error, CromsOpState.Error), state(robot.copy(lifeState = null)))
        assertEquals(Triple(CromsStatusReason.NAVIGATION_FAILED, CromsHealth.Warning, CromsOpState.Error), state(robot.copy(batteryLevel = 80), navError))
        assertEquals(Triple(null, CromsHealth.Ok, CromsOpState.Navigating),
            state(robot.copy(batteryLevel = 80), NavigationWorkState.Navigating(NavigationWorkCommonData("A", 1))))
        assertNull("no battery, no report", robot.copy(batteryLevel = null).toCromsState(null, null, null, null, Instant.EPOCH))
        assertEquals(-Math.PI / 2, normalizeTheta(3 * Math.PI / 2), 1e-9)
        assertEquals(-Math.PI, normalizeTheta(Math.PI), 1e-9)
    }
}
