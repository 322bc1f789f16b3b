package com.alrolor.charamelmini.ui.caption

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.domain.app_phase.AppControlSnapshot

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class CaptionVm(
    private val appStore: AppStore,
) : ViewModel() {
    /**
     * Null while the app is outside guide mode. Before the first snapshot arrives, both buttons
     * are hidden and the state is RUNNING with no pause reasons. The upstream stops five seconds
     * after the last collector leaves, so short gaps don't restart it.
     */
    val uiState: StateFlow<CaptionUiState?> = appStore.appSnapshotSf
        .map { appSnapshot -> appSnapshot.toCaptionUiState() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = CaptionUiState(
                isHomeVisible = false,
                isStandbyVisible = false,
                control = Control(
                    state = AppControlSnapshot.State.RUNNING,
                    pauseReasons = emptySet()
                )
            )
        )
}
