/*
 * Saves one running mission, or clears it with null, and loads it back; load may return null.
 */
package com.alrolor.charamelmini.data.croms_mission

import com.alrolor.charamelmini.domain.work.croms_mission.SavedCromsMission

interface CromsRunningMissionRepository {
    fun save(saved: SavedCromsMission?)
    fun load(): SavedCromsMission?
}
