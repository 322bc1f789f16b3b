/*
 * Starts the real activity under Robolectric and waits until standby reaches its image-waiting
 * state. It then delivers one tap as a down event and an up event at the same point. Finally it
 * waits for two separate outputs: the guide state reaching Home and the body view model showing
 * GuideHome.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby

import android.os.SystemClock
import android.view.MotionEvent
import com.alrolor.charamelmini.MainActivity
import com.alrolor.charamelmini.appSnapshot
import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.guideModeStateOrNull
import com.alrolor.charamelmini.ui.body.BodyUiState
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A touch on the screen while standby shows its image leaves standby for the guide's home menu. */
@RunWith(RobolectricTestRunner::class)
class StandbyTouchTest {
    @Test
    fun aTouchDuringStandbyOpensTheHomeMenu() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The as? cast turns any other standby state into null, so the wait keeps going until
        // ImageWaiting appears and only then is the touch sent.
        awaitApp("standby showing its image", 60) { appSnapshot().standbyWorkStateOrNull() as? StandbyWorkState.ImageWaiting }

        // Both events share this down time, so the pair reads as one gesture at pixel 160,240
        // whose up comes 50 ms after the down.
        val at = SystemClock.uptimeMillis()
        activity.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 160f, 240f, 0))
        activity.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 160f, 240f, 0))

        awaitApp("guide home", 10) { appSnapshot().guideModeStateOrNull() as? GuideModeState.Home }
        // The domain state reaching Home is not enough on its own; the body view model must also
        // publish GuideHome before the test passes.
        awaitApp("home menu on the screen", 10) { AppProvider.bodyVm.uiState.value as? BodyUiState.GuideHome }
    }
}
