/*
 * Publishes photo state through the guide mode writer, and calls exit and enter hooks only when
 * the phase state changes subtype.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.photo

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeStateWriter

internal class PhotoStateWriterImpl(
    private val appStore: AppStore,
    private val guideModeStateWriter: GuideModeStateWriter,
) : PhotoStateWriter {
    /**
     * Must be set through init before any update that changes phase class, or the lateinit access
     * throws.
     */
    private lateinit var stateLifecycle: PhotoStateLifecycle

    fun init(stateLifecycle: PhotoStateLifecycle) {
        this.stateLifecycle = stateLifecycle
    }

    override fun updatePhotoState(state: PhotoState) {
        val currentState = photoStateOrNull(appStore.appSnapshotSf.value)
        // Compares by class, not equality, so a new instance of the same subtype counts as same; a
        // missing current state counts as different.
        val sameStateClass = currentState?.phaseState?.let {
            it::class == state.phaseState::class
        } == true

        // Exit runs on the old state before the write, and enter runs after it, so hooks see a
        // consistent order.
        if (!sameStateClass) currentState?.phaseState?.let(stateLifecycle::exit)
        guideModeStateWriter.updateGuideState(GuideModeState.Photo(state))
        if (!sameStateClass) stateLifecycle.enter(state.phaseState)
    }
}
