package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeStateWriter

class GuideModeStateWriterImpl(
    private val appStore: AppStore,
    private val modeTypeStateWriter: ModeTypeStateWriter,
) : GuideModeStateWriter {
    /**
     * init must run before the first update that changes the guide state's class, or this
     * lateinit access throws.
     */
    private lateinit var stateLifecycle: GuideModeStateLifecycle

    fun init(stateLifecycle: GuideModeStateLifecycle) {
        this.stateLifecycle = stateLifecycle
    }

    override fun updateGuideState(
        guideModeState: GuideModeState,
    ) {
        val current = appStore.appSnapshotSf.value.guideModeSnapshotOrNull()
        val previous = current?.guideModeState
        // Exit and enter run only when the guide state's class changes, so updates inside one
        // state (a standby step, a facility phase) run neither; exit runs before the write and
        // enter after it.
        val stateChanged = previous?.javaClass != guideModeState.javaClass
        if (stateChanged && previous != null) {
            stateLifecycle.exit(previous)
        }
        // Wrapping in ModeTypeState.Guide means writing any guide state also sets the mode type to
        // Guide; the user session state is kept.
        write(
            GuideModeSnapshot(
                guideModeState = guideModeState,
                guideUserSessionState = current?.guideUserSessionState ?: GuideUserSessionState.Inactive,
            ),
        )
        if (stateChanged) {
            stateLifecycle.enter(guideModeState)
        }
    }

    override fun updateGuideUserSessionState(
        guideUserSessionState: GuideUserSessionState,
    ) {
        // Without a guide state there is nothing to attach the session to.
        val current = appStore.appSnapshotSf.value.guideModeSnapshotOrNull() ?: return
        write(current.copy(guideUserSessionState = guideUserSessionState))
    }

    override fun updateOpeningTick(waitingSec: Int) {
        updateGuideState(
            guideModeState = GuideModeState.Opening(
                waitingSec = waitingSec,
            ),
        )
    }

    private fun write(guideModeSnapshot: GuideModeSnapshot) {
        modeTypeStateWriter.updateModeTypeState(
            ModeTypeState.Guide(
                guideModeSnapshot = guideModeSnapshot,
            ),
        )
    }
}
