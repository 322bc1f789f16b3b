/*
 * Single-method interface that supplies the edge module id, so a lambda can implement it.
 */
package com.alrolor.charamelmini.domain.work.edge_service

internal fun interface EdgeServiceConfigReader {
    fun edgeModuleId(): String
}
