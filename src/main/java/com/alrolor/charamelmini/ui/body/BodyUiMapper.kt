/*
 * Turns the app's current snapshot into the single BodyUiState that the body area shows, or null
 * when there is nothing to show yet. The top-level choice follows the app phase. The Operating
 * phase then narrows by mode type and, for Guide, by guide sub-state, handing each case to its own
 * screen mapper. The two config objects and the display snapshot are only passed through to those
 * mappers, and the schedule list is forwarded just for scheduled Rest. The function reads its
 * inputs and keeps no state, so every call starts fresh from the given snapshot.
 */
package com.alrolor.charamelmini.ui.body

import com.alrolor.charamelmini.app.data.display.AppDisplaySnapshot
import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.data.app_config.AppConfig
import com.alrolor.charamelmini.data.app_display_config.AppDisplayConfig
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeExecutionType
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.diagnose.DiagnoseModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.remote.RemoteModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeDataOrNull
import com.alrolor.charamelmini.domain.work.schedule.ScheduleItem
import com.alrolor.charamelmini.ui.body.app_phase.toRobotStartupUiState
import com.alrolor.charamelmini.ui.body.app_phase.toServiceStartupUiState
import com.alrolor.charamelmini.ui.body.guide.toGuideHomeUiState
import com.alrolor.charamelmini.ui.body.guide.toGuideOpeningUiState
import com.alrolor.charamelmini.ui.body.guide.docent.toDocentUiState
import com.alrolor.charamelmini.ui.body.guide.facility.toFacilityUiState
import com.alrolor.charamelmini.ui.body.guide.faq.toFaqUiState
import com.alrolor.charamelmini.ui.body.guide.info.toInfoUiState
import com.alrolor.charamelmini.ui.body.guide.photo.toPhotoUiState
import com.alrolor.charamelmini.ui.body.guide.program.toProgramUiState
import com.alrolor.charamelmini.ui.body.guide.standby.toGuideStandbyUiState
import com.alrolor.charamelmini.ui.body.navigation.NavigationUiState
import com.alrolor.charamelmini.ui.body.navigation.toNavigationUiState
import com.alrolor.charamelmini.ui.body.patrol.toPatrolUiState
import com.alrolor.charamelmini.ui.body.promote.toPromoteUiState
import com.alrolor.charamelmini.ui.body.rest.toLowPowerUiState
import com.alrolor.charamelmini.ui.body.rest.toRestUiState

/**
 * The same text goes to the AppStartup, RobotStartup and ServiceStartup screens, so changing it
 * here changes all three.
 */
private const val VERSION_TEXT = "v.0.02.029 (release)"

/**
 * ## BodyUiMapper
 * Shell UI의 단일 mapping entrypoint.
 */
