/*
 * Stores a new FAQ state through the guide mode writer and fires lifecycle callbacks around the
 * write when the phase kind changes. Exit runs before the write, and enter runs after it, so that
 * listeners reading the store see the new state.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.faq

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeStateWriter

class FaqStateWriterImpl(
    private val appStore: AppStore,
    private val guideModeStateWriter: GuideModeStateWriter,
) : FaqStateWriter {

    /**
     * init must run before updateFaqState, or this lateinit access throws.
     */
    private lateinit var stateLifecycle: FaqModeStateLifecycle

    fun init(stateLifecycle: FaqModeStateLifecycle) {
        this.stateLifecycle = stateLifecycle
    }

    override fun updateFaqState(state: FaqState) {
        val prevPhaseState = appStore.appSnapshotSf.value.faqStateOrNull()?.phaseState
        // Only the class is compared, so going from Detail(1) to Detail(4) is no change and fires
        // neither exit nor enter.
        val isPhaseStateChanged = prevPhaseState == null
                || prevPhaseState::class != state.phaseState::class

        // Exit current state
        if (isPhaseStateChanged && prevPhaseState != null) {
            stateLifecycle.exit(prevPhaseState)
        }

        // Update
        guideModeStateWriter.updateGuideState(GuideModeState.Faq(state))

        // Enter new state
        if (isPhaseStateChanged) {
            stateLifecycle.enter(state.phaseState)
        }
    }
}
