/*
 * Enter and exit hooks, each given the patrol mode state involved.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol

interface PatrolModeStateLifecycle {

    fun enter(state: PatrolModeState)

    fun exit(state: PatrolModeState)
}
