/*
 * Turns a guide-mode standby state into the body screen state. The mode data must be guide data.
 * Then the current standby work (moving, image waiting or video playing) picks which screen state
 * is built, with navigation, video and control-page details taken from the app snapshot. When a
 * required piece is missing, the result is BodyUiState.Unknown.
 */
package com.alrolor.charamelmini.ui.body.guide.standby

import com.alrolor.charamelmini.app.data.display.AppDisplaySnapshot
import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.data.app_config.AppConfig
import com.alrolor.charamelmini.data.app_display_config.AppDisplayConfig
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWorkState
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.body.navigation.toNavigationUiState

fun toGuideStandbyUiState(
    appSnapshot: AppSnapshot,
    guideStandbyModeState: GuideModeState.Standby,
    modeData: ModeData?,
    displaySnapshot: AppDisplaySnapshot,
    appConfig: AppConfig,
    appDisplayConfig: AppDisplayConfig
): BodyUiState {
    // Null or non-guide mode data stops the mapping here with Unknown, so every branch below can
    // rely on having ModeData.Guide.
    val guideModeData = modeData as? ModeData.Guide ?: return BodyUiState.Unknown
    appSnapshot.appPhaseState
    // The when has no else branch, so it must cover every StandbyWorkState kind; adding a new kind
    // will not compile until it is mapped here.
    return when (val standbyWorkState = guideStandbyModeState.standbyWorkState) {
        is StandbyWorkState.Moving -> {
            // Moving needs three things in turn: an operating snapshot, a navigation work state
            // and a non-null navigation UI state. If any step gives null, the whole chain falls
            // back to Unknown instead of showing a partial screen.
            appSnapshot.operatingSnapshotOrNull()?.let { operatingSnapshot ->
                operatingSnapshot.navigationWorkState?.let { navigationWorkState ->
                    navigationWorkState.toNavigationUiState(
                        appConfig = appConfig,
                        appDisplayConfig = appDisplayConfig,
                        modeData = guideModeData
                    )?.let { navigationUiState ->
                        BodyUiState.GuideStandbyMoving(
                            modeData = guideModeData,
                            navigationState = navigationUiState
                        )
                    }
                }
            } ?: BodyUiState.Unknown
        }
        is StandbyWorkState.ImageWaiting -> {
            // Carries the standby index and the current slide's image index as separate values,
            // plus the app control page state.
            BodyUiState.GuideStandbyImageWaiting(
                modeData = guideModeData,
                standbyIndex = standbyWorkState.index,
                waitingCount = standbyWorkState.waitingCount,
                imageIndex = standbyWorkState.slide.imageIndex,
                appControlState = appSnapshot.appControlSnapshot.state
            )
        }
        is StandbyWorkState.VideoPlaying -> {
            // A missing operating snapshot does not fall back to Unknown here, unlike Moving. The
            // video snapshot is simply passed as null, and the play count is still kept.
            BodyUiState.GuideStandbyVideoPlaying(
                modeData = guideModeData,
                standbyIndex = standbyWorkState.index,
                videoState = appSnapshot.operatingSnapshotOrNull()?.videoWorkSnapshot,
                appControlState = appSnapshot.appControlSnapshot.state,
                playCount = standbyWorkState.playCount
            )
        }
    }
}
