/*
 * Runs the whole app under Robolectric and drives pause and resume through the caption view
 * model's intents. It then waits until the Admin reason appears in the control snapshot's pause
 * reasons, and later leaves them.
 */
package com.alrolor.charamelmini.domain.app_control

import com.alrolor.charamelmini.appSnapshot
import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.domain.app_phase.AppPauseReason
import com.alrolor.charamelmini.operating
import com.alrolor.charamelmini.ui.caption.CaptionUiIntent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppControlWorkTest {
    private fun pauseReasons() = appSnapshot().appControlSnapshot.pauseReasons

    @Test
    fun theAdminPauseAndResumeChangeThePauseState() {
        // The intents are sent only once the app has reached the Operating phase.
        awaitApp("operating") { operating() }
        AppProvider.captionVm.onIntent(CaptionUiIntent.Pause)
        // takeIf gives null until the condition holds, so awaitApp keeps running the app and
        // polling, for up to 60 s by default.
        awaitApp("paused") { pauseReasons().takeIf { AppPauseReason.Admin in it } }
        AppProvider.captionVm.onIntent(CaptionUiIntent.Resume)
        awaitApp("resumed") { pauseReasons().takeIf { AppPauseReason.Admin !in it } }
    }
}
