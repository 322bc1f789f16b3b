/*
 * Helpers that read photo guide data and state from an app snapshot, and build a user-session
 * target for the current photo phase with a per-page timeout.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.photo

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.data.mode.GuideContentData
import com.alrolor.charamelmini.data.mode.pageWaitSec
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideUserSessionKey
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideUserSessionTarget
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.guideDataListOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.guideModeStateOrNull

/**
 * Returns the first Photo entry whose name matches. It returns null when the guide data list is
 * absent or nothing matches.
 */
fun photoDataOrNull(snapshot: AppSnapshot, guideName: String): GuideContentData.Photo? =
    snapshot.guideDataListOrNull()?.filterIsInstance<GuideContentData.Photo>()?.find { it.name == guideName }


/**
 * Returns null whenever the guide mode state is not a Photo state.
 */
fun photoStateOrNull(snapshot: AppSnapshot): PhotoState? =
    (snapshot.guideModeStateOrNull() as? GuideModeState.Photo)?.photoState


/**
 * The Shooting and Pose phases return null, so they get no session target.
 */
fun photoUserSessionTargetOrNull(
    phase: PhotoPhaseState,
    pageWaitSec: Map<String, Int>?,
    fallbackTimeoutSec: Int,
): GuideUserSessionTarget? {
    val pageId = when (phase) {
        is PhotoPhaseState.Menu -> "photo"
        is PhotoPhaseState.FrameSelect -> "photo-shoot"
        is PhotoPhaseState.PhotoSelect -> "photo-shoot-select"
        is PhotoPhaseState.Result -> "photo-shoot-result"
        is PhotoPhaseState.ImageSelect -> "photo-with"
        is PhotoPhaseState.End -> "photo-with-end"
        is PhotoPhaseState.Shooting, is PhotoPhaseState.Pose -> return null
    }
    // The key uses only the phase's class, so instances of the same phase class share one key.
    // When the map is null or has no entry for the page id, the fallback is used. For example,
    // Menu with a null map and a fallback of 30 gives a timeout of 30.
    return GuideUserSessionTarget(
        key = GuideUserSessionKey(phase::class, null),
        timeoutSec = pageWaitSec?.pageWaitSec(pageId) ?: fallbackTimeoutSec,
    )
}
