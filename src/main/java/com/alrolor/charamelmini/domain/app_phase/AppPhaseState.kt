/*
 * Lists every phase the app can be in, as the value AppPhaseWork reads from the app store to
 * decide which result message moves the app on. The setup phases and content update carry their
 * own sub-state, Operating carries a snapshot, and ContentError carries an error message string.
 */
package com.alrolor.charamelmini.domain.app_phase

import com.alrolor.charamelmini.domain.app_phase.app_startup.AppStartupState
import com.alrolor.charamelmini.domain.app_phase.contents_update.ContentUpdateState
import com.alrolor.charamelmini.domain.app_phase.operating.OperatingSnapshot
import com.alrolor.charamelmini.domain.app_phase.robot_startup.RobotStartupState
import com.alrolor.charamelmini.domain.app_phase.service_startup.ServiceStartupState

/**
 * Being sealed, the phase dispatch in AppPhaseWork must handle every variant, so a new phase needs
 * a branch there.
 */
sealed interface AppPhaseState{
    data object Idle: AppPhaseState                     // App Idle
    data class AppStartup(                              // App Setup
        val appStartupState: AppStartupState
    ): AppPhaseState
    data class RobotStartup(                            // Robot Setup
        val robotStartupState: RobotStartupState
    ): AppPhaseState
    data class ServiceStartup(                          // Service Setup
        val serviceStartupState: ServiceStartupState
    ): AppPhaseState
    data object ContentLoading: AppPhaseState           // Contents Loading
    data class Operating(                               // Operating
        val operatingSnapshot: OperatingSnapshot
    ): AppPhaseState
    data class ContentError(                            // Contents Error
        val errorMsg: String
    ): AppPhaseState
    data class ContentUpdate(                           // Contents Update
        val contentsUpdateState: ContentUpdateState
    ): AppPhaseState
}
