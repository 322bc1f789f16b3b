/*
 * Holds one log request: its id, a minute range and a listOnly flag.
 */
package com.alrolor.charamelmini.domain.work.log_upload

data class LogRequest(
    val reqId: String,
    val sinceMinutes: Int,
    val untilMinutes: Int,
    val listOnly: Boolean,
)
