/*
 * Builds a CromsState status report from a robot service snapshot together with the current
 * navigation, charge and mode states. The reason, health and operating-state functions each re-run
 * their checks in a fixed priority: emergency stop, lost localization, robot not Ready, and then
 * (for reason only) low battery before work failures. Health is derived from the reason. The
 * operating state puts all error conditions first, then movement, charging and working mode.
 */
package com.alrolor.charamelmini.domain.work.monitoring

import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.PatrolModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.AiPatrolState
import com.alrolor.charamelmini.domain.service.robot.LifeState
import com.alrolor.charamelmini.domain.service.robot.RobotServiceSnapshot
import com.alrolor.charamelmini.domain.work.charge.ChargeErrorReason
import com.alrolor.charamelmini.domain.work.charge.ChargeWorkState
import com.alrolor.charamelmini.domain.work.navigation.NavigationErrorReason
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkState
import com.alrolor.charamelmini.domain.work.navigation.UndockErrorReason
import com.alrolor.charamelmini.port.croms_port.CromsHealth
import com.alrolor.charamelmini.port.croms_port.CromsOpState
import com.alrolor.charamelmini.port.croms_port.CromsPose
import com.alrolor.charamelmini.port.croms_port.CromsState
import com.alrolor.charamelmini.port.croms_port.CromsStateMission
import com.alrolor.charamelmini.port.croms_port.CromsStatusReason

import java.time.Instant

/**
 * The check is strictly below this value, so a level of 19 reports LOW_BATTERY and a level of 20
 * does not.
 */
const val CROMS_LOW_BATTERY_PERCENT = 20

/**
 * Reason, health and state are computed separately from the same inputs, so their priority orders
 * must be kept in step when any one of them changes.
 */
fun RobotServiceSnapshot.toCromsState(
    navigationWorkState: NavigationWorkState?,
    chargeWorkState: ChargeWorkState?,
    modeTypeState: ModeTypeState?,
    mission: CromsStateMission?,
    observedAt: Instant,
): CromsState? {
    // A snapshot without a battery level yields no report at all, even when pose and the other
    // fields are known.
    val observedBatteryLevel = batteryLevel ?: return null
    val map = robotMap
    val currentPose = pose

    return CromsState(
        observedAt = observedAt,
        pose = if (map != null && currentPose != null) {
            CromsPose(
                mapId = "map",
                mapVersion = map.mapVersion,
                x = currentPose.x.toDouble(),
                y = currentPose.y.toDouble(),
                theta = normalizeTheta(currentPose.theta.toDouble()),
            )
        } else {
            null
        },
        batteryPercent = observedBatteryLevel.coerceIn(0, 100),
        charging = charging,
        emergencyStop = emergencyStopped,
        mission = mission,
        health = cromsHealth(
            robot = this,
            navigationWorkState = navigationWorkState,
            chargeWorkState = chargeWorkState,
            modeTypeState = modeTypeState,
        ),
        statusReason = cromsStatusReason(
            robot = this,
            navigationWorkState = navigationWorkState,
            chargeWorkState = chargeWorkState,
            modeTypeState = modeTypeState,
        ),
        lastPoi = lastPoi,
        opState = cromsOpState(
            robot = this,
            navigationWorkState = navigationWorkState,
            chargeWorkState = chargeWorkState,
            modeTypeState = modeTypeState,
        ),
    )
}

fun cromsOpState(
    robot: RobotServiceSnapshot,
    navigationWorkState: NavigationWorkState?,
    chargeWorkState: ChargeWorkState?,
    modeTypeState: ModeTypeState?,
): CromsOpState =
    when {
        // Any of these conditions wins over movement, so a robot navigating while
        // emergency-stopped reports Error; low battery alone is not an error here.
        robot.emergencyStopped == true || robot.isLocalizationLost(
            navigationWorkState = navigationWorkState,
            chargeWorkState = chargeWorkState,
        ) || robot.lifeState != LifeState.Ready ||
            failureReasonOrNull(
                navigationWorkState = navigationWorkState,
                chargeWorkState = chargeWorkState,
                modeTypeState = modeTypeState,
            ) != null -> CromsOpState.Error
        // Checked before charging, so ChargeWorkState.Charging (treated as moving to dock) reports
        // Navigating even if robot.charging is already true.
        navigationWorkState.isMoving() || chargeWorkState.isMovingToDock() -> CromsOpState.Navigating
        // A null charging flag counts as not charging.
        robot.charging == true -> CromsOpState.Charging
        modeTypeState.isWorkingMode() -> CromsOpState.Working
        else -> CromsOpState.Idle
    }

