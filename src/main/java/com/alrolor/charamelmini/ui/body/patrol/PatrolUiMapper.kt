/*
 * Turns the patrol mode's domain state into the body screen's UI state by branching on the patrol
 * phase and then on the nested basic or AI sub-state. The snapshot supplies live charge and
 * navigation work. The configs are passed to the charge and navigation mappers, or read for the
 * developer flag.
 */
package com.alrolor.charamelmini.ui.body.patrol

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.data.app_config.AppConfig
import com.alrolor.charamelmini.data.app_display_config.AppDisplayConfig
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.PatrolModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.AiPatrolState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic.BasicPatrolState
import com.alrolor.charamelmini.domain.work.charge.chargeWorkStateOrNull
import com.alrolor.charamelmini.domain.work.navigation.navigationWorkStateOrNull
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.body.charge.toChargeUiState
import com.alrolor.charamelmini.ui.body.navigation.toNavigationUiState

/**
 * Every branch of the when returns a BodyUiState. Adding a PatrolModeState, BasicPatrolState or
 * AiPatrolState subtype therefore requires a matching branch here.
 */
fun toPatrolUiState(
    patrolModeState: PatrolModeState,
    appSnapshot: AppSnapshot,
    appConfig: AppConfig,
    appDisplayConfig: AppDisplayConfig,
): BodyUiState {
    return when (patrolModeState) {
        is PatrolModeState.Opening -> {
            BodyUiState.PatrolOpening(waitingSec = patrolModeState.waitingSec)
        }

        is PatrolModeState.Charging -> {
            // If the snapshot has no charge work, chargeUiState is null rather than the branch
            // failing. PatrolCharging must accept that null.
            BodyUiState.PatrolCharging(
                chargeUiState = appSnapshot.chargeWorkStateOrNull()?.let { chargeWorkState ->
                    chargeWorkState.toChargeUiState(appConfig, appDisplayConfig)
                }
            )
        }

        is PatrolModeState.Closing -> {
            BodyUiState.PatrolComplete(waitingSec = patrolModeState.waitingSec)
        }

        is PatrolModeState.Basic -> {
            when (val basicPatrolState = patrolModeState.basicPatrolState) {
                is BasicPatrolState.Moving -> {
                    // navigationUiState is null when no navigation work is active. When it is
                    // present, the current mode data from the snapshot is passed along as well,
                    // and that can itself be null.
                    BodyUiState.BasicPatrolMoving(
                        index = basicPatrolState.index,
                        navigationUiState = appSnapshot.navigationWorkStateOrNull()?.let { navigationWorkState ->
                            navigationWorkState.toNavigationUiState(
                                appConfig = appConfig,
                                appDisplayConfig = appDisplayConfig,
                                modeData = appSnapshot.modeDataOrNull()
                            )
                        }
                    )
                }

                is BasicPatrolState.TakePhoto -> {
                    BodyUiState.BasicPatrolTakePhoto(
                        index = basicPatrolState.index,
                        waitingSec = basicPatrolState.waitingSec
                    )
                }
            }
        }

        is PatrolModeState.Ai -> {
            // AI patrol reuses several basic-patrol screens instead of defining its own. Each
            // reused screen gets fixed values where the AI state has none to give.
            when (val aiPatrolState = patrolModeState.aiPatrolState) {

                AiPatrolState.Preparing -> {
                    // Preparing shows the opening screen with a countdown of 0.
                    BodyUiState.PatrolOpening(waitingSec = 0)
                }

                is AiPatrolState.Moving -> {
                    BodyUiState.AiPatrolMoving(
                        index = aiPatrolState.index,
                        navigationUiState = appSnapshot.navigationWorkStateOrNull()?.let { navigationWorkState ->
                            navigationWorkState.toNavigationUiState(
                                appConfig = appConfig,
                                appDisplayConfig = appDisplayConfig,
                                modeData = appSnapshot.modeDataOrNull()
                            )
                        }
                    )
                }

                is AiPatrolState.TakePhoto -> {
                    // This uses the AI index but a waitingSec of 0.
                    BodyUiState.BasicPatrolTakePhoto(
                        index = aiPatrolState.index,
                        waitingSec = 0
                    )
                }

                is AiPatrolState.LapWait -> {
                    // LapWait shows the take-photo screen with index 0 and waitingSec 0.
                    BodyUiState.BasicPatrolTakePhoto(
                        index = 0,
                        waitingSec = 0
                    )
                }

                is AiPatrolState.Stuck -> {
                    // Only the developer-mode flag from the display config reaches the stuck
                    // screen.
                    BodyUiState.AiPatrolStuck(
                        developerMode = appDisplayConfig.developerMode
                    )
                }
            }
        }
    }
}
