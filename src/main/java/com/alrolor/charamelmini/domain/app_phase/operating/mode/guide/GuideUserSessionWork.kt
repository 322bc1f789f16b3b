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
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWorkCommand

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
        val guideUserSessionTarget = guideUserSessionTargetOrNull(
            appSnapshot = appSnapshot,
            guideModeSnapshot = guideModeSnapshot,
            timeoutSec = guideModeConfig.guideUserSessionTimeoutSec,
        ) ?: return null
        // A limit of zero or below disables the timer. It also ensures a new Active state starts
        // at 1 or more.
        if (guideUserSessionTarget.timeoutSec <= 0) {
            return null
        }
        return guideUserSessionTarget
    }

}
