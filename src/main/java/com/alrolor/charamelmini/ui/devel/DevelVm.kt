/*
 * Exposes the developer panel state to the view and forwards its actions. State is rebuilt
 * whenever any of three store flows emits, while intents go out as messages.
 */
package com.alrolor.charamelmini.ui.devel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alrolor.charamelmini.app.data.display.AppDisplayStore
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.MessageSender
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class DevelVm(
    private val appStore: AppStore,
    private val appDisplayStore: AppDisplayStore,
    private val messageSender: MessageSender,
) : ViewModel() {

    /**
     * Emits null while the panel is hidden or before the first combine; the upstream stays active
     * for 5 seconds after the last subscriber leaves.
     */
    val uiState: StateFlow<DevelUiState?> = combine(
        appStore.appSnapshotSf,
        appStore.appLogSf,
        appDisplayStore.appDisplaySnapshotSf,
        ::toDevelUiState,
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000L),
        initialValue = null,
    )

    fun onIntent(intent: DevelUiIntent) {
        messageSender.send(intent.toMessage())
    }
}
