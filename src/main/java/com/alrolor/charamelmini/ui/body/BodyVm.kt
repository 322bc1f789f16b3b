/*
 * Turns the app's snapshot streams into two screen state flows for the body screen and forwards
 * user intents and screen events as outgoing messages. commonUiState follows only the app
 * snapshot, for audio, speech and app control. uiState combines app, display, config, display
 * config and the schedule list, and passes them through toBodyUiState. toBodyUiState walks phase,
 * then mode, then sub-state, and calls toNavigationUiState for every moving screen. The init block
 * refreshes the schedule list each time rest mode begins, and that list is one of uiState's
 * combined sources.
 */
package com.alrolor.charamelmini.ui.body

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alrolor.charamelmini.app.data.display.AppDisplayStore
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.app_config.AppConfigRepository
import com.alrolor.charamelmini.data.app_display_config.AppDisplayConfigRepository
import com.alrolor.charamelmini.data.schedule.ScheduleRepository
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeStateOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.domain.work.audio.AudioPlaybackState
import com.alrolor.charamelmini.domain.work.audio.AudioWorkState
import com.alrolor.charamelmini.domain.work.schedule.ScheduleItem
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkSnapshot

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import com.alrolor.charamelmini.app.data.display.AppDisplaySnapshot
import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.data.app_config.AppConfig
import com.alrolor.charamelmini.data.app_display_config.AppDisplayConfig
import com.alrolor.charamelmini.data.mode.DocentData
import com.alrolor.charamelmini.data.mode.GuideContentData
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState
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
import com.alrolor.charamelmini.ui.body.navigation.Action
import com.alrolor.charamelmini.ui.body.navigation.NavigationUiState

/**
 * Holds no screen logic of its own beyond wiring: stores and repositories supply flows, and
 * messageSender receives every intent and event. Both public flows are shared in viewModelScope,
 * so they end with the ViewModel.
 */
class BodyVm(
    private val appStore: AppStore,
    private val appDisplayStore: AppDisplayStore,
    private val appConfigRepository: AppConfigRepository,
    private val appDisplayConfigRepository: AppDisplayConfigRepository,
    private val scheduleRepository: ScheduleRepository,
    private val messageSender: MessageSender,
) : ViewModel() {

    /**
     * The stored schedules, read again each time rest mode starts, for its next-schedule footer.
     */
    private val scheduleListSf = MutableStateFlow<List<ScheduleItem>>(emptyList())

    /**
     * Runs once per ViewModel and collects for its whole lifetime, independent of whether anyone
     * observes uiState.
     */
    init {
        // The mode is reduced to a single flag and de-duplicated, so the repository is read only
        // on each false-to-true edge. For example, the flags false, true, true, false, true cause
        // two reads, not three. Staying in rest mode does not reload the schedule list.
        appStore.appSnapshotSf
            .map { it.modeStateOrNull()?.modeTypeState is ModeTypeState.Rest }
            .distinctUntilChanged()
            .filter { it }
            .onEach { scheduleListSf.value = scheduleRepository.getScheduleList() }
            .launchIn(viewModelScope)
    }

    /** 사용자 인텐트를 메시지로 바꿔 보낸다. */
    fun onIntent(intent: BodyUiIntent) {
        // No state changes here; the intent's message conversion decides what is sent, and any
        // resulting state comes back through appStore's snapshots.
        messageSender.send(intent.toMessage())
    }

    /** 재생 완료 등 화면 이벤트를 메시지로 바꿔 보낸다. */
    fun onEvent(event: BodyUiEvent) {
        // Playback-completion events such as AudioCompleted leave this ViewModel only as messages;
        // the body state changes only when the stores publish a new snapshot.
        messageSender.send(event.toMessage())
    }

    /**
     * Derived from the app snapshot alone, so it updates on every snapshot even when the body
     * screen state is unchanged. WhileSubscribed(5_000) keeps the upstream running for five
     * seconds after the last collector leaves, so a short resubscribe does not restart the
     * mapping.
     */
    val commonUiState: StateFlow<BodyCommonUiState> =
        appStore.appSnapshotSf
            .map { snapshot ->
                val operatingSnapshot = snapshot.operatingSnapshotOrNull()
                // speakState is set only while speech is in the Playing variant; any other speak
                // snapshot, or a missing operating snapshot, gives null.
                BodyCommonUiState(
                    // An empty, stopped snapshot means no track.
                    audioState = operatingSnapshot?.audioWorkSnapshot
                        ?.takeIf { it.playbackState != AudioPlaybackState.STOPPED }
                        ?.let { AudioWorkState(it.path, it.playbackState) },
                    appControlState = snapshot.appControlSnapshot.state,
                    speakState = operatingSnapshot?.speakWorkSnapshot as? SpeakWorkSnapshot.Playing,
                )
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = BodyCommonUiState(
                    audioState = null,
                    appControlState = null
                )
            )

    /**
     * Recomputed whenever any of the five sources emits. Null means no body state has been
     * produced yet. scan starts from null and then only moves to non-null values, so within one
     * upstream collection the state never goes back to null once it has a value.
     */
    val uiState: StateFlow<BodyUiState?> =
        combine(
            appStore.appSnapshotSf,
            appDisplayStore.appDisplaySnapshotSf,
            appConfigRepository.appConfigSf,
            appDisplayConfigRepository.appDisplayConfigSf,
            scheduleListSf,
        ) { appSnapshot, appDisplaySnapshot, appConfig, appDisplayConfig, scheduleList ->
            toBodyUiState(
                appSnapshot,
                appDisplaySnapshot,
                appConfig,
                appDisplayConfig,
                scheduleList,
            )
        }
            // Keep the last non-null state when the new one is null
            .scan<BodyUiState?, BodyUiState?>(null) { previous, current ->
                current ?: previous
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = null
            )
}

