/*
 * Builds the caption screen's state from app and display snapshots, and sends user intents out as
 * messages. Three StateFlows map the app snapshot, joined with the display snapshot for the
 * emergency caption, through the helpers in CaptionVmKt. Each flow runs only while collected, and
 * for five seconds after its last subscriber leaves. Each starts from a fixed default. Intents go
 * the other way, straight to the message sender, and change no local state.
 */
package com.alrolor.charamelmini.ui.caption

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alrolor.charamelmini.app.data.display.AppDisplayStore
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_phase.AppControlSnapshot

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class CaptionVm(
    private val appStore: AppStore,
    private val appDisplayStore: AppDisplayStore,
    private val messageSender: MessageSender,
) : ViewModel() {
    /**
     * Null whenever the app snapshot has no guide mode state. Until the first snapshot is mapped,
     * the initial value applies instead: neither caption visible, control RUNNING, no pause
     * reasons.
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

    /**
     * True only while the robot reports that it has lost its position; an unreported value hides
     * the message.
     */
    val localizationLostVisible: StateFlow<Boolean> = appStore.appSnapshotSf
        .map { appSnapshot -> appSnapshot.robotServiceSnapshot.localized == false }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = false,
        )

    /**
     * Hidden unless the robot is emergency stopped; then the admin caption while the admin screen
     * is open, the gear button alone otherwise.
     */
    val emergencyCaption: StateFlow<EmergencyCaption> = combine(
        appStore.appSnapshotSf,
        appDisplayStore.appDisplaySnapshotSf,
    ) { appSnapshot, appDisplaySnapshot ->
        toEmergencyCaption(
            emergencyStopped = appSnapshot.robotServiceSnapshot.emergencyStopped == true,
            adminVisible = appDisplaySnapshot.adminDisplayState.visible,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = EmergencyCaption.Hidden,
    )

    /**
     * Nothing here updates uiState directly, so any visible change arrives only through later app
     * snapshots.
     */
    fun onIntent(intent: CaptionUiIntent) {
        messageSender.send(intent.toMessage())
    }
}
