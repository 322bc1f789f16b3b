/*
 * Turns the app store's snapshot flow into the overlay's visibility state and exposes it as a
 * StateFlow that the composable collects.
 */
package com.alrolor.charamelmini.ui.emergency_stop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alrolor.charamelmini.app.data.domain.AppStore
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class EmergencyStopVm(appStore: AppStore) : ViewModel() {

    val uiState: StateFlow<EmergencyStopUiState> = appStore.appSnapshotSf
        .map { appSnapshot ->
            val isShow = appSnapshot.robotServiceSnapshot.emergencyStopped == true
            EmergencyStopUiState(isShow)
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            EmergencyStopUiState(false)
        )
}
