/*
 * Records a status per mission id and returns all recorded statuses keyed by id.
 */
package com.alrolor.charamelmini.data.croms_mission

import com.alrolor.charamelmini.port.croms_port.CromsMissionStatus

interface CromsMissionLedgerRepository {
    fun save(missionId: String, status: CromsMissionStatus)
    fun getAll(): Map<String, CromsMissionStatus>
}
