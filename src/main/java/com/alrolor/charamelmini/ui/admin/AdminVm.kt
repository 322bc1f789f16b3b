/*
 * Builds the admin screen's state from the display, robot setting, app and content sync flows, and
 * forwards user intents as messages. uiState is null while the admin display is hidden; otherwise
 * it is the state of the selected tab. Intents never change state here: they go out through the
 * message sender, and any result appears only when an upstream flow emits again.
 */
package com.alrolor.charamelmini.ui.admin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alrolor.charamelmini.app.data.display.AppDisplayStore
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.ModeRepository
import com.alrolor.charamelmini.data.robot_setting.RobotSettingRepository
import com.alrolor.charamelmini.domain.service.cms_content.ContentsSyncState
import com.alrolor.charamelmini.domain.service.language.currentLanguage
import com.alrolor.charamelmini.port.network.NetworkPort

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class AdminVm(
    private val appStore: AppStore,
    private val appDisplayStore: AppDisplayStore,
    private val robotSettingRepository: RobotSettingRepository,
    private val networkPort: NetworkPort,
    private val modeRepository: ModeRepository,
    private val contentsSyncStateSf: StateFlow<ContentsSyncState>,
    private val messageSender: MessageSender,
) : ViewModel() {

    /**
     * Recomputes when any of the four flows emits, and stays null until all have emitted.
     * WhileSubscribed(5000) keeps the upstream running for 5 s after the last collector leaves, so
     * a quick resubscribe doesn't restart it.
     */
    val uiState: StateFlow<AdminUiState?> = combine(
        appDisplayStore.appDisplaySnapshotSf,
        robotSettingRepository.robotSettingSf,
        appStore.appSnapshotSf,
        contentsSyncStateSf,
    ) { displaySnapshot, setting, appSnapshot, contentsSyncState ->
        val adminDisplay = displaySnapshot.adminDisplayState
        // A hidden admin display gives the same null as the initial value, so collectors cannot
        // tell hidden from not yet loaded.
        if (adminDisplay.visible)
            // The mode list is read only when one of the four flows emits, so a change to mode
            // data alone does not recompute the state.
            adminDisplay.selectedTab.toAdminUiState(
                appSnapshot, networkPort, setting,
                modeRepository.getAll(appSnapshot.currentLanguage()), contentsSyncState,
            )
        else null
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = null,
    )

    /**
     * The intent is turned into a message and sent. Nothing is returned, and nothing here waits
     * for it to be handled.
     */
    fun onIntent(intent: AdminUiIntent) {
        messageSender.send(intent.toMessage())
    }
}
