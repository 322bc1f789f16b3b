/*
 * Keeps a bounded, immutable list of log entries, where appending returns a new AppLog.
 */
package com.alrolor.charamelmini.app.data.domain

data class AppLog(
    val entries: List<AppLogEntry> = emptyList(),
)
{
    fun append(entry: AppLogEntry) : AppLog
    {
        val updated = entries + entry
        return copy(
            entries = if (updated.size > MAX_LOG_COUNT) {
                updated.takeLast(MAX_LOG_COUNT)
            } else {
                updated
            }
        )
    }

    companion object {
        private const val MAX_LOG_COUNT = 100
    }
}
