package com.alrolor.charamelmini.domain.work.croms_mission

import com.alrolor.charamelmini.port.croms_port.CromsMissionReport

/**
 * Appends [report] to the pending reports, oldest first, keeping only the newest [limit].
 */
internal fun pendingReportsWith(
    pending: List<CromsMissionReport>,
    report: CromsMissionReport,
    limit: Int,
): List<CromsMissionReport> = (pending + report).takeLast(limit)

/** Upper bound on the number of pending reports held. */
internal const val PENDING_REPORT_LIMIT = 1000
