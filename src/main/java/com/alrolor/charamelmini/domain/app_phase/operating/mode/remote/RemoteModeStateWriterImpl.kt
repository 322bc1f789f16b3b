/*
 * Wraps each remote-mode state in ModeTypeState.Remote and hands it to the mode-type writer. The
 * class holds no state, so every update goes straight through.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.remote

import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeStateWriter

class RemoteModeStateWriterImpl(private val modeTypeStateWriter: ModeTypeStateWriter) :
    RemoteModeStateWriter {
    override fun updateRemoteState(remoteModeState: RemoteModeState) {
        modeTypeStateWriter.updateModeTypeState(ModeTypeState.Remote(remoteModeState))
    }
}
