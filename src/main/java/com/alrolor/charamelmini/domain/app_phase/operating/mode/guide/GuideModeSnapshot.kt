package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide

/**
 * AppStore から guide-mode 経路 1 回分を取り出した集約済み snapshot。
 * timeout、低電力判定で共通利用する。
 */
data class GuideModeSnapshot(
    // 現在の guide mode と mode 配下サブステート。
    val guideModeState: GuideModeState,
    // mode 重複あり timeout の session state。
    val guideUserSessionState: GuideUserSessionState,
)
