/*
 * Maps the promote mode snapshot, app snapshot and configs into one BodyUiState for the body
 * screen. It first requires promote mode data. It then checks for undocking before looking at the
 * mode's own state, and otherwise dispatches on each PromoteModeState subtype. Navigation and
 * charge detail are handed to their own mappers. Any data that a branch requires but cannot find
 * yields BodyUiState.Unknown instead of a partial state.
 */
package com.alrolor.charamelmini.ui.body.promote

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.data.app_config.AppConfig
import com.alrolor.charamelmini.data.app_display_config.AppDisplayConfig
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.PromoteModeSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.PromoteModeState
import com.alrolor.charamelmini.domain.work.charge.chargeWorkStateOrNull
import com.alrolor.charamelmini.domain.work.navigation.isUndocking
import com.alrolor.charamelmini.domain.work.navigation.navigationWorkStateOrNull
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.body.charge.toChargeUiState
import com.alrolor.charamelmini.ui.body.navigation.toNavigationUiState

fun toPromoteUiState(
    promoteModeSnapshot: PromoteModeSnapshot,
    modeData: ModeData?,
    appSnapshot: AppSnapshot,
    appConfig: AppConfig,
    appDisplayConfig: AppDisplayConfig,
): BodyUiState {
    // Null or non-promote mode data ends mapping with Unknown, because the playing branch reads
    // its standby list from this value.
    val promoteModeData = modeData as? ModeData.Promote
        ?: return BodyUiState.Unknown
    // Read once here and used by both the undocking check and the undocking state it builds.
    val navigationWork = appSnapshot.navigationWorkStateOrNull()
    // In the Moving/Stay branch, an out-of-range standbyIndex returns Unknown from the whole
    // function, for example index 3 against a two-item standby list. A null screenData does the
    // same. A missing slide shows image 0.
    return when {
        // This check comes before the state switch, so a Moving state while undocking shows
        // navigation instead of the playing screen.
        promoteModeSnapshot.promoteModeState is PromoteModeState.Moving && isUndocking(navigationWork) -> {
            // navigationUiState stays null when there is no navigation work state.
            BodyUiState.PromoteUndocking(
                navigationUiState = navigationWork?.let { ws ->
                    ws.toNavigationUiState(appConfig, appDisplayConfig)
                }
            )
        }

        else -> when (val state = promoteModeSnapshot.promoteModeState) {
            is PromoteModeState.Opening -> BodyUiState.PromoteOpening(state.waitingSec)

            is PromoteModeState.Moving,
            is PromoteModeState.Stay,
                -> BodyUiState.PromotePlaying(
                standbyIndex = promoteModeSnapshot.standbyIndex,
                screenData = promoteModeData.standbyDataList
                    .getOrNull(promoteModeSnapshot.standbyIndex)
                    ?.screenData
                    ?: return BodyUiState.Unknown,
                appControlState = appSnapshot.appControlSnapshot.state,
                imageIndex = promoteModeSnapshot.slide?.imageIndex ?: 0,
            )

            is PromoteModeState.MovingPause -> {
                // Unlike the undocking branch, navigation here comes from the operating snapshot's
                // navigation work state.
                val operatingSnapshot = appSnapshot.operatingSnapshotOrNull()
                // A null at either step leaves navigationUiState null.
                val navigationUiState = operatingSnapshot?.navigationWorkState?.let { ws ->
                    ws.toNavigationUiState(appConfig, appDisplayConfig)
                }
                BodyUiState.PromoteMovingPause(
                    standbyIndex = promoteModeSnapshot.standbyIndex,
                    navigationUiState = navigationUiState,
                )
            }

            is PromoteModeState.StayPause -> {
                BodyUiState.PromoteStayPause(state.remainingSec)
            }

            is PromoteModeState.Charging -> {
                // chargeUiState is null when no charge work state exists.
                val chargeWork = appSnapshot.chargeWorkStateOrNull()
                BodyUiState.PromoteCharging(
                    chargeUiState = chargeWork?.let { ws ->
                        ws.toChargeUiState(appConfig, appDisplayConfig)
                    }
                )
            }

            is PromoteModeState.Closing -> BodyUiState.PromoteClosing(state.waitingSec)
        }
    }
}
