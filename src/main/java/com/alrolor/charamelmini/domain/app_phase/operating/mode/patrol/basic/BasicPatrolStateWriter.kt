/*
 * Writes a new basic patrol state, with one method per state kind.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic

interface BasicPatrolStateWriter {
    fun updateMovingState(index: Int)
    fun updateTakePhotoState(index: Int, settleSec: Int, waitingSec: Int)
}
