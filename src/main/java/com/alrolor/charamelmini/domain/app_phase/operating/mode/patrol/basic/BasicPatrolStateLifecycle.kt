/*
 * Callbacks invoked when the basic patrol switches between state kinds.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic

interface BasicPatrolStateLifecycle {
    fun enter(state: BasicPatrolState)
    fun exit(state: BasicPatrolState)
}
