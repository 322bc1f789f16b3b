/*
 * Contract for publishing a new remote-mode state; the implementation decides where that state is
 * kept.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.remote

interface RemoteModeStateWriter {
    fun updateRemoteState(remoteModeState: RemoteModeState)
}
