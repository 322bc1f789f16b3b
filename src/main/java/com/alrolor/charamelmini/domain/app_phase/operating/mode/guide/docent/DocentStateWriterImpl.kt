/*
 * Writes a docent snapshot into the guide mode state and runs exit and enter lifecycle actions
 * only when the phase really changes. It compares the stored phase with the new one, exits the old
 * phase, writes the new state, restores the volume when needed and enters the new phase. init must
 * run before the first update.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeStateWriter
import com.alrolor.charamelmini.domain.service.audio_volume.AudioVolumeService
import java.io.IOException
import java.security.NoSuchAlgorithmException

/**
 * [DocentStateWriterImpl]는 도슨트 화면 상태를 갱신하고 단계별 lifecycle 동작을 호출한다.
 */
class DocentStateWriterImpl(
    private val appStore: AppStore,
    private val guideModeStateWriter: GuideModeStateWriter,
    private val audioVolumeService: AudioVolumeService,
) : DocentStateWriter {

    /**
     * Set only through init; reading it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var stateLifecycle: DocentModeStateLifecycle

    /**
     * [init]은 상태별 진입과 종료 동작을 담당할 lifecycle을 연결한다.
     *
     * @param stateLifecycle 도슨트 상태 진입과 종료 동작을 조율하는 lifecycle.
     */
    fun init(stateLifecycle: DocentModeStateLifecycle) {
        this.stateLifecycle = stateLifecycle
    }

    /**
     * 도슨트 상태를 화면 상태에 기록하고 상태 전환 동작을 이어서 실행한다.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun updateDocentState(state: DocentSnapshot) {
        val appSnapshot = appStore.appSnapshotSf.value
        val previous = appSnapshot.docentSnapshotOrNull()?.phaseState
        // A change is a different phase class or a different item index, so Moving(2) to Moving(3)
        // counts while rewriting Moving(2) does not; with no stored docent phase, the class check
        // always reports a change.
        val stateChanged = previous?.javaClass != state.phaseState.javaClass ||
            previous?.let(::playingIndexOrNull) != playingIndexOrNull(state.phaseState)
        // Exit runs before the new state is written and enter runs after it, so the old phase ends
        // before the new one is stored.
        if (stateChanged && previous != null) {
            stateLifecycle.exit(previous)
        }
        guideModeStateWriter.updateGuideState(GuideModeState.Docent(state))
        if (stateChanged && state.phaseState.shouldRestoreDocentVolume()) {
            audioVolumeService.restoreVolume()
        }
        if (stateChanged) {
            stateLifecycle.enter(state.phaseState)
        }
    }

    /**
     * [playingIndexOrNull]는 상태가 현재 도슨트 항목을 가진 경우 그 위치를 추출한다.
     *
     * @param state 현재 도슨트 안내 상태.
     * @return 상태가 가진 도슨트 항목 위치.
     */
    private fun playingIndexOrNull(state: DocentPhaseState): Int? {
        // Waiting is compared by the item it just played. Group and List carry no item and compare
        // as null.
        return when (state) {
            is DocentPhaseState.Group -> null
            is DocentPhaseState.List -> null
            is DocentPhaseState.TtsSynthesizing -> state.playingIndex
            is DocentPhaseState.Moving -> state.playingIndex
            is DocentPhaseState.ImageArrived -> state.playingIndex
            is DocentPhaseState.VideoArrived -> state.playingIndex
            is DocentPhaseState.Waiting -> state.playedIndex
            is DocentPhaseState.Completed -> state.playingIndex
        }
    }
}