/**
 * Shared by the AppStartup, RobotStartup and ServiceStartup screens, so all three show the same
 * text.
 */
private const val VERSION_TEXT = "v.0.02.003 (release)"

/**
 * Maps one set of snapshots to one body screen without side effects. It returns null only when the
 * operating phase has no mode snapshot, which uiState's scan turns into "keep the previous
 * screen". Each `return BodyUiState.Unknown` inside the let lambda returns from this whole
 * function, because let is inline. Lookups that fail on missing data or an out-of-range index
 * therefore end in Unknown.
 */
internal fun toBodyUiState(
    appSnapshot: AppSnapshot,
    displaySnapshot: AppDisplaySnapshot,
    appConfig: AppConfig, // navigation 用
    appDisplayConfig: AppDisplayConfig,
): BodyUiState? {
    // Every phase except Operating maps directly to a screen, copying fields from the phase state
    // and, for startup screens, developerMode from the display config.
    return when (val appPhaseState = appSnapshot.appPhaseState) {
        is AppPhaseState.Idle -> BodyUiState.Unknown
        is AppPhaseState.AppStartup -> BodyUiState.AppStartup(VERSION_TEXT)
        is AppPhaseState.RobotStartup -> when (val robotStartupState = appPhaseState.robotStartupState) {
            is RobotStartupState.Initializing -> BodyUiState.RobotStartup(
                versionText = VERSION_TEXT,
                attempt = robotStartupState.attempt,
                developerMode = appDisplayConfig.developerMode,
            )

            is RobotStartupState.Failed -> BodyUiState.RobotStartupFailed(
                attempt = robotStartupState.attempt,
                errorMsg = robotStartupState.errorMsg,
                defaultAction = robotStartupState.timeoutAction,
                waitingCount = robotStartupState.waitingCount,
                developerMode = appDisplayConfig.developerMode,
            )

            is RobotStartupState.Waiting -> BodyUiState.RobotStartupWaiting(
                errorMsg = robotStartupState.errorMsg,
            )
        }

        is AppPhaseState.ServiceStartup -> BodyUiState.ServiceStartup(
            state = appPhaseState.serviceStartupState,
            lifeState = appSnapshot.robotServiceSnapshot.lifeState,
            charging = appSnapshot.robotServiceSnapshot.charging,
            robotMap = appSnapshot.robotServiceSnapshot.robotMap,
            ctmServiceState = appSnapshot.ctmServiceSnapshot.ctmServiceState,
            versionText = VERSION_TEXT,
            developerMode = appDisplayConfig.developerMode,
        )

        is AppPhaseState.ContentLoading -> BodyUiState.ContentLoading
        is AppPhaseState.ContentError -> BodyUiState.ContentError(appPhaseState.errorMsg)
        is AppPhaseState.ContentUpdate -> BodyUiState.ContentUpdate(appPhaseState.contentsUpdateState)
        is AppPhaseState.Operating -> {
            // A null modeSnapshot makes let yield null, and this is the only path that returns
            // null from this function.
            appPhaseState.operatingSnapshot.modeSnapshot?.let { modeSnapshot ->
                when (val modeTypeState = modeSnapshot.modeTypeState) {
                    is ModeTypeState.Unknown -> BodyUiState.Unknown

                    is ModeTypeState.Guide -> when (val guideModeState = modeTypeState.guideModeSnapshot.guideModeState) {
                        is GuideModeState.Opening -> BodyUiState.GuideOpening(waitingSec = guideModeState.waitingSec)
                        is GuideModeState.Standby -> {
                            // インスタンス取得・データ作成
                            val guideMode: ModeData.Guide = modeSnapshot.modeData as? ModeData.Guide ?: return BodyUiState.Unknown
                            // Standby needs the mode data to be the Guide variant; any other
                            // variant has already returned Unknown above.
                            val standbyWorkState = guideModeState.standbyWorkState

                            // UIState変換
                            when (standbyWorkState) {
                                is StandbyWorkState.Moving -> BodyUiState.GuideStandbyMoving(
                                    modeData = guideMode,
                                    navigationState = toNavigationUiState(
                                        appPhaseState.operatingSnapshot.navigationWorkState,
                                        appConfig,
                                        appDisplayConfig
                                    ),
                                )

                                is StandbyWorkState.ImageWaiting -> BodyUiState.GuideStandbyImageWaiting(
                                    modeData = guideMode,
                                    standbyIndex = standbyWorkState.index,
                                    waitingCount = standbyWorkState.waitingCount,
                                )

                                is StandbyWorkState.VideoPlaying -> BodyUiState.GuideStandbyVideoPlaying(
                                    modeData = guideMode,
                                    standbyIndex = standbyWorkState.index,
                                    videoState = appPhaseState.operatingSnapshot.videoWorkSnapshot, // App側の状態をそのまま利用
                                    appControlState = appSnapshot.appControlSnapshot.state, // App側の状態をそのまま利用
                                )
                            }
                        }

                        is GuideModeState.Home -> {
                            // データ取得
                            val guideDataList = appSnapshot.guideDataListOrNull() ?: return BodyUiState.Unknown

                            // Shows every guide content entry as-is; a missing list has already
                            // returned Unknown.
                            BodyUiState.GuideHome(
                                guideContentDataList = guideDataList,
                            )
                        }

                        is GuideModeState.Facility -> {
                            // Every facility sub-state is keyed by facilityState's guideName and
                            // categoryIndex, plus a per-phase facility index where the phase has
                            // one.
                            when (val facilityPhaseState = guideModeState.facilityState.phaseState) {
                                is FacilityPhaseState.List -> {
                                    // データ取得
                                    val facilityData = appSnapshot.facilityDataOrNull(
                                        guideName = guideModeState.facilityState.guideName,
                                    ) ?: return BodyUiState.Unknown
                                    // categoryIndex 0 selects all categories. A value n above 0
                                    // selects category n-1. For example, with categories [A, B],
                                    // index 0 lists A's and B's facilities together, index 2 lists
                                    // only B's, and index 3 returns Unknown.
                                    val categoryIndex = guideModeState.facilityState.categoryIndex
                                    val filteredFacilityCategoryDataList = facilityData.facilityCategoryDataList
                                    val filteredFacilityDataList = if (categoryIndex == 0) {
                                        filteredFacilityCategoryDataList.flatMap { facilityCategoryData ->
                                            facilityCategoryData.facilityDataList
                                        }
                                    } else {
                                        // The full category list is still passed to FacilityList
                                        // so the screen can show every category alongside the
                                        // filtered facilities.
                                        filteredFacilityCategoryDataList.getOrNull(categoryIndex - 1)?.facilityDataList ?: return BodyUiState.Unknown
                                    }

                                    // UIState変換
                                    BodyUiState.FacilityList(
                                        facilityCategoryDataList = filteredFacilityCategoryDataList,
                                        categoryIndex = categoryIndex,
                                        facilityDataList = filteredFacilityDataList,
                                    )
                                }

                                is FacilityPhaseState.Detail -> {
                                    // データ取得（作成）
                                    val targetCategoryIndex = guideModeState.facilityState.categoryIndex
                                    // The facility is looked up with categoryIndex used directly
                                    // as the category list position, then the phase's index within
                                    // that category. A miss at either step, or missing facility
                                    // data, gives null.
                                    val targetFacilityIndex = facilityPhaseState.index
                                    val targetFacilityData = appSnapshot.facilityDataOrNull(
                                        guideName = guideModeState.facilityState.guideName,
                                    )?.facilityCategoryDataList?.getOrNull(targetCategoryIndex)?.facilityDataList?.getOrNull(targetFacilityIndex)

                                    // UIState返却
                                    if (targetFacilityData == null) {
                                        // Unknown is returned here instead of an early return
                                        // because the lookup is a nullable chain, not a single
                                        // call.
                                        BodyUiState.Unknown
                                    } else {
                                        BodyUiState.FacilityDetail(
                                            index = targetFacilityIndex,
                                            name = targetFacilityData.name,
                                            descText = targetFacilityData.descText,
                                        )
                                    }
                                }

                                is FacilityPhaseState.Moving -> {
                                    // Moving needs no facility data, only the index and the
                                    // current navigation work, so it cannot fall to Unknown over
                                    // missing content.
                                    BodyUiState.FacilityMoving(
                                        index = facilityPhaseState.index,
                                        navigationState = toNavigationUiState(
                                            appPhaseState.operatingSnapshot.navigationWorkState,
                                            appConfig,
                                            appDisplayConfig
                                        ),
                                    )
                                }

                                is FacilityPhaseState.Arrived -> {
                                    // データ取得（作成）
                                    val targetCategoryIndex = guideModeState.facilityState.categoryIndex
                                    // Same two-step lookup as Detail. Arrived also carries the
                                    // phase's waitingCount for the on-screen countdown.
                                    val targetFacilityIndex = facilityPhaseState.index
                                    val targetFacilityData = appSnapshot.facilityDataOrNull(
                                        guideName = guideModeState.facilityState.guideName,
                                    )?.facilityCategoryDataList?.getOrNull(targetCategoryIndex)?.facilityDataList?.getOrNull(targetFacilityIndex)

                                    // UIState返却
                                    if (targetFacilityData == null) {
                                        BodyUiState.Unknown
                                    } else {
                                        BodyUiState.FacilityArrived(
                                            index = targetFacilityIndex,
                                            name = targetFacilityData.name,
                                            descText = targetFacilityData.descText,
                                            waitingCount = facilityPhaseState.waitingCount,
                                        )
                                    }
                                }
                            }
                        }

                        is GuideModeState.Docent -> {
                            // Docent sub-states not matched below fall to Unknown through the
                            // trailing else.
                            when (val docentPhaseState = guideModeState.docentState.phaseState) {
                                is DocentPhaseState.List -> {
                                    // データ取得
                                    val guideData = appSnapshot.guideDataListOrNull()?.filterIsInstance<GuideContentData.Docent>()?.find {
                                        // The guide is matched by exact name among Docent entries
                                        // only. The first match wins, and no match returns
                                        // Unknown.
                                        it.name == guideModeState.docentState.guideName
                                    }
                                        ?: return BodyUiState.Unknown

                                    // UIState返却
                                    BodyUiState.DocentList(
                                        docentDataList = guideData.docentGroupDataList.flatMap { it.docentDataList },
                                        displayState = displaySnapshot.docentDisplayState,
                                    )
                                }

                                is DocentPhaseState.Moving -> {
                                    // playingIndex is passed straight through; the docent data is
                                    // not resolved while the robot is moving.
                                    BodyUiState.DocentMoving(
                                        index = docentPhaseState.playingIndex,
                                        navigationState = toNavigationUiState(
                                            appPhaseState.operatingSnapshot.navigationWorkState,
                                            appConfig,
                                            appDisplayConfig
                                        ),
                                    )
                                }

                                is DocentPhaseState.ImageArrived,
                                is DocentPhaseState.VideoArrived -> {
                                    // Both arrived variants carry a playingIndex. The cast in the
                                    // else branch holds because only these two variants reach this
                                    // branch. The data's own type, not the phase variant, then
                                    // decides between the image and video screens.
                                    val playingIndex = if (docentPhaseState is DocentPhaseState.ImageArrived) docentPhaseState.playingIndex else (docentPhaseState as DocentPhaseState.VideoArrived).playingIndex
                                    // データ取得（作成）
                                    val docentData = appSnapshot.docentDataOrNull(
                                        guideName = guideModeState.docentState.guideName,
                                        index = playingIndex,
                                    ) ?: return BodyUiState.Unknown

                                    // UIState返却
                                    when (docentData) {
                                        is DocentData.Image -> BodyUiState.DocentArrivedImage(
                                            index = playingIndex,
                                            docentData = docentData,
                                        )

                                        is DocentData.Video -> BodyUiState.DocentArrivedVideo(
                                            index = playingIndex,
                                            docentData = docentData,
                                            videoState = appPhaseState.operatingSnapshot.videoWorkSnapshot, // App側の状態をそのまま利用
                                            appControlState = appSnapshot.appControlSnapshot.state, // App側の状態をそのまま利用
                                        )
                                    }
                                }

                                else -> BodyUiState.Unknown
                            }
                        }

                        else -> BodyUiState.Unknown
                    }

                    is ModeTypeState.Diagnose -> {
                        // The when is exhaustive over the diagnose states listed, so no Unknown
                        // fallback exists inside this mode.
                        when (val diagnoseModeState = modeTypeState.diagnoseModeState) {
                            is DiagnoseModeState.Home -> {
                                BodyUiState.DiagnoseHome
                            }

                            is DiagnoseModeState.MoveResult -> {
                                // The move result is copied as-is for the result screen.
                                BodyUiState.DiagnoseMoveResult(
                                    result = diagnoseModeState.result,
                                )
                            }

                            is DiagnoseModeState.Moving -> {
                                // The navigation state drives the diagnose moving screen exactly
                                // as it does in the guide modes.
                                BodyUiState.DiagnoseMoving(
                                    navigationState = toNavigationUiState(appPhaseState.operatingSnapshot.navigationWorkState, appConfig, appDisplayConfig),
                                )
                            }

                            is DiagnoseModeState.Video -> {
                                // The path and playback state are read from the shared video work
                                // snapshot, not from the diagnose state, so the screen reflects
                                // what the player is actually doing.
                                val videoWorkState = appPhaseState.operatingSnapshot.videoWorkSnapshot

                                // executionState takes the app control state, the same value
                                // commonUiState exposes as appControlState.
                                BodyUiState.DiagnoseVideo(
                                    path = videoWorkState.path,
                                    playbackState = videoWorkState.playbackState,
                                    executionState = appSnapshot.appControlSnapshot.state,
                                )
                            }
                        }
                    }

                    is ModeTypeState.Remote -> when (val remoteModeState = modeTypeState.remoteModeState) {
                        is RemoteModeState.Run -> BodyUiState.RemoteRun(
                            isOpening = remoteModeState.isOpening,
                            openingWaitSec = remoteModeState.openingWaitSec,
                            navigating = remoteModeState.navigating,
                            completeWaitingSec = remoteModeState.completeWaitingSec,
                        )
                    }

                    // Modes this mapper does not know show nothing.
                    else -> BodyUiState.Unknown
                }
            }
        }
    }
}

