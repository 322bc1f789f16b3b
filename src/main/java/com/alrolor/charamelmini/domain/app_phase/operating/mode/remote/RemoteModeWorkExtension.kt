/*
 * Extracts the remote mode state from an app snapshot, giving null unless the app is operating in
 * remote mode.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.remote

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState

internal fun AppSnapshot.remoteModeStateOrNull(): RemoteModeState? {
    val operatingState = appPhaseState as? AppPhaseState.Operating ?: return null
    // A null modeSnapshot or a non-remote mode type both end in null through the safe calls.
    val remoteState = operatingState.operatingSnapshot.modeSnapshot?.modeTypeState as? ModeTypeState.Remote
    return remoteState?.remoteModeState
}