fun cromsHealth(
    robot: RobotServiceSnapshot,
    navigationWorkState: NavigationWorkState?,
    chargeWorkState: ChargeWorkState?,
    modeTypeState: ModeTypeState?,
): CromsHealth =
    when (
        cromsStatusReason(
            robot = robot,
            navigationWorkState = navigationWorkState,
            chargeWorkState = chargeWorkState,
            modeTypeState = modeTypeState,
        )
    ) {
        // The when must cover every reason plus null, so adding a CromsStatusReason value requires
        // a new branch here.
        null -> CromsHealth.Ok
        CromsStatusReason.EMERGENCY_STOP,
        CromsStatusReason.LOCALIZATION_LOST,
        CromsStatusReason.ROBOT_API_UNAVAILABLE,
        -> CromsHealth.Error
        CromsStatusReason.NAVIGATION_FAILED,
        CromsStatusReason.CHARGE_FAILED,
        CromsStatusReason.UNDOCK_FAILED,
        CromsStatusReason.LOW_BATTERY,
        -> CromsHealth.Warning
    }

fun cromsStatusReason(
    robot: RobotServiceSnapshot,
    navigationWorkState: NavigationWorkState?,
    chargeWorkState: ChargeWorkState?,
    modeTypeState: ModeTypeState?,
): CromsStatusReason? =
    when {
        // The first match wins: an emergency-stopped robot with 10% battery reports only
        // EMERGENCY_STOP.
        robot.emergencyStopped == true -> CromsStatusReason.EMERGENCY_STOP
        robot.isLocalizationLost(
            navigationWorkState = navigationWorkState,
            chargeWorkState = chargeWorkState,
        ) -> CromsStatusReason.LOCALIZATION_LOST
        robot.lifeState != LifeState.Ready -> CromsStatusReason.ROBOT_API_UNAVAILABLE
        // A null battery level makes the let return null, which is not equal to true, so the
        // branch is skipped.
        robot.batteryLevel?.let { batteryLevel ->
            batteryLevel < CROMS_LOW_BATTERY_PERCENT
        } == true -> CromsStatusReason.LOW_BATTERY
        else -> failureReasonOrNull(
            navigationWorkState = navigationWorkState,
            chargeWorkState = chargeWorkState,
            modeTypeState = modeTypeState,
        )
    }

private fun RobotServiceSnapshot.isLocalizationLost(
    navigationWorkState: NavigationWorkState?,
    chargeWorkState: ChargeWorkState?,
): Boolean {
    // Only an explicit false counts as lost; a null flag falls through to the reason checks below.
    if (localized == false) return true

    // Only the waiting states are inspected here, so NavigateError or charge Error with a
    // NotLocalized reason does not count as lost localization.
    val navigationError = (navigationWorkState as? NavigationWorkState.NavigateWaiting)
        ?.navigationErrorReason
    val chargeError = (chargeWorkState as? ChargeWorkState.Waiting)
        ?.chargingErrorReason

    return navigationError is NavigationErrorReason.NotLocalized ||
        chargeError is ChargeErrorReason.NotLocalized
}

