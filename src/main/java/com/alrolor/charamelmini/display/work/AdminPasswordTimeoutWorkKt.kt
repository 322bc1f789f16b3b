@file:JvmName("AdminPasswordTimeoutWorkKt")

package com.alrolor.charamelmini.display.work

/**
 * 管理者パスワードポップアップのタイムアウト（秒）。
 *
 * [AdminPasswordTimeoutWork] のリフィル値として使う。
 */
const val ADMIN_PASSWORD_TIMEOUT_SEC: Int = 20

/**
 * 1 Tick 分カウントダウンした残秒。
 *
 * 0 以下になる場合は null、> 0 ならその値。
 */
fun adminPasswordRemainingAfterTick(remainingSec: Int): Int? =
    (remainingSec - 1).takeIf { it > 0 }
