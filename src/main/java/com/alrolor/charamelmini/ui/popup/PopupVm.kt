/*
 * Derives the popup state from the two store snapshot flows and turns popup intents into messages;
 * it holds no popup state of its own.
 */
package com.alrolor.charamelmini.ui.popup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alrolor.charamelmini.app.data.display.AppDisplayStore
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.MessageSender
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

// PopupVm: Store群からPOPUP表示状態を組み立て、Popupへ渡す。
class PopupVm(
    private val appStore: AppStore,
    private val appDisplayStore: AppDisplayStore,
    private val messageSender: MessageSender,
) : ViewModel() {
    /**
     * combine waits for both stores to emit once, so the state is None until then; upstream
     * collection stops 5 seconds after the last subscriber leaves.
     */
    val uiState: StateFlow<PopupUiState> = appStore.appSnapshotSf
        .combine(appDisplayStore.appDisplaySnapshotSf) { appSnapshot, appDisplaySnapshot ->
            toPopupUiState(appSnapshot, appDisplaySnapshot)
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = PopupUiState.None,
        )

    /**
     * Sending changes no state here; uiState changes only when a store emits.
     */
    fun onIntent(intent: PopupUiIntent) {
        messageSender.send(intent.toMessage())
    }
}
