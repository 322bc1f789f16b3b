/*
 * Models the idle timer as Inactive, or Active with a session key and its seconds left.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide

/**
 * mode 重複あり timeoutSec の実行時状態。
 * GuideUserSessionWork が AppSnapshot から導出して更新する。
 */
sealed interface GuideUserSessionState {
    data object Inactive : GuideUserSessionState
    data class Active(
        // 現在追従している user session の同定キー。
        val key: GuideUserSessionKey,
        // 残り秒。
        val remainingSec: Int,
    ) : GuideUserSessionState
}
