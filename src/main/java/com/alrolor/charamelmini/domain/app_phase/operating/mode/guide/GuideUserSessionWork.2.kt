/*
 * Maps the current guide-mode screen to a user-session target, which is a key identifying the page
 * plus an idle timeout in seconds, or to null when no session applies. Opening and Standby give
 * null. Home, Faq and Program build the target here by looking up a page name in a page-wait map,
 * and fall back to fallbackTimeoutSec when the guide data is missing. Docent, Facility, Info and
 * Photo hand their sub-state to their own target functions.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.data.mode.pageWaitSec
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.docentUserSessionTargetOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.facilityUserSessionTargetOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.faq.FaqPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.faq.faqDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info.infoUserSessionTargetOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.photo.photoDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.photo.photoUserSessionTargetOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.program.programDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeDataOrNull

fun AppSnapshot.guideUserSessionTargetOrNull(
    guideModeSnapshot: GuideModeSnapshot,
    fallbackTimeoutSec: Int
): GuideUserSessionTarget? {
    return when (val s = guideModeSnapshot.guideModeState) {
        is GuideModeState.Opening,
        is GuideModeState.Standby -> null

        is GuideModeState.Home -> {
            (modeDataOrNull() as? ModeData.Guide)?.let {
                // The index is null, so every Home view shares one session key; the timeout is the
                // map entry under "main".
                GuideUserSessionTarget(
                    key = GuideUserSessionKey(GuideModeState.Home::class, null),
                    timeoutSec = pageWaitSec(it.pageWaitSec, "main")
                )
            }
        }

        is GuideModeState.Docent -> {
            docentUserSessionTargetOrNull(s.docentState)
        }

        is GuideModeState.Facility -> {
            facilityUserSessionTargetOrNull(s.facilityState)
        }

        is GuideModeState.Info -> {
            infoUserSessionTargetOrNull(s.infoState)
        }

        is GuideModeState.Faq -> {
            // faqData is null when no FAQ data exists for this guide name, which makes waitMap
            // null, and then both FAQ phases use fallbackTimeoutSec.
            val faqData = faqDataOrNull(s.faqState.guideName)
            val waitMap = faqData?.pageWaitSec
            when (val faqState = s.faqState.phaseState) {
                is FaqPhaseState.List -> {
                    GuideUserSessionTarget(
                        key = GuideUserSessionKey(FaqPhaseState.List::class, null),
                        timeoutSec = if (waitMap != null) {
                            pageWaitSec(waitMap, "faq")
                        } else {
                            fallbackTimeoutSec
                        }
                    )
                }

                is FaqPhaseState.Detail -> {
                    // The key carries the answer index, so each answer gets its own key: Detail(3)
                    // gives (Detail::class, 3), while every list view shares (List::class, null).
                    GuideUserSessionTarget(
                        key = GuideUserSessionKey(FaqPhaseState.Detail::class, faqState.index),
                        timeoutSec = if (waitMap != null) {
                            pageWaitSec(waitMap, "answer-faq")
                        } else {
                            fallbackTimeoutSec
                        }
                    )
                }
            }
        }

        is GuideModeState.Program -> {
            // Program always yields a target: missing program data or a missing wait map drops
            // through the chain to fallbackTimeoutSec, otherwise the "event" entry is used.
            GuideUserSessionTarget(
                key = GuideUserSessionKey(GuideModeState.Program::class, null),
                timeoutSec = programDataOrNull(s.programState.guideName)
                    ?.pageWaitSec
                    ?.let { pageWaitSec(it, "event") }
                    ?: fallbackTimeoutSec
            )
        }

        is GuideModeState.Photo -> {
            // The wait map is passed through as is, possibly null, together with the fallback, so
            // the Photo function resolves the timeout itself.
            photoUserSessionTargetOrNull(
                photoState = s.photoState.phaseState,
                pageWaitSec = photoDataOrNull(s.photoState.guideName)?.pageWaitSec,
                fallbackTimeoutSec = fallbackTimeoutSec
            )
        }
    }
}