private fun failureReasonOrNull(
    navigationWorkState: NavigationWorkState?,
    chargeWorkState: ChargeWorkState?,
    modeTypeState: ModeTypeState?,
): CromsStatusReason? {
    // A stuck AI patrol is reported as a navigation failure ahead of any navigation or charge
    // state.
    if (modeTypeState.isAiPatrolStuck()) return CromsStatusReason.NAVIGATION_FAILED

    // Only reasons of the Error subtype become failures; other reason variants map to null here
    // and are left to the other checks.
    val navigationReason =
        when (navigationWorkState) {
            is NavigationWorkState.UndockError ->
                if (navigationWorkState.errorReason is UndockErrorReason.Error) {
                    CromsStatusReason.UNDOCK_FAILED
                } else {
                    null
                }
            is NavigationWorkState.UndockWaiting ->
                if (navigationWorkState.undockErrorReason is UndockErrorReason.Error) {
                    CromsStatusReason.UNDOCK_FAILED
                } else {
                    null
                }
            is NavigationWorkState.NavigateError ->
                if (navigationWorkState.errorReason is NavigationErrorReason.Error) {
                    CromsStatusReason.NAVIGATION_FAILED
                } else {
                    null
                }
            is NavigationWorkState.NavigateWaiting ->
                if (navigationWorkState.navigationErrorReason is NavigationErrorReason.Error) {
                    CromsStatusReason.NAVIGATION_FAILED
                } else {
                    null
                }
            is NavigationWorkState.Stopped,
            is NavigationWorkState.NavigateNotice,
            is NavigationWorkState.AppPaused,
            is NavigationWorkState.UndockAccepted,
            is NavigationWorkState.Undocking,
            is NavigationWorkState.NavigateAccepted,
            is NavigationWorkState.Navigating,
            null,
            -> null
        }
    val chargeReason =
        when (chargeWorkState) {
            is ChargeWorkState.Error ->
                if (chargeWorkState.errorReason is ChargeErrorReason.Error) {
                    CromsStatusReason.CHARGE_FAILED
                } else {
                    null
                }
            is ChargeWorkState.Waiting ->
                if (chargeWorkState.chargingErrorReason is ChargeErrorReason.Error) {
                    CromsStatusReason.CHARGE_FAILED
                } else {
                    null
                }
            is ChargeWorkState.Stopped,
            is ChargeWorkState.ChargeNotice,
            is ChargeWorkState.ChargeAccepted,
            is ChargeWorkState.Charging,
            null,
            -> null
        }

    // When both navigation and charge have failed, the navigation reason is reported.
    return navigationReason ?: chargeReason
}

/**
 * Exhaustive over every navigation state so a new state cannot be added without deciding whether
 * it counts as moving.
 */
private fun NavigationWorkState?.isMoving(): Boolean =
    when (this) {
        is NavigationWorkState.NavigateNotice,
        is NavigationWorkState.UndockAccepted,
        is NavigationWorkState.Undocking,
        is NavigationWorkState.NavigateAccepted,
        is NavigationWorkState.Navigating,
        -> true
        is NavigationWorkState.Stopped,
        is NavigationWorkState.AppPaused,
        is NavigationWorkState.UndockError,
        is NavigationWorkState.UndockWaiting,
        is NavigationWorkState.NavigateError,
        is NavigationWorkState.NavigateWaiting,
        null,
        -> false
    }

/**
 * Charge states in which the robot is heading to or at the dock count as movement, which lets
 * Navigating take priority over Charging.
 */
private fun ChargeWorkState?.isMovingToDock(): Boolean =
    when (this) {
        is ChargeWorkState.ChargeNotice,
        is ChargeWorkState.ChargeAccepted,
        is ChargeWorkState.Charging,
        -> true
        is ChargeWorkState.Stopped,
        is ChargeWorkState.Error,
        is ChargeWorkState.Waiting,
        null,
        -> false
    }

/**
 * Rest, LowPower, Unknown and a missing mode all fall through to Idle in cromsOpState.
 */
private fun ModeTypeState?.isWorkingMode(): Boolean =
    when (this) {
        is ModeTypeState.Patrol,
        is ModeTypeState.Guide,
        is ModeTypeState.Promote,
        is ModeTypeState.TestMove,
        is ModeTypeState.Remote,
        is ModeTypeState.Diagnose,
        -> true
        is ModeTypeState.Rest,
        is ModeTypeState.LowPower,
        is ModeTypeState.Unknown,
        null,
        -> false
    }

// Wraps an angle in radians into the range [-π, π).
fun normalizeTheta(theta: Double): Double {
    val fullTurn = Math.PI * 2.0
    // Example: theta = 3π/2 gives (5π/2) % 2π = π/2, and subtracting π returns -π/2.
    var normalized = (theta + Math.PI) % fullTurn
    // Kotlin's % keeps the sign of the dividend, so a negative input leaves a negative remainder
    // that needs one turn added; theta = -3π/2 gives -π/2 + 2π = 3π/2, then π/2.
    if (normalized < 0.0) {
        normalized += fullTurn
    }
    // Input π gives 2π % 2π = 0 and returns -π, which is why the upper bound is excluded.
    return normalized - Math.PI
}

private fun ModeTypeState?.isAiPatrolStuck(): Boolean {
    // Any mode other than Patrol, or a patrol that is not AI-driven, is never stuck.
    val patrolState = this as? ModeTypeState.Patrol ?: return false
    val aiPatrolModeState = patrolState.patrolModeState as? PatrolModeState.Ai ?: return false
    return aiPatrolModeState.aiPatrolState is AiPatrolState.Stuck
}
