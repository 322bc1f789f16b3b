/*
 * Derives the user-session target for an info screen. Only the list screen has one, keyed by the
 * List class with no index. Its timeout comes from the info data's page wait passed through
 * pageWaitSec. Detail screens get null, and so does a list whose info data cannot be found.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.data.mode.pageWaitSec
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideUserSessionKey
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideUserSessionTarget

fun AppSnapshot.infoUserSessionTargetOrNull(
    state: InfoState,
): GuideUserSessionTarget? {
    return when (state.phaseState) {
        is InfoPhaseState.List -> {
            val infoData = infoDataOrNull(state.guideName) ?: return null

            GuideUserSessionTarget(
                key = GuideUserSessionKey(
                    type = InfoPhaseState.List::class,
                    index = null,
                ),
                timeoutSec = infoData.pageWaitSec.pageWaitSec("info-menu"),
            )
        }

        is InfoPhaseState.Detail -> null
    }
}