fun toBodyUiState(appSnapshot:AppSnapshot, displaySnapshot:AppDisplaySnapshot, appConfig:AppConfig, appDisplayConfig: AppDisplayConfig, scheduleList: List<ScheduleItem> = emptyList()): BodyUiState? {
    // The when is used as an expression, so each phase branch is the function's result. Only the
    // Operating branch can yield null.
    return when (val appPhaseState = appSnapshot.appPhaseState) {
        is AppPhaseState.Idle -> BodyUiState.Unknown

        is AppPhaseState.AppStartup -> {
            BodyUiState.AppStartup(
                versionText = VERSION_TEXT
            )
        }

        is AppPhaseState.RobotStartup -> {
            // The display config is passed on so the robot startup screens can read developerMode.
            appPhaseState.robotStartupState.toRobotStartupUiState(VERSION_TEXT, appDisplayConfig)
        }

        is AppPhaseState.ServiceStartup -> {
            // The whole appSnapshot is passed, not just the phase state, because the service
            // startup screen also reads the robot and croms service snapshots.
            appPhaseState.serviceStartupState.toServiceStartupUiState(appSnapshot, VERSION_TEXT, appDisplayConfig)
        }

        is AppPhaseState.Operating -> {
            // The same operatingSnapshot is read again later as appPhaseState.operatingSnapshot in
            // the TestMove branch.
            val snapshot = appPhaseState.operatingSnapshot

            val modeSnapshot = snapshot.modeSnapshot
            // A null modeSnapshot makes modeState null and falls into the null branch. Every typed
            // branch therefore implies modeSnapshot is non-null, which lets those branches read
            // modeSnapshot.modeExecutionType and modeData directly.
            when (val modeState = modeSnapshot?.modeTypeState) {
                is ModeTypeState.TestMove -> {
                    // The test-move screen is built from navigation work state rather than from
                    // modeState. Its test data comes from appSnapshot.modeDataOrNull(), which can
                    // be null.
                    BodyUiState.TestMoving(
                        appPhaseState.operatingSnapshot.navigationWorkState?.toNavigationUiState(
                            appConfig = appConfig,
                            appDisplayConfig = appDisplayConfig,
                            modeData = appSnapshot.modeDataOrNull()
                        )
                    )
                }

                is ModeTypeState.LowPower -> {
                    // Low power takes its sub-state from modeState and gets the full appSnapshot
                    // as the robot service snapshot.
                    modeState.lowPowerState.toLowPowerUiState(
                        appSnapshot = appSnapshot,
                        appConfig = appConfig,
                        appDisplayConfig = appDisplayConfig,
                    )
                }

                is ModeTypeState.Rest -> {
                    // Schedules reach the rest screen only when the mode runs with the Schedule
                    // execution type. For example, a caller passing three ScheduleItems while Rest
                    // runs under any other execution type still produces a rest screen with an
                    // empty list.
                    toRestUiState(
                        restModeState = modeState.restModeState,
                        appSnapshot = appSnapshot,
                        appConfig = appConfig,
                        appDisplayConfig = appDisplayConfig,
                        scheduleList = if (modeSnapshot.modeExecutionType == ModeExecutionType.Schedule) scheduleList else emptyList(),
                    )
                }

                is ModeTypeState.Patrol -> {
                    // Patrol needs only its mode state, the snapshot and the two configs.
                    toPatrolUiState(
                        patrolModeState = modeState.patrolModeState,
                        appSnapshot = appSnapshot,
                        appConfig = appConfig,
                        appDisplayConfig = appDisplayConfig
                    )
                }

                is ModeTypeState.Promote -> {
                    // Unlike the other modes, promote data is taken from modeSnapshot.modeData
                    // beside the mode state.
                    toPromoteUiState(
                        promoteModeSnapshot = modeState.promoteModeSnapshot,
                        modeData = modeSnapshot.modeData,
                        appSnapshot = appSnapshot,
                        appConfig = appConfig,
                        appDisplayConfig = appDisplayConfig
                        )
                }

                is ModeTypeState.Guide -> {
                    // The nested when on the guide sub-state picks the guide screen. Only Standby
                    // also receives the display snapshot and the mode data.
                    when (val guideModeState = modeState.guideModeSnapshot.guideModeState) {
                        is GuideModeState.Opening -> {
                            // The opening screen is built from the guide state alone, with no
                            // snapshot or config.
                            guideModeState.toGuideOpeningUiState()
                        }
                        is GuideModeState.Standby -> {
                            toGuideStandbyUiState(
                                appSnapshot = appSnapshot,
                                guideStandbyModeState = guideModeState,
                                modeData = modeSnapshot.modeData,
                                displaySnapshot = displaySnapshot,
                                appConfig = appConfig,
                                appDisplayConfig = appDisplayConfig
                            )
                        }
                        is GuideModeState.Home -> {
                            // Home ignores guideModeState and reads only the app snapshot.
                            toGuideHomeUiState(appSnapshot = appSnapshot)
                        }
                        is GuideModeState.Facility -> {
                            // Facility, like Docent, needs both configs in addition to its state.
                            toFacilityUiState(
                                state = guideModeState,
                                appSnapshot = appSnapshot,
                                appConfig = appConfig,
                                appDisplayConfig = appDisplayConfig
                            )
                        }
                        is GuideModeState.Info -> {
                            // Info, Faq, Program and Photo use only their guide state and the
                            // snapshot.
                            toInfoUiState(
                                state = guideModeState,
                                appSnapshot = appSnapshot
                            )
                        }
                        is GuideModeState.Faq -> {
                            toFaqUiState(
                                state = guideModeState,
                                appSnapshot = appSnapshot
                            )
                        }
                        is GuideModeState.Program -> {
                            toProgramUiState(
                                state = guideModeState,
                                appSnapshot = appSnapshot
                            )
                        }
                        is GuideModeState.Photo -> {
                            toPhotoUiState(
                                state = guideModeState,
                                appSnapshot = appSnapshot
                            )
                        }
                        is GuideModeState.Docent -> {
                            // Docent gets the same inputs as Facility.
                            toDocentUiState(
                                state = guideModeState,
                                appSnapshot = appSnapshot,
                                appConfig = appConfig,
                                appDisplayConfig = appDisplayConfig
                            )
                        }
                    }
                }

                is ModeTypeState.Diagnose -> {
                    // Diagnose screens read navigation and video work straight from the operating
                    // snapshot.
                    when (val diagnoseModeState = modeState.diagnoseModeState) {
                        is DiagnoseModeState.Home -> BodyUiState.DiagnoseHome
                        is DiagnoseModeState.MoveResult -> BodyUiState.DiagnoseMoveResult(result = diagnoseModeState.result)
                        is DiagnoseModeState.Moving -> BodyUiState.DiagnoseMoving(
                            navigationState = snapshot.navigationWorkState?.toNavigationUiState(
                                appConfig = appConfig,
                                appDisplayConfig = appDisplayConfig,
                            ) ?: NavigationUiState.Unavailable
                        )
                        is DiagnoseModeState.Video -> BodyUiState.DiagnoseVideo(
                            path = snapshot.videoWorkSnapshot.path,
                            playbackState = snapshot.videoWorkSnapshot.playbackState,
                            executionState = appSnapshot.appControlSnapshot.state,
                        )
                    }
                }

                is ModeTypeState.Remote -> {
                    when (val remoteModeState = modeState.remoteModeState) {
                        is RemoteModeState.Run -> BodyUiState.RemoteRun(
                            isOpening = remoteModeState.isOpening,
                            openingWaitSec = remoteModeState.openingWaitSec,
                            navigating = remoteModeState.navigating,
                            completeWaitingSec = remoteModeState.completeWaitingSec,
                        )
                    }
                }

                is ModeTypeState.Unknown -> {BodyUiState.Unknown}
                // Without a mode snapshot or mode type, the function returns null rather than a
                // placeholder screen.
                null -> null
            }
        }

        is AppPhaseState.ContentLoading -> {
            // Content loading carries no data.
            BodyUiState.ContentLoading
        }

        is AppPhaseState.ContentError -> {
            // The phase's error message is passed through unchanged for display.
            BodyUiState.ContentError(appPhaseState.errorMsg)
        }

        is AppPhaseState.ContentUpdate -> {
            // The update screen receives the phase's update state object as is.
            BodyUiState.ContentUpdate(appPhaseState.contentsUpdateState)
        }
    }
}
