/*
 * Sub-state for the update phase, with a Checking variant declared here.
 */
package com.alrolor.charamelmini.domain.app_phase.app_update

sealed interface AppUpdateState {
    class Checking : AppUpdateState
}
