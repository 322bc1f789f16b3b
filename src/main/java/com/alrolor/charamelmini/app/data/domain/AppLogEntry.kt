/*
 * One log record: when it happened, its severity and its payload.
 */
package com.alrolor.charamelmini.app.data.domain

data class AppLogEntry(
    val timestampMs: Long,
    val level: LogLevel,
    val data: AppLogData,
)
