/*
 * Decides whether the user-session wait is tracked for the current docent phase, and if so under
 * which key and for how many seconds. It looks up the guide's content data and the selected group,
 * then branches on the phase. Menu and list pages use the page wait. Item pages are tracked only
 * when nothing is playing or playback is paused. The completed page uses the docent end wait. A
 * null result means no wait is tracked.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.data.mode.docentEndWaitSec
import com.alrolor.charamelmini.data.mode.pageWaitSec
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideUserSessionKey
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideUserSessionTarget
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.domain.work.speak.SpeakPlaybackState
import com.alrolor.charamelmini.domain.work.speak.playbackState
import com.alrolor.charamelmini.domain.work.video.VideoPlaybackState

/**
 * 현재 도슨트 상태에서 사용자 세션 대기를 추적할 대상을 구한다. 추적하지 않는 상태면 null.
 */
fun AppSnapshot.docentUserSessionTargetOrNull(
    state: DocentSnapshot,
): GuideUserSessionTarget? {
    // Without content data for the guide name, nothing is tracked whatever the phase.
    val data = docentContentDataOrNull(state.guideName)
        ?: return null
    // A null or out-of-range selected index gives a null group, which turns tracking off for every
    // phase except Group.
    val group = state.selectedGroupIndex
        ?.let { data.docentGroupDataList.getOrNull(it) }
    return when (val phase = state.phaseState) {
        is DocentPhaseState.Group -> {
            // The key carries no item index, so the whole menu page shares one session.
            GuideUserSessionTarget(
                key = GuideUserSessionKey(DocentPhaseState.Group::class, null),
                timeoutSec = data.pageWaitSec.pageWaitSec(pageId = "docent-menu"),
            )
        }

        is DocentPhaseState.List -> {
            group?.let {
                GuideUserSessionTarget(
                    key = GuideUserSessionKey(DocentPhaseState.List::class, null),
                    timeoutSec = data.pageWaitSec.pageWaitSec(pageId = "docent"),
                )
            }
        }

        is DocentPhaseState.TtsSynthesizing,
        is DocentPhaseState.Moving -> null

        is DocentPhaseState.ImageArrived -> {
            // Tracked when the item has no ready TTS (None or Failed) or speech playback is
            // paused. A ready TTS with a missing operating snapshot or speech in any state other
            // than PAUSED is not tracked.
            val shouldTrack = phase.tts !is DocentTts.Ready ||
                operatingSnapshotOrNull()?.speakWorkSnapshot?.playbackState() ==
                    SpeakPlaybackState.PAUSED
            if (shouldTrack && group != null) {
                // The item index is part of the key, so moving from item 2 to item 3 starts a
                // different session.
                GuideUserSessionTarget(
                    key = GuideUserSessionKey(
                        type = DocentPhaseState.ImageArrived::class,
                        index = phase.playingIndex,
                    ),
                    timeoutSec = data.pageWaitSec.pageWaitSec(pageId = "docent"),
                )
            } else {
                null
            }
        }

        is DocentPhaseState.VideoArrived -> {
            // Video items are tracked only while video playback is PAUSED; a missing operating or
            // video snapshot counts as not paused.
            if (
                operatingSnapshotOrNull()
                    ?.videoWorkSnapshot
                    ?.playbackState ==
                VideoPlaybackState.PAUSED &&
                group != null
            ) {
                GuideUserSessionTarget(
                    key = GuideUserSessionKey(
                        type = DocentPhaseState.VideoArrived::class,
                        index = phase.playingIndex,
                    ),
                    timeoutSec = data.pageWaitSec.pageWaitSec(pageId = "docent"),
                )
            } else {
                null
            }
        }

        is DocentPhaseState.Waiting -> null
        is DocentPhaseState.Completed -> {
            // The end-of-tour wait replaces the page wait here, and it still requires a valid
            // selected group.
            group?.let {
                GuideUserSessionTarget(
                    key = GuideUserSessionKey(DocentPhaseState.Completed::class, null),
                    timeoutSec = data.pageWaitSec.docentEndWaitSec(),
                )
            }
        }
    }
}
