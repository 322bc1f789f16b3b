/*
 * Sub-states of the diagnose mode, stored inside ModeTypeState.Diagnose; only MoveResult carries
 * data, the navigation result that is kept until it is confirmed.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.diagnose

import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkResult

sealed interface DiagnoseModeState {
    data object Home : DiagnoseModeState
    data object Moving : DiagnoseModeState
    data class MoveResult(val result: NavigationWorkResult) : DiagnoseModeState

    data object Video : DiagnoseModeState
}
