/*
 * The three outcomes an edge command can report: success, restart or failure.
 */
package com.alrolor.charamelmini.domain.work.edge_service

enum class EdgeCommandResult {
    Success,
    Restart,
    Failed,
}
