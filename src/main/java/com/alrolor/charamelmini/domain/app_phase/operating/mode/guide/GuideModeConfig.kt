package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide

/**
 * guide-mode の timeout 設定。
 */
data class GuideModeConfig(
    /**
     * user interaction timeout が有効なときの許容アイドル秒数。
     */
    val guideUserSessionTimeoutSec: Int,
)