/**
 * Shared by every moving screen. It converts navigation work into a UI state, attaching retry
 * limits from appConfig and developerMode from the display config to the error and waiting
 * variants.
 */
private fun toNavigationUiState(
    navigationWorkState: NavigationWorkState?,
    appConfig: AppConfig,
    appDisplayConfig: AppDisplayConfig,
): NavigationUiState {
    // A missing navigation work state and any unlisted variant both give Unavailable, so the
    // caller never has to handle null.
    return if (navigationWorkState == null) {
        NavigationUiState.Unavailable
    } else {
        // attempt comes from the work's commonData, and attemptMax from the config. For example,
        // attempt 2 with maxAttemptCount 3 lets the error screen show 2 of 3.
        when (navigationWorkState) {
            is NavigationWorkState.UndockAccepted -> NavigationUiState.UndockAccepted()

            is NavigationWorkState.Undocking -> NavigationUiState.Undocking()

            is NavigationWorkState.UndockError -> NavigationUiState.UndockError(
                errorReason = navigationWorkState.errorReason,
                attempt = navigationWorkState.commonData.attempt,
                attemptMax = appConfig.navigationConfig.maxAttemptCount,
                timeoutAction = navigationWorkState.timeoutAction.toUiAction(),
                waitingCount = navigationWorkState.waitingCount,
                developerMode = appDisplayConfig.developerMode,
            )

            is NavigationWorkState.UndockWaiting -> NavigationUiState.UndockWaiting(
                undockErrorReason = navigationWorkState.undockErrorReason,
                attempt = navigationWorkState.commonData.attempt,
                developerMode = appDisplayConfig.developerMode,
            )

            is NavigationWorkState.NavigateAccepted -> NavigationUiState.NavigateAccepted(
                poiName = navigationWorkState.commonData.poi,
            )

            is NavigationWorkState.Navigating -> NavigationUiState.Navigating(
                poiName = navigationWorkState.commonData.poi,
            )

            is NavigationWorkState.NavigateError -> NavigationUiState.NavigateError(
                poiName = navigationWorkState.commonData.poi,
                errorReason = navigationWorkState.errorReason,
                attempt = navigationWorkState.commonData.attempt,
                attemptMax = appConfig.navigationConfig.maxAttemptCount,
                timeoutAction = navigationWorkState.timeoutAction.toUiAction(),
                waitingCount = navigationWorkState.waitingCount,
                developerMode = appDisplayConfig.developerMode,
            )

            is NavigationWorkState.NavigateWaiting -> NavigationUiState.NavigateWaiting(
                poiName = navigationWorkState.commonData.poi,
                navigationErrorReason = navigationWorkState.navigationErrorReason,
                attempt = navigationWorkState.commonData.attempt,
                developerMode = appDisplayConfig.developerMode,
            )

            // Notice, pause and stop have no screen here.
            else -> NavigationUiState.Unavailable
        }
    }
}

/**
 * Maps the domain timeout action to the navigation UI's Action so the UI layer does not depend on
 * the domain enum.
 */
private fun NavigationWorkState.Action.toUiAction(): Action {
    // The when lists Retry and Wait with no else, so a new domain action fails compilation here
    // instead of being silently mapped.
    return when (this) {
        NavigationWorkState.Action.Retry -> Action.Retry
        NavigationWorkState.Action.Wait -> Action.Wait
    }
}
