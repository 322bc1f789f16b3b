/*
 * Turns the docent guide state and the current app snapshot into the body screen's UI state. It
 * finds the docent guide content whose name matches the state, picks the selected group from it,
 * and then builds one UI state per docent phase. Missing or mismatched data becomes
 * BodyUiState.Unknown. Speech synthesis instead yields null, meaning nothing is shown, so callers
 * must tell these two results apart.
 */
package com.alrolor.charamelmini.ui.body.guide.docent

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.data.app_config.AppConfig
import com.alrolor.charamelmini.data.app_display_config.AppDisplayConfig
import com.alrolor.charamelmini.data.mode.DocentData
import com.alrolor.charamelmini.data.mode.GuideContentData
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.guideDataListOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentTts
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.canGoNextDocent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.canGoPrevDocent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.pathOrNull
import com.alrolor.charamelmini.domain.work.speak.playbackState
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.body.navigation.toNavigationUiState

/**
 * [GuideModeState.Docent] → [BodyUiState] 변환.
 *
 * - [DocentSnapshot.phaseState] 별로 적합한 하위 UI 상태를 만든다.
 */
fun toDocentUiState(
    state: GuideModeState.Docent,
    appSnapshot: AppSnapshot,
    appConfig: AppConfig,
    appDisplayConfig: AppDisplayConfig,
): BodyUiState? {
    val docent = state.docentState
    // Only Docent entries of the guide list are searched, and the first one whose name equals
    // docent.guideName wins. If there is no guide list or no entry matches, the whole mapping
    // returns Unknown before any phase is looked at.
    val guideData = appSnapshot.guideDataListOrNull()
        ?.filterIsInstance<GuideContentData.Docent>()
        ?.firstOrNull { it.name == docent.guideName }
        ?: return BodyUiState.Unknown
    // This is null when no group is selected or the index is out of range, for example index 3
    // when there are two groups. The Group phase does not need it. Moving still renders with a
    // null destName. List, the arrived phases, Waiting and Completed fall back to Unknown.
    val docentGroupData = docent.selectedGroupIndex?.let { guideData.docentGroupDataList.getOrNull(it) }
    // In the Waiting branch, the next destination is read at playedIndex + 1, so waiting after the
    // last item maps to Unknown. For example, with three items and playedIndex 2, getOrNull(3) is
    // null.
    return when (val ps = docent.phaseState) {
        is DocentPhaseState.Group -> BodyUiState.DocentGroup(guideData.docentGroupDataList, ps.groupIndex)

        is DocentPhaseState.TtsSynthesizing -> null // 안내장소 음성 합성중 - 표시 없음

        is DocentPhaseState.List -> BodyUiState.DocentList(
            groupName = docentGroupData?.name ?: return BodyUiState.Unknown,
            docentDataList = docentGroupData.docentDataList,
            waitSelectedIndex = ps.selectedIndex,
            locationOptionSelectState = ps.locationOptionSelectState,
        )

        is DocentPhaseState.Moving -> BodyUiState.DocentMoving(
            index = ps.playingIndex,
            destName = docentGroupData?.docentDataList?.getOrNull(ps.playingIndex)?.name,
            navigationState = appSnapshot
                .operatingSnapshotOrNull()
                ?.navigationWorkState
                ?.toNavigationUiState(
                    appConfig,
                    appDisplayConfig,
                    appSnapshot.modeDataOrNull(),
                ),
        )

        is DocentPhaseState.ImageArrived -> {
            // The operating snapshot is required because the TTS playback state comes from its
            // speakWorkSnapshot.
            val mode = appSnapshot.operatingSnapshotOrNull() ?: return BodyUiState.Unknown
            val group = docentGroupData ?: return BodyUiState.Unknown
            // The item at playingIndex must really be an image. A video item or an out-of-range
            // index gives Unknown, so the phase and the content type have to agree.
            val image = group.docentDataList.getOrNull(ps.playingIndex) as? DocentData.Image
                ?: return BodyUiState.Unknown
            // The prev/next flags come from the loop option, with the group's last index as the
            // upper bound. For example, four items give a lastIndex of 3. The TTS path and the
            // failed flag both come from the phase's tts value.
            BodyUiState.DocentArrivedImage(
                index = ps.playingIndex,
                docentData = image,
                ttsFilePath = ps.tts.pathOrNull(),
                ttsFailed = ps.tts is DocentTts.Failed,
                audioVolume = appSnapshot.audioVolume,
                ttsState = mode.speakWorkSnapshot.playbackState(),
                canGoPrevDocent = docent.loopOption.canGoPrevDocent(ps.playingIndex),
                canGoNextDocent = docent.loopOption.canGoNextDocent(
                    playingIndex = ps.playingIndex,
                    lastIndex = group.docentDataList.lastIndex,
                ),
            )
        }

        is DocentPhaseState.VideoArrived -> {
            // The operating snapshot supplies videoWorkSnapshot for playback.
            val mode = appSnapshot.operatingSnapshotOrNull() ?: return BodyUiState.Unknown
            val group = docentGroupData ?: return BodyUiState.Unknown
            // This has the same type agreement rule as the image branch, but the item must be a
            // Video.
            val video = group.docentDataList.getOrNull(ps.playingIndex) as? DocentData.Video
                ?: return BodyUiState.Unknown
            // Unlike the image state, this one carries the phase's own isTtsCompleted flag and the
            // app control state instead of a TTS file path and playback state.
            BodyUiState.DocentArrivedVideo(
                index = ps.playingIndex,
                docentData = video,
                videoState = mode.videoWorkSnapshot,
                appControlState = appSnapshot.appControlSnapshot.state,
                audioVolume = appSnapshot.audioVolume,
                isTtsCompleted = ps.isTtsCompleted,
                canGoPrevDocent = docent.loopOption.canGoPrevDocent(ps.playingIndex),
                canGoNextDocent = docent.loopOption.canGoNextDocent(
                    playingIndex = ps.playingIndex,
                    lastIndex = group.docentDataList.lastIndex,
                ),
            )
        }

        is DocentPhaseState.Waiting -> BodyUiState.DocentArrivedWaiting(
            playedIndex = ps.playedIndex,
            playedData = docentGroupData?.docentDataList?.getOrNull(ps.playedIndex)
                ?: return BodyUiState.Unknown,
            nextDocentName = docentGroupData.docentDataList.getOrNull(ps.playedIndex + 1)?.name
                ?: return BodyUiState.Unknown,
            nextCountdown = ps.nextRemainingSec?.let { docentCountdownText(it) },
            standbyCountdown = ps.standbyRemainingSec?.let { docentCountdownText(it) },
        )

        is DocentPhaseState.Completed -> BodyUiState.DocentCompleted(
            playingIndex = ps.playingIndex,
            playingData = docentGroupData?.docentDataList?.getOrNull(ps.playingIndex)
                ?: return BodyUiState.Unknown,
        )
    }
}
