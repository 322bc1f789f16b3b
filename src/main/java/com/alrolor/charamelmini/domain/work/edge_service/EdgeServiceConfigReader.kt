/*
 * Single-method interface that supplies the edge module id, or null when none is configured, so a
 * lambda can implement it.
 */
package com.alrolor.charamelmini.domain.work.edge_service

fun interface EdgeServiceConfigReader {
    fun edgeModuleId(): String?
}
