package com.alrolor.charamelmini.ui.body

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alrolor.charamelmini.app.data.display.AppDisplayStore
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.data.app_config.AppConfigRepository
import com.alrolor.charamelmini.data.app_display_config.AppDisplayConfigRepository
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn

class BodyVm(
    private val appStore: AppStore,
    private val appDisplayStore: AppDisplayStore,
    private val appConfigRepository: AppConfigRepository,
    private val appDisplayConfigRepository: AppDisplayConfigRepository
) : ViewModel() {

    /**
     * Upstream collection stops 5 s after the last subscriber leaves, so short gaps keep it
     * running.
     */
    val commonUiState: StateFlow<BodyCommonUiState> =
        appStore.appSnapshotSf
            .map { snapshot ->
                BodyCommonUiState(
                    audioState = snapshot.operatingSnapshotOrNull()?.audioWorkState,
                    appControlState = snapshot.appControlSnapshot.state
                )
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = BodyCommonUiState(
                    audioState = null,
                    appControlState = null
                )
            )

    /**
     * Recomputed whenever any of the four sources emits. Null means no body state has been
     * produced yet. scan starts from null and then only moves to non-null values, so within one
     * upstream collection the state never goes back to null once it has a value.
     */
    val uiState: StateFlow<BodyUiState?> =
        combine(
            appStore.appSnapshotSf,
            appDisplayStore.appDisplaySnapshotSf,
            appConfigRepository.appConfigSf,
            appDisplayConfigRepository.appDisplayConfigSf
        ) { appSnapshot, appDisplaySnapshot, appConfig, appDisplayConfig ->
            toBodyUiState(
                appSnapshot,
                appDisplaySnapshot,
                appConfig,
                appDisplayConfig
            )
        }
            // Keep the last non-null state when the new one is null
            .scan<BodyUiState?, BodyUiState?>(null) { previous, current ->
                current ?: previous
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = null
            )
}
