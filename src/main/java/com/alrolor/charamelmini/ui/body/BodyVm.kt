package com.alrolor.charamelmini.ui.body

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alrolor.charamelmini.app.data.display.AppDisplayStore
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.app_config.AppConfigRepository
import com.alrolor.charamelmini.data.app_display_config.AppDisplayConfigRepository
import com.alrolor.charamelmini.data.schedule.ScheduleRepository
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeStateOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.domain.work.audio.AudioPlaybackState
import com.alrolor.charamelmini.domain.work.audio.AudioWorkState
import com.alrolor.charamelmini.domain.work.schedule.ScheduleItem
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkSnapshot

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn

class BodyVm(
    private val appStore: AppStore,
    private val appDisplayStore: AppDisplayStore,
    private val appConfigRepository: AppConfigRepository,
    private val appDisplayConfigRepository: AppDisplayConfigRepository,
    private val scheduleRepository: ScheduleRepository,
    private val messageSender: MessageSender,
) : ViewModel() {

    /**
     * The stored schedules, read again each time rest mode starts, for its next-schedule footer.
     */
    private val scheduleListSf = MutableStateFlow<List<ScheduleItem>>(emptyList())

    init {
        appStore.appSnapshotSf
            .map { it.modeStateOrNull()?.modeTypeState is ModeTypeState.Rest }
            .distinctUntilChanged()
            .filter { it }
            .onEach { scheduleListSf.value = scheduleRepository.getScheduleList() }
            .launchIn(viewModelScope)
    }

    /** 사용자 인텐트를 메시지로 바꿔 보낸다. */
    fun onIntent(intent: BodyUiIntent) {
        messageSender.send(intent.toMessage())
    }

    /** 재생 완료 등 화면 이벤트를 메시지로 바꿔 보낸다. */
    fun onEvent(event: BodyUiEvent) {
        messageSender.send(event.toMessage())
    }

    /**
     * Upstream collection stops 5 s after the last subscriber leaves, so short gaps keep it
     * running.
     */
    val commonUiState: StateFlow<BodyCommonUiState> =
        appStore.appSnapshotSf
            .map { snapshot ->
                val operatingSnapshot = snapshot.operatingSnapshotOrNull()
                BodyCommonUiState(
                    // An empty, stopped snapshot means no track.
                    audioState = operatingSnapshot?.audioWorkSnapshot
                        ?.takeIf { it.playbackState != AudioPlaybackState.STOPPED }
                        ?.let { AudioWorkState(it.path, it.playbackState) },
                    appControlState = snapshot.appControlSnapshot.state,
                    speakState = operatingSnapshot?.speakWorkSnapshot as? SpeakWorkSnapshot.Playing,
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
     * Recomputed whenever any of the five sources emits. Null means no body state has been
     * produced yet. scan starts from null and then only moves to non-null values, so within one
     * upstream collection the state never goes back to null once it has a value.
     */
    val uiState: StateFlow<BodyUiState?> =
        combine(
            appStore.appSnapshotSf,
            appDisplayStore.appDisplaySnapshotSf,
            appConfigRepository.appConfigSf,
            appDisplayConfigRepository.appDisplayConfigSf,
            scheduleListSf,
        ) { appSnapshot, appDisplaySnapshot, appConfig, appDisplayConfig, scheduleList ->
            toBodyUiState(
                appSnapshot,
                appDisplaySnapshot,
                appConfig,
                appDisplayConfig,
                scheduleList,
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
