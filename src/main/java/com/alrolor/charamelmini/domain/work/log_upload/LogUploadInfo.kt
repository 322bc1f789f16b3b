/*
 * Carries build and robot identity plus the request's id, minute range and time for one log
 * upload.
 */
package com.alrolor.charamelmini.domain.work.log_upload

import java.time.Instant

data class LogUploadInfo(
    val versionName: String,
    val buildId: String,
    val robotCode: String,
    val robotSN: String?,
    val androidVersion: String,
    val reqId: String,
    val sinceMinutes: Int,
    val untilMinutes: Int,
    val requestedAt: Instant,
)
