/*
 * Builds the body screens for the two startup phases from their domain states; toBodyUiState calls
 * both with the shared version text and display config. Robot startup yields one screen type per
 * startup sub-state. Service startup always yields one screen that copies robot and CTM status
 * out of the app snapshot.
 */
package com.alrolor.charamelmini.ui.body.app_phase

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.data.app_display_config.AppDisplayConfig
import com.alrolor.charamelmini.domain.app_phase.robot_startup.RobotStartupState
import com.alrolor.charamelmini.domain.app_phase.service_startup.ServiceStartupState
import com.alrolor.charamelmini.ui.body.BodyUiState

fun RobotStartupState.toRobotStartupUiState(versionText: String, appDisplayConfig: AppDisplayConfig): BodyUiState {
    // Each robot startup sub-state maps to a different BodyUiState subtype.
    return when (val robotStartupState = this) {
        is RobotStartupState.Initializing -> {
            // The current attempt number becomes attempt.
            BodyUiState.RobotStartup(
                versionText = versionText,
                attempt = robotStartupState.attempt,
                developerMode = appDisplayConfig.developerMode
            )
        }
        is RobotStartupState.Failed -> {
            // On failure the same attempt field is shown, together with the timeout action (as
            // defaultAction) and waiting count.
            BodyUiState.RobotStartupFailed(
                attempt = robotStartupState.attempt,
                errorMsg = robotStartupState.errorMsg,
                defaultAction = robotStartupState.timeoutAction,
                waitingCount = robotStartupState.waitingCount,
                developerMode = appDisplayConfig.developerMode
            )
        }
        is RobotStartupState.Waiting -> {
            // Waiting carries only the error message, so neither the version text nor
            // developerMode reaches this screen.
            BodyUiState.RobotStartupWaiting(robotStartupState.errorMsg)
        }
    }
}

fun ServiceStartupState.toServiceStartupUiState(
    appSnapshot: AppSnapshot,
    versionText: String,
    appDisplayConfig: AppDisplayConfig
): BodyUiState {
    // The robot's map value is exposed as robotMap, and the receiver state itself is stored as
    // state. The control connection shown is the CTM service's.
    return BodyUiState.ServiceStartup(
        state = this,
        lifeState = appSnapshot.robotServiceSnapshot.lifeState,
        charging = appSnapshot.robotServiceSnapshot.charging,
        robotMap = appSnapshot.robotServiceSnapshot.robotMap,
        ctmServiceState = appSnapshot.ctmServiceSnapshot.ctmServiceState,
        versionText = versionText,
        developerMode = appDisplayConfig.developerMode
    )
}
