/*
 * Stores a new info state as the guide mode's Info state and fires lifecycle callbacks around the
 * store. Exit runs for the previous screen before the store changes, and enter runs for the new
 * screen after it. Both fire only when the screen key differs, so flag updates on the same detail
 * item are stored without callbacks.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeStateWriter

class InfoStateWriterImpl(
    private val appStore: AppStore,
    private val guideModeStateWriter: GuideModeStateWriter,
) : InfoStateWriter {

    /**
     * init must run before the first updateInfoState call, or reading this lateinit field throws.
     */
    private lateinit var stateLifecycle: InfoStateLifecycle

    fun init(
        stateLifecycle: InfoStateLifecycle,
    ) {
        this.stateLifecycle = stateLifecycle
    }

    override fun updateInfoState(
        state: InfoState,
    ) {
        val prev = appStore.appSnapshotSf.value.infoStateOrNull()
        val prevKey = prev?.phaseState?.screenKey()

        if (prevKey != state.phaseState.screenKey() && prev != null) {
            stateLifecycle.exit(prev)
        }

        guideModeStateWriter.updateGuideState(
            guideModeState = GuideModeState.Info(
                infoState = state,
            ),
        )

        // With no prior info state, prevKey is null, so enter fires and exit does not.
        if (prevKey != state.phaseState.screenKey()) {
            stateLifecycle.enter(state)
        }
    }
}
