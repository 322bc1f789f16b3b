/*
 * Runs the guide-mode idle timeout from Tick events and UserInteraction commands. Each call reads
 * the latest AppStore snapshot, derives the session to follow and compares it with the stored
 * GuideUserSessionState. It writes the result through GuideModeStateWriter. A tick starts, counts
 * down or clears the timer, and reaching zero sends StandbyWorkCommand.Start.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.data.mode.pageWaitSec
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.docentUserSessionTargetOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.facilityUserSessionTargetOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.faq.FaqPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.faq.faqDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info.infoUserSessionTargetOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.photo.photoDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.photo.photoUserSessionTargetOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.program.programDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeDataOrNull

class GuideUserSessionWork(
    private val appStore: AppStore,
    private val guideModeStateWriter: GuideModeStateWriter,
    private val guideModeConfig: GuideModeConfig,
    private val messageSender: MessageSender,
) : MessageReceiver {
    /**
     * tick を進め、ユーザー操作でタイマ残量を補充する。
     */
    override fun onMessage(message: Message) {
        when (message) {
            is AppControlWorkEvent.Tick -> onTick()
            is GuideModeCommand.UserInteraction -> refillRemaining()
        }
    }

    private fun onTick() {
        // 最新 snapshot から現在の session 文脈と既存 timer 状態を読み取る。
        val appSnapshot = appStore.appSnapshotSf.value
        // Without a guide-mode snapshot the tick does nothing and leaves the stored state as it
        // is.
        val guideModeSnapshot = appSnapshot.guideModeSnapshotOrNull() ?: return
        val guideUserSessionState = guideModeSnapshot.guideUserSessionState
        val target = currentTargetOrNull(
            appSnapshot = appSnapshot,
            guideModeSnapshot = guideModeSnapshot,
        )
        if (target == null) {
            // 追従対象が無い場合はアイドル解除し、Inactive へ戻す。
            if (guideUserSessionState != GuideUserSessionState.Inactive) {
                // The write is skipped when the state is already Inactive, so idle ticks do not
                // rewrite it.
                guideModeStateWriter.updateGuideUserSessionState(
                    guideUserSessionState = GuideUserSessionState.Inactive,
                )
            }
            return
        }

        // With timeoutSec 3, the entering tick stores Active(3) and later ticks store 2, then 1.
        // The tick after that reaches 0 and sends Start.
        if (
            guideUserSessionState is GuideUserSessionState.Active &&
            guideUserSessionState.key == target.key
        ) {
            // 同一 session のアイドル秒を進める。
            val nextRemainingSec = guideUserSessionState.remainingSec - 1
            if (nextRemainingSec <= 0) {
                // Going Inactive first means a following tick starts a new countdown instead of
                // going below zero.
                guideModeStateWriter.updateGuideUserSessionState(
                    guideUserSessionState = GuideUserSessionState.Inactive,
                )
                // session 時間切れ時に standby mode へ遷移する。
                messageSender.send(StandbyWorkCommand.Start)
            } else {
                guideModeStateWriter.updateGuideUserSessionState(
                    guideUserSessionState = guideUserSessionState.copy(
                        remainingSec = nextRemainingSec,
                    ),
                )
            }
            // Past this point the state is Inactive or Active with another key. Either way it
            // restarts at the full timeoutSec, and the current tick is not counted.
            return
        }

        // 新しい session への入場時は残量を timeoutSec で初期化する。
        guideModeStateWriter.updateGuideUserSessionState(
            guideUserSessionState = GuideUserSessionState.Active(
                key = target.key,
                remainingSec = target.timeoutSec,
            ),
        )
    }

    private fun refillRemaining() {
        // UserInteraction を受けたときの残量補充。
        // Active の場合のみ処理する。
        val appSnapshot = appStore.appSnapshotSf.value
        val guideModeSnapshot = appSnapshot.guideModeSnapshotOrNull() ?: return
        // Before a session's first tick the state is not yet Active, so the interaction is
        // dropped. The countdown starts full anyway.
        val guideUserSessionState = guideModeSnapshot.guideUserSessionState as? GuideUserSessionState.Active ?: return

        // If the key changed and no tick has run yet, the refill is dropped because the next tick
        // resets the timer anyway.
        val target = currentTargetOrNull(
            appSnapshot = appSnapshot,
            guideModeSnapshot = guideModeSnapshot,
        )?.takeIf { it.key == guideUserSessionState.key } ?: return
        guideModeStateWriter.updateGuideUserSessionState(
            guideUserSessionState = guideUserSessionState.copy(
                remainingSec = target.timeoutSec,
            ),
        )
    }

    private fun currentTargetOrNull(
        appSnapshot: AppSnapshot,
        guideModeSnapshot: GuideModeSnapshot,
    ): GuideUserSessionTarget? {
        // timeoutSec が設定されていなければ追従対象なし。
        val guideUserSessionTarget = appSnapshot.guideUserSessionTargetOrNull(
            guideModeSnapshot = guideModeSnapshot,
            fallbackTimeoutSec = guideModeConfig.guideUserSessionTimeoutSec,
        ) ?: return null
        // A limit of zero or below disables the timer. It also ensures a new Active state starts
        // at 1 or more.
        if (guideUserSessionTarget.timeoutSec <= 0) {
            return null
        }
        return guideUserSessionTarget
    }

}

/**
 * Maps the current guide-mode screen to a user-session target, which is a key identifying the page
 * plus an idle timeout in seconds, or to null when no session applies. Opening and Standby give
 * null. Home, Faq and Program build the target here by looking up a page name in a page-wait map,
 * and fall back to fallbackTimeoutSec when the guide data is missing. Docent, Facility, Info and
 * Photo hand their sub-state to their own target functions.
 */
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
                    timeoutSec = it.pageWaitSec.pageWaitSec("main")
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
                            waitMap.pageWaitSec("faq")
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
                            waitMap.pageWaitSec("answer-faq")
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
                    ?.pageWaitSec("event")
                    ?: fallbackTimeoutSec
            )
        }

        is GuideModeState.Photo -> {
            // The wait map is passed through as is, possibly null, together with the fallback, so
            // the Photo function resolves the timeout itself.
            photoUserSessionTargetOrNull(
                phase = s.photoState.phaseState,
                pageWaitSec = photoDataOrNull(this, s.photoState.guideName)?.pageWaitSec,
                fallbackTimeoutSec = fallbackTimeoutSec
            )
        }
    }
}
