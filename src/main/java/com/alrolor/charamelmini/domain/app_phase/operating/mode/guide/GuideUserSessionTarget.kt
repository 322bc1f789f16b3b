/*
 * Pairs the session key to follow with its idle limit.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide

data class GuideUserSessionTarget(
    // 追従中 session を識別するための key。
    val key: GuideUserSessionKey,
    // timeoutSec が有効なときの許容アイドル秒数。
    val timeoutSec: Int,
)
