/*
 * Runs the app until the guide's standby shows its image, then touches to open the home menu. It
 * waits for the home page's session to start counting, and then for standby to return with the
 * session inactive. The wait for standby is the session's remaining seconds plus ten, so the test
 * follows whatever page wait the shipped content sets.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide

import com.alrolor.charamelmini.appSnapshot
import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWorkState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.standbyWorkStateOrNull
import com.alrolor.charamelmini.send
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The guide's home menu left alone for its page wait (the shipped content's default) returns to standby. */
@RunWith(RobolectricTestRunner::class)
class GuideUserSessionWorkTest {
    @Test
    fun anIdleHomeMenuReturnsToStandby() {
        awaitApp("standby", 60) { appSnapshot().standbyWorkStateOrNull() as? StandbyWorkState.ImageWaiting }
        send(GuideModeCommand.UserInteraction)
        awaitApp("guide home", 10) { appSnapshot().guideModeStateOrNull() as? GuideModeState.Home }
        val session = awaitApp("home session counting", 5) {
            appSnapshot().guideModeSnapshotOrNull()?.guideUserSessionState as? GuideUserSessionState.Active
        }
        // The home page's session key is its class with a null index.
        assertEquals(GuideUserSessionKey(GuideModeState.Home::class, null), session.key)

        awaitApp("back in standby", session.remainingSec + 10) { appSnapshot().guideModeStateOrNull() as? GuideModeState.Standby }
        // On the return to standby the session is cleared, not left counting.
        assertEquals(GuideUserSessionState.Inactive, appSnapshot().guideModeSnapshotOrNull()?.guideUserSessionState)
    }
}
