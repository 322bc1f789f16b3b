package com.alrolor.charamelmini.ui.body

import com.alrolor.charamelmini.app.data.display.AppDisplaySnapshot
import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.data.app_config.AppConfig
import com.alrolor.charamelmini.data.app_display_config.AppDisplayConfig
import com.alrolor.charamelmini.data.mode.DocentData
import com.alrolor.charamelmini.data.mode.GuideContentData
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.diagnose.DiagnoseModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.guideDataListOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.docentDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.facilityDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWorkState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.remote.RemoteModeState
import com.alrolor.charamelmini.domain.app_phase.robot_startup.RobotStartupState
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkState
import com.alrolor.charamelmini.ui.body.navigation.NavigationUiState

/**
 * Shown on the app, robot and service startup screens.
 */
private const val VERSION_TEXT = "v.0.02.003 (release)"

/**
 * Maps the current app and display snapshots to the body screen state. It returns null only when
 * the app is Operating but has no mode snapshot. A missing guide, facility or docent entry, or an
 * index outside its list, yields BodyUiState.Unknown instead.
 */
internal fun toBodyUiState(
    appSnapshot: AppSnapshot,
    displaySnapshot: AppDisplaySnapshot,
    appConfig: AppConfig, // navigation 用
    appDisplayConfig: AppDisplayConfig,
): BodyUiState? {
    // The early "return BodyUiState.Unknown" statements in the branches below leave this whole
    // function, not just the inner when.
    return when (val appPhaseState = appSnapshot.appPhaseState) {
        is AppPhaseState.Idle -> BodyUiState.Unknown
        is AppPhaseState.AppStartup -> BodyUiState.AppStartup(VERSION_TEXT)
        is AppPhaseState.RobotStartup -> when (val robotStartupState = appPhaseState.robotStartupState) {
            is RobotStartupState.Initializing -> BodyUiState.RobotStartup(
                version = VERSION_TEXT,
                attempt = robotStartupState.attempt,
                isDeveloperMode = appDisplayConfig.developerMode,
            )

            is RobotStartupState.Failed -> BodyUiState.RobotStartupFailed(
                attempt = robotStartupState.attempt,
                errorReason = robotStartupState.errorMsg,
                timeoutAction = robotStartupState.timeoutAction,
                waitingSec = robotStartupState.waitingCount,
                isDeveloperMode = appDisplayConfig.developerMode,
            )

            is RobotStartupState.Waiting -> BodyUiState.RobotStartupWaiting(
                errorReason = robotStartupState.errorMsg,
            )
        }

        is AppPhaseState.ServiceStartup -> BodyUiState.ServiceStartup(
            serviceStartupState = appPhaseState.serviceStartupState,
            robotLifeState = appSnapshot.robotServiceSnapshot.lifeState,
            lastChargingState = appSnapshot.robotServiceSnapshot.charging,
            lastRobotMapState = appSnapshot.robotServiceSnapshot.robotMap,
            lastCtmServiceState = appSnapshot.ctmServiceSnapshot.ctmServiceState,
            version = VERSION_TEXT,
            isDeveloperMode = appDisplayConfig.developerMode,
        )

        is AppPhaseState.ContentLoading -> BodyUiState.ContentLoading
        is AppPhaseState.ContentError -> BodyUiState.ContentError(appPhaseState.errorMsg)
        is AppPhaseState.ContentUpdate -> BodyUiState.ContentUpdate
        is AppPhaseState.Operating -> {
            // With no mode snapshot, let is skipped and the expression is null. This is the only
            // place the nullable return type is used.
            appPhaseState.operatingSnapshot.modeSnapshot?.let { modeSnapshot ->
                when (val modeTypeState = modeSnapshot.typeState) {
                    is ModeTypeState.Unknown -> BodyUiState.Unknown

                    is ModeTypeState.Guide -> when (val guideModeState = modeTypeState.guideModeState) {
                        is GuideModeState.Opening -> BodyUiState.GuideOpening(waitingSec = guideModeState.waitingSec)
                        is GuideModeState.Standby -> {
                            // インスタンス取得・データ作成
                            val guideMode: ModeData.Guide = modeSnapshot.data as? ModeData.Guide ?: return BodyUiState.Unknown
                            // StandbyWorkState is matched exhaustively as an expression, so a new
                            // subtype fails to compile until it is mapped here.
                            val standbyWorkState = guideModeState.standbyWorkState

                            // UIState変換
                            when (standbyWorkState) {
                                is StandbyWorkState.Moving -> BodyUiState.GuideStandbyMoving(
                                    guideMode = guideMode,
                                    navigationUiState = toNavigationUiState(
                                        appPhaseState.operatingSnapshot.navigationWorkState,
                                        appConfig,
                                        appDisplayConfig
                                    ),
                                )

                                is StandbyWorkState.ImageWaiting -> BodyUiState.GuideStandbyImageWaiting(
                                    guideMode = guideMode,
                                    imageIndex = standbyWorkState.index,
                                    waitingCount = standbyWorkState.waitingCount,
                                )

                                is StandbyWorkState.VideoPlaying -> BodyUiState.GuideStandbyVideoPlaying(
                                    guideMode = guideMode,
                                    videoIndex = standbyWorkState.index,
                                    videoWorkState = appPhaseState.operatingSnapshot.videoWorkState, // App側の状態をそのまま利用
                                    executionControlState = appSnapshot.appControlSnapshot.state, // App側の状態をそのまま利用
                                )
                            }
                        }

                        is GuideModeState.Home -> {
                            // データ取得
                            val guideDataList = appSnapshot.guideDataListOrNull() ?: return BodyUiState.Unknown

                            // Data is read from the snapshot on each call. Nothing is cached
                            // between calls.
                            BodyUiState.GuideHome(
                                guideDataList = guideDataList,
                            )
                        }

                        is GuideModeState.Facility -> {
                            // Which facility screen is shown follows the facility phase alone.
                            // Guide name and category index come from the shared facilityState.
                            when (val facilityPhaseState = guideModeState.facilityState.phaseState) {
                                is FacilityPhaseState.List -> {
                                    // データ取得
                                    val facilityData = appSnapshot.facilityDataOrNull(
                                        guideName = guideModeState.facilityState.guideName,
                                    ) ?: return BodyUiState.Unknown
                                    val categoryIndex = guideModeState.facilityState.categoryIndex
                                    // This holds every category of the guide unchanged. Only the
                                    // facility list below is narrowed by categoryIndex.
                                    val filteredFacilityCategoryDataList = facilityData.facilityCategoryDataList
                                    // A categoryIndex of 0 means all categories, so the facility
                                    // lists of every category are concatenated in category order.
                                    // Any other value is one-based. For example, categoryIndex 2
                                    // selects the category at list position 1.
                                    val filteredFacilityDataList = if (categoryIndex == 0) {
                                        filteredFacilityCategoryDataList.flatMap { facilityCategoryData ->
                                            facilityCategoryData.facilityDataList
                                        }
                                    } else {
                                        // A categoryIndex past the last category, or below 0,
                                        // makes getOrNull return null, so the screen falls back to
                                        // Unknown.
                                        filteredFacilityCategoryDataList.getOrNull(categoryIndex - 1)?.facilityDataList ?: return BodyUiState.Unknown
                                    }

                                    // UIState変換
                                    BodyUiState.FacilityList(
                                        filteredFacilityCategoryDataList = filteredFacilityCategoryDataList,
                                        categoryIndex = categoryIndex,
                                        filteredFacilityDataList = filteredFacilityDataList,
                                    )
                                }

                                is FacilityPhaseState.Detail -> {
                                    // データ取得（作成）
                                    val targetCategoryIndex = guideModeState.facilityState.categoryIndex
                                    // The category is looked up with categoryIndex as is, and the
                                    // facility with the phase index. A null at any step (guide,
                                    // category or facility) ends in Unknown.
                                    val targetFacilityIndex = facilityPhaseState.index
                                    val targetFacilityData = appSnapshot.facilityDataOrNull(
                                        guideName = guideModeState.facilityState.guideName,
                                    )?.facilityCategoryDataList?.getOrNull(targetCategoryIndex)?.facilityDataList?.getOrNull(targetFacilityIndex)

                                    // UIState返却
                                    if (targetFacilityData == null) {
                                        // Reached when the guide name, category index or facility
                                        // index does not resolve in the current snapshot.
                                        BodyUiState.Unknown
                                    } else {
                                        BodyUiState.FacilityDetail(
                                            index = targetFacilityIndex,
                                            name = targetFacilityData.name,
                                            content = targetFacilityData.descText,
                                        )
                                    }
                                }

                                is FacilityPhaseState.Moving -> {
                                    // Only the phase index is passed here. No facility lookup is
                                    // done, so this screen is built even when the index does not
                                    // resolve.
                                    BodyUiState.FacilityMoving(
                                        index = facilityPhaseState.index,
                                        navigationUiState = toNavigationUiState(
                                            appPhaseState.operatingSnapshot.navigationWorkState,
                                            appConfig,
                                            appDisplayConfig
                                        ),
                                    )
                                }

                                is FacilityPhaseState.Arrived -> {
                                    // データ取得（作成）
                                    val targetCategoryIndex = guideModeState.facilityState.categoryIndex
                                    // Same lookup chain as the Detail branch. The Arrived screen
                                    // also carries the phase's waitingCount as waitingSec.
                                    val targetFacilityIndex = facilityPhaseState.index
                                    val targetFacilityData = appSnapshot.facilityDataOrNull(
                                        guideName = guideModeState.facilityState.guideName,
                                    )?.facilityCategoryDataList?.getOrNull(targetCategoryIndex)?.facilityDataList?.getOrNull(targetFacilityIndex)

                                    // UIState返却
                                    if (targetFacilityData == null) {
                                        // Reached when the guide name, category index or facility
                                        // index does not resolve in the current snapshot.
                                        BodyUiState.Unknown
                                    } else {
                                        BodyUiState.FacilityArrived(
                                            index = targetFacilityIndex,
                                            name = targetFacilityData.name,
                                            content = targetFacilityData.descText,
                                            waitingSec = facilityPhaseState.waitingCount,
                                        )
                                    }
                                }
                            }
                        }

                        is GuideModeState.Docent -> {
                            // Which docent screen is shown follows the docent phase alone. Guide
                            // name and TTS state come from the shared docentState.
                            when (val docentPhaseState = guideModeState.docentState.phaseState) {
                                is DocentPhaseState.List -> {
                                    // データ取得
                                    val guideData = appSnapshot.guideDataListOrNull()?.filterIsInstance<GuideContentData.Docent>()?.find {
                                        // Only Docent guides are searched. If several share the
                                        // name, find returns the first one in list order.
                                        it.name == guideModeState.docentState.guideName
                                    }
                                        ?: return BodyUiState.Unknown

                                    // UIState返却
                                    BodyUiState.DocentList(
                                        docentDataList = guideData.docentDataList,
                                        docentDisplayState = displaySnapshot.docentDisplayState,
                                    )
                                }

                                is DocentPhaseState.Moving -> {
                                    // Only the phase index is passed here. No docent lookup is
                                    // done, so this screen is built even when the index does not
                                    // resolve.
                                    BodyUiState.DocentMoving(
                                        index = docentPhaseState.index,
                                        navigationUiState = toNavigationUiState(
                                            appPhaseState.operatingSnapshot.navigationWorkState,
                                            appConfig,
                                            appDisplayConfig
                                        ),
                                    )
                                }

                                is DocentPhaseState.Arrived -> {
                                    // データ取得（作成）
                                    val docentData = appSnapshot.docentDataOrNull(
                                        guideName = guideModeState.docentState.guideName,
                                        index = docentPhaseState.index,
                                    ) ?: return BodyUiState.Unknown

                                    // UIState返却
                                    when (docentData) {
                                        is DocentData.Image -> BodyUiState.DocentArrivedImage(
                                            index = docentPhaseState.index,
                                            docentImage = docentData,
                                            ttsState = guideModeState.docentState.docentTtsState,
                                        )

                                        is DocentData.Video -> BodyUiState.DocentArrivedVideo(
                                            index = docentPhaseState.index,
                                            docentVideo = docentData,
                                            videoWorkState = appPhaseState.operatingSnapshot.videoWorkState, // App側の状態をそのまま利用
                                            executionControlState = appSnapshot.appControlSnapshot.state, // App側の状態をそのまま利用
                                        )
                                    }
                                }
                            }
                        }
                    }

                    is ModeTypeState.Diagnose -> {
                        // Every diagnose state except Video maps without any data lookup, so these
                        // states never fall back to Unknown.
                        when (val diagnoseModeState = modeTypeState.diagnoseModeState) {
                            is DiagnoseModeState.Home -> {
                                BodyUiState.DiagnoseHome
                            }

                            is DiagnoseModeState.MoveResult -> {
                                BodyUiState.DiagnoseMoveResult(
                                    result = diagnoseModeState.result,
                                )
                            }

                            is DiagnoseModeState.Moving -> {
                                BodyUiState.DiagnoseMoving(
                                    navigationUiState = toNavigationUiState(appPhaseState.operatingSnapshot.navigationWorkState, appConfig, appDisplayConfig),
                                )
                            }

                            is DiagnoseModeState.Video -> {
                                // Unlike the standby and docent video screens, which forward the
                                // nullable video state as is, this screen needs a path and
                                // playback state. It shows Unknown when no video work is present.
                                val videoWorkState = appPhaseState.operatingSnapshot.videoWorkState
                                    ?: return BodyUiState.Unknown

                                BodyUiState.DiagnoseVideo(
                                    videoPath = videoWorkState.path,
                                    playbackState = videoWorkState.playbackState,
                                    executionControlState = appSnapshot.appControlSnapshot.state,
                                )
                            }
                        }
                    }

                    is ModeTypeState.Remote -> when (val remoteModeState = modeTypeState.remoteModeState) {
                        is RemoteModeState.Run -> BodyUiState.RemoteRun(
                            isOpening = remoteModeState.isOpening,
                            openingWaitSec = remoteModeState.openingWaitSec,
                            isNavigating = remoteModeState.navigating,
                            completeWaitingSec = remoteModeState.completeWaitingSec,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shared by every moving screen (standby, facility, docent and diagnose) so they all show
 * navigation progress and errors the same way.
 */
private fun toNavigationUiState(
    navigationWorkState: NavigationWorkState?,
    appConfig: AppConfig,
    appDisplayConfig: AppDisplayConfig,
): NavigationUiState {
    // A null work state, meaning no navigation is running, is shown as Unavailable rather than
    // Unknown.
    return if (navigationWorkState == null) {
        NavigationUiState.Unavailable
    } else {
        // attemptMax comes from appConfig rather than from the work state. Changing the configured
        // maximum alters the displayed limit for a retry already in progress.
        when (navigationWorkState) {
            is NavigationWorkState.UndockAccepted -> NavigationUiState.UndockAccepted

            is NavigationWorkState.Undocking -> NavigationUiState.Undocking

            is NavigationWorkState.UndockError -> NavigationUiState.UndockError(
                errorReason = navigationWorkState.errorReason,
                attempt = navigationWorkState.commonData.attempt,
                attemptMax = appConfig.navigationConfig.maxAttemptCount,
                action = navigationWorkState.timeoutAction.toUiAction(),
                waitingSec = navigationWorkState.waitingCount,
                isDeveloperMode = appDisplayConfig.developerMode,
            )

            is NavigationWorkState.UndockWaiting -> NavigationUiState.UndockWaiting(
                errorReason = navigationWorkState.undockErrorReason,
                attempt = navigationWorkState.commonData.attempt,
                isDeveloperMode = appDisplayConfig.developerMode,
            )

            is NavigationWorkState.NavigateAccepted -> NavigationUiState.NavigateAccepted(
                destination = navigationWorkState.commonData.poi,
            )

            is NavigationWorkState.Navigating -> NavigationUiState.Navigating(
                destination = navigationWorkState.commonData.poi,
            )

            is NavigationWorkState.NavigateError -> NavigationUiState.NavigateError(
                destination = navigationWorkState.commonData.poi,
                errorReason = navigationWorkState.errorReason,
                attempt = navigationWorkState.commonData.attempt,
                attemptMax = appConfig.navigationConfig.maxAttemptCount,
                action = navigationWorkState.timeoutAction.toUiAction(),
                waitingSec = navigationWorkState.waitingCount,
                isDeveloperMode = appDisplayConfig.developerMode,
            )

            is NavigationWorkState.NavigateWaiting -> NavigationUiState.NavigateWaiting(
                destination = navigationWorkState.commonData.poi,
                errorReason = navigationWorkState.navigationErrorReason,
                attempt = navigationWorkState.commonData.attempt,
                isDeveloperMode = appDisplayConfig.developerMode,
            )
        }
    }
}

/**
 * This is an exhaustive when with no else branch. A new work-state action fails to compile until
 * it is given a UI action here.
 */
private fun NavigationWorkState.Action.toUiAction(): NavigationUiState.Action {
    return when (this) {
        NavigationWorkState.Action.Retry -> NavigationUiState.Action.Retry
        NavigationWorkState.Action.Wait -> NavigationUiState.Action.Wait
    }
}
